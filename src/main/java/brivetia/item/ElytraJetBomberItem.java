/*
 * Turns a held item into a jet and weapon platform whose state is kept in a compound on each stack
 * under three keys: an active flag, the tick of the last shot and an ammo mode from 0 to 2. In
 * method_7836 a sneaking click cycles the mode, a first plain click sets the flag, and a later
 * click starts use, which method_7881 allows only while the flag is set. During use, method_7852
 * boosts a gliding player, fires by mode and drops TNT. The tooltip reads the same flag and mode.
 */
package brivetia.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1671;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ElytraJetBomberItem extends class_1792 {

    /**
     * Keys in the stack's compound; if one is renamed, existing stacks fall back to the getters'
     * defaults of false, 0 and 0.
     */
    private static final String ACTIVE_KEY = "Active";
    private static final String LAST_FIRE_TIME_KEY = "LastFireTime";
    private static final String AMMO_MODE_KEY = "AmmoMode";
    private static final int MAX_USE_TIME = 72000;
    /**
     * Both cooldowns are printed in the advanced tooltip, so the numbers shown follow these
     * constants; the boost text there does not follow the 0.3 used in method_7852.
     */
    private static final int FIRE_COOLDOWN = 10; // ticks between shots
    private static final int BOMB_COOLDOWN = 40; // ticks between bombs

    /**
     * Applies method_7889(1) again on top of any settings the caller passes, matching the value
     * set at registration.
     */
    public ElytraJetBomberItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    /**
     * Sneaking is checked first, so a sneaking click only changes the mode and never activates or
     * starts use. Activating and firing take two separate clicks: the first sets the flag and
     * returns field_5812 without method_6019, and only a click on an already active stack starts
     * use and returns field_21466.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Sneaking cycles ammo type
        if (user.method_5715()) {
            cycleAmmoMode(stack);
            // Messages go out only where field_9236 is false, while the stack data changes on both
            // sides.
            if (!world.field_9236) {
                // Indexed by the stored mode, which cycleAmmoMode keeps in 0–2; e.g. cycling from
                // 1 stores 2 and shows "Ammo Mode: TNT Bombs Only".
                String[] modes = {"Arrows", "Firework Missiles", "TNT Bombs Only"};
                int mode = getAmmoMode(stack);
                user.method_7353(class_2561.method_43470("Ammo Mode: " + modes[mode]).method_27692(class_124.field_1054), true);
            }
            return class_1269.field_5812;
        }

        // Right-click activates engines, or starts firing once active
        if (!isActive(stack)) {
            activate(stack);
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Jet Bomber Activated!").method_27692(class_124.field_1060), true);
            }
        } else {
            // Already active - start firing
            user.method_6019(hand);
            return class_1269.field_21466;
        }

        return class_1269.field_5812;
    }

    /**
     * Returns at once for a user that is not a class_1657 or for an inactive stack. Shots are
     * timed from the stored last-fire tick, but bombs and the engine sound depend on world time
     * alone, so their rhythm follows the world clock, not the moment use began.
     */
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player) || !isActive(stack)) {
            return;
        }

        long currentTime = world.method_8510();
        long lastFireTime = getLastFireTime(stack);

        // Apply flight propulsion while gliding
        if (!world.field_9236 && isPlayerGliding(player)) {
            class_243 velocity = player.method_18798();
            class_243 lookDirection = player.method_5720();

            // Boost player forward with rocket-like acceleration
            class_243 boost = lookDirection.method_1021(0.3);
            player.method_18799(velocity.method_1019(boost));
            player.field_6007 = true;

            // Spawn particles for rocket effect
            if (world instanceof class_3218 serverWorld) {
                // Two blocks back along the look vector: at z=10 looking along +z, particles
                // appear at z=8.
                class_243 behindPlayer = player.method_19538().method_1019(lookDirection.method_1021(-2));
                serverWorld.method_65096(class_2398.field_11251,
                    behindPlayer.field_1352, behindPlayer.field_1351, behindPlayer.field_1350,
                    3, 0.2, 0.2, 0.2, 0.05);
                serverWorld.method_65096(class_2398.field_11240,
                    behindPlayer.field_1352, behindPlayer.field_1351, behindPlayer.field_1350,
                    2, 0.1, 0.1, 0.1, 0.02);
            }

            // Play jet engine sound
            if (currentTime % 20 == 0) {
                // Plays only when world time is a multiple of 20, e.g. at 1000 and again at 1020.
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14550, class_3419.field_15248,
                    0.3f, 1.5f);
            }
        }

        // Fire weapons on cooldown (10 ticks)
        if (currentTime - lastFireTime >= FIRE_COOLDOWN) {
            // e.g. with a last shot at 1000, calls at 1001–1009 do nothing, and the call at 1010
            // fires and stores 1010. A stack that has never fired reads 0, so its first shot comes
            // at once.
            fireWeapon(world, player, stack);
            // Stored even where fireWeapon returns early, so the stored time advances on both
            // sides.
            setLastFireTime(stack, currentTime);
        }

        // Drop bombs every 40 ticks
        if (currentTime % BOMB_COOLDOWN == 0) {
            // Runs in every ammo mode, not only mode 2; dropBomb also requires gliding.
            dropBomb(world, player);
        }
    }

    private boolean isPlayerGliding(class_1657 player) {
        return player.method_6128();
    }

    /**
     * Spawns 1.5 blocks ahead of method_33571 along the look vector, with a velocity of 3.0 times
     * that vector. Mode 2 matches no case, so in that mode only the bombs from method_7852 are
     * released.
     */
    private void fireWeapon(class_1937 world, class_1657 player, class_1799 stack) {
        if (world.field_9236) return;

        int ammoMode = getAmmoMode(stack);
        class_243 lookDirection = player.method_5720();
        class_243 startPos = player.method_33571().method_1019(lookDirection.method_1021(1.5));

        switch (ammoMode) {
            case 0: // Arrows
                class_1667 arrow = new class_1667(world, player,
                    new class_1799(class_1802.field_8107), null);
                arrow.method_5814(startPos.field_1352, startPos.field_1351, startPos.field_1350);
                arrow.method_18799(lookDirection.method_1021(3.0));
                world.method_8649(arrow);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14600, class_3419.field_15248,
                    0.5f, 1.2f);
                break;

            case 1: // Firework Missiles
                class_1799 firework = createMissileFirework();
                class_1671 missile = new class_1671(world,
                    firework, player, startPos.field_1352, startPos.field_1351, startPos.field_1350, true);
                missile.method_18799(lookDirection.method_1021(3.0));
                world.method_8649(missile);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14702, class_3419.field_15248,
                    0.7f, 0.8f);
                break;
        }
    }

    /**
     * Exits when field_9236 is true or the player is not gliding, so holding use on the ground
     * drops nothing.
     */
    private void dropBomb(class_1937 world, class_1657 player) {
        if (world.field_9236 || !isPlayerGliding(player)) return;

        if (world instanceof class_3218 serverWorld) {
            // Drop primed TNT below the player
            class_1541 tnt = new class_1541(world, player.method_23317(),
                player.method_23318() - 2, player.method_23321(), player);
            // Half the player's velocity plus 0.5 downward: a player moving at (1, 0, 0) gives the
            // TNT (0.5, -0.5, 0).
            tnt.method_18799(player.method_18798().method_1021(0.5)
                .method_1031(0, -0.5, 0));
            world.method_8649(tnt);

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15079, class_3419.field_15248,
                0.8f, 1.0f);
        }
    }

    private class_1799 createMissileFirework() {
        // Plain firework rocket used as the missile
        return new class_1799(class_1802.field_8639);
    }

    /**
     * Nonzero only while active, which is why method_7836 reaches method_6019 only after the
     * activating click.
     */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return isActive(stack) ? MAX_USE_TIME : 0;
    }

    /**
     * Leaves the active flag set, so the next plain click starts use again without reactivating.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Don't deactivate on finish - keep flying
        return stack;
    }

    /**
     * Shows the offline message but never clears the active flag, so the engines stay armed for
     * the next click.
     */
    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_1657 player) {
            player.method_7353(class_2561.method_43470("Jet Bomber weapons offline").method_27692(class_124.field_1061), true);
        }
        return false;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return isActive(stack);
    }

    /**
     * Collects lines through appendTooltip, then passes them to textConsumer in the order they
     * were added.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        List<class_2561> tooltip = new ArrayList<>();
        appendTooltip(stack, context, tooltip, type);
        tooltip.forEach(textConsumer);
    }

    /**
     * Keys are built from MOD_ID and the id path "brivetia" used in ElytraJetBomber; the ammo key
     * is picked by mode, e.g. mode 1 picks the key ending in "ammo.missiles".
     */
    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.tooltip")
            .method_27692(class_124.field_1080));

        if (isActive(stack)) {
            tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.status.active")
                .method_27695(class_124.field_1060, class_124.field_1067));

            String[] modeKeys = {"arrows", "missiles", "bombs"};
            int mode = getAmmoMode(stack);
            tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.ammo." + modeKeys[mode])
                .method_27692(class_124.field_1054));
        } else {
            tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.status.offline")
                .method_27692(class_124.field_1061));
        }

        // Empty literal lines act as spacers between sections.
        tooltip.add(class_2561.method_43470("").method_27692(class_124.field_1070));
        tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.controls.title")
            .method_27695(class_124.field_1075, class_124.field_1073));
        tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.controls.activate")
            .method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.controls.weapons")
            .method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.controls.ammo")
            .method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43471("item.elytra-jet-bomber-hwamphmy.brivetia.controls.bombs")
            .method_27692(class_124.field_1061));

        // These lines appear only when method_8035 is true on the tooltip type.
        if (type.method_8035()) {
            tooltip.add(class_2561.method_43470("").method_27692(class_124.field_1070));
            tooltip.add(class_2561.method_43470("Fire Cooldown: " + FIRE_COOLDOWN + " ticks").method_27692(class_124.field_1063));
            tooltip.add(class_2561.method_43470("Bomb Cooldown: " + BOMB_COOLDOWN + " ticks").method_27692(class_124.field_1063));
            tooltip.add(class_2561.method_43470("Boost Factor: 0.3x").method_27692(class_124.field_1063));
        }
    }

    /**
     * Reads through a default component when the stack has none, so a fresh stack reports
     * inactive.
     */
    private boolean isActive(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        return nbtComponent.method_57461().method_10577(ACTIVE_KEY).orElse(false);
    }

    /**
     * Each setter follows the same steps: read the compound, set one key, then store a new
     * component built from it with method_57379, so the change is on the stack only after that
     * last call.
     */
    private void activate(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        nbt.method_10556(ACTIVE_KEY, true);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private void deactivate(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        nbt.method_10556(ACTIVE_KEY, false);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private long getLastFireTime(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        return nbtComponent.method_57461().method_10537(LAST_FIRE_TIME_KEY).orElse(0L);
    }

    private void setLastFireTime(class_1799 stack, long time) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        nbt.method_10544(LAST_FIRE_TIME_KEY, time);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Returns mode 0, arrows, when the key is missing; the only value the code ever writes comes
     * from cycleAmmoMode.
     */
    private int getAmmoMode(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        return nbtComponent.method_57461().method_10550(AMMO_MODE_KEY).orElse(0);
    }

    private void cycleAmmoMode(class_1799 stack) {
        int currentMode = getAmmoMode(stack);
        // Wraps 0→1→2→0, e.g. mode 2 gives (2+1)%3 = 0.
        int nextMode = (currentMode + 1) % 3;

        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        nbt.method_10569(AMMO_MODE_KEY, nextMode);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
