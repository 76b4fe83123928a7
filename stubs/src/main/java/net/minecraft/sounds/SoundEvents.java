// Host stand-in.
package net.minecraft.sounds;

public final class SoundEvents {
    /**
     * Bare SoundEvent objects with no location, unlike the registered real sounds.
     */
    public static final SoundEvent f_11744_ = new SoundEvent(), f_11745_ = new SoundEvent();
}
