/*
 * Names the three media slots and, through method bodies specific to each constant, picks the
 * matching field from a BridgeDesignLayout or a BridgeDesignModelPhotoPlacement. Callers therefore
 * never switch on the slot themselves. Each constant also carries a slot id that equals the
 * matching layout field name.
 */
package com.gartetro.bridge.model;

import com.google.gson.annotations.SerializedName;

public enum BridgeMediaPosition {
    /**
     * Gson reads and writes "a", while getSlotId returns "mediaA"; the two strings are not
     * interchangeable.
     */
    @SerializedName("a")
    A("mediaA") {
        @Override
        public BridgeRect getRectFromLayout(BridgeDesignLayout layout) {
            return layout.getMediaA();
        }

        @Override
        public BridgePhotoPlacement getPhotoPlacementFromModel(BridgeDesignModelPhotoPlacement model) {
            return model.photoPlacementA;
        }
    },
    @SerializedName("b")
    B("mediaB") {
        @Override
        public BridgeRect getRectFromLayout(BridgeDesignLayout layout) {
            return layout.getMediaB();
        }

        @Override
        public BridgePhotoPlacement getPhotoPlacementFromModel(BridgeDesignModelPhotoPlacement model) {
            return model.photoPlacementB;
        }
    },
    @SerializedName("c")
    C("mediaC") {
        @Override
        public BridgeRect getRectFromLayout(BridgeDesignLayout layout) {
            return layout.getMediaC();
        }

        @Override
        public BridgePhotoPlacement getPhotoPlacementFromModel(BridgeDesignModelPhotoPlacement model) {
            return model.photoPlacementC;
        }
    };

    BridgeMediaPosition(String slotId) {
        this.slotId = slotId;
    }

    private final String slotId;

    /**
     * Either method may return null when the layout or model has nothing for this slot.
     * requiresMediaAt and hasPhotoAtPosition treat that null as absent.
     */
    public abstract BridgeRect getRectFromLayout(BridgeDesignLayout layout);

    public abstract BridgePhotoPlacement getPhotoPlacementFromModel(BridgeDesignModelPhotoPlacement model);

    public String getSlotId() {
        return slotId;
    }
}
