package net.minecraft.world.item.enchantment;

/** Stand-in for Minecraft's Enchantment: the type of the enchantment registry's entries. */
public class Enchantment {
}
