/*
 * Runs a thrown hook that latches onto an entity it hits, a loose item it sweeps past, or a block.
 * Latching and pulling happen only where m_9236_().f_46443_ is false. There, m_5790_, m_8060_ or
 * the item scan in m_8119_ set attached plus hookedEntity or terrainAnchor, and each later m_8119_
 * moves the pulled side one step. Entities are drawn to the owner, while the owner is drawn to
 * terrainAnchor, or onto the hit block when findLandingTarget finds room. The hook is discarded on
 * arrival, a stall, pullTicks running out or a missing owner, and tryWallStep can arm one upward
 * boost per terrain pull.
 */
package dev.dallavio.entity;

import dev.dallavio.core.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class MeatHookEntity extends ThrowableProjectile {
    /**
     * Compared squared against the distance to the owner in m_8119_ (24 * 24 = 576), and only
     * while the hook is not attached.
     */
    public static final double MAX_THROW_DISTANCE = 24.0D;
    private static final int ENTITY_PULL_TICKS = 24;
    /**
     * Arrival radius for pulls to terrainAnchor; pulls onto a landing target use 0.45 instead.
     */
    private static final double TERRAIN_ARRIVAL_DISTANCE = 0.9D;
    private static final int MAX_STALLED_TICKS = 4;

    private Entity hookedEntity;
    private Vec3 terrainAnchor;
    private Vec3 terrainLandingTarget;
    private int pullTicks;
    private boolean attached;
    /**
     * Double.MAX_VALUE marks that no distance has been sampled yet, so the first pull step cannot
     * count as a stall.
     */
    private double previousTerrainDistance = Double.MAX_VALUE;
    private int stalledTerrainTicks;
    private boolean wallStepUsed;
    private int wallStepTicks;

    public MeatHookEntity(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    public MeatHookEntity(Level level, LivingEntity owner) {
        super(ModEntityTypes.MEAT_HOOK.get(), level);
        m_5602_(owner);
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.45D, owner.m_20189_());
    }

    @Override
    protected void m_8097_() { }

    @Override
    protected float m_7139_() {
        // attached only turns true where f_46443_ is false, so copies where it is true keep
        // returning 0.045.
        return attached ? 0.0F : 0.045F;
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        // Ignores hooks whose owner is not a LivingEntity, hits on the owner itself, and players
        // for which m_7500_() or m_5833_() holds.
        if (m_9236_().f_46443_ || !(m_19749_() instanceof LivingEntity owner)) {
            return;
        }

        Entity target = hit.m_82443_();
        if (target == owner) {
            return;
        }
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
            return;
        }

        attached = true;
        hookedEntity = target;
        pullTicks = ENTITY_PULL_TICKS;
        m_20256_(Vec3.f_82478_);
        m_20242_(true);

        if (target instanceof ItemEntity item) {
            item.m_32061_();
        }
        m_5496_(SoundEvents.f_11744_, 1.2F, 0.7F);
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        // Only owners passing canUseTerrainHook anchor; other hooks fall through to the superclass
        // and are then discarded in m_6532_.
        if (!m_9236_().f_46443_ && m_19749_() instanceof LivingEntity player
                && canUseTerrainHook(player)) {
            // The anchor is m_82512_ of the hit block, moved 0.55 along the vector of the hit
            // face.
            terrainAnchor = Vec3.m_82512_(hit.m_82425_())
                    .m_82549_(Vec3.m_82528_(hit.m_82434_().m_122436_()).m_82490_(0.55D));
            terrainLandingTarget = findLandingTarget(player, hit.m_82425_());
            attached = true;

            Vec3 destination = terrainLandingTarget != null ? terrainLandingTarget : terrainAnchor;
            Vec3 pullOrigin = terrainLandingTarget != null
                    ? player.m_20182_()
                    : player.m_146892_();
            double distance = pullOrigin.m_82554_(destination);
            double cruiseSpeed = 1.0D;
            int arrivalGrace = terrainLandingTarget != null ? 24 : 14;
            // The budget is one tick per block at cruiseSpeed 1.0 plus grace, clamped to 18..90. A
            // 10-block landing gives 10 + 24 = 34, a 2-block anchor pull gives 2 + 14 = 16, raised
            // to 18, and an 80-block landing gives 104, cut to 90.
            pullTicks = Mth.m_14045_((int) Math.ceil(distance / cruiseSpeed) + arrivalGrace, 18, 90);
            previousTerrainDistance = Double.MAX_VALUE;
            stalledTerrainTicks = 0;
            m_6034_(terrainAnchor.f_82479_, terrainAnchor.f_82480_, terrainAnchor.f_82481_);
            m_20256_(Vec3.f_82478_);
            m_20242_(true);
            player.f_19789_ = 0.0F;
            m_5496_(SoundEvents.f_11745_, 1.0F, 0.8F);
        }
        // The superclass runs for every block hit, and m_6532_ then discards the hook if this
        // handler did not latch.
        super.m_8060_(hit);
    }

    /**
     * Moves entity one step and returns true, after stopping it, once sourcePoint is within 0.75
     * of destination. Speed is 0.20 + 0.18 per block up to maximumSpeed, and under 3 blocks it is
     * also capped at max(0.16, (distance - 0.55) * 0.42). At 1 block, 0.38 drops to 0.189.
     */
    private static boolean pullEntityPrecisely(Entity entity, Vec3 sourcePoint, Vec3 destination,
            double maximumSpeed, double verticalBias) {
        Vec3 delta = destination.m_82546_(sourcePoint);
        double distance = delta.m_82553_();
        if (distance <= 0.75D) {
            stopMovement(entity);
            return true;
        }

        Vec3 direction = delta.m_82490_(1.0D / distance);
        double speed = Math.min(maximumSpeed, 0.20D + distance * 0.18D);
        if (distance < 3.0D) {
            speed = Math.min(speed, Math.max(0.16D, (distance - 0.55D) * 0.42D));
        }
        double safeBias = distance < 2.0D ? verticalBias * 0.25D : verticalBias;
        Vec3 controlled = direction.m_82490_(speed).m_82520_(0.0D, safeBias, 0.0D);
        entity.m_20256_(controlled);
        entity.f_19864_ = true;
        entity.f_19789_ = 0.0F;
        return false;
    }

    /**
     * Moves the owner one step toward the landing target or terrainAnchor, and returns true when
     * the pull should end: on arrival, after too many stalled ticks, or at a near-zero distance.
     */
    private boolean pullPlayerToTerrain(LivingEntity player) {
        boolean landingOnTop = terrainLandingTarget != null;
        Vec3 destination = landingOnTop ? terrainLandingTarget : terrainAnchor;
        Vec3 playerPullPoint = landingOnTop
                ? player.m_20182_()
                : player.m_20182_().m_82520_(0.0D, player.m_20206_() * 0.55D, 0.0D);

        Vec3 delta = destination.m_82546_(playerPullPoint);
        double distance = delta.m_82553_();
        double arrivalDistance = landingOnTop
                ? 0.45D
                : TERRAIN_ARRIVAL_DISTANCE;

        // Arrival is ignored while wallStepTicks is positive, so reaching the target does not cut
        // a boost short.
        if (distance <= arrivalDistance && wallStepTicks <= 0) {
            if (landingOnTop && canOccupyPlayerAt(player, destination)) {
                player.m_6021_(destination.f_82479_, destination.f_82480_, destination.f_82481_);
            }
            stopMovement(player);
            return true;
        }

        // A tick counts as stalled unless distance shrank by more than 0.025. Going from 5.00 to
        // 4.98 counts, 5.00 to 4.95 resets the count, and boost ticks always reset it.
        if (wallStepTicks > 0) {
            stalledTerrainTicks = 0;
        } else if (previousTerrainDistance < Double.MAX_VALUE
                && distance >= previousTerrainDistance - 0.025D) {
            stalledTerrainTicks++;
        } else {
            stalledTerrainTicks = 0;
        }
        previousTerrainDistance = distance;

        int maximumStalledTicks = landingOnTop ? 20 : MAX_STALLED_TICKS;
        if (stalledTerrainTicks >= maximumStalledTicks) {
            stopMovement(player);
            return true;
        }

        // This is reachable because arrival is skipped during a boost, and it keeps the
        // normalisation below from dividing by zero.
        if (distance < 0.001D) {
            stopMovement(player);
            return true;
        }

        Vec3 direction = delta.m_82490_(1.0D / distance);
        double maximumSpeed = 1.25D;
        // Speed is 0.22 + 0.16 per block up to 1.25, capped under 3 blocks at max(0.14, (distance
        // - 0.65 * arrivalDistance) * 0.42). An anchor pull at 1.2 blocks gets 0.258 instead of
        // 0.412.
        double speed = Math.min(maximumSpeed, 0.22D + distance * 0.16D);
        if (distance < 3.0D) {
            speed = Math.min(speed, Math.max(0.14D, (distance - arrivalDistance * 0.65D) * 0.42D));
        }
        Vec3 controlled = direction.m_82490_(speed);

        // Give an upward boost when the player is just below the ledge being climbed onto
        double horizontalDistance = Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_);
        boolean approachingLedge = landingOnTop
                && player.m_20186_() < destination.f_82480_ - 0.02D
                && horizontalDistance < 2.4D
                && (player.f_19862_
                        || stalledTerrainTicks > 0
                        || horizontalDistance < 1.25D);
        if (approachingLedge) {
            controlled = new Vec3(
                    controlled.f_82479_,
                    Math.max(controlled.f_82480_, 0.34D),
                    controlled.f_82481_);
            // Granting the ledge lift clears the stall count, so a player held below the ledge is
            // not cut off by the 20-tick limit.
            stalledTerrainTicks = 0;
        }

        if (wallStepTicks > 0) {
            // The boost is read before the decrement, so from wallStepTicks 5 the vertical floor
            // runs 0.28, 0.25, 0.22, 0.19 and 0.16 over five ticks.
            double upwardSpeed = 0.13D + wallStepTicks * 0.03D;
            controlled = new Vec3(
                    controlled.f_82479_,
                    Math.max(controlled.f_82480_, upwardSpeed),
                    controlled.f_82481_);
            wallStepTicks--;
        }

        player.m_20256_(controlled);
        player.f_19864_ = true;
        player.f_19789_ = 0.0F;
        return false;
    }

    /**
     * Returns a feet position on top of the block's collision shape where the player fits, or null
     * when the shape is empty or its top from m_83297_ is not a positive finite number.
     */
    private Vec3 findLandingTarget(LivingEntity player, BlockPos blockPos) {
        VoxelShape collisionShape = m_9236_().m_8055_(blockPos)
                .m_60812_(m_9236_(), blockPos);
        if (collisionShape.m_83281_()) {
            return null;
        }

        double collisionTop = collisionShape.m_83297_(Direction.Axis.Y);
        if (!Double.isFinite(collisionTop) || collisionTop <= 0.0D) {
            return null;
        }

        double topY = blockPos.m_123342_() + collisionTop + 0.001D;
        double centerX = blockPos.m_123341_() + 0.5D;
        double centerZ = blockPos.m_123343_() + 0.5D;
        // The centre comes first, followed by 0.18 shifts along each axis and diagonal. The centre
        // wins ties, because only a strictly smaller distance replaces best.
        double[][] offsets = new double[][]{
                {0.0D, 0.0D},
                {-0.18D, 0.0D},
                {0.18D, 0.0D},
                {0.0D, -0.18D},
                {0.0D, 0.18D},
                {-0.18D, -0.18D},
                {-0.18D, 0.18D},
                {0.18D, -0.18D},
                {0.18D, 0.18D}
        };

        Vec3 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (double[] offset : offsets) {
            Vec3 candidate = new Vec3(centerX + offset[0], topY, centerZ + offset[1]);
            if (!canOccupyPlayerAt(player, candidate)) {
                continue;
            }
            double distance = player.m_20182_().m_82557_(candidate);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best;
    }

    private boolean canOccupyPlayerAt(LivingEntity player, Vec3 feetPosition) {
        AABB current = player.m_20191_();
        double halfWidth = current.m_82362_() * 0.5D;
        AABB landingBox = new AABB(
                feetPosition.f_82479_ - halfWidth,
                feetPosition.f_82480_,
                feetPosition.f_82481_ - halfWidth,
                feetPosition.f_82479_ + halfWidth,
                feetPosition.f_82480_ + current.m_82376_(),
                feetPosition.f_82481_ + halfWidth);
        return m_9236_().m_45756_(player, landingBox.m_82406_(0.001D));
    }

    private static void stopMovement(Entity entity) {
        entity.m_20256_(Vec3.f_82478_);
        entity.f_19864_ = true;
        entity.f_19789_ = 0.0F;
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (!m_9236_().f_46443_ && !attached) {
            m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ && (f_19797_ & 1) == 0) {
            m_9236_().m_7106_(ParticleTypes.f_123797_, m_20185_(), m_20186_(), m_20189_(), 0.0D, 0.0D, 0.0D);
        }
        if (m_9236_().f_46443_) {
            return;
        }

        Entity owner = m_19749_();
        if (owner == null || !owner.m_6084_()) {
            m_146870_();
            return;
        }

        if (attached) {
            // pullTicks is decremented after the check, so a value of 24 allows 24 pull steps and
            // ends on the check that reads 0.
            if (pullTicks-- <= 0) {
                // At timeout, a terrain pull stops the owner and an entity pull stops the hooked
                // entity, then the hook is discarded.
                if (terrainAnchor != null && owner instanceof LivingEntity player) {
                    stopMovement(player);
                } else if (hookedEntity != null) {
                    stopMovement(hookedEntity);
                }
                m_146870_();
                return;
            }

            if (hookedEntity != null && hookedEntity.m_6084_()) {
                // The entity's mid-height is pulled to 0.45 of the owner's height, and the hook is
                // placed at 0.55 of the entity's height so it rides along.
                Vec3 sourcePoint = hookedEntity.m_20182_().m_82520_(0.0D, hookedEntity.m_20206_() * 0.5D, 0.0D);
                Vec3 destination = owner.m_20182_().m_82520_(0.0D, owner.m_20206_() * 0.45D, 0.0D);
                boolean arrived = pullEntityPrecisely(hookedEntity, sourcePoint, destination, 1.65D, 0.06D);
                m_6034_(hookedEntity.m_20185_(), hookedEntity.m_20186_() + hookedEntity.m_20206_() * 0.55D,
                        hookedEntity.m_20189_());
                if (hookedEntity instanceof ItemEntity item) {
                    item.m_32061_();
                }
                if (arrived) {
                    m_146870_();
                }
            } else if (terrainAnchor != null && owner instanceof LivingEntity player) {
                if (pullPlayerToTerrain(player)) {
                    m_146870_();
                } else {
                    m_6034_(terrainAnchor.f_82479_, terrainAnchor.f_82480_, terrainAnchor.f_82481_);
                }
            } else {
                m_146870_();
            }
            return;
        }

        if (m_20280_(owner) > MAX_THROW_DISTANCE * MAX_THROW_DISTANCE) {
            m_146870_();
            return;
        }

        // A hook in flight grabs the first loose item along its path
        ItemEntity item = m_9236_().m_6443_(ItemEntity.class,
                        m_20191_().m_82369_(m_20184_()).m_82400_(0.35D),
                        candidate -> candidate.m_6084_()).stream()
                .findFirst()
                .orElse(null);
        // Only the first entry of the returned list is taken, not the nearest item. Latching here
        // mirrors m_5790_ with a different sound pitch.
        if (item != null && owner instanceof LivingEntity) {
            attached = true;
            hookedEntity = item;
            pullTicks = ENTITY_PULL_TICKS;
            item.m_32061_();
            m_20256_(Vec3.f_82478_);
            m_20242_(true);
            m_5496_(SoundEvents.f_11744_, 1.0F, 0.9F);
        } else if (f_19797_ > 60) {
            m_146870_();
        }
    }

    public boolean isInFlight() {
        return m_6084_() && !attached;
    }

    /**
     * Searches 32 blocks around the player for its hooks and returns true as soon as one accepts a
     * wall step, or false if none does.
     */
    public static boolean tryWallStep(ServerPlayer player) {
        double range = 32.0D;
        for (MeatHookEntity hook : player.m_284548_().m_6443_(MeatHookEntity.class,
                player.m_20191_().m_82400_(range),
                candidate -> candidate.m_6084_() && candidate.m_19749_() == player)) {
            if (hook.startWallStep(player)) {
                return true;
            }
        }
        return false;
    }

    private boolean startWallStep(ServerPlayer player) {
        if (!attached || terrainAnchor == null || wallStepUsed || pullTicks <= 0 || m_19749_() != player) {
            return false;
        }

        Vec3 playerCenter = player.m_20182_().m_82520_(0.0D, player.m_20206_() * 0.5D, 0.0D);
        Vec3 horizontal = new Vec3(
                terrainAnchor.f_82479_ - playerCenter.f_82479_,
                0.0D,
                terrainAnchor.f_82481_ - playerCenter.f_82481_);
        double horizontalDistance = horizontal.m_82553_();
        // The player's mid-height must be within 2.25 of terrainAnchor horizontally, and below
        // 0.001 no direction can be formed.
        if (horizontalDistance < 0.001D || horizontalDistance > 2.25D) {
            return false;
        }

        Vec3 towardWall = horizontal.m_82490_(1.0D / horizontalDistance);
        // The wall counts as touched when f_19862_ is set or when the player's box, shifted 0.32
        // toward the anchor, fails m_45756_.
        boolean touchingWall = player.f_19862_
                || !m_9236_().m_45756_(player,
                        player.m_20191_().m_82383_(towardWall.m_82490_(0.32D)));
        if (!touchingWall) {
            return false;
        }

        // Room above the player is needed to step up the wall
        if (!m_9236_().m_45756_(player, player.m_20191_().m_82386_(0.0D, 0.95D, 0.0D))) {
            return false;
        }

        wallStepUsed = true;
        wallStepTicks = 5;
        stalledTerrainTicks = 0;
        previousTerrainDistance = Double.MAX_VALUE;
        // At least 8 ticks stay left, so all 5 boost ticks run before the pull can time out.
        pullTicks = Math.max(pullTicks, 8);
        player.f_19789_ = 0.0F;
        return true;
    }

    /**
     * Stops the owner only for terrain pulls where f_46443_ is false, while the hook is discarded
     * in every case.
     */
    public void cancelPull() {
        if (!m_9236_().f_46443_ && terrainAnchor != null && m_19749_() instanceof LivingEntity player) {
            stopMovement(player);
        }
        m_146870_();
    }

    private static boolean canUseTerrainHook(LivingEntity owner) {
        return owner instanceof Player player && !player.m_5833_();
    }
}
