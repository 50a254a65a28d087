// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.ScheduledTick;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final GameRules gameRules = new GameRules();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}
	public MinecraftServer getServer() { return server; }
	public GameRules getGameRules() { return gameRules; }
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(server.getDifficulty()); }

	protected BlockPos findLightningTargetAround(BlockPos pos) {
		BlockPos top = pos.atY(getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()));
		AABB column = new AABB(top.getX(), top.getY(), top.getZ(), top.getX() + 1, getMaxY() + 1, top.getZ() + 1).inflate(3.0);
		List<LivingEntity> targets = getEntitiesOfClass(LivingEntity.class, column,
				entity -> entity.isAlive() && canSeeSky(entity.blockPosition()));
		return targets.isEmpty() ? top : targets.get(random.nextInt(targets.size())).blockPosition();
	}

	public void tick() {
		gameTime++;
		List<ScheduledTick<?>> due = new ArrayList<>();
		scheduledTicks.removeIf(tick -> tick.triggerTick() <= gameTime && due.add(tick));
		for (ScheduledTick<?> tick : due) {
			BlockState state = getBlockState(tick.pos());
			if (tick.type() instanceof Block block && state.is(block)) state.tick(this, tick.pos(), random);
		}
	}
}
