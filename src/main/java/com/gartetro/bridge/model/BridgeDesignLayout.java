/*
 * Holds the rectangles Bridge calculates for a design's three media slots, its message area and
 * its overall geometry. A slot's rect is resolved through BridgeMediaPosition instead of a switch.
 */
package com.gartetro.bridge.model;

public class BridgeDesignLayout {
    private BridgeRect mediaA;
    private BridgeRect mediaB;
    private BridgeRect mediaC;
    private BridgeRect message;
    private BridgeRect geometry;

    public BridgeRect getGeometry() {
        return geometry;
    }

    public BridgeRect getMediaA() {
        return mediaA;
    }

    public BridgeRect getMediaB() {
        return mediaB;
    }

    public BridgeRect getMediaC() {
        return mediaC;
    }

    public BridgeRect getMessage() {
        return message;
    }

    /**
     * A slot counts as required only when the layout has a non-null rect for it; for example, a
     * design with no mediaC yields false for C.
     */
    public boolean requiresMediaAt(BridgeMediaPosition position) {
        return getMediaRectAt(position) != null;
    }

    public BridgeRect getMediaRectAt(BridgeMediaPosition position) {
        return position.getRectFromLayout(this);
    }
}
