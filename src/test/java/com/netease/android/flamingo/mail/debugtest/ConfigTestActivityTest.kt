/*
 * Checks the config test screen. Once the signed-in user's config has synced, the look button
 * shows the local config text. After the clean button, looking again shows an empty string.
 */
package com.netease.android.flamingo.mail.debugtest

import android.widget.TextView
import com.netease.android.flamingo.common.config.ConfigManager
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigTestActivityTest {

    @Test
    fun theScreenShowsAndClearsTheLocalConfig() {
        signIn("alice@acme.example", "Alice#2024")
        val screen = Robolectric.buildActivity(ConfigTestActivity::class.java).setup().get()
        val shown = screen.findViewById<TextView>(R.id.tv_local)

        // Signing in syncs the config.
        await("config synced") { ConfigManager.fetchCurrentLocalConfig() != null && ConfigManager.isChecked }
        screen.findViewById<TextView>(R.id.look_local).performClick()
        // The shown text doubles as the failure message, so a mismatch prints what the screen
        // held.
        assertTrue(shown.text.toString(), shown.text.contains("\"version\":3"))

        screen.findViewById<TextView>(R.id.clean_config).performClick()
        screen.findViewById<TextView>(R.id.look_local).performClick()
        // Cleaning must remove the stored config, so the next look shows an empty string.
        assertEquals("", shown.text.toString())
    }
}
