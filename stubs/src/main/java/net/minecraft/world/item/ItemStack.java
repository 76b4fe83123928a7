// Host stand-in.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    private final Item item;
    private int count = 1, damage;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public int m_41773_() { return damage; }
    public int m_41776_() { return item.durability; }
    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * Damages even creative players, whom the real method spares.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
        if ((damage += amount) >= m_41776_()) { count = 0; onBreak.accept(entity); }
    }
}
