/*
 * Builds JavaScript call strings for the card editor's Gartetro.Bridge object and passes each one
 * to the injected executor, together with an optional result callback. Free-text arguments go
 * through jsString, so they arrive as quoted and escaped string literals. Ids and enum values are
 * placed between single quotes as they are, objects are serialized with Gson or
 * BridgeText.toJsonString, and setDesignModel inlines its argument unchanged. The getters either
 * hand over the raw result string, parse it as a JSONObject, or decode it with Gson into a class.
 */
package com.gartetro.bridge

import android.util.Log
import android.webkit.ValueCallback
import com.google.gson.JsonSyntaxException
import com.gartetro.api.model.PBPhoto
import com.gartetro.bridge.interfaces.BridgeCallback
import com.gartetro.bridge.interfaces.BridgeCardOutgoingInterface
import com.gartetro.bridge.model.BridgeAlignment
import com.gartetro.bridge.model.BridgeCardDesignLayout
import com.gartetro.bridge.model.BridgeDesignMode
import com.gartetro.bridge.model.BridgeFontFamily
import com.gartetro.bridge.model.BridgeRect
import com.gartetro.bridge.model.BridgeText
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.GsonInstance
import org.json.JSONObject

/**
 * Turns card-editor actions into Gartetro.Bridge JavaScript calls run through executor. Setters
 * pass a null callback, so any result they produce is dropped.
 */
class BridgeJSCardTranslator(var executor: BridgeJSTranslator.JSExecutor): BridgeCardOutgoingInterface {

    private val gson = GsonInstance.standard()

    override fun selectInitialBlock() {
        executor.executeCommand("Gartetro.Bridge.selectBlockInitial()", null)
    }

    override fun insertBlock() {
        executor.executeCommand("Gartetro.Bridge.insertBlock()", null)
    }

    override fun nudgeTextDown() {
        // Each nudge sends DEFAULT_BLOCK_MARGIN, a step of 5, and nudgeTextUp sends the same step
        // to the decrement call.
        executor.executeCommand("Gartetro.Bridge.incrementBlockMarginTop($DEFAULT_BLOCK_MARGIN)", null)
    }

    override fun nudgeTextUp() {
        executor.executeCommand("Gartetro.Bridge.decrementBlockMarginTop($DEFAULT_BLOCK_MARGIN)", null)
    }

    override fun increaseLineSpacing() {
        executor.executeCommand("Gartetro.Bridge.incrementBlockLineHeight()", null)
    }

    override fun decreaseLineSpacing() {
        executor.executeCommand("Gartetro.Bridge.decrementBlockLineHeight()", null)
    }

    override fun increaseFontSize() {
        // Font size changes by DEFAULT_FONT_SIZE_CHANGE, a step of 5, in either direction.
        executor.executeCommand("Gartetro.Bridge.incrementBlockFontSize($DEFAULT_FONT_SIZE_CHANGE)", null)
    }

    override fun decreaseFontSize() {
        executor.executeCommand("Gartetro.Bridge.decrementBlockFontSize($DEFAULT_FONT_SIZE_CHANGE)", null)
    }

    override fun setColor(colorHex: String) {
        // A value such as #ff0000 is sent as setBlockFontColor("#ff0000"), because jsString adds
        // the quotes and any escapes.
        executor.executeCommand("Gartetro.Bridge.setBlockFontColor(" + jsString(colorHex) + ")", null)
    }

    override fun setFont(font: BridgeFontFamily) {
        // font.id goes inside single quotes without escaping, so it must not contain a quote or a
        // backslash; setAlignment and setDesignMode rely on the same rule.
        executor.executeCommand("Gartetro.Bridge.setBlockFontFamily('" + font.id + "')", null)
    }

    override fun setText(text: BridgeText) {
        executor.executeCommand("Gartetro.Bridge.setText(" + text.toJsonString(gson) + ")", null)
    }

    override fun selectPane(name: String) {
        executor.executeCommand("Gartetro.Bridge.setPane(" + jsString(name) + ")", null)
    }

    override fun selectBlockByKey(blockKey: String) {
        // When StringUtil.isNullOrEmpty accepts the key, the key becomes the text null, which
        // jsString then quotes. JavaScript therefore receives selectBlockByKey("null"), the string
        // and not a null value.
        val modifiedBlockKey = if (StringUtil.isNullOrEmpty(blockKey)) {
            "null"
        } else {
            blockKey
        }
        executor.executeCommand("Gartetro.Bridge.selectBlockByKey(${jsString(modifiedBlockKey)})", null)
    }

    override fun setAlignment(alignment: BridgeAlignment) {
        executor.executeCommand("Gartetro.Bridge.setBlockTextAlign('" + alignment.jsonVersion + "')", null)
    }

    override fun getDesignModel(callback: BridgeCallback<String>) {
        executor.executeCommand("Gartetro.Bridge.getDesignModel()") { callback.onReceiveValue(it) }
    }

    override fun getDesignLayout(callback: BridgeCallback<BridgeCardDesignLayout>) {
        executor.executeCommand("Gartetro.Bridge.getDesignLayout()") {
            // The result must be JSON object text. A JSONException thrown here is not caught, so
            // it leaves the lambda and the callback is never called.
            callback.onReceiveValue(BridgeCardDesignLayout.transformationFromJson(JSONObject(it)))
        }
    }

    override fun setAssetHost(host: String) {
        executor.executeCommand("Gartetro.Bridge.setAssetHost(" + jsString(host) + ")", null)
    }

    override fun setDesignMode(mode: BridgeDesignMode) {
        executor.executeCommand("Gartetro.Bridge.setDesignMode('" + mode.jsonVersion + "')", null)
    }

    override fun render() {
        executor.executeCommand("Gartetro.Bridge.render('app')", null)
    }

    override fun setDesignModel(designModel: String) {
        // designModel is inserted verbatim, so it must already be a valid JavaScript expression,
        // such as JSON object text.
        executor.executeCommand("Gartetro.Bridge.loadDesign(" + designModel + ")", null)
    }

    override fun setPhoto(slotId: String, photo: PBPhoto, frame: BridgeRect) {
        // Photo and frame become JSON object literals and are passed as the second and third
        // arguments after the quoted slot id.
        val photoJson = gson.toJson(photo)
        val frameJson = gson.toJson(frame)
        executor.executeCommand(
                "Gartetro.Bridge.setPhoto(" + jsString(slotId) + ", " + photoJson + ", " + frameJson + ")",
                null
        )
    }

    override fun getPhoto(slotId: String, callback: BridgeCallback<PBPhoto.Wrapper>) {
        executor.executeCommand("Gartetro.Bridge.getPhoto(" + jsString(slotId) + ")", defaultCallbackForClass(PBPhoto.Wrapper::class.java, callback))
    }

    private fun jsString(value: String): String {
        // Gson encodes a String as a double-quoted JSON string with escapes, which is also a valid
        // JavaScript string literal.
        return gson.toJson(value)
    }

    private fun <T> defaultCallbackForClass(clazz: Class<T>, callback: BridgeCallback<T>): ValueCallback<String> {
        // The debug log runs only after the callback returns normally. A JsonSyntaxException is
        // logged and swallowed, so the callback never fires for bad input, while other exceptions
        // propagate.
        return ValueCallback { rawValue ->
            try {
                callback.onReceiveValue(gson.fromJson(rawValue, clazz))
                Log.d("BRIDGE CARD GET DESIGN:", rawValue)
            } catch (e: JsonSyntaxException) {
                Log.e(TAG, "Error parsing value from bridge!", e)
            }
        }
    }

    companion object {
        private const val DEFAULT_BLOCK_MARGIN = 5
        private const val DEFAULT_FONT_SIZE_CHANGE = 5
        private const val TAG = "BridgeJSCardTranslator"
    }
}
