/*
 * Decodes JSON messages from the page and dispatches them to a listener. executeMessage parses the
 * text as an object and looks up its "type" field by exact constant name, e.g. "BRIDGE_LOADED".
 * The matching constant's execute then reads its own fields and calls one method on the listener.
 * If the text is malformed, has an unknown type, lacks a field or has the wrong shape, the
 * listener gets onInvalidMessageReceived with the raw text.
 */
package com.gartetro.bridge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.gartetro.bridge.interfaces.BridgeIncomingInterface;
import com.gartetro.bridge.model.BridgeMediaPosition;
import com.gartetro.bridge.model.BridgeState;
import com.gartetro.utils.gson.GsonInstance;

import static com.gartetro.bridge.JsonConstants.BLOCK_KEY;
import static com.gartetro.bridge.JsonConstants.MESSAGE;
import static com.gartetro.bridge.JsonConstants.STATE;
import static com.gartetro.bridge.JsonConstants.TYPE;

public enum BridgeMessageType {
    BRIDGE_LOADED {
        @Override
        public void execute(JsonObject json, BridgeIncomingInterface commandInterface) {
            commandInterface.onBridgeDesignLoad();
        }
    },
    BRIDGE_ERROR {
        @Override
        void execute(JsonObject json, BridgeIncomingInterface commandInterface) {
            // The "message" field must be a JSON primitive; its text goes to onBridgeError.
            commandInterface.onBridgeError(json.get(MESSAGE).getAsString());
        }
    },
    BRIDGE_BLOCK_RESELECT {
        @Override
        void execute(JsonObject json, BridgeIncomingInterface commandInterface) {
            commandInterface.onBridgeBlockReselect(json.get(BLOCK_KEY).getAsString());
        }
    },
    BRIDGE_STATE_CHANGE {
        @Override
        void execute(JsonObject json, BridgeIncomingInterface commandInterface) {
            final JsonElement jsonElement = json.get(STATE);

            // toString() gives the field's JSON text, quotes included, so the check below sees the
            // value exactly as sent.
            final String marginTop = jsonElement.getAsJsonObject()
                    .get("style")
                    .getAsJsonObject()
                    .get("marginTop")
                    .toString();

            // Any marginTop whose text holds '#' is replaced with "0" in place before decoding, so
            // BridgeState gets a value it can decode.
            if(marginTop.contains("#")) {
                jsonElement.getAsJsonObject()
                        .get("style")
                        .getAsJsonObject()
                        .addProperty("marginTop", "0");
            }

            BridgeState state = GsonInstance.standard().fromJson(jsonElement, BridgeState.class);
            commandInterface.onBridgeStateChanged(state);
        }
    },
    BRIDGE_PHOTO_EDIT {
        @Override
        void execute(JsonObject json, BridgeIncomingInterface commandInterface) {
            // Strips "media" from the slot id and upper-cases the rest, e.g. "mediaB" becomes "B"
            // and then BridgeMediaPosition.valueOf("B"); an id with no matching constant throws
            // IllegalArgumentException, which executeMessage catches.
            BridgeMediaPosition bridgeMediaPosition = BridgeMediaPosition.valueOf(json.get("slotId").getAsString().replace("media", "").toUpperCase());
            boolean filled = json.get("filled").getAsBoolean();
            commandInterface.onBridgeEditPhoto(bridgeMediaPosition, filled);
        }
    };

    /**
     * One parser is shared by every call to executeMessage.
     */
    private static final JsonParser PARSER = new JsonParser();

    public static void executeMessage(String jsonMessage, BridgeIncomingInterface listener) {
        try {
            JsonObject json = PARSER.parse(jsonMessage).getAsJsonObject();
            BridgeMessageType type = BridgeMessageType.valueOf(json.getAsJsonPrimitive(TYPE).getAsString());
            type.execute(json, listener);
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException | NullPointerException e) {
            listener.onInvalidMessageReceived(jsonMessage);
        }
    }

    /**
     * Each constant reads only the fields it needs from the already parsed message.
     */
    abstract void execute(JsonObject json, BridgeIncomingInterface commandInterface);

}
