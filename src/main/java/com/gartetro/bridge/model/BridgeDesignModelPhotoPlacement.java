package com.gartetro.bridge.model;

import com.google.gson.annotations.SerializedName;
import com.gartetro.utils.gson.GsonInstance;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson model of the three per-slot photo placements. A slot whose key is absent stays null.
 */
public class BridgeDesignModelPhotoPlacement implements Serializable {
    @SerializedName("photo_placement_a")
    public BridgePhotoPlacement photoPlacementA;

    @SerializedName("photo_placement_b")
    public BridgePhotoPlacement photoPlacementB;

    @SerializedName("photo_placement_c")
    public BridgePhotoPlacement photoPlacementC;

    /**
     * Relies on the enum mapping A, B and C to the matching placement field.
     */
    public boolean hasPhotoAtPosition(BridgeMediaPosition position) {
        return position.getPhotoPlacementFromModel(this) != null;
    }

    /**
     * Some designs have the photo placements under the key of the card pane. This method extracts
     * the photo placements if they exist, based on the requested card pane, and if they don't exist
     * it creates a new BridgeDesignModelPhotoPlacement with no photo placements.
     *
     * @param cardPane card pane we want the layout for
     * @param model    design model
     * @return either extracted photoPlacements or a new instance
     * @throws JSONException if reading the pane key from the model fails
     */
    public static BridgeDesignModelPhotoPlacement getPhotoDesignModelForCard(CardPane cardPane, JSONObject model) throws JSONException {
        // A null pane skips the model entirely and yields an instance with all three slots null.
        if (cardPane != null) {
            String key = null;
            switch (cardPane.getPaneName()) {
                case front:
                    key = "front";
                    break;
                case innerA:
                    key = "inner_a";
                    break;
                case innerB:
                    key = "inner_b";
                    break;
                // Any other pane name has no key, so it falls through to an empty instance.
                default:
                    break;
            }
            // The model is not searched anywhere else, so an absent pane key also gives an empty
            // instance.
            if (key != null && model.has(key)) {
                // Re-parses the pane object's JSON text with Gson, so only the three placement
                // keys are kept.
                return GsonInstance.standard().fromJson(model.get(key).toString(), BridgeDesignModelPhotoPlacement.class);
            }
        }
        return new BridgeDesignModelPhotoPlacement();
    }
}
