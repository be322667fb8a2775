package com.gartetro.bridge.interfaces;

import com.gartetro.bridge.model.BridgeMediaPosition;
import com.gartetro.bridge.model.BridgeState;

/**
 * Bridge API model.
 */
public interface BridgeIncomingInterface {
    /**
     * Called when Bridge is initially loaded.
     */
    void onBridgeInitialLoad();

    /**
     * Called when Bridge's current design loads.
     */
    void onBridgeDesignLoad();

    /**
     * Called with an error for Bridge to display.
     *
     * @param description Error text.
     */
    void onBridgeError(String description);

    /**
     * Called when Bridge tries to open an image picker.
     *
     * @param mediaPosition Media position requested by Bridge.
     * @param deleteOnly User can only delete image.
     */
    void onBridgeEditPhoto(BridgeMediaPosition mediaPosition, boolean deleteOnly);

    /**
     * Called when the Bridge focuses another block.
     * @param key Requested block key.
     */
    void onBridgeBlockReselect(String key);

    /**
     * Called when Bridge's state has changed.
     *
     * @param state Current state.
     */
    void onBridgeStateChanged(BridgeState state);

    /**
     * Called when invalid data was returned from a callback function.
     *
     * @param debugMessage Human-readable error information
     */
    void onInvalidMessageReceived(String debugMessage);
}
