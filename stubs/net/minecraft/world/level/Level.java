// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("overworld");
	public static final ResourceKey<Level> NETHER = ResourceKey.create("the_nether");
	public static final ResourceKey<Level> END = ResourceKey.create("the_end");
	private final ResourceKey<Level> dimension;
	private final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	protected final RandomSource random = RandomSource.create();
	protected long gameTime;
	public final List<GameEvent.Emission> gameEvents = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}
	public ResourceKey<Level> dimension() { return dimension; }
	public boolean isClientSide() { return isClientSide; }
	public long getGameTime() { return gameTime; }
	public DimensionType dimensionType() { return new DimensionType(dimension == OVERWORLD); }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	/**
	 * Only neighbour shapes are updated here; Minecraft also sends neighbour block updates and
	 * client notifications.
	 */
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		BlockState old = getBlockState(pos);
		if (old.equals(state)) return false;
		blocks.put(pos, state);
		if (old.getBlock() != state.getBlock()) {
			blockEntities.remove(pos);
			if (state.getBlock() instanceof EntityBlock entityBlock) blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
		}
		for (Direction side : Direction.values()) {
			BlockPos neighbourPos = pos.relative(side);
			BlockState neighbour = getBlockState(neighbourPos);
			if (neighbour.isAir()) continue;
			setBlockAndUpdate(neighbourPos, neighbour.updateShape(this, this, neighbourPos, side.getOpposite(), pos, state, random));
		}
		return true;
	}

	/**
	 * dropBlock is ignored here, unlike Minecraft, which drops the block's items when it is true.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
	}
	public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(block, pos, gameTime + delay)); }
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { scheduledTicks.add(new ScheduledTick(fluid, pos, gameTime + delay)); }

	public boolean hasScheduledTick(BlockPos pos, Object type) {
		return scheduledTicks.stream().anyMatch(tick -> tick.pos().equals(pos) && tick.type() == type);
	}
	public void gameEvent(Entity source, Holder<GameEvent> event, Vec3 pos) { gameEvents.add(new GameEvent.Emission(event, source, pos)); }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(entity -> !entity.isRemoved() && entity.getBoundingBox().intersects(box))
				.filter(type::isInstance).map(type::cast).filter(filter).toList();
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, entity -> true); }
	protected record ScheduledTick(Object type, BlockPos pos, long triggerTick) {}
	/**
	 * Fixed for every dimension here; Minecraft takes build limits from the dimension type.
	 */
	public int getMinY() { return -64; }
	public int getMaxY() { return 319; }

	public int getHeight(Heightmap.Types type, int x, int z) {
		return blocks.entrySet().stream().filter(entry -> entry.getKey().getX() == x && entry.getKey().getZ() == z && !entry.getValue().isAir())
				.mapToInt(entry -> entry.getKey().getY() + 1).max().orElse(getMinY());
	}
	/**
	 * Any non-air block counts as a full cube here; Minecraft uses each block's collision shape.
	 */
	public boolean noCollision(AABB box) { return !anyBlockIn(box, state -> !state.isAir()); }
	/**
	 * Counts only waterlogged blocks here; Minecraft checks each block's fluid state, so plain
	 * water or lava counts too.
	 */
	public boolean containsAnyLiquid(AABB box) { return anyBlockIn(box, state -> state.values().get(BlockStateProperties.WATERLOGGED) == Boolean.TRUE); }

	private boolean anyBlockIn(AABB box, Predicate<BlockState> test) {
		return blocks.entrySet().stream().anyMatch(entry -> test.test(entry.getValue()) && box.intersects(new AABB(entry.getKey())));
	}
	public boolean canSeeSky(BlockPos pos) { return pos.getY() >= getHeight(Heightmap.Types.WORLD_SURFACE, pos.getX(), pos.getZ()); }
}
