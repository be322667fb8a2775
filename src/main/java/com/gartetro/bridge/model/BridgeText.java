/*
 * Pairs a block's text with its entity ranges, the argument that setText on the outgoing interface
 * takes.
 */
package com.gartetro.bridge.model;

import com.google.gson.Gson;

import java.util.List;

public class BridgeText {
    private String text;
    private List<BridgeEntityRange> entityRanges;

    public BridgeText(List<BridgeEntityRange> entityRanges, String text) {
        this.entityRanges = entityRanges;
        this.text = text;
    }

    /**
     * Serializes with the given Gson, passing the class explicitly.
     */
    public String toJsonString(Gson gson) {
        return gson.toJson(this, BridgeText.class);
    }
}
