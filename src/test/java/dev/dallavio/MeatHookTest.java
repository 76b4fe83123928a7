/*
 * Drives the meat hook through Host: each test sends space-separated commands, then compares the
 * entity positions and the player's velocity, printed at two decimals, with an expected string.
 * The loading test instead checks Host.LOADED's text of what was registered.
 */
package dev.dallavio;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;
import standin.Host;

class MeatHookTest {
    private final Host host = new Host();

    // Runs the start's commands; returns each entity's position, then the player's velocity.
    private String run(String... commands) {
        for (String command : commands) host.run(command.split(" "));
        return host.server.entities.stream().map(Entity::m_20182_).toList() + " " + host.player.m_20184_();
    }

    @Test
    void loading() {
        // The single channel message is HookNetwork's wall-step request, and the NoopRenderer line
        // comes from MeatHookRenderers.
        assertEquals("""
                item dallavio:meat_hook, durability 384
                entity type dallavio:meat_hook
                channel dallavio:main, messages 1
                tab minecraft:tools_and_utilities [MeatHookItem]
                tab minecraft:combat []
                renderer for dallavio:meat_hook: NoopRenderer
                """, Host.LOADED.toString());
    }

    @Test
    void throwAndRelease() {
        // The second use leaves one hook in the list, so it throws no new one.
        assertEquals("[(0.50, 64.00, 0.50), (-2.50, 65.17, 0.50)] (0.00, 0.00, 0.00)", run("block -4 65 0", "look 90 0", "use", "use", "tick 1"));
        assertEquals("[(0.50, 64.00, 0.50), (-2.95, 65.50, 0.50)] (-0.81, 0.42, 0.00)", run("tick 1"));
        // Use on an attached hook lets it go: the hook leaves the list and the player's velocity
        // is zero.
        assertEquals("[(0.50, 64.00, 0.50)] (0.00, 0.00, 0.00)", run("use"));
        // Damage counts hooks thrown: only the first of three uses spawned one, so it stays 1.
        assertEquals(1, host.player.m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND).m_41773_());
    }

    @Test
    void hookingAMob() {
        assertEquals("[(0.50, 64.00, 0.50), (0.50, 63.98, 1.21)] (0.00, 0.00, 0.00)", run("mob 0.5 64 8", "use", "tick 12"));
    }

    @Test
    void grabbingAnItem() {
        assertEquals("[(0.50, 64.00, 0.50), (0.50, 64.83, 1.09)] (0.00, 0.00, 0.00)", run("item 0.5 65 10", "use", "tick 14"));
    }

    @Test
    void pullToTerrain() {
        // The player ends on top of the two-block wall, whose top is at y 66.
        assertEquals("[(0.50, 66.00, 4.32)] (0.00, 0.00, 0.00)", run("block 0 64 4", "block 0 65 4", "use", "tick 12"));
        // A third block raises the wall; back at the start, the player ends short of it instead of
        // on top.
        assertEquals("[(0.50, 64.38, 3.06)] (0.00, 0.00, 0.00)", run("block 0 66 4", "at 0.5 64 0.5", "use", "tick 12"));
    }

    @Test
    void wallStep() {
        assertTrue(run("block 0 64 5", "block 0 64 6", "block 0 65 6", "block 0 66 6", "use", "tick 6", "jump", "tick 2").endsWith("(0.00, 0.28, 0.28)"));
    }

    @Test
    void creativeAndSpectatorPlayersAreNotHooked() {
        assertEquals("[(0.50, 64.00, 0.50), (0.50, 64.00, 9.00), (-3.00, 64.00, 0.50)] (0.00, 0.00, 0.00)",
                run("player 0.5 64 9 creative", "player -3 64 0.5 spectator", "use", "tick 3", "look 90 0", "use", "tick 3"));
    }

    @Test
    void hookEnd() {
        run("use", "tick 8");
        Entity hook = host.server.entities.get(1);
        // The ninth tick removes the hook: at 3 blocks a tick shrinking by 0.99, eight ticks cover
        // 23.18 blocks and nine cover 25.94.
        assertEquals("[(0.50, 64.00, 0.50)] (0.00, 0.00, 0.00)", run("tick 1"));
        // 24 * 24 because m_20280_ gives the squared distance.
        assertTrue(hook.m_20280_(host.player) > 24 * 24);
    }
}
