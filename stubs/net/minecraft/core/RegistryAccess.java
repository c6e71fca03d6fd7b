package net.minecraft.core;

import java.util.Map;
import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantments;

/** Stand-in for Minecraft's RegistryAccess: a level's registries by key; only enchantments are registered. */
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries =
        Map.of(Registries.ENCHANTMENT, new Registry<>(Enchantments.UNBREAKING));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
        // Any other key throws here, whereas a real level's RegistryAccess holds every registry.
        return (Registry<T>) Objects.requireNonNull(registries.get(key), () -> "Missing registry " + key);
    }
}
