/*
 * Holds one notification row: a header label, or a setting with mutable email and push flags that
 * the adapter flips and the activity reads.
 */
package com.gartetro.app.settings

class NotificationsListItem(textForItem: String, isSectionHeader: Boolean,
                            isEmailEnabled: Boolean, isPushEnabled: Boolean) {
    var textForItem: String
    var isSectionHeader: Boolean = false
    var isEmailEnabled: Boolean = false
    var isPushEnabled: Boolean = false

    init {
        this.textForItem = textForItem
        this.isSectionHeader = isSectionHeader
        this.isEmailEnabled = isEmailEnabled
        this.isPushEnabled = isPushEnabled
    }
}
