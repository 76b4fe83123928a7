// Host stand-in, and the plain living entity (mob) to be hooked.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    @Override protected void m_8097_() { }
    /**
     * An empty hand gives a new stack of a null item; the real method returns the shared empty
     * stack.
     */
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, new ItemStack(null)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public void m_21190_(InteractionHand hand) { }
}
