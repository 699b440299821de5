/*
 * Client-only entry point that only logs a line through the shared LOGGER when the client
 * initializes.
 */
package brivetia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ElytraJetBomberClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ElytraJetBomber.LOGGER.info("Elytra Jet Bomber Mod Client Initializer loaded.");
    }
}
