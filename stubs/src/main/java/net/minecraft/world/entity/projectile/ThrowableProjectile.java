// Host stand-in: hits the first block or living entity on its path, then flies on.
package net.minecraft.world.entity.projectile;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Entity {
    private Entity owner;
    private boolean leftOwner;

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    public void m_5602_(Entity owner) { this.owner = owner; }
    public Entity m_19749_() { return owner; }
    protected float m_7139_() { return 0.03F; }
    protected void m_5790_(EntityHitResult hit) { }
    protected void m_8060_(BlockHitResult hit) { }
    protected void m_6532_(HitResult hit) { if (hit instanceof EntityHitResult entityHit) m_5790_(entityHit); else m_8060_((BlockHitResult) hit); }

    /**
     * Ignores inaccuracy and adds all of the shooter's velocity; the real method adds random
     * spread and drops the shooter's vertical speed when on the ground.
     */
    public void m_37251_(Entity shooter, float pitch, float yaw, float roll, float speed, float inaccuracy) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        Vec3 look = new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(y) * Math.cos(p));
        m_20256_(look.m_82490_(speed).m_82549_(shooter.m_20184_()));
    }

    @Override
    public void m_8119_() {
        leftOwner |= owner == null || !owner.m_20191_().intersects(m_20191_());
        Vec3 from = position, to = position.m_82549_(velocity);
        Map<AABB, Object> targets = new HashMap<>(m_9236_().blockBoxes());
        m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82369_(velocity).m_82400_(1), e -> e != owner || leftOwner).forEach(e -> targets.put(e.m_20191_(), e));
        HitResult hit = null;
        double nearest = 2;
        for (Map.Entry<AABB, Object> target : targets.entrySet()) {
            Object[] clip = target.getKey().clip(from, to);
            if (clip != null && (double) clip[0] < nearest) {
                nearest = (double) clip[0];
                hit = target.getValue() instanceof Entity e ? new EntityHitResult(e) : new BlockHitResult((BlockPos) target.getValue(), (Direction) clip[1]);
            }
        }
        if (hit != null) m_6532_(hit);
        position = position.m_82549_(velocity);
        // Drag stays 0.99 even in water, where the real projectile uses 0.8.
        velocity = velocity.m_82490_(0.99).m_82520_(0, noGravity ? 0 : -m_7139_(), 0);
    }
}
