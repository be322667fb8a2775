/*
 * Plain data holder for one slide-out entry: its type, label, icon and click action.
 */
package com.gartetro.app.messaging.adapters

import android.graphics.drawable.Drawable

import com.gartetro.app.manage.PBManageSlideOutAdapter

class ManageSlideOutItem(var type: PBManageSlideOutAdapter.SlideOutType, var displayText: String?, var icon: Drawable?, var onClick: Runnable?)
