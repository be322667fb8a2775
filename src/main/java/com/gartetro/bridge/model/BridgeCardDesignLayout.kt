/*
 * Builds the card's pane layout from a JSON object with optional front, innerA and innerB entries.
 * Each entry is decoded into a CardPane with Gson and tagged with its pane name. Present panes are
 * added to allPanes in the fixed order front, innerA, innerB, and determineNextPrev then links
 * them into a doubly linked chain. A missing pane gets an empty CardPane placeholder that stays
 * out of allPanes and out of the chain.
 */
package com.gartetro.bridge.model

import com.gartetro.utils.gson.GsonInstance
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class BridgeCardDesignLayout : Serializable {

    lateinit var front: CardPane
    lateinit var innerA: CardPane
    lateinit var innerB: CardPane
    /**
     * Holds only the panes found in the JSON, so it has between zero and three entries.
     */
    lateinit var allPanes: ArrayList<CardPane>


    /**
     * With front, innerA and innerB, front gets previous null and next innerA, and innerB gets
     * next null. A single pane gets null on both sides, and an empty list leaves the loop unrun.
     */
    fun determineNextPrev() {
        for ((i, pane) in allPanes.withIndex()) {
            if (i == 0) {
                pane.previous = null
            } else {
                pane.previous = allPanes[i - 1]
            }

            if (i == allPanes.count() - 1) {
                pane.next = null
            } else {
                pane.next = allPanes[i + 1]
            }
        }
    }

    companion object {
        private const val FRONT = "front"
        private const val INNER_A = "innerA"
        private const val INNER_B = "innerB"

        @JvmStatic
        @Throws(JSONException::class)
        fun transformationFromJson(json: JSONObject): BridgeCardDesignLayout {

            val layout = BridgeCardDesignLayout()
            // Must be set before any add, because the property is lateinit.
            layout.allPanes = ArrayList()

            if (json.has(FRONT)) {
                // The nested value is turned back into text so that Gson can decode it.
                val frontJson = json.get(FRONT).toString()
                layout.front = GsonInstance.standard().fromJson(frontJson, CardPane::class.java)
                layout.front.paneName = CardPane.CardPaneNames.front
                layout.allPanes.add(layout.front)
            } else {
                // The placeholder has every rectangle null, so it is not editable and has no
                // neighbours.
                layout.front = CardPane()
            }

            if (json.has(INNER_A)) {
                val innerAJson = json.get(INNER_A).toString()
                layout.innerA = GsonInstance.standard().fromJson(innerAJson, CardPane::class.java)
                layout.innerA.paneName = CardPane.CardPaneNames.innerA
                layout.allPanes.add(layout.innerA)
            } else {
                layout.innerA = CardPane()
            }
            if (json.has(INNER_B)) {
                val innerBJson = json.get(INNER_B).toString()
                layout.innerB = GsonInstance.standard().fromJson(innerBJson, CardPane::class.java)
                layout.innerB.paneName = CardPane.CardPaneNames.innerB
                layout.allPanes.add(layout.innerB)
            } else {
                layout.innerB = CardPane()
            }


            layout.determineNextPrev()

            return layout
        }
    }
}
