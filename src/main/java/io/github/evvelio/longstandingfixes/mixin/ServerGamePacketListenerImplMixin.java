/*
 * Makes the per-connection throttlers for chat, commands and item drops cool down by real elapsed
 * time instead of by game ticks. At the end of each connection tick it reads the clock and adds
 * any time beyond one tick's length to a running backlog. It then calls every throttler's own tick
 * once for each whole tick in that backlog. The chat throttler's count is also exposed through
 * SpamCounters, read and written with TickThrottlerAccessor.
 */
package io.github.evvelio.longstandingfixes.mixin;

import io.github.evvelio.longstandingfixes.LongStandingFixes;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.TickThrottler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerImplMixin implements LongStandingFixes.SpamCounters {
    @Shadow public ServerPlayer player;

    @Shadow @Final private TickThrottler chatSpamThrottler;
    @Shadow @Final private TickThrottler commandSpamThrottler;
    @Shadow @Final private TickThrottler dropSpamThrottler;

    /**
     * One twentieth of 1_000_000_000, so 50,000,000 clock units count as one tick.
     */
    @Unique private static final long longstandingfixes$TICK = 1_000_000_000L / 20;
    /**
     * Zero means no tick has been seen yet, so the first tick only records the time.
     */
    @Unique private long longstandingfixes$lastTick;
    /**
     * Time owed beyond the ticks already replayed, always kept at zero or above.
     */
    @Unique private long longstandingfixes$behind;

    // Vanilla's spam throttlers count game ticks (20 per second), so when ticks take
    // longer than 50 ms they cool down slower than real time. Catch up the missed
    // ticks in real time.
    @Inject(method = "tick", at = @At("TAIL"))
    private void longstandingfixes$coolDownInRealTime(CallbackInfo ci) {
        long now = LongStandingFixes.CLOCK.getAsLong();
        if (this.longstandingfixes$lastTick != 0L
                && LongStandingFixes.spamRealTime
                && !LongStandingFixes.VANILLA_OBJECTS.contains(this.player)
                && !LongStandingFixes.spamKickFixInstalled()) {
            // For example, a 120,000,000 gap with no backlog leaves 70,000,000; a gap shorter than
            // one tick cannot push the backlog below zero.
            this.longstandingfixes$behind = Math.max(0L, this.longstandingfixes$behind + now - this.longstandingfixes$lastTick - longstandingfixes$TICK);
            // Cap how many missed ticks are caught up at once.
            int missed = (int) Math.min(200L, this.longstandingfixes$behind / longstandingfixes$TICK);
            // Only whole ticks are removed, so the 70,000,000 example replays 1 tick and keeps
            // 20,000,000; anything above the 200-tick cap stays for later ticks.
            this.longstandingfixes$behind -= missed * longstandingfixes$TICK;
            if (missed > 0) {
                this.longstandingfixes$coolDown(missed);
            }
        }
        // Updated even when catch-up is skipped, so a gap that passes while disabled is never
        // replayed later.
        this.longstandingfixes$lastTick = now;
    }

    @Unique
    private void longstandingfixes$coolDown(int steps) {
        for (int i = 0; i < steps; i++) {
            this.chatSpamThrottler.tick();
            this.dropSpamThrottler.tick();
            this.commandSpamThrottler.tick();
        }
    }

    @Override
    public int longstandingfixes$chatSpam() {
        // The cast works because TickThrottlerAccessor is mixed into TickThrottler.
        return ((TickThrottlerAccessor) this.chatSpamThrottler).longstandingfixes$count();
    }

    @Override
    public void longstandingfixes$setChatSpam(int count) {
        ((TickThrottlerAccessor) this.chatSpamThrottler).longstandingfixes$setCount(count);
    }
}
