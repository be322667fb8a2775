/*
 * Single-method callback through which Bridge delivers asynchronously retrieved values.
 */
package com.gartetro.bridge.interfaces;

public interface BridgeCallback<T> {
    void onReceiveValue(T value);
}
