/*
 * Declares the four level costs and their defaults; the annotation names the config and its
 * EngravingsConfig wrapper.
 */
package com.dorlero;

import io.wispforest.owo.config.annotation.Config;

@Config(name = "engravings-config", wrapperName = "EngravingsConfig")
public class EngravingsConfigModel {
    public int baseLoreCost = 0;
    public int pageLoreCost = 1;
    public int tagNameCost = 0;
    public int tagApplyCost = 1;
}
