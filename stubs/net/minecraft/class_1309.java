// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public class_1268 activeHand;
    public int useTimeLeft;
    public boolean gliding;

    public class_1799 method_5998(class_1268 hand) { return hands.get(hand); }

    /**
     * Unlike Minecraft, there is no empty-stack or already-using check, so this always sets the
     * hand.
     */
    public void method_6019(class_1268 hand) {
        class_1799 stack = hands.get(hand);
        activeHand = hand;
        useTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public boolean method_6128() { return gliding; }
}
