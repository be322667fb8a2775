package com.gartetro.bridge.model;

import java.util.ArrayList;

/**
 * State that onBridgeStateChanged receives. It holds the selected block key, that block's style
 * and text, the design mode, an overflow flag, the color list and the focus rectangle. There is no
 * constructor or setter, so any value never filled in stays at its Java default: null for objects,
 * false for overflow.
 */
public class BridgeState {
    private String blockKey;

    // style properties.
    private BridgeStyle style;

    private boolean overflow;

    private BridgeDesignMode mode;

    // text content.
    private CurrentText currentText;

    private ArrayList<String> colors;

    private BridgeRect focusRect;

    public String getBlockKey() {
        return blockKey;
    }

    public BridgeStyle getStyle() {
        return style;
    }

    public boolean isOverflow() {
        return overflow;
    }

    public BridgeDesignMode getMode() {
        return mode;
    }

    public CurrentText getCurrentText() {
        return currentText;
    }

    public ArrayList<String> getColors() {
        return colors;
    }

    public BridgeRect getFocusRect() {
        return focusRect;
    }

    public static class CurrentText {
        // text value of the selected block.
        private String text;

        /**
         * Entity spans inside text, each given as an offset and length into that string.
         */
        private ArrayList<BridgeEntityRange> entityRanges;

        public String getText() {
            return text;
        }

        public ArrayList<BridgeEntityRange> getEntityRanges() {
            return entityRanges;
        }
    }
}
