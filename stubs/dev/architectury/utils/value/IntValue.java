package dev.architectury.utils.value;

/** Stand-in for Architectury's IntValue, the experience a block break drops; the mod only passes it on. */
public final class IntValue {
}
