// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    /**
     * Game mode is two plain flags here; m_7500_ and m_5833_ are abstract in the real Player.
     */
    public boolean creative, spectator;

    public Player(Level level) { super(TYPE, level); }
    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
    @Override public double m_20188_() { return m_20186_() + 1.62; }
}
