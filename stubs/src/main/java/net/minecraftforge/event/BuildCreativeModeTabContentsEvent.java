// Host stand-in.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent {
    private final ResourceKey tab;
    public final List<Item> items = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey tab) { this.tab = tab; }
    public ResourceKey getTabKey() { return tab; }
    /**
     * Stores the Item itself, where Forge adds an ItemStack.
     */
    public void accept(Supplier<? extends Item> item) { items.add(item.get()); }
}
