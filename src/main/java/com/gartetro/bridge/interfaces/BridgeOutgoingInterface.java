package com.gartetro.bridge.interfaces;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.bridge.model.BridgeAlignment;
import com.gartetro.bridge.model.BridgeDesignLayout;
import com.gartetro.bridge.model.BridgeDesignMode;
import com.gartetro.bridge.model.BridgeFontFamily;
import com.gartetro.bridge.model.BridgeRect;
import com.gartetro.bridge.model.BridgeText;

/**
 * Commands sent from the app to Bridge. Getters deliver their results through a BridgeCallback
 * instead of returning them, so a result may arrive after the call returns and must not be read
 * right away. Call setAssetHost before setDesignModel, because setting it afterwards resets the
 * whole model. The font, alignment, color, size, spacing, text and nudge calls act on the
 * currently selected block, so select a block first with selectBlockKey, selectInitialBlock or
 * selectPreviousBlock/selectNextBlock.
 */
public interface BridgeOutgoingInterface {
    /**
     * Sets the photo URL root for loading photos in design models for bridge. Invoking this method
     * after loading a design model will force the entire model to be reset.
     *
     * @param url String
     */
    void setAssetHost(String url);

    /**
     * Sets the design model to be rendered by Bridge. This renders immediately; it does not need
     * any subsequent render call.
     *
     * @param jsonString String
     */
    void setDesignModel(String jsonString);

    /**
     * Calling this will start a re-render of the design. Should be called if userCanEdit state
     * updates or if Bridge messaged that it wants to be initially loaded.
     */
    void render();

    /**
     * Applies the provided GarteTro event's information to event-related elements.
     *
     * @param event PBEvent
     */
    void applyEntities(PBEvent event);

    /**
     * Sets designMode of Bridge and re-renders. See designMode value in {@link BridgeState}.
     * @param designMode mode
     */
    void setDesignMode(BridgeDesignMode designMode);

    /**
     * Asynchronously retrieve new string (json) for new design model. This must be a fully
     * specified design model, because Bridge will reset and re-render the whole design.
     *
     * @param callback BridgeCallback<String>
     */
    void getDesignModel(BridgeCallback<String> callback);

    /**
     * Asynchronously retrieve newly-calculated design layout.
     *
     * @param callback BridgeCallback<BridgeDesignLayout>
     */
    void getDesignLayout(BridgeCallback<BridgeDesignLayout> callback);

    /**
     * Sets and styles photo in specified slot. Must already be within slot's rect.
     *
     * @param slotId String
     * @param pbPhoto PBPhoto
     * @param userRect BridgeRect
     */
    void setPhoto(String slotId, PBPhoto pbPhoto, BridgeRect userRect);

    /**
     * Gets an asynchronous call which contains the photo within Bridge.
     *
     * @param slotId String
     * @param callback BridgeCallback<PBPhoto.Wrapper>
     */
    void getPhoto(String slotId, BridgeCallback<PBPhoto.Wrapper> callback);

    /**
     * Sets the currently-selected block to the supplied key if it exists.
     *
     * @param key String
     */
    void selectBlockKey(String key);

    /**
     * Sets the selected block as the first text block.
     */
    void selectInitialBlock();

    /**
     * Selects the previous text block, if it exists.
     */
    void selectPreviousBlock();

    /**
     * Selects the next text block, if it exists.
     */
    void selectNextBlock();

    /**
     * Sets the font family of the currently-selected block.
     *
     * @param fontFamily {@link BridgeFontFamily}
     */
    void setFont(BridgeFontFamily fontFamily);

    /**
     * Sets the alignment of the currently-selected block.
     *
     * @param alignment {@link BridgeAlignment}
     */
    void setAlignment(BridgeAlignment alignment);

    /**
     * Sets the text and style ranges of the focused block. This should always be called when the
     * text or underlying styleranges change (automatic deletions, user deletions, etc.).
     *
     * @param bridgeText bridge
     */
    void setText(BridgeText bridgeText);

    /**
     * Sets the selected block's color.
     *
     * @param color String
     */
    void setColor(String color);

    /**
     * Increases the selected block's font size.
     */
    void increaseFontSize();

    /**
     * Decreases the selected block's font size.
     */
    void decreaseFontSize();

    /**
     * Increases the selected block's line spacing.
     */
    void increaseLineSpacing();

    /**
     * Decreases the selected block's line spacing.
     */
    void decreaseLineSpacing();

    /**
     * Adds a new block.
     */
    void insertBlock();

    /**
     * Moves the focused block up.
     */
    void nudgeTextUp();

    /**
     * Moves the focused block down.
     */
    void nudgeTextDown();
}
