/*
 * Lets cooldown state outlive the cooldown map as plain text. Saving records the remaining ticks
 * of each cooldown that is still running. Loading parses that text back and restarts each cooldown
 * from the current tick. Resending reports each running cooldown, with its remaining ticks, to the
 * start hook again.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemCooldowns;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/** Saves the remaining ticks of active item cooldowns as "id=ticks;..." text,
 * restores them from it, and re-sends active cooldowns to the client. */
@Mixin(ItemCooldowns.class)
public abstract class ItemCooldownsMixin implements LongStandingFixes.Cooldowns {

    /**
     * The tick counter that end times are measured against. Remaining time is end time minus this
     * value.
     */
    @Shadow private int tickCount;
    // values are the cooldown instances, read through CooldownInstanceAccessor
    @Shadow @Final private Map<Identifier, ?> cooldowns;
    /**
     * Used when loading, so restored cooldowns start from the current tickCount.
     */
    @Shadow public abstract void addCooldown(Identifier key, int ticks);
    /**
     * The hook that announces a started cooldown. Resending calls it directly without changing the
     * map.
     */
    @Shadow protected abstract void onCooldownStarted(Identifier key, int ticks);

    private static String longstandingfixes$id(Identifier key) {
        return key.toString();
    }

    /**
     * tryParse gives null for text that is not a valid identifier. The load loop drops such
     * entries.
     */
    private static Identifier longstandingfixes$key(String id) {
        return Identifier.tryParse(id);
    }

    @Override
    public String longstandingfixes$save() {
        StringBuilder out = new StringBuilder();
        this.cooldowns.forEach((key, cooldown) -> {
            // For example, an end time of 140 at tickCount 100 leaves 40, which is written as
            // "id=40". Expired entries give zero or less and are skipped.
            int left = ((CooldownInstanceAccessor) cooldown).longstandingfixes$endTime() - this.tickCount;
            if (left > 0)
                out.append(out.isEmpty() ? "" : ";").append(longstandingfixes$id(key)).append('=').append(left);
        });
        return out.toString();
    }

    @Override
    public void longstandingfixes$load(String saved) {
        for (String entry : saved.split(";")) {
            // Splits at the last '='. An entry with no '=' or with an empty id gives 0 or less and
            // is skipped, which includes the single empty entry from empty input.
            int eq = entry.lastIndexOf('=');
            if (eq <= 0) continue;
            Identifier key = longstandingfixes$key(entry.substring(0, eq));
            int left;
            // A tick count that does not parse skips only that entry, not the rest.
            try { left = Integer.parseInt(entry.substring(eq + 1)); } catch (NumberFormatException e) { continue; }
            if (key != null && left > 0) addCooldown(key, left);
        }
    }

    @Override
    public void longstandingfixes$resend() {
        this.cooldowns.forEach((key, cooldown) -> {
            int left = ((CooldownInstanceAccessor) cooldown).longstandingfixes$endTime() - this.tickCount;
            if (left > 0) onCooldownStarted(key, left);
        });
    }
}
