/*
 * Turns a fresh press of the client's jump key into a HookNetwork wall-step request. The request
 * is sent only while f_91080_ is null and the player owns a MeatHookEntity nearby for which
 * m_6084_() holds. jumpWasDown carries the key state from one END tick to the next, so holding
 * jump sends one request.
 */
package dev.dallavio.client;

import dev.dallavio.DallaVio;
import dev.dallavio.entity.MeatHookEntity;
import dev.dallavio.network.HookNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DallaVio.ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class MeatHookInputHandler {
    /**
     * Reset to false while no player or f_91073_ exists, so state from an earlier session never
     * suppresses the first press.
     */
    private static boolean jumpWasDown;

    private MeatHookInputHandler() { }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null || minecraft.f_91073_ == null) {
            jumpWasDown = false;
            return;
        }

        // Only the press edge of the jump key requests a wall step
        boolean jumpDown = minecraft.f_91066_.f_92089_.m_90857_();
        if (jumpDown && !jumpWasDown && minecraft.f_91080_ == null && hasOwnedHook(player)) {
            HookNetwork.requestMeatHookWallStep();
        }
        jumpWasDown = jumpDown;
    }

    private static boolean hasOwnedHook(LocalPlayer player) {
        // Uses the same 32-block reach as tryWallStep, which is wider than the 24-block throw
        // limit.
        double range = 32.0D;
        return !player.m_9236_().m_6443_(MeatHookEntity.class,
                player.m_20191_().m_82400_(range),
                hook -> hook.m_6084_() && hook.m_19749_() == player).isEmpty();
    }
}
