package com.netease.android.flamingo.common.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    @Test
    fun syncStoresTheNewVersionAndKeepsItOnA304() {
        // The login itself starts a sync (SiriusApp's account listener).
        ConfigManager.isChecked = false
        signIn("alice@acme.example", "Alice#2024")
        await("first sync") { ConfigManager.isChecked && ConfigManager.fetchCurrentLocalConfig()?.optInt("version") == 3 }
        assertTrue(ConfigManager.config.smartStatus())

        // The app now sends version 3, which the server answers with 304: the config stays and counts as checked.
        ConfigManager.isChecked = false
        ConfigManager.asyncCloudConfig()
        await("sync answered with 304") { ConfigManager.isChecked }
        assertEquals(3, ConfigManager.fetchCurrentLocalConfig()!!.getInt("version"))
    }
}
