/*
 * Groups guest lists under one family name, stamping that name onto every invite added and
 * collecting the RSVP answers seen. Families sort by a cached, lower-cased name, and toCells
 * flattens each family into display cells, each parent followed by its guests sorted by name.
 */
package com.gartetro.api.model

import com.gartetro.app.manage.ManageGuestCell
import com.gartetro.utils.StringUtil
import java.util.EnumSet

class PBFamilyList(private val familyName: String? = null) : Comparable<PBFamilyList> {
    private val guestLists = ArrayList<PBGuestList>()
    private var sortingName: String? = null

    /**
     * Always holds ALL, plus every RSVP of the parents and guests added so far.
     */
    @JvmField
    val allRsvps: EnumSet<PBInvite.Rsvp> = EnumSet.of(PBInvite.Rsvp.ALL)

    fun addChild(guestList: PBGuestList) {
        guestList.parentInvite?.familyName = familyName

        // parentInvite must be set here, since !! throws otherwise.
        guestList.parentInvite!!.rsvp?.let { allRsvps.add(it) }
        for(invite in guestList.guests) {
            invite.familyName = familyName
            invite.rsvp?.apply { allRsvps.add(this) }
        }
        guestLists.add(guestList)
    }

    // Lower-cased family name, or the first parent's name when there is none; cached after the first call
    private fun getSortingName(): String {
        if (sortingName == null) {
            // The parent-name branch reads guestLists[0], so at least one guest list must be added
            // before the first call; e.g. first parent "Ana Lee" gives "ana lee".
            sortingName = if (StringUtil.isNullOrEmpty(familyName)) guestLists[0].parentInvite?.name?.lowercase() else familyName?.lowercase()
        }

        // If the chosen name is null, "" is cached so later calls skip the lookup.
        return sortingName ?: "".apply {
            sortingName = this
        }
    }



    override fun compareTo(other: PBFamilyList): Int {
        // Both names are already lower-cased, so trimming makes " smith" and "smith" compare
        // equal.
        return getSortingName().trim().compareTo(other.getSortingName().trim())
    }

    fun toCells(): List<ManageGuestCell> {
        val result = ArrayList<ManageGuestCell>()
        val hasFamilyName = !StringUtil.isNullOrEmpty(familyName)

        // With family "Smith" and two lists, the first parent becomes FAMILY_HEADER and the second
        // FAMILY_MEMBER, each followed by its guests as FAMILY_GUEST.
        for (i in guestLists.indices) {
            val current = guestLists[i]
            result.add(
                ManageGuestCell(current.parentInvite,
                    if (hasFamilyName)
                        if (i == 0) ManageGuestCell.CellType.FAMILY_HEADER else ManageGuestCell.CellType.FAMILY_MEMBER
                    else
                        ManageGuestCell.CellType.STANDARD)
            )

            // Sorts the stored list in place, case-insensitively. A missing name sorts as
            // empty. Lists keep their insertion order.
            current.guests.sortWith { lhs: PBInvite, rhs: PBInvite ->
                (lhs.name ?: "").lowercase().compareTo(
                    (rhs.name ?: "").lowercase()
                )
            }
            for (guest in current.guests) {
                result.add(
                    ManageGuestCell(guest,
                        if (hasFamilyName)
                            ManageGuestCell.CellType.FAMILY_GUEST
                        else
                            ManageGuestCell.CellType.STANDARD_GUEST
                    )
                )
            }
        }

        return result
    }

}
