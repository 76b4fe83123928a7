package dev.dallavio.core;

import dev.dallavio.DallaVio;
import dev.dallavio.entity.MeatHookEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, DallaVio.ID);

    /**
     * The string passed last joins DallaVio.ID with the same "meat_hook" path used as the
     * registry name, so the two must change together.
     */
    public static final RegistryObject<EntityType<MeatHookEntity>> MEAT_HOOK =
            TYPES.register("meat_hook",
                    () -> EntityType.Builder.<MeatHookEntity>m_20704_(MeatHookEntity::new, MobCategory.MISC)
                            .m_20699_(0.45F, 0.45F)
                            .m_20702_(96)
                            .m_20717_(1)
                            .m_20712_(DallaVio.ID + ":meat_hook"));
}
