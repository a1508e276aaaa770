/*
 * Checks each mod item through its public item hooks in a fresh World: use, useOn, postHurtEnemy,
 * interactLivingEntity and overrideStackedOnOther. Each test looks at the returned result and at
 * what the level records in sounds, particles, entities and destroyed blocks. It also checks
 * effects, cooldowns, damage values, inventory and the data components read off the item. The
 * helper damaged supplies damageable filler stacks, and modifier reads attribute amounts. Most
 * calls run on the server; the leaf charm and the fight picker are also used on the client, where
 * motion and the air-drag flag are checked.
 */
package net.taldara.rush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BarrierBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CommandBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.phys.Vec3;
import net.taldara.rush.item.ModItemGroups;
import net.taldara.rush.item.ModItems;
import org.junit.jupiter.api.Test;

class ItemsTest {
    private final World world = new World();
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    /**
     * Builds a stack of a new plain item with 100 durability at the given damage, so that repair
     * and unbreakable checks have a real damageable target.
     */
    private static ItemStack damaged(int damage) {
        ItemStack stack = new ItemStack(new Item(new Item.Properties().durability(100)));
        stack.setDamageValue(damage);
        return stack;
    }

    /**
     * Returns the amount of the first modifier whose attribute and slot group both match by
     * identity. It throws if none matches, which fails the calling test.
     */
    private static double modifier(Item item, EquipmentSlotGroup slot, Object attribute) {
        ItemAttributeModifiers modifiers = item.components().get(DataComponents.ATTRIBUTE_MODIFIERS);
        return modifiers.modifiers().stream().filter(e -> e.attribute() == attribute && e.slot() == slot).findFirst().orElseThrow().modifier().amount();
    }

    @Test
    void creativeTabShowsLeafCharmAndListsItsItemsInOrder() {
        // The tab icon is the leaf charm, and the display list is compared in order, element by
        // element.
        assertSame(ModItems.LEAF_CHARM, ModItemGroups.RUSH_ITEMS_GROUP.getIconItem().getItem());
        assertEquals(List.of(ModItems.LEAF_CHARM, ModItems.SOUL_DIFFUSER, ModItems.FLASH_SHARD, ModItems.GLASS_MASK,
                        ModItems.BEDROCK_SPLITTER, ModItems.UNBREAKING_CHARM, ModItems.GEM_OF_REPAIRING, ModItems.FIGHT_PICKER),
                ModItemGroups.RUSH_ITEMS_GROUP.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void leafCharmPushesUpOnTheClientAndWearsOnTheServer() {
        World.hold(world.player, ModItems.LEAF_CHARM);
        ItemStack serverCharm = World.hold(world.serverPlayer, ModItems.LEAF_CHARM);

        // The server use only wears the charm by 1 and leaves the client flag off. The push to y
        // velocity 1, the leaf particles below the player and the flag all come from the client
        // use, and both levels record the flap and leaf sounds.
        assertEquals(InteractionResult.SUCCESS, ModItems.LEAF_CHARM.use(world.serverLevel, world.serverPlayer, MAIN));
        assertFalse(RushClient.isAirDragReduced);
        assertEquals(1, serverCharm.getDamageValue());

        assertEquals(InteractionResult.SUCCESS, ModItems.LEAF_CHARM.use(world.clientLevel, world.player, MAIN));
        assertEquals(1, world.player.getDeltaMovement().y);
        assertTrue(world.clientLevel.particles.stream().anyMatch(p -> p.type() == ParticleTypes.TINTED_LEAVES && p.y() < world.player.getY()));
        assertTrue(RushClient.isAirDragReduced);
        for (Level level : List.of(world.serverLevel, world.clientLevel)) {
            assertTrue(level.sounds.containsAll(List.of(SoundEvents.ENDER_DRAGON_FLAP, SoundEvents.LEAF_LITTER_HIT)));
        }
    }

    @Test
    void soulDiffuserGivesItsEffectsOnTheServer() {
        ItemStack diffuser = World.hold(world.serverPlayer, ModItems.SOUL_DIFFUSER);
        ModItems.SOUL_DIFFUSER.use(world.serverLevel, world.serverPlayer, MAIN);

        // The three booleans make the effect ambient, without particles and without an icon:
        // resistance at amplifier 10 for 40 ticks. Speed is amplifier 3, invisibility also lasts
        // 40 ticks, the diffuser wears by 1, and holding it adds 0.8 step height.
        assertEquals(new MobEffectInstance(MobEffects.RESISTANCE, 40, 10, true, false, false), world.serverPlayer.getEffect(MobEffects.RESISTANCE));
        assertEquals(3, world.serverPlayer.getEffect(MobEffects.SPEED).amplifier());
        assertEquals(40, world.serverPlayer.getEffect(MobEffects.INVISIBILITY).duration());
        assertEquals(1, diffuser.getDamageValue());
        assertEquals(0.8, modifier(ModItems.SOUL_DIFFUSER, EquipmentSlotGroup.HAND, Attributes.STEP_HEIGHT));
    }

    @Test
    void flashShardTeleportsTwelveBlocksAlongTheLookAndKeepsTheVelocity() {
        ItemStack shard = World.hold(world.serverPlayer, ModItems.FLASH_SHARD);
        // Yaw -90 turns the look vector to +x, so a 12-block jump from the origin lands at x 12, z
        // 0.
        world.serverPlayer.setYRot(-90);
        Vec3 velocity = new Vec3(0.1, 0.2, 0.3);
        world.serverPlayer.setDeltaMovement(velocity);

        ModItems.FLASH_SHARD.use(world.serverLevel, world.serverPlayer, MAIN);

        assertEquals(12, world.serverPlayer.getX(), 1e-9);
        assertEquals(0, world.serverPlayer.getZ(), 1e-9);
        // assertSame requires the very same velocity object to remain, so the teleport must not
        // replace or rebuild the motion vector.
        assertSame(velocity, world.serverPlayer.getDeltaMovement());
        assertEquals(1, shard.getDamageValue());
    }

    @Test
    void glassMaskIsAHelmetWithArmourAndAttackSpeed() {
        Item mask = ModItems.GLASS_MASK;
        // The equippable component is compared directly with the head slot. Armour 3 and attack
        // speed 0.4 apply in the head slot group, and the mask is epic, damage resistant and
        // stacks to 1.
        assertEquals(EquipmentSlot.HEAD, mask.components().get(DataComponents.EQUIPPABLE));
        assertEquals(3, modifier(mask, EquipmentSlotGroup.HEAD, Attributes.ARMOR));
        assertEquals(0.4, modifier(mask, EquipmentSlotGroup.HEAD, Attributes.ATTACK_SPEED));
        assertEquals(Rarity.EPIC, mask.components().get(DataComponents.RARITY));
        assertTrue(mask.components().has(DataComponents.DAMAGE_RESISTANT));
        assertEquals(1, (int) mask.components().get(DataComponents.MAX_STACK_SIZE));
    }

    @Test
    void bedrockSplitterTakesTheBlockButLeavesContainersAndSpecialBlocks() {
        ItemStack splitter = World.hold(world.serverPlayer, ModItems.BEDROCK_SPLITTER);
        Block stone = new Block();
        BlockPos pos = new BlockPos(1, 2, 3);
        world.serverLevel.setBlock(pos, stone.defaultBlockState());

        // On plain stone, the block at pos is destroyed, its item lands in the first inventory
        // slot, a cooldown starts and the splitter wears by 1.
        ModItems.BEDROCK_SPLITTER.useOn(new UseOnContext(world.serverPlayer, MAIN, pos));

        assertEquals(List.of(pos), world.serverLevel.destroyed);
        assertSame(stone.asItem(), world.serverPlayer.inventory.getFirst().getItem());
        assertTrue(world.serverPlayer.getCooldowns().isOnCooldown(splitter));
        assertEquals(1, splitter.getDamageValue());

        // Chests, barrels, shulker boxes, command blocks and barriers all stay in place. The
        // inventory still holding one entry shows that none of them was handed out as an item.
        for (Block kept : List.of(new ChestBlock(), new BarrelBlock(), new ShulkerBoxBlock(), new CommandBlock(), new BarrierBlock())) {
            world.serverLevel.setBlock(pos, kept.defaultBlockState());
            ModItems.BEDROCK_SPLITTER.useOn(new UseOnContext(world.serverPlayer, MAIN, pos));
            assertSame(kept, world.serverLevel.getBlockState(pos).getBlock());
        }
        assertEquals(1, world.serverPlayer.inventory.size());
    }

    @Test
    void endlessPearlThrowsAPearlAndIsNotUsedUp() {
        ItemStack pearl = World.hold(world.serverPlayer, ModItems.ENDLESS_PEARL);

        assertEquals(InteractionResult.SUCCESS, ModItems.ENDLESS_PEARL.use(world.serverLevel, world.serverPlayer, MAIN));

        // The only entity in the level is the thrown pearl, owned by the player. At default
        // rotation it flies along +z at the 1.5 speed, the held count stays 1, the item cools down
        // and the throw sound plays.
        ThrownEnderpearl thrown = (ThrownEnderpearl) world.serverLevel.entities.getFirst();
        assertSame(world.serverPlayer, thrown.getOwner());
        assertEquals(1.5, thrown.getDeltaMovement().z, 1e-9);
        assertEquals(1, pearl.getCount());
        assertTrue(world.serverPlayer.getCooldowns().isOnCooldown(pearl));
        assertTrue(world.serverLevel.sounds.contains(SoundEvents.ENDER_PEARL_THROW));
    }

    @Test
    void unbreakingCharmMakesTheSlotStackOrOffHandItemUnbreakable() {
        // A right-click (SECONDARY) with two charms onto a slot holding 3 items makes the whole
        // stack unbreakable, keeps its count, and spends one charm.
        ItemStack charms = new ItemStack(ModItems.UNBREAKING_CHARM, 2);
        Slot slot = new Slot(new ItemStack(new Item(new Item.Properties()), 3));
        assertTrue(ModItems.UNBREAKING_CHARM.overrideStackedOnOther(charms, slot, ClickAction.SECONDARY, world.serverPlayer));
        assertTrue(slot.getItem().has(DataComponents.UNBREAKABLE));
        assertEquals(3, slot.getItem().getCount());
        assertEquals(1, charms.getCount());

        // Sneaking with the charm in the main hand applies it to the off-hand item, and the single
        // held charm is used up.
        ItemStack handCharm = World.hold(world.serverPlayer, ModItems.UNBREAKING_CHARM);
        world.serverPlayer.setItemInHand(InteractionHand.OFF_HAND, damaged(5));
        world.serverPlayer.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, ModItems.UNBREAKING_CHARM.use(world.serverLevel, world.serverPlayer, MAIN));
        assertTrue(world.serverPlayer.getOffhandItem().has(DataComponents.UNBREAKABLE));
        assertTrue(handCharm.isEmpty());
    }

    @Test
    void unbreakingCharmRefusesEmptyOrUnbreakableItems() {
        ItemStack charms = new ItemStack(ModItems.UNBREAKING_CHARM, 2);
        ItemStack unbreakable = damaged(5);
        unbreakable.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
        // An empty stack and an already unbreakable one are refused both through the slot and
        // through the off hand. A left-click (PRIMARY) is refused even on a valid item, and no
        // charm is spent in any of these cases.
        for (ItemStack refused : List.of(ItemStack.EMPTY, unbreakable)) {
            assertFalse(ModItems.UNBREAKING_CHARM.overrideStackedOnOther(charms, new Slot(refused), ClickAction.SECONDARY, world.serverPlayer));
            world.serverPlayer.setItemInHand(InteractionHand.OFF_HAND, refused);
            world.serverPlayer.setShiftKeyDown(true);
            assertEquals(InteractionResult.FAIL, ModItems.UNBREAKING_CHARM.use(world.serverLevel, world.serverPlayer, MAIN));
        }
        assertFalse(ModItems.UNBREAKING_CHARM.overrideStackedOnOther(charms, new Slot(damaged(5)), ClickAction.PRIMARY, world.serverPlayer));
        assertEquals(2, charms.getCount());
    }

    @Test
    void gemOfRepairingRepairsTheSlotOrOffHandItemAndBreaksOnItsSecondUse() {
        // The gem repairs 40 damage to 0 twice. Because use == 1 holds only on the second pass,
        // the gem must survive exactly one repair and then empty.
        ItemStack gem = new ItemStack(ModItems.GEM_OF_REPAIRING);
        Slot slot = new Slot(damaged(40));
        for (int use = 0; use < 2; use++) {
            slot.setByPlayer(damaged(40));
            assertTrue(ModItems.GEM_OF_REPAIRING.overrideStackedOnOther(gem, slot, ClickAction.SECONDARY, world.serverPlayer));
            assertEquals(0, slot.getItem().getDamageValue());
            assertEquals(use == 1, gem.isEmpty());
        }

        // The sneak-use path onto the off hand follows the same count: the first repair keeps the
        // held gem and the second empties it.
        ItemStack handGem = World.hold(world.serverPlayer, ModItems.GEM_OF_REPAIRING);
        for (int use = 0; use < 2; use++) {
            world.serverPlayer.setItemInHand(InteractionHand.OFF_HAND, damaged(40));
            world.serverPlayer.setShiftKeyDown(true);
            assertEquals(InteractionResult.SUCCESS, ModItems.GEM_OF_REPAIRING.use(world.serverLevel, world.serverPlayer, MAIN));
            assertEquals(0, world.serverPlayer.getOffhandItem().getDamageValue());
            assertEquals(use == 1, handGem.isEmpty());
        }
    }

    @Test
    void gemOfRepairingRefusesUndamagedUnbreakableAndGems() {
        ItemStack gem = new ItemStack(ModItems.GEM_OF_REPAIRING);
        ItemStack unbreakable = damaged(40);
        unbreakable.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
        ItemStack otherGem = new ItemStack(ModItems.GEM_OF_REPAIRING);
        otherGem.setDamageValue(1);
        // An undamaged item, an unbreakable one and another gem are all refused. The other gem has
        // damage 1, so damage alone would not refuse it. The slot path returns false, the hand
        // path returns FAIL, and the gem itself takes no damage.
        for (ItemStack refused : List.of(damaged(0), unbreakable, otherGem)) {
            assertFalse(ModItems.GEM_OF_REPAIRING.overrideStackedOnOther(gem, new Slot(refused), ClickAction.SECONDARY, world.serverPlayer));
            world.serverPlayer.setItemInHand(InteractionHand.OFF_HAND, refused);
            world.serverPlayer.setShiftKeyDown(true);
            assertEquals(InteractionResult.FAIL, ModItems.GEM_OF_REPAIRING.use(world.serverLevel, world.serverPlayer, MAIN));
        }
        assertEquals(0, gem.getDamageValue());
    }

    @Test
    void resonantSpotlightHitSlowsAndBlindsTheTarget() {
        LivingEntity target = new LivingEntity(world.serverLevel);
        // A hit gives the target slowness for 50 ticks and blindness for 30, and spawns crit
        // particles in the server level.
        ModItems.RESONANT_SPOTLIGHT.postHurtEnemy(new ItemStack(ModItems.RESONANT_SPOTLIGHT), target, world.serverPlayer);

        assertEquals(50, target.getEffect(MobEffects.SLOWNESS).duration());
        assertEquals(30, target.getEffect(MobEffects.BLINDNESS).duration());
        assertEquals(ParticleTypes.CRIT, world.serverLevel.particles.getFirst().type());
    }

    @Test
    void resonantSpotlightInUseHurtsTheEntityInViewOnTheServerOnceFiftyTicksRemain() {
        World.hold(world.serverPlayer, ModItems.RESONANT_SPOTLIGHT);
        LivingEntity target = new LivingEntity(world.serverLevel);
        // The target stands 2.5 blocks along +z, the direction a player at default rotation faces.
        target.setPos(0, 0, 2.5);
        world.serverLevel.addFreshEntity(target);

        assertEquals(InteractionResult.SUCCESS, ModItems.RESONANT_SPOTLIGHT.use(world.serverLevel, world.serverPlayer, MAIN));
        // After ten use ticks the target still has 20 health. Two ticks later it has 18 and names
        // the player as its attacker, so the hurt lands on tick 11 or 12 of the use.
        for (int tick = 0; tick < 10; tick++) world.serverPlayer.tick();
        assertEquals(20, target.getHealth());
        world.serverPlayer.tick();
        world.serverPlayer.tick();
        assertEquals(18, target.getHealth());
        assertSame(world.serverPlayer, target.getLastHurtByMob());
    }

    @Test
    void fightPickerDashesUnlessGliding() {
        world.player.setYRot(0);
        // At yaw 0 the client use sets z velocity 1.4 and the air-drag flag. The server use spawns
        // sonic boom particles, and holding the item adds 5 attack knockback.
        assertEquals(InteractionResult.SUCCESS, ModItems.FIGHT_PICKER.use(world.clientLevel, world.player, MAIN));
        assertEquals(1.4, world.player.getDeltaMovement().z, 1e-6);
        assertTrue(RushClient.isAirDragReduced);
        assertEquals(InteractionResult.SUCCESS, ModItems.FIGHT_PICKER.use(world.serverLevel, world.serverPlayer, MAIN));
        assertEquals(ParticleTypes.SONIC_BOOM, world.serverLevel.particles.getFirst().type());
        assertEquals(5, modifier(ModItems.FIGHT_PICKER, EquipmentSlotGroup.HAND, Attributes.ATTACK_KNOCKBACK));

        // While the player is gliding, the use fails and the velocity object is left untouched.
        world.player.setFallFlying(true);
        Vec3 before = world.player.getDeltaMovement();
        assertEquals(InteractionResult.FAIL, ModItems.FIGHT_PICKER.use(world.clientLevel, world.player, MAIN));
        assertSame(before, world.player.getDeltaMovement());
    }

    @Test
    void lighterThanAirLevitatesAndRenamesUnnamedDinnerboneOrGrumm() {
        // null stands for an entity with no custom name. In each of the three cases the entity
        // gets levitation at amplifier 16 for Integer.MAX_VALUE ticks, ambient and without
        // particles, and ends up named as the first of the two accepted names. The stack also goes
        // on cooldown.
        for (String name : new String[] {null, "Dinnerbone", "Grumm"}) {
            LivingEntity entity = new LivingEntity(world.serverLevel);
            if (name != null) entity.setCustomName(Component.nullToEmpty(name));
            ItemStack stack = World.hold(world.serverPlayer, ModItems.LIGHTER_THAN_AIR);
            assertEquals(InteractionResult.SUCCESS, ModItems.LIGHTER_THAN_AIR.interactLivingEntity(stack, world.serverPlayer, entity, MAIN));
            assertEquals(new MobEffectInstance(MobEffects.LEVITATION, Integer.MAX_VALUE, 16, true, false), entity.getEffect(MobEffects.LEVITATION));
            assertEquals("Dinnerbone", entity.getCustomName().getString());
            assertTrue(world.serverPlayer.getCooldowns().isOnCooldown(stack));
        }
    }

    @Test
    void lighterThanAirRefusesAnEntityWithAnotherName() {
        // Any other custom name makes the interaction fail. The entity gets no levitation, keeps
        // its name, and exactly one overlay message goes to the player.
        LivingEntity entity = new LivingEntity(world.serverLevel);
        entity.setCustomName(Component.nullToEmpty("Steve"));
        ItemStack stack = World.hold(world.serverPlayer, ModItems.LIGHTER_THAN_AIR);

        assertEquals(InteractionResult.FAIL, ModItems.LIGHTER_THAN_AIR.interactLivingEntity(stack, world.serverPlayer, entity, MAIN));
        assertNull(entity.getEffect(MobEffects.LEVITATION));
        assertEquals("Steve", entity.getCustomName().getString());
        assertEquals(1, world.serverPlayer.overlayMessages.size());
    }
}
