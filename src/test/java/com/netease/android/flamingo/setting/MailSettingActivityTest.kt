/*
 * Robolectric tests for the mail settings screens. The first flips several switches and picks an
 * undo-send time. It waits until the local config reflects them, then overwrites the local copies
 * and syncs, so the values can only come back from the server. The second shows that settings
 * follow the signed-in user and that switching list mode posts a MailModeSwitchEvent. The third
 * saves default Cc and Bcc, clears the local copy, and gets both back from a sync.
 */
package com.netease.android.flamingo.setting

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.SettingHelper
import com.netease.android.flamingo.common.account.authority.AuthorityManager
import com.netease.android.flamingo.common.config.ConfigManager
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.model.DefaultCcBcc
import com.netease.android.flamingo.common.config.model.MailSetting
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.event.MailModeSwitchEvent
import com.netease.android.flamingo.mail.MailBoxConfig
import com.netease.android.flamingo.mail.MailConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MailSettingActivityTest {

    /**
     * Builds and resumes a new MailSettingActivity each call, so the binding shows what is stored
     * for the current user.
     */
    private fun open() = Robolectric.buildActivity(MailSettingActivity::class.java).setup().get().contentViewBinding

    @Test
    fun changedSettingsStayAfterARestartAndReachTheServer() {
        signIn("alice@acme.example", "Alice#2024")
        // The authority and the stranger reminder status arrive after sign-in. notifyForSafety
        // starts checked with status 0 and reads 1 after the tap.
        await("authorities") { AuthorityManager.hasAuthority("STRANGER_NOTIFY_SETTING_PAGE", "VIEW") }
        await("stranger reminder fetched") { ConfigManager.getStrangerMailSwitchStatus() == 0 }
        val screen = Robolectric.buildActivity(MailSettingActivity::class.java).setup()
        val binding = screen.get().contentViewBinding
        assertTrue(binding.showUserAvatar.isChecked)
        assertTrue(binding.notifyForSafety.isChecked)

        binding.showUserAvatar.performClick()
        binding.autoSaveContacts.performClick()
        binding.notifyForSafety.performClick()
        binding.cancelContainer.performClick()
        // The undo-send row opens a BottomSheetCancelTimeDialog whose list holds the times.
        await("undo-send sheet") { ShadowDialog.getLatestDialog() is BottomSheetCancelTimeDialog }
        val times = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.time_recyclerview)
        await("undo-send times listed") { times.findViewHolderForAdapterPosition(3) != null }
        // Position 3 is the 15-minute choice, as the label check below confirms.
        times.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals("Undo within 15 minutes", binding.tvComposeCancel.text)
        await("settings sent") {
            !ConfigManager.showAvatarInMailList() && !MailConfigManager.getMailBoxConfig().isAutoSave &&
                ConfigManager.getStrangerMailSwitchStatus() == 1
        }
        // Destroys the screen, so the later check reads a new activity built from stored values.
        screen.pause().stop().destroy()

        // The copies kept here are put back as they were; a sync brings the server's values again.
        ConfigManager.saveMailSetting(MailSetting(1))
        MailConfigManager.saveMailBoxConfig(MailBoxConfig())
        // The local copies were just overwritten, so the await below passes only on values fetched
        // back from the server.
        ConfigManager.asyncCloudConfig()
        MailConfigManager.syncConfig()
        await("synced from the server") { !ConfigManager.showAvatarInMailList() && !MailConfigManager.getMailBoxConfig().isAutoSave }

        val again = open()
        assertFalse(again.showUserAvatar.isChecked)
        assertFalse(again.autoSaveContacts.isChecked)
        assertFalse(again.notifyForSafety.isChecked)
        assertEquals("Undo within 15 minutes", again.tvComposeCancel.text)
        // The stored undo-send state is the 15 chosen from the sheet.
        assertEquals(15, SettingHelper.composeCancelState())
    }

    @Test
    fun eachUserSeesItsOwnSettings() {
        signIn("alice@acme.example", "Alice#2024")
        val modes = mutableListOf<Boolean>()
        // Records each mode event's flag; observeForever needs no lifecycle owner.
        LiveEventBus.get<MailModeSwitchEvent>("KEY_MAIL_MODE_SWITCH").observeForever { modes += it.isSingleModel }
        open().mailListShowMode.performClick()
        // Sets alice's undo-send time directly. It must read back as 30 minutes when she signs in
        // again.
        SettingHelper.resetComposeCancelState(30)
        // Exactly one event, with false for aggregated mode after one tap.
        await("the lists told of aggregated mode") { modes == listOf(false) }

        signIn("carol@beta.example", "Carol#2024")
        val carol = open()
        // Carol sees neither alice's list mode nor her undo time.
        assertFalse(carol.mailListShowMode.isChecked)
        assertEquals("Not enabled", carol.tvComposeCancel.text)

        signIn("alice@acme.example", "Alice#2024")
        val alice = open()
        assertTrue(alice.mailListShowMode.isChecked)
        assertEquals("Undo within 30 minutes", alice.tvComposeCancel.text)
    }

    @Test
    fun defaultCcAndBccReachTheServerAndComeBackWithASync() {
        signIn("alice@acme.example", "Alice#2024")
        val root = Robolectric.buildActivity(DefaultCcBccSettingActivity::class.java).setup().get().contentViewBinding.root
        root.findViewById<EditText>(R.id.et_cc).setText("boss@acme.example")
        // The comma-separated Bcc is stored as two addresses in the order typed.
        root.findViewById<EditText>(R.id.et_bcc).setText("archive@acme.example, me@acme.example")
        root.findViewById<View>(R.id.bt_save).performClick()
        await("saved") { ConfigManager.getDefaultCcBcc().cc == listOf("boss@acme.example") }

        // Clearing the local copy makes the await below pass only on what the sync brings back.
        ConfigManager.saveDefaultCcBcc(DefaultCcBcc(null, null))
        ConfigManager.asyncCloudConfig()
        await("synced from the server") {
            ConfigManager.getDefaultCcBcc() == DefaultCcBcc(listOf("boss@acme.example"), listOf("archive@acme.example", "me@acme.example"))
        }
    }
}
