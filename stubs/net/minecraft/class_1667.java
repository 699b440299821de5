// Stand-in for Minecraft's ArrowEntity.
package net.minecraft;

public class class_1667 extends class_1297 {
    public final class_1309 owner;
    public final class_1799 stack, shotFrom;

    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) {
        super(world);
        this.owner = owner;
        this.stack = stack;
        this.shotFrom = shotFrom;
    }
}
