/*
 * Holds the invites map and builds the list for the claim screen: only invites marked sent, sorted
 * by sortName. It also searches that list by email or name, ignoring case. claimerChosen passes a
 * pick to the attached View's claimMade, and does nothing if no view is attached.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.content.Context

import com.gartetro.api.model.PBInvite
import com.gartetro.utils.BasePresenter

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class ClaimPotluckItemPresenter constructor(var invitesMap : HashMap<String, PBInvite>, var context: Context): BasePresenter<ClaimPotluckItemPresenter.View>(){

    fun getSelectionInvites(): List<PBInvite>{
        return if (invitesMap.isNotEmpty()) getInvitesWithEmail(invitesMap.values.toList()) else ArrayList()
    }

    fun claimerChosen(invite: PBInvite){
        view?.claimMade(invite)
    }


    /**
     * An empty map never gets here, because getSelectionInvites returns an empty list first.
     */
    private fun getInvitesWithEmail(invites: List<PBInvite>): List<PBInvite>{
        val filteredList = ArrayList<PBInvite>()

        for (invite in invites){
            if (invite.sent){
                filteredList.add(invite)
            }
        }

        return filteredList.sortedBy { it.sortName }
    }

    fun filterInvites(invites: List<PBInvite>, query: String): List<PBInvite>{
        val filterCopy = query.toLowerCase()
        val filteredList = ArrayList<PBInvite>()
        for (invite in invites){
            if (invite.sent){
                if (invite.email?.toLowerCase(Locale.getDefault())?.contains(filterCopy) == true){
                    filteredList.add(invite)
                } else if (invite.name?.toLowerCase(Locale.getDefault())?.contains(filterCopy) == true){
                    filteredList.add(invite)
                }

            }
        }

        return filteredList
    }

    interface View : BasePresenter.View{
        fun claimMade(invite: PBInvite)
    }

}
