// Host stand-in: an entity that moves by its velocity, stopped by blocks.
package net.minecraft.world.entity;

import java.util.Set;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public int f_19797_;
    public float f_19789_;
    public boolean f_19864_, f_19862_;
    private final EntityType<?> type;
    private final Level level;
    protected Vec3 position, velocity = Vec3.f_82478_;
    private float pitch, yaw;
    private boolean removed;
    protected boolean noGravity;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_6034_(0, 0, 0); m_8097_(); }
    protected abstract void m_8097_();
    public Level m_9236_() { return level; }
    public EntityType<?> getType() { return type; }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { removed = true; level.entities.remove(this); }

    /**
     * Moves by velocity, blocked by block boxes axis by axis (Y, then X, then Z), with no gravity
     * or drag; the real tick only runs baseTick and leaves moving to subclasses.
     */
    public void m_8119_() {
        double[] d = {velocity.f_82479_, velocity.f_82480_, velocity.f_82481_};
        AABB moved = m_20191_();
        Set<AABB> blocks = level.blockBoxes().keySet();
        for (int axis : new int[]{1, 0, 2}) {
            for (AABB block : blocks) d[axis] = block.collide(moved, axis, d[axis]);
            moved = moved.m_82386_(axis == 0 ? d[0] : 0, axis == 1 ? d[1] : 0, axis == 2 ? d[2] : 0);
        }
        f_19862_ = d[0] != velocity.f_82479_ || d[2] != velocity.f_82481_;
        position = position.m_82520_(d[0], d[1], d[2]);
    }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20188_() { return m_20186_() + m_20206_() * 0.85; }
    public Vec3 m_20182_() { return position; }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public Vec3 m_20184_() { return velocity; }
    public void m_20256_(Vec3 v) { velocity = v; }
    public void m_20242_(boolean off) { noGravity = off; }
    public AABB m_20191_() { float half = type.builder.width / 2; return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + m_20206_(), m_20189_() + half); }
    public float m_20206_() { return type.builder.height; }
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }
    /**
     * Plays no sound, unlike the real method.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { }
    public float m_146909_() { return pitch; }
    public float m_146908_() { return yaw; }
    public void m_146926_(float pitch) { this.pitch = pitch; }
    public void m_146922_(float yaw) { this.yaw = yaw; }
}
