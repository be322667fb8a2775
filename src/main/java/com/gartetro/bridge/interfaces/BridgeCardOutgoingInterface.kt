/*
 * Declares the commands a card editor can send to the JavaScript side: editing steps with no
 * arguments, setters that take values or models, and getters that deliver their answer later
 * through a BridgeCallback instead of a return value. BridgeJSCardTranslator implements it.
 */
package com.gartetro.bridge.interfaces

import com.gartetro.api.model.PBPhoto
import com.gartetro.bridge.model.BridgeAlignment
import com.gartetro.bridge.model.BridgeCardDesignLayout
import com.gartetro.bridge.model.BridgeDesignMode
import com.gartetro.bridge.model.BridgeFontFamily
import com.gartetro.bridge.model.BridgeRect
import com.gartetro.bridge.model.BridgeText

interface BridgeCardOutgoingInterface {

    fun selectInitialBlock()

    fun insertBlock()

    fun nudgeTextDown()

    fun nudgeTextUp()

    fun increaseLineSpacing()

    fun decreaseLineSpacing()

    fun increaseFontSize()

    fun decreaseFontSize()

    fun setColor(colorHex: String)

    fun setFont(font: BridgeFontFamily)

    fun setAssetHost(host: String)

    fun setText(text: BridgeText)

    fun selectPane(name: String)

    fun selectBlockByKey(blockKey: String)

    fun setAlignment(alignment: BridgeAlignment)

    fun getDesignModel(callback: BridgeCallback<String>)

    fun getDesignLayout(callback: BridgeCallback<BridgeCardDesignLayout>)

    fun setDesignMode(mode: BridgeDesignMode)

    /**
     * Takes the design as a string, which BridgeJSCardTranslator puts into the script without
     * quoting.
     */
    fun setDesignModel(designModel: String)

    fun setPhoto(slotId: String, photo: PBPhoto, frame: BridgeRect)

    fun getPhoto(slotId: String, callback: BridgeCallback<PBPhoto.Wrapper>)

    fun render()

}
