package dev.dallavio.item;

import dev.dallavio.entity.MeatHookEntity;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class MeatHookItem extends Item {
    // With the hook's 0.99 drag, 3 blocks a tick reaches MAX_THROW_DISTANCE in nine ticks.
    private static final float THROW_SPEED = 3.0F;

    public MeatHookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Hooks live on the server side only.
        if (!level.f_46443_) {
            List<MeatHookEntity> hooks = level.m_6443_(MeatHookEntity.class,
                    player.m_20191_().m_82400_(MeatHookEntity.MAX_THROW_DISTANCE),
                    hook -> hook.m_6084_() && hook.m_19749_() == player);
            if (hooks.isEmpty()) {
                MeatHookEntity hook = new MeatHookEntity(level, player);
                hook.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, THROW_SPEED, 0.0F);
                level.m_7967_(hook);
                stack.m_41622_(1, player, owner -> owner.m_21190_(hand));
            } else if (hooks.stream().noneMatch(MeatHookEntity::isInFlight)) {
                // A hook in flight makes the use do nothing; attached hooks are let go.
                hooks.forEach(MeatHookEntity::cancelPull);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
