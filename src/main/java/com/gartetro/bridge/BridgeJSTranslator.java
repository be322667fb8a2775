/*
 * Builds a JavaScript source string for each editor action and gives it to a JSExecutor to run
 * against the page's Gartetro.Bridge object. Most commands pass a null callback. The three getters
 * pass a ValueCallback: getDesignModel hands back the raw string, while getDesignLayout and
 * getPhoto go through defaultCallbackForClass, which decodes the JSON into the requested type.
 * Arguments are joined into the script text: ids, colours and modes go inside single quotes, and
 * objects go in unquoted as JSON from Gson or from the caller.
 */
package com.gartetro.bridge;

import android.util.Log;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.bridge.interfaces.BridgeCallback;
import com.gartetro.bridge.interfaces.BridgeOutgoingInterface;
import com.gartetro.bridge.model.BridgeAlignment;
import com.gartetro.bridge.model.BridgeDesignLayout;
import com.gartetro.bridge.model.BridgeDesignMode;
import com.gartetro.bridge.model.BridgeEntity;
import com.gartetro.bridge.model.BridgeFontFamily;
import com.gartetro.bridge.model.BridgeRect;
import com.gartetro.bridge.model.BridgeText;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.DateFormats;
import com.gartetro.utils.gson.GsonInstance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.gartetro.bridge.JsonConstants.NULL;

/**
 * Turns editor actions into JavaScript calls on Gartetro.Bridge. Results come back only through
 * the callbacks given to the executor.
 */
public class BridgeJSTranslator implements BridgeOutgoingInterface {

    private static final String TAG = "BridgeJSTranslator";

    /**
     * Step size in the page's margin units for each nudge, e.g. nudgeTextDown sends
     * incrementBlockMarginTop(5).
     */
    private static final int DEFAULT_BLOCK_MARGIN = 5;
    /**
     * Step size for each font-size change, e.g. increaseFontSize sends incrementBlockFontSize(5).
     */
    private static final int DEFAULT_FONT_SIZE_CHANGE = 5;

    /**
     * Decides how and where each command runs; this class only formats the command text.
     */
    private final JSExecutor executor;
    /**
     * One Gson instance both serializes outgoing arguments and parses the results that come back.
     */
    private final Gson gson = GsonInstance.standard();

    public BridgeJSTranslator(JSExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void render() {
        executor.executeCommand("Gartetro.Bridge.render('app')", null);
    }

    @Override
    public void selectInitialBlock() {
        executor.executeCommand("Gartetro.Bridge.selectBlockInitial()", null);
    }

    @Override
    public void insertBlock() {
        executor.executeCommand("Gartetro.Bridge.insertBlock()", null);
    }

    @Override
    public void nudgeTextDown() {
        executor.executeCommand("Gartetro.Bridge.incrementBlockMarginTop(" + DEFAULT_BLOCK_MARGIN + ")", null);
    }

    @Override
    public void nudgeTextUp() {
        executor.executeCommand("Gartetro.Bridge.decrementBlockMarginTop(" + DEFAULT_BLOCK_MARGIN + ")", null);
    }

    @Override
    public void increaseLineSpacing() {
        executor.executeCommand("Gartetro.Bridge.incrementBlockLineHeight()", null);
    }

    @Override
    public void decreaseLineSpacing() {
        executor.executeCommand("Gartetro.Bridge.decrementBlockLineHeight()", null);
    }

    @Override
    public void increaseFontSize() {
        executor.executeCommand("Gartetro.Bridge.incrementBlockFontSize(" + DEFAULT_FONT_SIZE_CHANGE + ")", null);
    }

    @Override
    public void decreaseFontSize() {
        executor.executeCommand("Gartetro.Bridge.decrementBlockFontSize(" + DEFAULT_FONT_SIZE_CHANGE + ")", null);
    }

    @Override
    public void setColor(String colorCode) {
        executor.executeCommand("Gartetro.Bridge.setBlockFontColor('" + colorCode + "')", null);
    }

    @Override
    public void setFont(BridgeFontFamily fontFamily) {
        executor.executeCommand("Gartetro.Bridge.setBlockFontFamily('" + fontFamily.getId() + "')", null);
    }

    @Override
    public void setText(BridgeText text) {
        // toJsonString output goes in unquoted, so the page receives an object literal, not a
        // string.
        executor.executeCommand("Gartetro.Bridge.setText(" + text.toJsonString(gson) + ")", null);
    }

    @Override
    public void selectPreviousBlock() {
        executor.executeCommand("Gartetro.Bridge.selectBlockPrevious()", null);
    }

    @Override
    public void selectNextBlock() {
        executor.executeCommand("Gartetro.Bridge.selectBlockNext()", null);
    }

    @Override
    public void selectBlockKey(String key) {
        // A null or empty key becomes the text "null" inside quotes, giving
        // selectBlockByKey('null'), so the page gets a string rather than a JavaScript null.
        key = StringUtil.isNullOrEmpty(key) ? NULL : key;
        executor.executeCommand("Gartetro.Bridge.selectBlockByKey('" + key + "')", null);
    }

    @Override
    public void setAlignment(BridgeAlignment alignment) {
        executor.executeCommand("Gartetro.Bridge.setBlockTextAlign('" + alignment.getJsonVersion() + "')", null);
    }

    @Override
    public void getDesignModel(final BridgeCallback<String> callback) {
        // The result is passed on unparsed, exactly as the executor delivered it.
        executor.executeCommand("Gartetro.Bridge.getDesignModel()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onReceiveValue(value);
            }
        });
    }

    @Override
    public void getDesignLayout(final BridgeCallback<BridgeDesignLayout> designLayoutCallback) {
        executor.executeCommand("Gartetro.Bridge.getDesignLayout()", defaultCallbackForClass(BridgeDesignLayout.class, designLayoutCallback));
    }

    @Override
    public void setAssetHost(String host) {
        executor.executeCommand("Gartetro.Bridge.setAssetHost('" + host + "')", null);
    }

    @Override
    public void setDesignMode(BridgeDesignMode mode) {
        executor.executeCommand("Gartetro.Bridge.setDesignMode('" + mode.getJsonVersion() + "')", null);
    }

    @Override
    public void setDesignModel(String model) {
        // The model is inserted as is, so the caller must supply text that is itself a valid
        // JavaScript expression, such as a JSON object.
        executor.executeCommand("Gartetro.Bridge.loadDesign(" + model + ")", null);
    }

    @Override
    public void setPhoto(String slotId, PBPhoto photo, BridgeRect photoRect) {
        String json = gson.toJson(photo);
        String json2 = gson.toJson(photoRect);
        // Yields, for example, setPhoto('<slotId>', {photo json}, {rect json}); the slot id is
        // quoted and both objects are inline JSON.
        executor.executeCommand("Gartetro.Bridge.setPhoto('" + slotId + "', " + json + ", " + json2 + ")", null);
    }

    @Override
    public void getPhoto(String slotId, final BridgeCallback<PBPhoto.Wrapper> photoGetCommand) {
        executor.executeCommand("Gartetro.Bridge.getPhoto('" + slotId + "')", defaultCallbackForClass(PBPhoto.Wrapper.class, photoGetCommand));
    }

    @Override
    public void applyEntities(PBEvent event) {

        BridgeEntity title = BridgeEntity.buildDefault(BridgeEntity.Type.TITLE, event.title);
        // A missing event date is passed on as a null value instead of a formatted string.
        BridgeEntity date = BridgeEntity.buildDefault(
                BridgeEntity.Type.DATE,
                event.eventDate != null ? DateFormats.MONTH_FIRST_VERBOSE_COMMA.format(event.eventDate) : null);
        BridgeEntity time = BridgeEntity.buildDefault(BridgeEntity.Type.TIME, event.timeDesc);
        BridgeEntity location = BridgeEntity.buildDefault(BridgeEntity.Type.LOCATION, event.locationName);
        List<BridgeEntity> entities = new ArrayList<>();
        // The list order is always title, date, time, location, and Gson serializes it as a JSON
        // array in that order.
        Collections.addAll(entities, title, date, time, location);

        String json = gson.toJson(entities);
        executor.executeCommand("Gartetro.Bridge.applyEntities(" + json + ")", null);
    }

    /**
     * Adapts a raw string result into a typed callback. On a JsonSyntaxException it only logs, and
     * the caller's callback is never invoked. A JSON result of null decodes to a null value that
     * the callback still receives.
     */
    private <T> ValueCallback<String> defaultCallbackForClass(final Class<T> clazz, final BridgeCallback<T> callback) {
        return new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String json) {
                try {
                    T value = gson.fromJson(json, clazz);
                    callback.onReceiveValue(value);
                    Log.d("BRIDGE CARD GET DESIGN:", json);

                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "Error parsing value from bridge!", e);
                }
            }
        };
    }

    /**
     * A null callback means the command's result is ignored.
     */
    public interface JSExecutor {
        void executeCommand(String command, ValueCallback<String> callback);
    }

}
