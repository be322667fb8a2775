/*
 * Marks a span of text as one kind of event entity; for example, offset 0 and length 5 cover
 * positions 0 through 4.
 */
package com.gartetro.bridge.model;

public class BridgeEntityRange {
    private BridgeEntity.Type type;
    private int offset;
    private int length;
    private Object data;

    public BridgeEntityRange(BridgeEntity.Type type, int offset, int length) {
        this.type = type;
        this.offset = offset;
        this.length = length;
        // Starts as an empty object rather than null, so Gson writes it as {}.
        this.data = new Object();
    }

    public BridgeEntity.Type getType() {
        return type;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public Object getData() {
        return data;
    }
}
