// Stand-in for Minecraft's ItemStack: an item, a count, and data components over the item's defaults.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    /**
     * An empty stack is copied as is here; Minecraft's copy and copyWithCount return EMPTY for it.
     */
    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.patch.putAll(patch);
        return copy;
    }

    public DataComponentMap getComponents() {
        Map<DataComponentType<?>, Object> map = new HashMap<>(item.components().map());
        map.putAll(patch);
        return new DataComponentMap(map);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return patch.containsKey(type) ? (T) patch.get(type) : item.components().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    public boolean hasNonDefault(DataComponentType<?> type) {
        return !Objects.equals(get(type), item.components().get(type));
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) patch.put(type, value);
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public int getDamageValue() {
        return Mth.clamp(getOrDefault(DataComponents.DAMAGE, 0), 0, getMaxDamage());
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Mth.clamp(damage, 0, getMaxDamage()));
    }

    private boolean isDamageableItem() {
        return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE) && !has(DataComponents.UNBREAKABLE);
    }

    /**
     * Entity and slot are ignored, so this also damages client-side; Minecraft acts only on a
     * server level and tells the entity which slot broke.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        hurtAndBreak(amount, null, null, item -> {});
    }

    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
        // Unlike Minecraft, enchantments never reduce the damage and creative players are not
        // spared.
        if (!isDamageableItem()) return;
        int damage = getDamageValue() + amount;
        if (damage >= getMaxDamage()) {
            Item item = getItem();
            shrink(1);
            onBreak.accept(item);
        } else {
            setDamageValue(damage);
        }
    }

    public void hurtWithoutBreaking(int amount, Player player) {
        if (isDamageableItem()) setDamageValue(Math.min(getDamageValue() + amount, getMaxDamage() - 1));
    }
}
