/*
 * Registers the mod's common entry point, whose only startup work is logging one line through a
 * logger named after MOD_ID.
 */
package org.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyboardPlaceExtender implements ModInitializer {
    public static final String MOD_ID = "keyboardplaceextender";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Keyboard Place Extender initialized!");
    }
}
