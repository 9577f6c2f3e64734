/*
 * Keeps the JVM default time zone in step with the system's. A single receiver is registered on
 * the application context, and each time-zone broadcast replaces TimeZone's default with the zone
 * it names.
 */
package com.netease.android.flamingo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netease.android.core.AppContext
import java.util.TimeZone

/** Hears the system's time-zone change and moves the default zone, which date formatting reads, to it. */
class TimeZoneChangeReceiver : BroadcastReceiver() {
    companion object {
        private var registered: TimeZoneChangeReceiver? = null

        fun registerTimeZoneReceive() {
            // Later calls return here, so at most one receiver is ever registered.
            if (registered != null) return
            val receiver = TimeZoneChangeReceiver()
            AppContext.application.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
            registered = receiver
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_TIMEZONE_CHANGED) return
        // A broadcast without the time-zone extra is ignored, and the default stays as it was.
        val zoneId = intent.getStringExtra("time-zone") ?: return
        TimeZone.setDefault(TimeZone.getTimeZone(zoneId))
    }
}
