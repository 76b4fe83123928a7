// Host stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    /**
     * A bare map, without Forge's lookup methods.
     */
    public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
}
