/*
 * Bridge's display modes. Each mode carries the same string that Gson writes for it, so
 * getJsonVersion and serialization agree, e.g. EDIT_INLINE is "edit-inline".
 */
package com.gartetro.bridge.model;

import com.google.gson.annotations.SerializedName;

public enum BridgeDesignMode {
    @SerializedName("edit")
    EDIT("edit"),
    @SerializedName("show")
    SHOW("show"),
    @SerializedName("edit-inline")
    EDIT_INLINE("edit-inline");

    private final String jsonVersion;

    BridgeDesignMode(String jsonVersion) {
        this.jsonVersion = jsonVersion;
    }

    public String getJsonVersion() {
        return jsonVersion;
    }
}
