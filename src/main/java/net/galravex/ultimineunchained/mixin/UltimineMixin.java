/*
 * Hooks FTBUltimine's blockBroken to replace how an ultimine operation wears the held tool. A
 * static depth counter tells the first call apart from the blockBroken calls nested inside it. At
 * head, the first call saves the tool's damage, and each nested call counts its block when the
 * held item is right for it. At the return of the first call, the stored damage plus a scaled
 * cost, reduced by Unbreaking and capped, is written back. All of this state is static, so it is
 * shared by every call.
 */
package net.galravex.ultimineunchained.mixin;

import dev.architectury.event.EventResult;
import dev.architectury.utils.value.IntValue;
import dev.ftb.mods.ftbultimine.FTBUltimine;

import net.galravex.ultimineunchained.config.ModConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FTBUltimine.class, remap = false)
public class UltimineMixin {

    /**
     * Counts blockBroken calls now on the stack; a value of 1 at head marks the call that starts
     * an operation.
     */
    private static int breakingDepth        = 0;
    /**
     * The damage write at the end starts from this value, so any damage the nested breaks dealt is
     * overwritten.
     */
    private static int toolDamageSnapshot   = 0;
    private static int blocksBroken          = 0;
    private static boolean ultimineDidRun    = false;

    @Inject(method = "blockBroken", at = @At("HEAD"))
    private void onBlockBrokenHead(Level world, BlockPos pos, BlockState state,
            ServerPlayer player, IntValue xp, CallbackInfoReturnable<EventResult> cir) {

        // Raised before the creative check so it always matches the decrement at return.
        breakingDepth++;

        if (!player.isCreative()) {
            if (breakingDepth == 1) {
                toolDamageSnapshot = player.getMainHandItem().getDamageValue();
                blocksBroken = 0;
                ultimineDidRun = false;
            } else {
                ultimineDidRun = true;
                ItemStack stack = player.getMainHandItem();
                // Only blocks the held item can harvest are counted; the first block is never
                // counted, because it takes the depth-1 branch.
                if (!state.requiresCorrectToolForDrops() || stack.isCorrectToolForDrops(state)) {
                    blocksBroken++;
                }
            }
        }
    }

    // Neutralises the speed gate FTBUltimine uses to skip harder blocks
    @ModifyVariable(method = "blockBroken", at = @At("STORE"), ordinal = 0)
    private float modifyBaseSpeed(float original) {
        // Ordinal 0 is the first float local stored in blockBroken.
        return ModConfig.getAllowHarderBlocks() ? Float.MAX_VALUE : original;
    }

    @Inject(method = "blockBroken", at = @At("RETURN"), cancellable = true)
    private void onBlockBrokenReturn(Level world, BlockPos pos, BlockState state,
            ServerPlayer player, IntValue xp, CallbackInfoReturnable<EventResult> cir) {

        // Lowered first, so zero here means this is the return of the first call.
        breakingDepth--;

        if (breakingDepth != 0) {
            // Recursive blocks that need a correct tool the held item lacks are interrupted.
            if (!player.isCreative()) {
                ItemStack stack = player.getMainHandItem();
                if (state.requiresCorrectToolForDrops() && !stack.isCorrectToolForDrops(state)) {
                    // Nested breaks the held tool cannot harvest are stopped with an interrupt
                    // result, and this runs even for counted operations.
                    cir.setReturnValue(EventResult.interruptFalse());
                    cir.cancel();
                }
            }
            return;
        }

        // Root return: apply durability damage here

        if (!ultimineDidRun) return;
        // Creative players never take the durability write, even after a full operation.
        if (player.isCreative()) {
            return;
        }

        ItemStack stack = player.getMainHandItem();
        // Empty hands and items that cannot be damaged are left alone.
        if (stack.isEmpty() || !stack.isDamageableItem()) return;

        double percentage = ModConfig.getDurabilityPercentage();
        int damageToApply;

        // Example: 64 blocks at 0.5 gives 32, and 3 blocks at 0.5 gives round(1.5) = 2.
        if (percentage > 0) {
            damageToApply = (int) Math.round(blocksBroken * percentage);
        } else {
            // The flat cost ignores how many blocks were broken.
            damageToApply = ModConfig.getDurabilityFlatBlocks();
        }

        // Unbreaking reduces the number of durability damage points dealt,
        // rolling against Unbreaking for each point of damage individually.
        Holder<Enchantment> unbreakingHolder = world.registryAccess()
            .lookupOrThrow(Registries.ENCHANTMENT)
            .getOrThrow(Enchantments.UNBREAKING);
        int unbreakingLevel = EnchantmentHelper.getItemEnchantmentLevel(unbreakingHolder, stack);

        int actualDamage = 0;
        for (int i = 0; i < damageToApply; i++) {
            // Each point is kept with chance 1/(level+1); with Unbreaking III, about a quarter of
            // the points land.
            if (unbreakingLevel == 0 || player.getRandom().nextInt(unbreakingLevel + 1) == 0) {
                actualDamage++;
            }
        }

        // Cap a single operation's damage to durability_cap_percent% of max durability.
        int maxDamageCap = stack.getMaxDamage() * ModConfig.getDurabilityCapPercent() / 100;
        // Example: max durability 250 at 25% gives 6250/100 = 62 by integer division.
        actualDamage = Math.min(actualDamage, maxDamageCap);

        // Example: snapshot 240 plus 20 gives 260, which is clamped to 249, so this write alone
        // never reaches the breaking point.
        int target = toolDamageSnapshot + actualDamage;
        stack.setDamageValue(Math.max(0, Math.min(target, stack.getMaxDamage() - 1)));
    }
}
