// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    /**
     * Plain id strings here; Minecraft's fields hold SoundEvent objects.
     */
    public static final String field_14550 = "entity.ender_dragon.flap", field_14600 = "entity.arrow.shoot",
        field_14702 = "entity.firework_rocket.launch", field_15079 = "entity.tnt.primed";
}
