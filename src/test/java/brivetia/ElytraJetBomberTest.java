package brivetia;

import static org.junit.jupiter.api.Assertions.*;

import brivetia.item.ElytraJetBomberItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the host joins it: entry points from fabric.mod.json, then the registered item in a player's hand. */
class ElytraJetBomberTest {
    static class_1792 item;
    static String clientLog;
    class_3218 world = new class_3218();
    class_1657 player = new class_1657(world);
    class_1799 stack = new class_1799(item);

    {
        player.hands.put(class_1268.field_5808, stack);
        player.look = new class_243(1, 0, 0);
    }

    @BeforeAll
    static void load() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ElytraJetBomberTest.class
            .getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        ((ModInitializer) create(entrypoints, "main")).onInitialize();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
        System.setErr(err);
        clientLog = log.toString();
        item = class_7923.field_41178.entries.get(class_2960.method_60655("elytra-jet-bomber-hwamphmy", "brivetia"));
    }

    static Object create(JsonObject entrypoints, String side) throws Exception {
        return Class.forName(entrypoints.getAsJsonArray(side).get(0).getAsString()).getConstructor().newInstance();
    }

    class_1269 use(class_1937 world, boolean sneaking) {
        player.sneaking = sneaking;
        return item.method_7836(world, player, class_1268.field_5808);
    }

    void tick(long time) {
        world.time = time;
        item.method_7852(world, player, stack, 100);
    }

    String lastMessage() {
        var message = player.messages.get(player.messages.size() - 1);
        return message.getKey().literal + " " + message.getKey().formatting + " overlay=" + message.getValue();
    }

    @Test
    void entryPointsRegisterItemAndFillCombatTab() {
        assertInstanceOf(ElytraJetBomberItem.class, item);
        assertEquals(1, item.maxCount);
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(entries);
        assertSame(item, entries.stacks.get(0).method_7909());
        assertTrue(clientLog.contains("Elytra Jet Bomber Mod Client Initializer loaded."), clientLog);
    }

    @Test
    void useActivatesThenStartsUsing() {
        assertEquals(class_1269.field_5812, use(world, false));
        assertEquals("Jet Bomber Activated! [green] overlay=true", lastMessage());
        assertNull(player.activeHand);
        assertEquals(class_1269.field_21466, use(world, false));
        assertEquals(class_1268.field_5808, player.activeHand);
        assertEquals(1, player.messages.size());
    }

    @Test
    void sneakUseCyclesAmmoMode() {
        for (String mode : List.of("Firework Missiles", "TNT Bombs Only", "Arrows", "Firework Missiles")) {
            assertEquals(class_1269.field_5812, use(world, true));
            assertEquals("Ammo Mode: " + mode + " [yellow] overlay=true", lastMessage());
        }
    }

    @Test
    void thrustsOnlyWhileGliding() {
        use(world, false);
        tick(20);
        assertEquals("(0.00, 0.00, 0.00)", player.method_18798().toString());
        player.gliding = true;
        tick(40);
        tick(41);
        assertEquals("(0.60, 0.00, 0.00)", player.method_18798().toString());
        assertTrue(player.field_6007);
        assertEquals("[smoke(-2.00, 0.00, 0.00), flame(-2.00, 0.00, 0.00)]",
            world.particles.stream().limit(2).map(burst -> burst.particle() + burst.pos()).toList().toString());
        assertEquals(4, world.particles.size());
        assertEquals(1, world.sounds.stream().filter(sound -> sound.sound().equals(class_3417.field_14550)).count());
    }

    @Test
    void firesByAmmoModeEveryTenTicks() {
        use(world, false);
        tick(10);
        tick(19);
        use(world, true);
        tick(20);
        use(world, true);
        tick(30);
        assertEquals(2, world.entities.size());
        class_1667 arrow = (class_1667) world.entities.get(0);
        class_1671 missile = (class_1671) world.entities.get(1);
        assertEquals("(1.50, 1.62, 0.00) (3.00, 0.00, 0.00)", arrow.method_19538() + " " + arrow.method_18798());
        assertEquals("(1.50, 1.62, 0.00)", missile.method_19538().toString());
        assertSame(player, missile.shooter);
        assertEquals(List.of(class_3417.field_14600, class_3417.field_14702), world.sounds.stream().map(class_1937.Sound::sound).toList());
    }

    @Test
    void dropsBombEveryFortyTicksWhileGliding() {
        use(world, false);
        use(world, true);
        use(world, true);
        player.method_5814(0, 100, 0);
        player.method_18799(new class_243(2, 0, 0));
        tick(40);
        player.gliding = true;
        tick(79);
        tick(80);
        assertEquals(1, world.entities.size());
        class_1541 tnt = (class_1541) world.entities.get(0);
        assertEquals("(0.00, 98.00, 0.00) (1.30, -0.50, 0.00)", tnt.method_19538() + " " + tnt.method_18798());
        assertTrue(world.sounds.stream().anyMatch(sound -> sound.sound().equals(class_3417.field_15079)));
    }

    @Test
    void releaseSendsOfflineAndKeepsState() {
        use(world, false);
        use(world, true);
        tick(10);
        assertFalse(item.method_7840(stack, world, player, 5));
        assertEquals("Jet Bomber weapons offline [red] overlay=true", lastMessage());
        assertEquals("{Active=true, AmmoMode=1, LastFireTime=10}", stack.method_58695(class_9334.field_49628, null).toString());
    }

    @Test
    void useTimeFinishAndGlintFollowActive() {
        assertEquals(0, item.method_7881(stack, player));
        assertFalse(item.method_7886(stack));
        use(world, false);
        assertSame(stack, item.method_7861(stack, world, player));
        assertEquals(72000, item.method_7881(stack, player));
        assertTrue(item.method_7886(stack));
    }

    @Test
    void clientWorldSendsAndSpawnsNothing() {
        class_1937 client = new class_1937(true);
        assertEquals(class_1269.field_5812, use(client, false));
        use(client, true);
        player.gliding = true;
        client.time = 40;
        item.method_7852(client, player, stack, 100);
        assertTrue(item.method_7886(stack));
        assertTrue(player.messages.isEmpty() && client.entities.isEmpty() && client.sounds.isEmpty());
        assertEquals("(0.00, 0.00, 0.00)", player.method_18798().toString());
    }

    @Test
    void nonPlayersAndInactiveStacksGetNothing() {
        class_1309 mob = new class_1309(world);
        mob.gliding = player.gliding = true;
        use(world, false);
        world.time = 40;
        item.method_7852(world, mob, stack, 100);
        item.method_7852(world, player, new class_1799(item), 100);
        assertTrue(world.entities.isEmpty() && world.particles.isEmpty());
        assertEquals("(0.00, 0.00, 0.00) (0.00, 0.00, 0.00)", mob.method_18798() + " " + player.method_18798());
    }
}
