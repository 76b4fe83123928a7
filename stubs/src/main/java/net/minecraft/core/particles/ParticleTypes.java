// Host stand-in.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * A bare ParticleOptions, not a registered particle type as in the real class.
     */
    public static final ParticleOptions f_123797_ = new ParticleOptions() { };
}
