// Host stand-in: air, a full block or a bottom slab.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Ignores level and pos, though real collision shapes can depend on position.
 */
public record BlockState(VoxelShape shape) {
    public static final BlockState AIR = new BlockState(new VoxelShape(null)), SOLID = new BlockState(new VoxelShape(new AABB(0, 0, 0, 1, 1, 1))),
            BOTTOM_SLAB = new BlockState(new VoxelShape(new AABB(0, 0, 0, 1, 0.5, 1)));
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return shape; }
}
