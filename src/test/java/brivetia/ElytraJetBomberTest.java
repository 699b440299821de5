/*
 * Exercises the mod's item against the library classes the tests compile against. A @BeforeAll
 * step runs the first main and first client entrypoint named in fabric.mod.json while capturing
 * standard error, then takes the item from the item registry. Each test gets a fresh server world
 * and a player holding one stack of the item in the main hand, facing +x. Helpers drive use,
 * per-tick use and tooltips. happened flattens the player's messages, the world's entities and
 * sounds, and the player's velocity into one string that the assertions compare.
 */
package brivetia;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ElytraJetBomberTest {
    static class_1792 item;
    /**
     * Holds everything the entrypoints wrote to standard error while loading; the first test looks
     * for the client initializer's message in it.
     */
    static String log;
    class_3218 world = new class_3218();
    class_1657 player = new class_1657();
    class_1799 stack = new class_1799(item);

    {
        // Runs for each test instance, so every test starts with the stack in the main hand and
        // the look vector (1, 0, 0); the expected positions below rely on this +x look.
        player.hands.put(class_1268.field_5808, stack);
        player.look = new class_243(1, 0, 0);
    }

    @BeforeAll
    static void load() throws Exception {
        JsonObject entrypoints = read("/fabric.mod.json").getAsJsonObject("entrypoints");
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard error is swapped only around the two initializer calls, so the log holds just
        // their output.
        System.setErr(new PrintStream(out, true));
        ((ModInitializer) create(entrypoints, "main")).onInitialize();
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
        System.setErr(err);
        log = out.toString();
        // An id that is not in the registry leaves item null, and every later call on it throws.
        item = class_7923.field_41178.entries.get(class_2960.method_60655("elytra-jet-bomber-hwamphmy", "brivetia"));
    }

    static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(ElytraJetBomberTest.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    static Object create(JsonObject entrypoints, String side) throws Exception {
        // Only the first class listed for the side is created, through its public no-argument
        // constructor.
        return Class.forName(entrypoints.getAsJsonArray(side).get(0).getAsString()).getConstructor().newInstance();
    }

    class_1269 use(class_1937 world, boolean sneaking) {
        player.sneaking = sneaking;
        return item.method_7836(world, player, class_1268.field_5808);
    }

    void tick(long time) {
        world.time = time;
        // Every call passes 100 as the remaining use ticks; only the world time changes between
        // ticks.
        item.method_7852(world, player, stack, 100);
    }

    String happened(class_1937 world) {
        List<Object> events = new ArrayList<>();
        // Each message renders as literal, formatting list and overlay flag, e.g. Jet Bomber
        // Activated![green]true.
        player.messages.forEach(message -> events.add(message.getKey().literal + message.getKey().formatting + message.getValue()));
        world.entities.forEach(entity -> events.add(entity.getClass().getSimpleName() + entity.method_19538() + entity.method_18798()));
        world.sounds.forEach(sound -> events.add(sound.sound()));
        // Player velocity is always the last element, so a run with no events reads [(0.00, 0.00,
        // 0.00)].
        events.add(player.method_18798());
        return events.toString();
    }

    @Test
    void entryPointsRegisterItemAndFillCombatTab() {
        assertEquals(1, item.maxCount);
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(entries);
        assertSame(item, entries.stacks.get(0).method_7909());
        assertTrue(log.contains("Elytra Jet Bomber Mod Client Initializer loaded."), log);
    }

    @Test
    void useActivatesStartsAndReleaseKeepsStateWithGlintAndUseTime() {
        assertEquals(0, item.method_7881(stack, player));
        assertFalse(item.method_7886(stack));
        // The first use only activates and returns SUCCESS without holding; the second returns
        // CONSUME and sets the active hand, after which max use time reads 72000.
        assertEquals(class_1269.field_5812, use(world, false));
        assertNull(player.activeHand);
        assertEquals(class_1269.field_21466, use(world, false));
        assertEquals(class_1268.field_5808, player.activeHand);
        assertEquals(72000, item.method_7881(stack, player));
        assertSame(stack, item.method_7861(stack, world, player));
        assertFalse(item.method_7840(stack, world, player, 5));
        // Across activation, finish and release there are exactly two overlay messages, with no
        // entity, sound or velocity change.
        assertEquals("[Jet Bomber Activated![green]true, Jet Bomber weapons offline[red]true, (0.00, 0.00, 0.00)]", happened(world));
        assertEquals("{Active=true}", stack.method_58695(class_9334.field_49628, null).toString());
        assertTrue(item.method_7886(stack));
    }

    @Test
    void flightCyclesAmmoFiresEveryTenTicksThrustsAndBombsEveryForty() {
        use(world, false);
        // Drops the activation message so that only the mode messages remain in the final list.
        player.messages.clear();
        // Not gliding yet: the final velocity 0.90 is three 0.3 thrusts from ticks 45, 80 and 90,
        // so this tick added none.
        tick(40);
        player.gliding = true;
        tick(45);
        // Sneak-use switches the ammo mode instead of starting use; modes go arrows, missiles,
        // bombs, then back to arrows.
        assertEquals(class_1269.field_5812, use(world, true));
        tick(80);
        use(world, true);
        tick(90);
        use(world, true);
        assertTrue(player.field_6007);
        // Tick 45, in arrow mode, spawns an arrow at eye position (0, 1.62, 0) moved 1.5 along x,
        // flying (3, 0, 0); tick 80, in missile mode, a firework the same way; tick 90, in bomb
        // mode, TNT 2 below the player.
        assertEquals("[Ammo Mode: Firework Missiles[yellow]true, Ammo Mode: TNT Bombs Only[yellow]true, Ammo Mode: Arrows[yellow]true, "
            + "class_1667(1.50, 1.62, 0.00)(3.00, 0.00, 0.00), class_1671(1.50, 1.62, 0.00)(3.00, 0.00, 0.00), "
            + "class_1541(0.00, -2.00, 0.00)(0.30, -0.50, 0.00), entity.arrow.shoot, entity.ender_dragon.flap, "
            + "entity.firework_rocket.launch, entity.tnt.primed, (0.90, 0.00, 0.00)]", happened(world));
        // Two bursts per gliding tick, smoke then flame, at (-2, 0, 0), which is 2 behind the
        // player against the look; three gliding ticks give 6.
        assertEquals("[smoke(-2.00, 0.00, 0.00), flame(-2.00, 0.00, 0.00)] 6",
            world.particles.stream().limit(2).map(burst -> burst.particle() + burst.pos()).toList() + " " + world.particles.size());
    }

    @Test
    void clientWorldNonPlayersAndInactiveStacksGetNothing() {
        // On a client world use still answers SUCCESS and, as the glint check below shows, marks
        // the stack active, yet no message, entity, sound or thrust appears.
        class_1937 client = new class_1937(true);
        assertEquals(class_1269.field_5812, use(client, false));
        use(client, true);
        class_1309 mob = new class_1309();
        mob.gliding = player.gliding = true;
        // Each of the three ticks lacks one condition, all at time 40 while gliding: a client
        // world, a user that is not a player, or a stack never activated.
        client.time = world.time = 40;
        item.method_7852(client, player, stack, 100);
        item.method_7852(world, mob, stack, 100);
        item.method_7852(world, player, new class_1799(item), 100);
        assertTrue(item.method_7886(stack));
        assertEquals("[(0.00, 0.00, 0.00)] [(0.00, 0.00, 0.00)] [] (0.00, 0.00, 0.00)",
            happened(client) + " " + happened(world) + " " + world.particles + " " + mob.method_18798());
    }

    String tooltip(boolean advanced) {
        JsonObject english = read("/assets/elytra-jet-bomber-hwamphmy/lang/en_us.json");
        List<String> lines = new ArrayList<>();
        // Keeps a translated key's text after its first 41 characters, so lines compare by key
        // suffix; a key missing from the lang file reads untranslated, and literal lines pass
        // through as they are.
        item.method_67187(stack, null, new class_10712(), text -> lines.add(text.key == null ? text.literal
            : english.has(text.key) ? text.key.substring(41) : "untranslated"), new class_1836(advanced));
        return String.join("|", lines);
    }

    @Test
    void tooltipShowsStatusModeAndAdvancedLinesInEnglish() {
        // Each || marks an empty literal line between blocks.
        String controls = "||controls.title|controls.activate|controls.weapons|controls.ammo|controls.bombs";
        assertEquals("tooltip|status.offline" + controls, tooltip(false));
        use(world, false);
        // After activation the mode starts at arrows; the sneak-use at the end of each pass moves
        // to the next mode.
        for (String mode : List.of("arrows", "missiles", "bombs")) {
            assertEquals("tooltip|status.active|ammo." + mode + controls
                + "||Fire Cooldown: 10 ticks|Bomb Cooldown: 40 ticks|Boost Factor: 0.3x", tooltip(true));
            use(world, true);
        }
    }
}
