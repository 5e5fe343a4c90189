/*
 * Mod entry point that exposes a shared logger and a config which is created and loaded when the
 * class initializes; onInitialize itself does nothing.
 */
package com.dorlero;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Engravings implements ModInitializer {
	public static final String MOD_ID = "engravings";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final EngravingsConfig CONFIG = EngravingsConfig.createAndLoad();

	@Override
	public void onInitialize() {
	}
}
