package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's registry lookup: the holders of one registry by key. */
public class Registry<T> {
    private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();

    @SafeVarargs
    public Registry(ResourceKey<T>... keys) {
        for (ResourceKey<T> key : keys) {
            holders.put(key, new Holder<>(key));
        }
    }

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        // A missing key throws NullPointerException here, where Minecraft throws
        // IllegalStateException.
        return Objects.requireNonNull(holders.get(key), () -> "Missing key " + key);
    }
}
