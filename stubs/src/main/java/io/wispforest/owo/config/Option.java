// Stand-in for owo-lib's config option: a field of the model.
package io.wispforest.owo.config;

import java.lang.invoke.*;

public record Option<T>(ConfigWrapper<?> wrapper, Key key) {
	@SuppressWarnings("unchecked")
	public T value() {
		return (T) field().get(wrapper.instance);
	}

	public void set(T value) {
		field().set(wrapper.instance, value);
		wrapper.save();
	}

	private VarHandle field() {
		try {
			return MethodHandles.publicLookup().unreflectVarHandle(wrapper.instance.getClass().getField(key.name()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public record Key(String name) {
	}
}
