/*
 * Tells whether the device is in television mode by comparing the UI mode service's current mode
 * type with the television constant.
 */
package org.valnoria.mobile.about

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object AboutDeviceUtil {
    /**
     * True when the device runs in television mode.
     */
    fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
