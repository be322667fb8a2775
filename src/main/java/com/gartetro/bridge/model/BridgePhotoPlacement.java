/*
 * Gson-mapped placement of one photo in a design slot: image identity, type and size, its
 * position, zoom and scale, and the slot it belongs to.
 */
package com.gartetro.bridge.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields are package-private, so code outside this package cannot read them directly.
 */
public class BridgePhotoPlacement implements Serializable {
    @SerializedName("image_id")
    String imageId;
    @SerializedName("image_type")
    String imageType;
    @SerializedName("image_x")
    float imageX;
    @SerializedName("image_y")
    float imageY;
    @SerializedName("x")
    float x;
    @SerializedName("y")
    float y;
    @SerializedName("zoom")
    float zoom;
    @SerializedName("image_width")
    float imageWidth;
    @SerializedName("image_height")
    float imageHeight;
    @SerializedName("image_size")
    int imageSize;
    @SerializedName("scale_factor")
    float scaleFactor;
    /**
     * Read as a BridgeMediaPosition, so the JSON values "a", "b" and "c" map to A, B and C.
     */
    @SerializedName("slot_id")
    BridgeMediaPosition slotId;
}
