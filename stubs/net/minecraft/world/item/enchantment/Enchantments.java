package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's Enchantments: the keys of the enchantments the mod reads. */
public class Enchantments {
    public static final ResourceKey<Enchantment> UNBREAKING = new ResourceKey<>("minecraft:unbreaking");
}
