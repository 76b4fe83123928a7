// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey f_256869_ = new ResourceKey(new ResourceLocation("minecraft", "tools_and_utilities"));
}
