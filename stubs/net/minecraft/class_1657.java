// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    public final List<Map.Entry<class_2561, Boolean>> messages = new ArrayList<>();

    /**
     * Only records; nothing is displayed.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(Map.entry(message, overlay)); }
}
