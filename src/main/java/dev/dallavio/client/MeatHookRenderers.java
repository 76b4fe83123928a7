/*
 * Subscribes a static handler on the mod event bus, in the client dist only, which pairs the meat
 * hook entity type with NoopRenderer when renderers are registered.
 */
package dev.dallavio.client;

import dev.dallavio.DallaVio;
import dev.dallavio.core.ModEntityTypes;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DallaVio.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class MeatHookRenderers {
    /**
     * Never instantiated; the bus calls the static handler without an instance.
     */
    private MeatHookRenderers() { }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The hook has no model: its particle trail shows it.
        event.registerEntityRenderer(ModEntityTypes.MEAT_HOOK.get(), NoopRenderer::new);
    }
}
