/*
 * Maps each text alignment both to the string Gson writes for it and to the edit-toolbar button
 * that selects it. A button click can therefore be turned back into an alignment, and an alignment
 * into its JSON value.
 */
package com.gartetro.bridge.model;

import com.google.gson.annotations.SerializedName;
import com.gartetro.mobile.R;

public enum BridgeAlignment {
    @SerializedName("center")
    CENTER("center", R.id.center_align_button),
    @SerializedName("left")
    LEFT("left", R.id.left_align_button),
    @SerializedName("right")
    RIGHT("right", R.id.right_align_button);

    private final String jsonVersion;
    private final int editButtonId;

    BridgeAlignment(String jsonVersion, int editButtonId) {
        this.editButtonId = editButtonId;
        this.jsonVersion = jsonVersion;
    }

    public String getJsonVersion() {
        return jsonVersion;
    }

    public int getEditButtonId() {
        return editButtonId;
    }

    /**
     * Scans the three constants in order. An id matching no button throws IllegalArgumentException
     * instead of returning null, so only alignment button ids may be passed.
     */
    public static BridgeAlignment fromEditButtonId(int buttonId) {
        for (BridgeAlignment alignment : values()) {
            if(buttonId == alignment.editButtonId) {
                return alignment;
            }
        }
        throw new IllegalArgumentException("Tried to get alignment from invalid button id: " + buttonId);
    }
}
