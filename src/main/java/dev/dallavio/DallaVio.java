/*
 * Registers the meat hook item and entity type on the mod event bus, queues HookNetwork
 * registration during common setup, and adds the hook item to one creative tab.
 */
package dev.dallavio;

import dev.dallavio.core.ModEntityTypes;
import dev.dallavio.core.ModItems;
import dev.dallavio.network.HookNetwork;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(DallaVio.ID)
public final class DallaVio {
    public static final String ID = "dallavio";

    public DallaVio() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both deferred registers attach to the mod bus here, so their entries are created when
        // the bus fires registration.
        ModItems.ITEMS.register(bus);
        ModEntityTypes.TYPES.register(bus);
        bus.addListener(this::setup);
        bus.addListener(this::creative);
    }

    private void setup(FMLCommonSetupEvent event) {
        event.enqueueWork(HookNetwork::register);
    }

    private void creative(BuildCreativeModeTabContentsEvent event) {
        // Tabs are compared by reference, and only CreativeModeTabs.f_256869_ gets the hook.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(ModItems.MEAT_HOOK);
        }
    }
}
