package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's ItemStack: a held item with its damage, tool tier and enchantment levels. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(0, 0);

    private final int maxDamage;
    private final int tier;
    private final Map<ResourceKey<Enchantment>, Integer> enchantments = new HashMap<>();
    private int damage;

    public ItemStack(int maxDamage, int tier) {
        this.maxDamage = maxDamage;
        this.tier = tier;
    }

    public boolean isEmpty() { return this == EMPTY; }
    public boolean isDamageableItem() { return maxDamage > 0; }
    public boolean isCorrectToolForDrops(BlockState state) { return tier >= state.tier(); }
    public int getMaxDamage() { return maxDamage; }
    public int getDamageValue() { return damage; }
    /**
     * Stores any value, unlike Minecraft, which clamps the damage to between 0 and the maximum.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
    public void enchant(ResourceKey<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
    public int getEnchantmentLevel(ResourceKey<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
}
