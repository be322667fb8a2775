/*
 * Gson target for messages from the upgrade web page. data carries the action name, a path and a
 * token, and the name is mapped by its SerializedName onto an ActionType whose perform routes the
 * message to the matching ActionInterface method.
 */
package com.gartetro.models.web;

import com.gartetro.app.upgrade.ActionInterface;
import com.gartetro.bridge.JsonConstants;
import com.google.gson.annotations.SerializedName;

/**
 * A message the upgrade web page posts, e.g.
 * {"data": {"name": "upgrade:user", "path": "/upgrade", "token": "..."}}.
 */
public class ActionEvent {

    @SerializedName(JsonConstants.WebInterface.DATA)
    public Data data;

    public static class Data {
        @SerializedName(JsonConstants.WebInterface.NAME)
        public ActionType actionType;

        @SerializedName(JsonConstants.WebInterface.PATH)
        public String path;

        @SerializedName(JsonConstants.WebInterface.TOKEN)
        public String token;
    }

    /**
     * Each constant overrides perform, so a caller just runs data.actionType.perform(handler,
     * data.path, data.token) with no switch.
     */
    public enum ActionType {
        @SerializedName(JsonConstants.WebInterface.UPGRADE_USER)
        UPGRADE_USER {
            @Override
            public void perform(ActionInterface actionInterface, String path, String token) {
                actionInterface.onUpgradeUser(path, token);
            }
        },
        @SerializedName(JsonConstants.WebInterface.UPGRADE_CANCEL)
        UPGRADE_CANCEL {
            @Override
            public void perform(ActionInterface actionInterface, String path, String token) {
                // Only the path is passed on; a token sent with a cancel is dropped.
                actionInterface.onUpgradeCancel(path);
            }
        },
        @SerializedName(JsonConstants.WebInterface.UPGRADE_COMPLETE)
        UPGRADE_COMPLETE {
            @Override
            public void perform(ActionInterface actionInterface, String path, String token) {
                actionInterface.onUpgradeComplete(path, token);
            }
        };

        /**
         * Every constant must implement this; a new action needs a constant, its SerializedName
         * and this override.
         */
        public abstract void perform(ActionInterface actionInterface, String path, String token);
    }
}
