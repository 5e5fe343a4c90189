// Stand-in for owo-lib's config wrapper, saved with Jankson.
package io.wispforest.owo.config;

import blue.endless.jankson.*;

import io.wispforest.owo.config.annotation.Config;

import java.io.*;
import java.nio.file.Files;
import java.util.function.Consumer;

public abstract class ConfigWrapper<C> {
	private final Class<C> modelClass;
	private final Jankson jankson;
	private final File file;
	C instance;

	protected ConfigWrapper(Class<C> modelClass) {
		this(modelClass, builder -> {});
	}

	protected ConfigWrapper(Class<C> modelClass, Consumer<Jankson.Builder> janksonBuilder) {
		Jankson.Builder builder = Jankson.builder();
		janksonBuilder.accept(builder);
		jankson = builder.build();
		this.modelClass = modelClass;
		instance = jankson.fromJson(new JsonObject(), modelClass);
		// Resolved against the working directory here; owo-lib uses Fabric Loader's config
		// directory.
		file = new File("config", modelClass.getAnnotation(Config.class).name() + ".json5");
	}

	protected <T> Option<T> optionForKey(Option.Key key) {
		return new Option<>(this, key);
	}

	public void load() {
		try {
			if (file.exists()) {
				instance = jankson.fromJson(jankson.load(file), modelClass);
			} else {
				save();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), jankson.toJson(instance).toJson(true, true));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
