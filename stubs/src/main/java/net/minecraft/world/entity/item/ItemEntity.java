// Host stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_(null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");

    /**
     * Ignores the stack, which the real constructor keeps as the entity's item.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(TYPE, level); m_6034_(x, y, z); }
    @Override protected void m_8097_() { }
    public void m_32061_() { }
}
