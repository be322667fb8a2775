/*
 * Callback target for ActionJSReceiver; unparseable or incomplete messages reach
 * onUnimplementedAction with their raw text.
 */
package com.gartetro.app.upgrade;

public interface ActionInterface {
    void onUpgradeCancel(String path);
    void onUpgradeComplete(String path, String token);
    void onUpgradeUser(String path, String token);
    void onUnimplementedAction(String message);
}
