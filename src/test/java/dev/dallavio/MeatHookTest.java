package dev.dallavio;

import static org.junit.jupiter.api.Assertions.*;

import dev.dallavio.core.ModEntityTypes;
import dev.dallavio.core.ModItems;

import java.util.List;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class MeatHookTest {
    private final Host host = new Host();

    // Runs the start's commands; returns where each entity stands, the player first, then the player's velocity.
    private String run(String... commands) {
        for (String command : commands) host.run(command.split(" "));
        return host.server.entities.stream().map(Entity::m_20182_).toList() + " " + host.player.m_20184_();
    }

    @Test
    void loadingRegistersTheHookItsChannelAndTheToolsTabAlone() {
        ResourceLocation id = new ResourceLocation(DallaVio.ID, "meat_hook");
        BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        BuildCreativeModeTabContentsEvent other = new BuildCreativeModeTabContentsEvent(new ResourceKey(id));
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        List.of(tools, other, renderers).forEach(FMLJavaModLoadingContext.get().getModEventBus()::post);
        assertEquals(List.of(List.of(ModItems.MEAT_HOOK.get()), List.of()), List.of(tools.items, other.items));
        assertSame(ModItems.MEAT_HOOK.get(), ForgeRegistries.ITEMS.entries.get(id));
        assertSame(ModEntityTypes.MEAT_HOOK.get(), ForgeRegistries.ENTITY_TYPES.entries.get(id));
        assertEquals(384, host.player.m_21120_(InteractionHand.MAIN_HAND).m_41776_());
        assertEquals(1, NetworkRegistry.CHANNELS.get(new ResourceLocation(DallaVio.ID, "main")).messages.size());
        assertInstanceOf(NoopRenderer.class, renderers.renderers.get(ModEntityTypes.MEAT_HOOK.get()).create(null));
    }

    @Test
    void aUseThrowsAlongTheLookAnotherWaitsForItAndOneWhileItPullsReleasesIt() {
        assertEquals("[(0.50, 64.00, 0.50), (0.50, 65.17, 0.50)] (0.00, 0.00, 0.00)", run("block -4 65 0", "look 90 0", "use", "use"));
        assertEquals("[(0.50, 64.00, 0.50), (-2.50, 65.17, 0.50)] (0.00, 0.00, 0.00)", run("tick 1"));
        assertEquals("[(0.50, 64.00, 0.50), (-2.95, 65.50, 0.50)] (-0.81, 0.42, 0.00)", run("tick 1"));
        assertEquals("[(0.50, 64.00, 0.50)] (0.00, 0.00, 0.00)", run("use"));
        assertEquals(1, host.player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
    }

    @Test
    void aHookedMobIsDraggedToItsOwner() {
        assertEquals("[(0.50, 64.00, 0.50), (0.50, 63.98, 1.21)] (0.00, 0.00, 0.00)", run("mob 0.5 64 8", "use", "tick 12"));
    }

    @Test
    void aHookFlyingPastALooseItemDragsItToItsOwner() {
        assertEquals("[(0.50, 64.00, 0.50), (0.50, 64.83, 1.09)] (0.00, 0.00, 0.00)", run("item 0.5 65 10", "use", "tick 14"));
    }

    @Test
    void aTerrainPullLandsOnTopWhereTheBodyFitsAndStopsAtTheFaceWhereNot() {
        assertEquals("[(0.50, 66.00, 4.32)] (0.00, 0.00, 0.00)", run("block 0 64 4", "block 0 65 4", "use", "tick 12"));
        assertEquals("[(0.50, 64.38, 3.06)] (0.00, 0.00, 0.00)", run("block 0 66 4", "at 0.5 64 0.5", "use", "tick 12"));
    }

    @Test
    void jumpingWhileTheHookPullsAgainstAWallStepsUp() {
        assertTrue(run("block 0 64 5", "block 0 64 6", "block 0 65 6", "block 0 66 6", "use", "tick 6", "jump", "tick 2").endsWith("(0.00, 0.28, 0.28)"));
    }

    @Test
    void aHookIsRemovedOnceMoreThan24BlocksFromItsOwner() {
        run("use", "tick 8");
        Entity hook = host.server.entities.get(1);
        assertEquals("[(0.50, 64.00, 0.50)] (0.00, 0.00, 0.00)", run("tick 1"));
        assertTrue(hook.m_20280_(host.player) > 24 * 24);
    }
}
