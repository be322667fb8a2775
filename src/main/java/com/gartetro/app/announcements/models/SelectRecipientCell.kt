/*
 * Describes one serializable list row: a title, optional image and RSVP group, and whether it is a
 * selectable entry or a header.
 */
package com.gartetro.app.announcements.models

import com.gartetro.api.model.PBAnnouncement

import java.io.Serializable

class SelectRecipientCell(val title: String, val type: CellType, val image: Int?, val rsvpgroup: PBAnnouncement.RSVPGROUP?) : Serializable {

    enum class CellType {
        SELECTION,
        HEADER
    }
}
