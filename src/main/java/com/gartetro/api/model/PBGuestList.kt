/*
 * Pairs one parent invite with the invites of that parent's guests.
 */
package com.gartetro.api.model

class PBGuestList {
    @JvmField
    var parentInvite: PBInvite? = null
    @JvmField
    val guests = ArrayList<PBInvite>()
}
