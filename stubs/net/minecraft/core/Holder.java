package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's Holder: a registered entry, known by its key. */
public record Holder<T>(ResourceKey<T> key) {
}
