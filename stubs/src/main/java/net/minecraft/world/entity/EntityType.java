// Host stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    final Builder<T> builder;
    private final String id;

    private EntityType(Builder<T> builder, String id) { this.builder = builder; this.id = id; }
    public T create(Level level) { return builder.factory.create(this, level); }
    @Override public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        float width, height;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * Ignores the category, as m_20702_ and m_20717_ ignore their values; the real builder
         * keeps all three.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this, id); }
    }
}
