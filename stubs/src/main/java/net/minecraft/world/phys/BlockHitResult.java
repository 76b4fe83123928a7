// Host stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.*;

/**
 * Holds no hit location or inside flag, which the real result has.
 */
public record BlockHitResult(BlockPos m_82425_, Direction m_82434_) implements HitResult { }
