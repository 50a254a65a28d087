/*
 * Keeps a player's item cooldowns across saving and loading, and resends them when the player
 * changes level. On save, the cooldowns' serialized string is written under a fixed key. On read,
 * that string is stored as pending and is applied, then cleared, by the first tick that has a
 * connection. Each tick also compares the current level with the one seen on the previous tick and
 * resends when they differ.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerCooldownsMixin {
    @Unique private static final String longstandingfixes$KEY = "long_standing_fixes:cooldowns";

    // Cooldowns read from the save data are held here and loaded in the first tick
    // once the player has a connection.
    @Unique private String longstandingfixes$pendingCooldowns;
    @Unique private Level longstandingfixes$lastLevel;

    // Disabled for players marked as vanilla objects, so those keep vanilla's behaviour.
    @Unique
    private boolean longstandingfixes$enabled() {
        return LongStandingFixes.keepCooldowns && !LongStandingFixes.VANILLA_OBJECTS.contains(this);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void longstandingfixes$saveCooldowns(ValueOutput output, CallbackInfo ci) {
        if (!this.longstandingfixes$enabled()) {
            return;
        }

        String saved = ((LongStandingFixes.Cooldowns) ((ServerPlayer) (Object) this).getCooldowns()).longstandingfixes$save();
        // Nothing is written for an empty string, so a later read falls back to "" and loads
        // nothing.
        if (!saved.isEmpty()) {
            output.putString(longstandingfixes$KEY, saved);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void longstandingfixes$readCooldowns(ValueInput input, CallbackInfo ci) {
        String saved = input.getStringOr(longstandingfixes$KEY, "");
        // Empty is turned into null so the tick hook skips loading.
        this.longstandingfixes$pendingCooldowns = saved.isEmpty() ? null : saved;
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void longstandingfixes$restoreAndResend(CallbackInfo ci) {
        ServerPlayer self = (ServerPlayer) (Object) this;
        // Until a connection exists, neither the pending data nor the last level is touched.
        if (self.connection == null) {
            return;
        }

        LongStandingFixes.Cooldowns cooldowns = (LongStandingFixes.Cooldowns) self.getCooldowns();

        if (this.longstandingfixes$pendingCooldowns != null) {
            if (this.longstandingfixes$enabled()) {
                cooldowns.longstandingfixes$load(this.longstandingfixes$pendingCooldowns);
            }
            // Cleared even when disabled, so stale data is not applied if the option is turned on
            // later.
            this.longstandingfixes$pendingCooldowns = null;
        }

        // Resend the cooldowns to the client after a level change.
        ServerLevel level = self.level();
        // On the first connected tick the last level is null, so no resend happens; only a later
        // change triggers one.
        if (this.longstandingfixes$lastLevel != null && this.longstandingfixes$lastLevel != level && this.longstandingfixes$enabled()) {
            cooldowns.longstandingfixes$resend();
        }
        // Recorded whether or not the feature is enabled, so enabling it does not count an earlier
        // move as a change.
        this.longstandingfixes$lastLevel = level;
    }
}
