/*
 * Typed access to the four level costs declared in EngravingsConfigModel, built on owo's
 * ConfigWrapper. Instances come only from createAndLoad, which constructs the wrapper and calls
 * load before returning it, optionally with a Jankson builder customizer. Each getter reads the
 * current value of an Option looked up by its key, and each setter replaces that value.
 */
package com.dorlero;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

public class EngravingsConfig extends ConfigWrapper<EngravingsConfigModel> {
    /**
     * keys must be initialized before the Option fields below look options up through it, and
     * declaring it first guarantees that order.
     */
    public final Keys keys = new Keys();

    private final Option<Integer> baseLoreCost = optionForKey(keys.baseLoreCost);
    private final Option<Integer> pageLoreCost = optionForKey(keys.pageLoreCost);
    private final Option<Integer> tagNameCost = optionForKey(keys.tagNameCost);
    private final Option<Integer> tagApplyCost = optionForKey(keys.tagApplyCost);

    private EngravingsConfig() {
        super(EngravingsConfigModel.class);
    }

    /**
     * The consumer adjusts the Jankson builder used for this config's serialization.
     */
    private EngravingsConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(EngravingsConfigModel.class, janksonBuilder);
    }

    public static EngravingsConfig createAndLoad() {
        var wrapper = new EngravingsConfig();
        wrapper.load();
        return wrapper;
    }

    public static EngravingsConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new EngravingsConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    public int baseLoreCost() {
        return baseLoreCost.value();
    }

    public void baseLoreCost(int value) {
        baseLoreCost.set(value);
    }

    public int pageLoreCost() {
        return pageLoreCost.value();
    }

    public void pageLoreCost(int value) {
        pageLoreCost.set(value);
    }

    public int tagNameCost() {
        return tagNameCost.value();
    }

    public void tagNameCost(int value) {
        tagNameCost.set(value);
    }

    public int tagApplyCost() {
        return tagApplyCost.value();
    }

    public void tagApplyCost(int value) {
        tagApplyCost.set(value);
    }

    /**
     * Each key string matches the EngravingsConfigModel field it refers to.
     */
    public static class Keys {
        public final Option.Key baseLoreCost = new Option.Key("baseLoreCost");
        public final Option.Key pageLoreCost = new Option.Key("pageLoreCost");
        public final Option.Key tagNameCost = new Option.Key("tagNameCost");
        public final Option.Key tagApplyCost = new Option.Key("tagApplyCost");
    }
}
