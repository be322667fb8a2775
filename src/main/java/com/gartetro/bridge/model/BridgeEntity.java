package com.gartetro.bridge.model;

import com.gartetro.utils.StringUtil;

/**
 * Event-bound text such as a date or location. The constructor always sets data to a new empty
 * object and leaves key null.
 */
public class BridgeEntity {
    private Type type;
    private String text;
    private Object data;
    private String key;

    /**
     * Factory method to build a bridge's default entity for a provided BridgeEntity.Type.
     *
     * @param type BridgeEntity.Type
     * @param title String
     * @return BridgeEntity
     */
    public static BridgeEntity buildDefault(Type type, String title) {
        // A null or empty title falls back to the type's default text, so TITLE with "" becomes
        // Event Title.
        return new BridgeEntity(type, StringUtil.isNullOrEmpty(title) ? type.getDefaultText() : title);
    }

    public BridgeEntity(Type type, String text) {
        this.type = type;
        this.text = text;
        this.data = new Object();
    }

    public enum Type {
        DATE("Date"),
        LOCATION("Location"),
        TIME("Time"),
        TITLE("Event Title");

        private final String defaultText;

        Type(String defaultText) {
            this.defaultText = defaultText;
        }

        public String getDefaultText() {
            return defaultText;
        }
    }
}
