// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    public final int maxCount;

    /**
     * No check for a registry key, which Minecraft requires ("Item id not set").
     */
    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}

    public int method_7881(class_1799 stack, class_1309 user) { return 0; }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { return false; }

    /**
     * Always false here; Minecraft also glints enchanted stacks.
     */
    public boolean method_7886(class_1799 stack) { return false; }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public static class class_1793 {
        int maxCount = 64;
        class_5321<class_1792> registryKey;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    public interface class_9635 {}
}
