// Stand-in for the game and Fabric Loader: loads the mod from fabric.mod.json and lets one player use its item.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Main {
    static final Map<Class<?>, String> KINDS = Map.of(class_1667.class, "arrow", class_1671.class, "firework rocket", class_1541.class, "primed TNT");
    static final class_3218 world = new class_3218();
    static final class_1657 player = new class_1657();
    static final String ACTIONS = "use|sneak-use|glide|land|hold N|release|tooltip|tooltip-advanced";
    static JsonObject english;
    static class_1792 item;
    static class_1799 stack;

    public static void main(String[] args) throws Exception {
        // Arguments are scripted actions here, not Minecraft's launch options such as --username.
        String actions = String.join(" ", args);
        if (!actions.matches("((" + ACTIONS.replace("N", "\\d+") + ")( |$))*")) {
            System.out.println("usage: [" + ACTIONS + "]...");
            System.exit(2);
        }
        JsonObject mod = read("/fabric.mod.json");
        for (String side : List.of("main", "client")) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                if (entrypoint instanceof ClientModInitializer client) client.onInitializeClient();
            }
        }
        String modId = mod.get("id").getAsString();
        english = read("/assets/" + modId + "/lang/en_us.json");
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        class_7923.field_41178.entries.forEach((id, registered) -> {
            if (combat.stacks.stream().anyMatch(entry -> entry.method_7909() == registered)) System.out.println("Combat tab: " + id);
            if (id.namespace().equals(modId)) item = registered;
        });
        player.hands.put(class_1268.field_5808, stack = new class_1799(item));
        player.method_5814(0, 100, 0);
        player.look = new class_243(1, 0, 0);
        for (String action : actions.isEmpty() ? new String[0] : actions.split(" (?!\\d)")) {
            System.out.println(action);
            switch (action.split(" ")[0]) {
                case "use", "sneak-use" -> {
                    player.sneaking = action.equals("sneak-use");
                    System.out.println("  " + item.method_7836(world, player, class_1268.field_5808));
                }
                case "glide", "land" -> player.gliding = action.equals("glide");
                case "hold" -> {
                    for (int tick = Integer.parseInt(action.substring(5)); tick > 0; tick--) {
                        // A tick here only advances time and the held item's use; unlike the game,
                        // no entity or player physics runs, so velocities never decay.
                        world.time++;
                        if (player.activeHand != null) {
                            item.method_7852(world, player, stack, player.useTimeLeft);
                            if (--player.useTimeLeft == 0) {
                                player.activeHand = null;
                                item.method_7861(stack, world, player);
                            }
                        }
                        report("tick " + world.time);
                    }
                }
                case "release" -> {
                    if (player.activeHand != null) item.method_7840(stack, world, player, player.useTimeLeft);
                    player.activeHand = null;
                }
                default -> item.method_67187(stack, null, new class_10712(), text -> System.out.println("  " + english(text)),
                    new class_1836(action.equals("tooltip-advanced")));
            }
            report(null);
        }
    }

    static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    static String english(class_2561 text) {
        return (text.key == null ? text.literal : english.get(text.key).getAsString()) + " " + text.formatting;
    }

    // Prints what happened since the last report, then the state; a quiet tick prints nothing.
    static void report(String tick) {
        List<Object> events = new ArrayList<>();
        player.messages.forEach(message -> events.add((message.getValue() ? "overlay " : "chat ") + english(message.getKey())));
        world.entities.forEach(entity -> events.add(KINDS.get(entity.getClass()) + " at " + entity.method_19538() + " moving " + entity.method_18798()));
        events.addAll(world.sounds);
        events.addAll(world.particles);
        if (tick == null || !events.isEmpty()) {
            if (tick != null) System.out.println(tick);
            events.forEach(event -> System.out.println("  " + event));
            System.out.println("  velocity " + player.method_18798() + ", custom data " + stack.method_58695(class_9334.field_49628, class_9279.field_49302)
                + ", glint " + item.method_7886(stack) + ", max use time " + item.method_7881(stack, player));
        }
        player.messages.clear();
        // Spawned entities are removed after each report, while the game would keep and tick them.
        world.entities.clear();
        world.sounds.clear();
        world.particles.clear();
    }
}
