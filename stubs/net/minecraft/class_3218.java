// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();

    public class_3218() { super(false); }

    /**
     * Returns count here; Minecraft returns how many players received the particles.
     */
    public int method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(particle, new class_243(x, y, z), count, new class_243(dx, dy, dz), speed));
        return count;
    }

    public record Particles(String particle, class_243 pos, int count, class_243 spread, double speed) {}
}
