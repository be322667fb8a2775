package com.gartetro.bridge.model;

import java.io.Serializable;

/**
 * A rectangle from Bridge (or a crop proportion): origin and size, mapped by Gson from
 * {"x", "y", "width", "height"}.
 */
public class BridgeRect implements Serializable {
    private float x;
    private float y;
    private float width;
    private float height;

    public BridgeRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
