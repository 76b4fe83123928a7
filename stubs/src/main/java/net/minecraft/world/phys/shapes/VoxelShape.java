// Host stand-in: one box within its block, or none.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.*;
import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB box) {
    public boolean m_83281_() { return box == null; }
    public double m_83297_(Direction.Axis axis) { return box.max(axis.ordinal()); }
    public AABB at(BlockPos pos) { return box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }
}
