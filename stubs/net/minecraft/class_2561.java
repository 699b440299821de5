// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Minecraft's Text is an interface, not a class.
 */
public class class_2561 {
    public final String literal, key;
    public final List<class_124> formatting = new ArrayList<>();

    class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_5250 method_43470(String literal) { return new class_5250(literal, null); }

    public static class_5250 method_43471(String key) { return new class_5250(null, key); }
}
