// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public long method_8510() { return time; }

    /**
     * Just records the sound, ignoring the except player, whom Minecraft's server leaves out.
     */
    public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, new class_243(x, y, z), category, volume, pitch));
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public record Sound(String sound, class_243 pos, class_3419 category, float volume, float pitch) {}
}
