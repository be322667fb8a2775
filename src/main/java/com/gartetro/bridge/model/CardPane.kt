/*
 * Represents one face of the card as decoded from bridge JSON: rectangles for the pane and for its
 * optional media and message areas, plus links to neighbouring panes that BridgeCardDesignLayout
 * sets. Editability is derived from which rectangles are non-null.
 */
package com.gartetro.bridge.model

import java.io.Serializable

class CardPane : Serializable {

    enum class CardPaneNames {
        front, innerA, innerB
    }

    var geometry: BridgeRect? = null
    var mediaA: BridgeRect? = null
    var mediaB: BridgeRect? = null
    var message: BridgeRect? = null
    var next: CardPane? = null
    var previous: CardPane? = null

    //not part of the js structure; set after deserialization by BridgeCardDesignLayout
    var paneName: CardPaneNames? = null

    val isEditable: Boolean
        get() = mediaA != null || mediaB != null || message != null

    fun hasNext(): Boolean {
        return next != null
    }


    fun hasPrevious(): Boolean {
        return previous != null
    }

    /**
     * Walks forward along next and returns true when no later pane is editable, whatever this pane
     * is. For example, in front → innerA (editable) → innerB (not editable), front gives false,
     * while innerA and innerB give true.
     */
    val isLastEditablePane: Boolean
        get() {
            var nextPane: CardPane? = this
            while (nextPane!!.next != null) {
                nextPane = nextPane.next
                if (nextPane!!.isEditable) {
                    return false
                }
            }
            return true
        }

    fun requiresMediaAt(position: BridgeMediaPosition): Boolean {
        return getMediaRectAt(position) != null
    }

    /**
     * Any position other than A or B yields null, so requiresMediaAt is false for it.
     */
    fun getMediaRectAt(position: BridgeMediaPosition): BridgeRect? {
        if (position === BridgeMediaPosition.A) {
            return mediaA
        } else if (position === BridgeMediaPosition.B) {
            return mediaB
        }
        return null
    }

}
