/*
 * Defines the callbacks a page uses to show a list of invites, or to show or hide a text shown
 * when there are none.
 */
package com.gartetro.app.addguests

import com.gartetro.api.model.PBInvite

interface PageView {

    fun showInvites(items: MutableList<PBInvite>?)

    fun showEmptyText(textId: Int)

    fun hideEmptyText()
}
