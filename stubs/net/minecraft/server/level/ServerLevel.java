// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final GameRules gameRules = new GameRules();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}
	public MinecraftServer getServer() { return server; }
	public GameRules getGameRules() { return gameRules; }
	/**
	 * Only the base difficulty counts here, while Minecraft also weighs world age, local inhabited
	 * time and moon phase.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(server.getDifficulty()); }

	/**
	 * Unlike Minecraft, no lightning rod is looked for before picking a target.
	 */
	protected BlockPos findLightningTargetAround(BlockPos pos) {
		BlockPos top = pos.atY(getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()));
		AABB column = new AABB(top.getX(), top.getY(), top.getZ(), top.getX() + 1, getMaxY() + 1, top.getZ() + 1).inflate(3.0);
		List<LivingEntity> targets = getEntitiesOfClass(LivingEntity.class, column,
				entity -> entity.isAlive() && canSeeSky(entity.blockPosition()));
		return targets.isEmpty() ? top : targets.get(random.nextInt(targets.size())).blockPosition();
	}

	public void tick() {
		gameTime++;
		List<ScheduledTick> due = new ArrayList<>();
		scheduledTicks.removeIf(tick -> tick.triggerTick() <= gameTime && due.add(tick));
		for (ScheduledTick tick : due) {
			BlockState state = getBlockState(tick.pos());
			if (tick.type() instanceof Block block && state.is(block)) state.tick(this, tick.pos(), random);
		}
	}
}
