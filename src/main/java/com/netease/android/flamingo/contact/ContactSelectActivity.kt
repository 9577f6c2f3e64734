package com.netease.android.flamingo.contact

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.contact.data.ItemTeam
import com.netease.android.flamingo.contact.databinding.ContactActivityContactSelectBinding
import com.netease.android.flamingo.contact.selector.IContactSelector

/**
 * The contact selector's screen with its team page: one tap returns that team, or, when several
 * may be chosen (EXTRA_MULTI_CHOOSE), the OK button returns the checked ones. The result holds the
 * teams under EXTRA_SELECTED_TEAMS. The title bar keeps the "create team" button that the page
 * shows while it lists teams.
 */
class ContactSelectActivity : SiriusBindingTitleActivity<ContactActivityContactSelectBinding>(), IContactSelector {
    private var multiChoose = false
    private lateinit var teamFragment: TeamSelectFragment

    override fun titleText(): CharSequence = getString(R.string.contact__select_team)

    override fun provideContentViewBinding(layoutInflater: LayoutInflater) =
        ContactActivityContactSelectBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        multiChoose = intent.getBooleanExtra(EXTRA_MULTI_CHOOSE, false)
        setRightView(TextView(this).apply {
            id = R.id.create_team
            gravity = Gravity.CENTER_VERTICAL
            visibility = View.GONE
        })
        contentViewBinding.contactSelectOk.visibility = if (multiChoose) View.VISIBLE else View.GONE
        contentViewBinding.contactSelectOk.setOnClickListener {
            finishWith(teamFragment.getContactAdapterList().flatMap { adapter -> adapter.dataList.filter { it.checked } })
        }
        teamFragment = supportFragmentManager.findFragmentById(R.id.contact_select_container) as? TeamSelectFragment
            ?: TeamSelectFragment.newInstance(intent.getBooleanExtra(TeamSelectFragment.EXTRA_SUPPORT_CREATE_TEAM, true)).also {
                supportFragmentManager.beginTransaction().replace(R.id.contact_select_container, it).commitNow()
            }
        updateOkButton()
    }

    override fun isMultiChoose() = multiChoose

    override fun onTeamCheckedChanged(team: ItemTeam) = updateOkButton()

    /** A single choice: the team is the result. */
    fun onItemSelected(team: ItemTeam) = finishWith(listOf(team))

    private fun updateOkButton() {
        val count = teamFragment.getContactAdapterList().sumOf { adapter -> adapter.dataList.count { it.checked } }
        contentViewBinding.contactSelectOk.isEnabled = count > 0
        contentViewBinding.contactSelectOk.text = getString(R.string.contact__ok_with_count, count)
    }

    private fun finishWith(teams: List<ItemTeam>) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_SELECTED_TEAMS, ArrayList(teams)))
        finish()
    }

    companion object {
        const val EXTRA_MULTI_CHOOSE = "EXTRA_MULTI_CHOOSE"
        const val EXTRA_SELECTED_TEAMS = "EXTRA_SELECTED_TEAMS"
    }
}
