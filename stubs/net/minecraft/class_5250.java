// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.List;

public class class_5250 extends class_2561 {
    class_5250(String literal, String key) { super(literal, key); }

    public class_5250 method_27692(class_124 formatting) { return method_27695(formatting); }

    /**
     * Only appends; no style is built.
     */
    public class_5250 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }
}
