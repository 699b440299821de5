// Stand-in for Minecraft's FireworkRocketEntity.
package net.minecraft;

public class class_1671 extends class_1297 {
    /**
     * Sets only the position; Minecraft also takes the owner, flight time and angle flag.
     */
    public class_1671(class_1937 world, class_1799 stack, class_1297 shooter, double x, double y, double z, boolean shotAtAngle) {
        method_5814(x, y, z);
    }
}
