// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    /**
     * toString gives these lowercase names, printed as [green] in tests; Minecraft's Formatting
     * gives its section-sign code.
     */
    yellow, green, red, gray, bold, reset, aqua, underline, blue, dark_gray;

    public static final class_124 field_1054 = yellow, field_1060 = green, field_1061 = red, field_1080 = gray, field_1067 = bold,
        field_1070 = reset, field_1075 = aqua, field_1073 = underline, field_1078 = blue, field_1063 = dark_gray;
}
