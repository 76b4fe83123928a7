package dev.dallavio.core;

import dev.dallavio.DallaVio;
import dev.dallavio.item.MeatHookItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, DallaVio.ID);

    /**
     * Shares the "meat_hook" path with the entity type; DallaVio adds this object to the
     * creative tab.
     */
    public static final RegistryObject<Item> MEAT_HOOK =
            ITEMS.register("meat_hook",
                    () -> new MeatHookItem(new Item.Properties()
                            .m_41503_(384)));
}
