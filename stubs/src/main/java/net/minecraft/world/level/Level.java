// Host stand-in: a world of blocks and entities, the server's or a client's.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public int particles;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && test.test(e)).toList();
    }
    /**
     * Tests block boxes only and ignores the entity; the real check also counts entity collisions
     * and the world border.
     */
    public boolean m_45756_(Entity entity, AABB box) { return blockBoxes().keySet().stream().noneMatch(box::intersects); }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles++; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public Map<AABB, BlockPos> blockBoxes() {
        Map<AABB, BlockPos> boxes = new HashMap<>();
        blocks.forEach((pos, state) -> boxes.put(state.shape().at(pos), pos));
        return boxes;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (entity.m_6084_()) { entity.f_19797_++; entity.m_8119_(); }
    }
}
