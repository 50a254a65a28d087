/*
 * Tests each block-related fix in FixTest's overworld, plus extra nether and end levels where
 * needed. Each test checks three things: the changed behaviour, that an entity, block or object
 * listed in a VANILLA set keeps the unchanged behaviour, and often that clearing the fix's flag
 * restores it. Tests freely change static flags and sets, and rely on FixTest's after-each reset
 * to put defaults back before the next test. Most tests place blocks or entities near (0, 64, 0),
 * which pos holds.
 */
package io.github.evvelio.longstandingfixes;

import static io.github.evvelio.longstandingfixes.LongStandingFixes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.advancements.*;
import net.minecraft.advancements.triggers.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.animal.feline.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

/**
 * pos and effects are instance fields, so with JUnit's default per-method lifecycle each test gets
 * fresh ones.
 */
class BlockFixesTest extends FixTest {
	final BlockPos pos = new BlockPos(0, 64, 0);
	/**
	 * Collects the effects that entityInside queues, such as the cauldron's lowering callback.
	 * None of them runs until applyAndClear is called on it.
	 */
	final InsideBlockEffectApplier.StepBasedCollector effects = new InsideBlockEffectApplier.StepBasedCollector();

	@Test
	void campfireGivesComparatorSignal() {
		level.setBlockAndUpdate(pos, Blocks.CAMPFIRE.defaultBlockState());
		BlockState campfire = level.getBlockState(pos);
		// The list is the campfire's own slot list, so setting slots in it changes what the
		// comparator reads.
		List<ItemStack> slots = ((CampfireBlockEntity) level.getBlockEntity(pos)).getItems();
		assertTrue(campfire.hasAnalogOutputSignal());
		// The signal is read before the next slot is filled. Pass number filled therefore checks
		// exactly that many slots holding one arrow each, and the last pass fills nothing.
		for (int filled = 0; filled <= 4; filled++) {
			assertEquals(List.of(0, 4, 8, 11, 15).get(filled), campfire.getAnalogOutputSignal(level, pos, Direction.NORTH));
			if (filled < 4) slots.set(filled, new ItemStack(Items.ARROW));
		}
		// With the flag off, the campfire reports no comparator output at all.
		campfireComparator = false;
		assertFalse(campfire.hasAnalogOutputSignal());
	}

	@Test
	void fireInTheMiddleOfAnEmptyFrameLightsAPortal() {
		// A nether and an end level built next to the overworld let the same frame be tried in
		// each dimension.
		ServerLevel nether = new ServerLevel(server, Level.NETHER), end = new ServerLevel(server, Level.END);
		for (Level world : List.of(level, nether, end)) {
			for (int x = 0; x <= 4; x++) {
				for (int y = 64; y <= 68; y++) {
					// Obsidian goes at x 0 and 4 and at y 64 and 68. That makes a 5 by 5 ring in
					// the plane z = 0, with an empty 3 by 3 inside whose centre is (2, 66, 0).
					if (x % 4 == 0 || y % 4 == 0) world.setBlockAndUpdate(new BlockPos(x, y, 0), Blocks.OBSIDIAN.defaultBlockState());
				}
			}
		}
		BlockPos middle = new BlockPos(2, 66, 0);
		// Fire may be placed in the frame's middle in the overworld and the nether. It may not be
		// placed in the end, or 20 blocks along x where there is no frame.
		assertTrue(BaseFireBlock.canBePlacedAt(level, middle, Direction.NORTH));
		assertTrue(BaseFireBlock.canBePlacedAt(nether, middle, Direction.NORTH));
		assertFalse(BaseFireBlock.canBePlacedAt(end, middle, Direction.NORTH));
		assertFalse(BaseFireBlock.canBePlacedAt(level, middle.offset(20, 0, 0), Direction.NORTH));
		// Listing the middle in VANILLA_BLOCKS makes placement there fail again, even with the
		// frame in place.
		VANILLA_BLOCKS.add(middle);
		assertFalse(BaseFireBlock.canBePlacedAt(level, middle, Direction.NORTH));
	}

	@Test
	void dripleafWaitsATickForItsSupport() {
		BlockPos leaf = pos.above();
		BlockState dripleaf = Blocks.BIG_DRIPLEAF.defaultBlockState();
		level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		level.setBlockAndUpdate(leaf, dripleaf);
		// Breaking the support with the leaf in place does not remove the leaf in the same call.
		level.destroyBlock(pos, false);
		assertEquals(dripleaf, level.getBlockState(leaf));
		// Stone put back before the tick means the leaf survives that tick.
		level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		level.tick();
		assertEquals(dripleaf, level.getBlockState(leaf));
		level.destroyBlock(pos, false);
		// A tick with no support under it removes the leaf.
		level.tick();
		assertTrue(level.getBlockState(leaf).isAir());

		level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		// The same break under a waterlogged leaf must also schedule the water's tick.
		level.setBlockAndUpdate(leaf, dripleaf.setValue(BlockStateProperties.WATERLOGGED, true));
		level.destroyBlock(pos, false);
		assertTrue(level.hasScheduledTick(leaf, Fluids.WATER));

		// With the flag off, the leaf breaks in the same call that removes its support.
		dripleafWaitsATick = false;
		level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		level.setBlockAndUpdate(leaf, dripleaf);
		level.destroyBlock(pos, false);
		assertTrue(level.getBlockState(leaf).isAir());
	}

	@Test
	void itemsSlideDownHoneyAtSlideSpeed() {
		level.setBlockAndUpdate(pos, Blocks.HONEY_BLOCK.defaultBlockState());
		Entity item = new ItemEntity(level, 1.1, 64.5, 0.5, new ItemStack(Items.ARROW));
		// marked is an item entity like item, so any difference between them comes from its UUID
		// being in VANILLA_ENTITIES.
		Entity creeper = new Creeper(EntityType.CREEPER, level), marked = new ItemEntity(EntityType.ITEM, level);
		VANILLA_ENTITIES.add(marked.getUUID());
		for (Entity entity : List.of(item, creeper, marked)) {
			entity.setPos(1.1, 64.5, 0.5);
			// Every entity starts falling at -0.3, so the honey block has a downward speed to cap.
			entity.setDeltaMovement(new Vec3(0, -0.3, 0));
			level.getBlockState(pos).entityInside(level, pos, entity, effects, true);
		}
		// The item ends at exactly the slide speed of -0.05, so no tolerance is given.
		assertEquals(-0.05, item.getDeltaMovement().y());
		// The creeper and the marked item keep the unchanged result of -0.1274. The 1e-9 tolerance
		// allows for rounding in that calculation.
		assertEquals(-0.1274, creeper.getDeltaMovement().y(), 1e-9);
		assertEquals(-0.1274, marked.getDeltaMovement().y(), 1e-9);
	}

	@Test
	void fallingBlocksLandWhereTheyAre() {
		// Heights a hair below a whole number land on it rather than one block lower: 63.99999999
		// gives 64 and -5.00000001 gives -5, while 70 stays 70.
		assertEquals(64, landingY(63.99999999));
		assertEquals(-5, landingY(-5.00000001));
		assertEquals(70, landingY(70));
		// With the flag off, 63.99999999 drops to block 63.
		fallingBlockPrecision = false;
		assertEquals(63, landingY(63.99999999));
	}

	/**
	 * Drops an obsidian falling block at the given y and marks it on the ground, so one tick makes
	 * it place itself. Afterwards it removes the placed block so the next call starts on an empty
	 * column.
	 */
	private int landingY(double y) {
		FallingBlockEntity block = FallingBlockEntity.fall(level, pos, Blocks.OBSIDIAN.defaultBlockState());
		block.setPos(0.5, y, 0.5);
		block.setOnGround(true);
		block.tick();
		// The test takes the column height at (0, 0), minus one, as the y of the block just
		// placed.
		int landed = level.getHeight(null, 0, 0) - 1;
		level.destroyBlock(new BlockPos(0, landed, 0), false);
		return landed;
	}

	@Test
	void windChargesPushItems() {
		ItemEntity item = new ItemEntity(level, 1, 64, 0, new ItemStack(Items.ARROW));
		level.addFreshEntity(item);
		// A creeper-sourced blast of power 1.2 at (0, 64, 0) leaves the item one block away
		// unmoved.
		new ServerExplosion(level, new Creeper(EntityType.CREEPER, level), new Vec3(0, 64, 0), 1.2F, false).explode();
		assertEquals(Vec3.ZERO, item.getDeltaMovement());
		// The same blast sourced from a wind charge pushes the item in +x, away from the centre.
		new ServerExplosion(level, EntityType.WIND_CHARGE.create(level, null), new Vec3(0, 64, 0), 1.2F, false).explode();
		assertTrue(item.getDeltaMovement().x() > 0);
		VANILLA_ENTITIES.add(item.getUUID());
		// Motion is zeroed first, so the last assertion sees only the effect of the third blast.
		item.setDeltaMovement(Vec3.ZERO);
		new ServerExplosion(level, EntityType.WIND_CHARGE.create(level, null), new Vec3(0, 64, 0), 1.2F, false).explode();
		assertEquals(Vec3.ZERO, item.getDeltaMovement());
	}

	@Test
	void dropsOfAnEntityKilledByABlastIgnoreItForThatTick() {
		// marked is the same kind of mob as creeper, so only its UUID in VANILLA_ENTITIES sets it
		// apart.
		Creeper creeper = new Creeper(EntityType.CREEPER, level), marked = new Creeper(EntityType.CREEPER, level);
		ServerPlayer player = new ServerPlayer(level);
		VANILLA_ENTITIES.add(marked.getUUID());
		for (LivingEntity victim : List.of(creeper, player, marked)) {
			victim.setPos(1, 64, 0);
			victim.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ARROW));
			// Every victim holds an arrow, so the blast's kills drop one item each.
			level.addFreshEntity(victim);
		}
		ServerExplosion blast = new ServerExplosion(level, null, new Vec3(0, 64, 0), 4F, true);
		blast.explode();
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-9, 50, -9, 9, 80, 9));
		// The drops of the creeper and the player ignore this blast, and the marked creeper's drop
		// does not. The expected list assumes the search returns drops in the victims' order.
		assertEquals(List.of(true, true, false), drops.stream().map(drop -> drop.ignoreExplosion(blast)).toList());
		// An item that no victim dropped does not ignore the blast.
		assertFalse(new ItemEntity(level, 0, 64, 0, new ItemStack(Items.ARROW)).ignoreExplosion(blast));
		// After one level tick, the first drop no longer ignores the blast.
		level.tick();
		assertFalse(drops.get(0).ignoreExplosion(blast));
	}

	@Test
	void villagerDemandStopsAtZero() {
		// Both offers start from the same argument, 12, so only the flag differs between the two
		// updateDemand calls.
		MerchantOffer vanilla = new MerchantOffer(12), fixed = new MerchantOffer(12);
		vanilla.updateDemand();
		// With villagerDemand at its default, demand falls to -12. Setting the flag stops it at 0.
		assertEquals(-12, vanilla.getDemand());
		villagerDemand = true;
		fixed.updateDemand();
		assertEquals(0, fixed.getDemand());
	}

	@Test
	void scrapingWaxOffACopperBulbIsNoLightenUp() {
		// Holders are built from ids only, and the mixin compares ids, so that is what tells the
		// two advancements apart.
		AdvancementHolder lightenUp = new AdvancementHolder(Identifier.withDefaultNamespace("adventure/lighten_up"));
		AdvancementHolder waxOff = new AdvancementHolder(Identifier.withDefaultNamespace("husbandry/wax_off"));
		ItemUsedOnLocationTrigger trigger = new ItemUsedOnLocationTrigger();
		ServerPlayer player = new ServerPlayer(level), marked = new ServerPlayer(level);
		VANILLA_OBJECTS.add(marked);
		for (ServerPlayer each : List.of(player, marked)) {
			// Lighten Up's listener accepts a lit exposed bulb, waxed or not, used with any axe.
			// Wax off's listener accepts only the waxed bulb, so one axe use on a lit waxed bulb
			// meets both.
			trigger.addPlayerListener(each.getAdvancements(), new ItemUsedOnLocationTrigger.Listener(lightenUp, "lit",
					state -> (state.is(Blocks.EXPOSED_COPPER_BULB) || state.is(Blocks.WAXED_EXPOSED_COPPER_BULB)) && state.getValue(BlockStateProperties.LIT),
					stack -> stack.is(ItemTags.AXES)));
			trigger.addPlayerListener(each.getAdvancements(), new ItemUsedOnLocationTrigger.Listener(waxOff, "wax_off",
					state -> state.is(Blocks.WAXED_EXPOSED_COPPER_BULB), stack -> stack.is(ItemTags.AXES)));
		}
		ItemStack axe = new ItemStack(Items.IRON_AXE);
		level.setBlockAndUpdate(pos, Blocks.WAXED_EXPOSED_COPPER_BULB.defaultBlockState().setValue(BlockStateProperties.LIT, true));
		// The same trigger call on the same lit waxed bulb is made for both players, so only
		// VANILLA_OBJECTS membership differs.
		trigger.trigger(player, pos, axe);
		trigger.trigger(marked, pos, axe);
		// The unmarked player gets wax off but not Lighten Up. The player in VANILLA_OBJECTS gets
		// Lighten Up from the same scrape.
		assertFalse(player.getAdvancements().isDone(lightenUp));
		assertTrue(player.getAdvancements().isDone(waxOff));
		assertTrue(marked.getAdvancements().isDone(lightenUp));
		// On an unwaxed lit bulb, the axe use is not a wax scrape, so Lighten Up is granted.
		level.setBlockAndUpdate(pos, Blocks.EXPOSED_COPPER_BULB.defaultBlockState().setValue(BlockStateProperties.LIT, true));
		trigger.trigger(player, pos, axe);
		assertTrue(player.getAdvancements().isDone(lightenUp));
	}

	@Test
	void onlyACatSittingOnTheChestKeepsItShut() {
		Cat cat = EntityType.CAT.create(level, EntitySpawnReason.NATURAL);
		cat.setInSittingPose(true);
		// x 1.2 puts the sitting cat in column 1, beside the chest at (0, 64, 0) and one block up.
		cat.setPos(1.2, 65, 0.5);
		level.addFreshEntity(cat);
		// The neighbouring cat does not block the chest until the chest's position goes into
		// VANILLA_BLOCKS.
		assertFalse(ChestBlock.isChestBlockedAt(level, pos));
		VANILLA_BLOCKS.add(pos);
		assertTrue(ChestBlock.isChestBlockedAt(level, pos));
		// Clearing the set restores the fixed behaviour before the cat moves onto the chest's
		// column.
		VANILLA_BLOCKS.clear();
		cat.setPos(0.5, 65, 0.5);
		assertTrue(ChestBlock.isChestBlockedAt(level, pos));
		// Standing up unblocks the chest even over its column, so sitting is checked apart from
		// the column filter.
		cat.setInSittingPose(false);
		assertFalse(ChestBlock.isChestBlockedAt(level, pos));
	}

	@Test
	void cauldronsFollowMobGriefing() {
		// With mob griefing off and a full cauldron at level 3, three burning entities are put out
		// in turn: a creeper, then a player, then the same creeper with the fix off.
		level.getGameRules().set(GameRules.MOB_GRIEFING, false, server);
		level.setBlockAndUpdate(pos, Blocks.WATER_CAULDRON.defaultBlockState().setValue(BlockStateProperties.LEVEL_CAULDRON, 3));
		Creeper creeper = new Creeper(EntityType.CREEPER, level);
		List<Integer> levels = new java.util.ArrayList<>();
		for (Entity burning : List.of(creeper, new ServerPlayer(level), creeper)) {
			// The flag is cleared only on the third pass, when two levels are already recorded.
			if (levels.size() == 2) cauldronMobGriefing = false;
			burning.igniteForSeconds(5);
			level.getBlockState(pos).entityInside(level, pos, burning, effects, true);
			// The queued callbacks run only here, and this is when the wrapped consumer decides
			// whether to lower the level.
			effects.applyAndClear(burning);
			// Each entity is put out whether or not the level drops.
			assertFalse(burning.isOnFire());
			levels.add(level.getBlockState(pos).getValue(BlockStateProperties.LEVEL_CAULDRON));
		}
		// The creeper leaves 3, the player lowers it to 2, and the creeper with the fix off lowers
		// it to 1.
		assertEquals(List.of(3, 2, 1), levels);
	}
}
