// Stand-in for Minecraft's TntEntity.
package net.minecraft;

public class class_1541 extends class_1297 {
    /**
     * Sets only the position; Minecraft also sets the fuse, the igniter and a small random
     * velocity.
     */
    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        method_5814(x, y, z);
    }
}
