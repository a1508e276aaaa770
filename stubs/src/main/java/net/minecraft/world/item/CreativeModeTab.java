// Stand-in for Minecraft's CreativeModeTab: an icon, a title and the items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Supplier<ItemStack> icon;
    private final Component title;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) {
        this.icon = builder.icon;
        this.title = builder.title;
        this.displayItems = builder.displayItems;
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    /**
     * Runs the generator on each call, whereas Minecraft returns the list from its last content
     * rebuild.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters() {
    }

    public static class Builder {
        private Supplier<ItemStack> icon;
        private Component title;
        private DisplayItemsGenerator displayItems;

        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder title(Component title) { this.title = title; return this; }
        public Builder displayItems(DisplayItemsGenerator displayItems) { this.displayItems = displayItems; return this; }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
