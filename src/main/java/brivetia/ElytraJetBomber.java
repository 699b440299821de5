/*
 * Registers the mod's single item when the mod initializes: it builds a key from MOD_ID and the
 * path "brivetia", has registerItem build an ElytraJetBomberItem with a max of 1 and record it
 * under that key, then stores the result in ElytraJetBomber_ITEM. A callback on an item-group
 * event later adds that stored item to a tab. LOGGER is shared with the client initializer.
 */
package brivetia;

import brivetia.item.ElytraJetBomberItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElytraJetBomber implements ModInitializer {
	/**
	 * Also hard-coded as the prefix of every tooltip translation key in ElytraJetBomberItem, so a
	 * change here must be repeated there.
	 */
	public static final String MOD_ID = "elytra-jet-bomber-hwamphmy";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Elytra Jet Bomber Item
	public static class_1792 ElytraJetBomber_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Elytra Jet Bomber Mod!");

		// Create item key
		class_2960 itemId = class_2960.method_60655(MOD_ID, "brivetia");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register Elytra Jet Bomber item
		ElytraJetBomber_ITEM = registerItem(itemKey, ElytraJetBomberItem::new, new class_1792.class_1793()
			.method_63686(itemKey)
			.method_7889(1));

		// Add to Combat tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
			.register((FabricItemGroupEntries modifyEntries) -> {
				modifyEntries.method_45421(ElytraJetBomber_ITEM);
			});
	}

	/**
	 * Applies method_63686(key) to the settings before the factory sees them, then registers the
	 * built item under the same key, so the key in the settings and the registry key always match.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		// Create the item instance
		class_1792.class_1793 itemSettings = settings.method_63686(key);
		T item = itemFactory.apply(itemSettings);

		// Register the item
		class_2378.method_39197(class_7923.field_41178, key, item);
		return item;
	}
}
