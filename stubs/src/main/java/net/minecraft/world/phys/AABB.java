// Host stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;

/**
 * Defines no equals or hashCode, so map keys compare by identity, unlike the real AABB, which
 * compares its six bounds.
 */
public class AABB {
    private final double[] min, max;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[]{Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[]{Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }
    public double m_82362_() { return max[0] - min[0]; }
    public double m_82376_() { return max[1] - min[1]; }
    public AABB m_82400_(double d) { return new AABB(min[0] - d, min[1] - d, min[2] - d, max[0] + d, max[1] + d, max[2] + d); }
    public AABB m_82406_(double d) { return m_82400_(-d); }
    public AABB m_82369_(Vec3 v) {
        AABB to = m_82383_(v);
        return new AABB(Math.min(min[0], to.min[0]), Math.min(min[1], to.min[1]), Math.min(min[2], to.min[2]), Math.max(max[0], to.max[0]), Math.max(max[1], to.max[1]), Math.max(max[2], to.max[2]));
    }
    public AABB m_82383_(Vec3 v) { return m_82386_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public AABB m_82386_(double x, double y, double z) { return new AABB(min[0] + x, min[1] + y, min[2] + z, max[0] + x, max[1] + y, max[2] + z); }
    public double max(int axis) { return max[axis]; }
    public boolean intersects(AABB o) { return overlaps(o, -1); }

    private boolean overlaps(AABB o, int skipAxis) {
        for (int i = 0; i < 3; i++) if (i != skipAxis && (o.max[i] <= min[i] || o.min[i] >= max[i])) return false;
        return true;
    }

    // How far the moving box may go along the axis, up to d, before it runs into this one.
    public double collide(AABB moving, int axis, double d) {
        if (!overlaps(moving, axis)) return d;
        if (d > 0 && min[axis] >= moving.max[axis] - 1e-7) return Math.min(d, min[axis] - moving.max[axis]);
        return d < 0 && max[axis] <= moving.min[axis] + 1e-7 ? Math.max(d, max[axis] - moving.min[axis]) : d;
    }

    // Where the segment from a to b enters this box: {fraction of the way, face entered}, or null.
    public Object[] clip(Vec3 a, Vec3 b) {
        double[] p = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - p[0], b.f_82480_ - p[1], b.f_82481_ - p[2]};
        double enter = 0, exit = 1;
        Direction face = null;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0 && (p[i] <= min[i] || p[i] >= max[i])) return null;
            double t1 = (min[i] - p[i]) / d[i], t2 = (max[i] - p[i]) / d[i];
            if (d[i] != 0 && Math.min(t1, t2) >= enter) {
                enter = Math.min(t1, t2);
                face = Direction.values()[(i == 0 ? 4 : i == 1 ? 0 : 2) + (d[i] > 0 ? 0 : 1)];
            }
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return face != null && enter < exit ? new Object[]{enter, face} : null;
    }
}
