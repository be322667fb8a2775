/*
 * Style of the selected block as reported in BridgeState: alignments, spacing, sizes, font family
 * and color. Only getters exist, and any int field left unset reads as 0.
 */
package com.gartetro.bridge.model;

public class BridgeStyle {
    /**
     * Uses the same enum as textAlign, so only center, left or right can be held.
     */
    private BridgeAlignment verticalAlign;
    private int marginTop;
    private int verticalOffset;
    private int fontSize;
    private BridgeFontFamily fontFamily;

    private String fontColor;

    private int lineHeight;
    private int letterSpacing;

    private BridgeAlignment textAlign;

    public int getMarginTop() {
        return marginTop;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

    public BridgeAlignment getVerticalAlign() {
        return verticalAlign;
    }

    public int getFontSize() {
        return fontSize;
    }

    public BridgeFontFamily getFontFamily() {
        return fontFamily;
    }

    public String getFontColor() {
        return fontColor;
    }

    public BridgeAlignment getTextAlign() {
        return textAlign;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getLetterSpacing() {
        return letterSpacing;
    }
}
