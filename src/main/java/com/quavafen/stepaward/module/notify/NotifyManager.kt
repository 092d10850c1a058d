/*
 * Registers the app_notify channel, named after the app, with default importance. Registering the
 * same id again creates no second channel; the system only updates the existing one's name.
 */
package com.quavafen.stepaward.module.notify

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import com.solvotor.shortvideo.greathit.R

object NotifyManager {
    const val CHANNEL_ID = "app_notify"

    /** Creates the app's notification channel. */
    fun init(application: Application) {
        val manager = application.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, application.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
