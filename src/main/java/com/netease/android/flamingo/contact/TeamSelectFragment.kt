/*
 * Shows the list of teams (large group chats) inside the contact selector and lets the user pick
 * one or several. startLoading fetches teams through performLoad with TeamLoader, clears their
 * checked flags and fills a MixedContactSelectAdapter, or shows an empty page when there is
 * nothing to show. A create-team button that lives in the host activity's window is shown or
 * hidden from onStart, onStop, showContent and showEmpty. Both that button and the empty page's
 * button post a create action, and they first register a one-time observer that reloads the list
 * when a create result arrives.
 */
package com.netease.android.flamingo.contact

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.core.UIThreadHelper
import com.netease.android.core.base.ui.fragment.AsyncLoadFragment
import com.netease.android.core.base.ui.page_state.PageStatusConfig
import com.netease.android.flamingo.common.ext.performLoad
import com.netease.android.flamingo.contact.data.ContactGroup
import com.netease.android.flamingo.contact.data.CreateTeamAction
import com.netease.android.flamingo.contact.data.ItemDepartment
import com.netease.android.flamingo.contact.data.ItemEmail126
import com.netease.android.flamingo.contact.data.ItemFilterTarget
import com.netease.android.flamingo.contact.data.ItemTeam
import com.netease.android.flamingo.contact.databinding.ContactFragmentTeamSelectBinding
import com.netease.android.flamingo.contact.selector.IContactSelector
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.core.log.Logger
import java.util.Collections
import kotlin.LazyThreadSafetyMode

/**
 * <pre>
 * @Description 联系人选择大群聊
 * </pre>
 */
class TeamSelectFragment : AsyncLoadFragment(), IContactSelectedFragment {

    /**
     * Set via setOnRecyclerViewScrollerChangedListener; when it is null, scroll changes are simply
     * not reported.
     */
    private var onRecyclerViewScrollerChangedListener: OnRecyclerViewScrollerChangedListener? = null
    /**
     * Guards registerEvent so the result observer is added at most once per fragment instance,
     * however many create clicks happen.
     */
    private var registered: Boolean = false
    private lateinit var mBinding: ContactFragmentTeamSelectBinding
    /**
     * Filled from arguments in initArgs. When false, changeCreateTeamBtnStatus returns early and
     * never touches the activity's button.
     */
    private var supportCreateTeam = true//是否显示创建按钮

    /**
     * Lazy without locking, so it is built on first use from the main thread; the cast throws if
     * the host activity is not an IContactSelector.
     */
    private val adapter: MixedContactSelectAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MixedContactSelectAdapter(requireActivity() as IContactSelector, true, listener = object : IMixedContactAdapterListener {
            override fun onGroupSelect(group: ContactGroup, position: Int) {}

            override fun onContactSelected(contact: IContact, position: Int) {}

            override fun onDepartmentSelected(department: ItemDepartment, position: Int) {}

            override fun onEmail126Select(item: ItemEmail126, childPos: Int) {}

            // Only team selection is handled; every other callback is left empty.
            override fun onItemTeamSelect(team: ItemTeam, childPos: Int) {
                // In multi-choose mode the team's check state is toggled. Otherwise the team goes
                // straight to the host, and nothing happens if the host is not a
                // ContactSelectActivity.
                if (adapter.multiChoose) {
                    adapter.toggleChecked(team, childPos, true)
                } else {
                    // 单选直接回调
                    (activity as? ContactSelectActivity)?.onItemSelected(team)
                }
            }

            override fun onFilterTargetSelect(filterTarget: ItemFilterTarget, position: Int) {}
        })
    }
    private val onScrollStateChangedListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reports both dragging and settling states, so one fling can trigger onScrolling more
            // than once.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                onRecyclerViewScrollerChangedListener?.onScrolling()
            }
        }
    }

    private val emptyPageConfig by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated lazily on the first empty state and then reused for every later empty page.
        val customView = View.inflate(context, R.layout.contact__page_empty, null)
        //空页面点击创建按钮
        PageStatusConfig(
            title = getString(R.string.contact__no_team),
            btnText = getString(R.string.contact__create_team), extraContentView = customView, onBtnClickListener = {
                registerEvent()
                LiveEventBus.get<Any>("KEY_CREATE_TEAM").post(CreateTeamAction())
            }
        )
    }


    private fun changeCreateTeamBtnStatus(show: Boolean) {
        if (!supportCreateTeam) {
            return
        }
        // Looked up in the activity's decor view because the button is outside this fragment's
        // layout. If there is no activity or no such view, each call does nothing.
        val btn = activity?.window?.decorView?.findViewById<TextView>(R.id.create_team)
        btn?.text = getString(R.string.contact__create_team)
        btn?.isVisible = show
        //点击创建按钮
        btn?.setOnClickListener {
            registerEvent()
            LiveEventBus.get<Any>("KEY_CREATE_TEAM").post(CreateTeamAction())
        }
    }

    private fun registerEvent() {
        if (registered) {
            return
        }
        registered = true
        // observe(this) ties the observer to this fragment's lifecycle. Each result schedules a
        // reload 600 ms later rather than right away.
        LiveEventBus.get<Any>("KEY_CREATE_TEAM_RESULT").observe(this) {
            UIThreadHelper.postDelayed({
                startLoading()
            }, 600)
        }
    }

    override fun initArgs(args: Bundle) {
        super.initArgs(args)
        // A missing argument defaults to true, matching the field's initial value.
        supportCreateTeam = args.getBoolean(EXTRA_SUPPORT_CREATE_TEAM, true)

    }

    override fun onContentInflated(view: View, savedInstanceState: Bundle?) {
        // mBinding is lateinit, so onStart, onStop and initRecycleView depend on this having run
        // first.
        mBinding = ContactFragmentTeamSelectBinding.bind(view)
        initRecycleView()
        setLoadingView(View.inflate(context, R.layout.contact__contact_layout_loading, null))
    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so the scroll listener is never attached twice across
        // stop and start cycles.
        mBinding.contactListView.addOnScrollListener(onScrollStateChangedListener)
        changeCreateTeamBtnStatus(true)
    }

    override fun onStop() {
        super.onStop()
        mBinding.contactListView.removeOnScrollListener(onScrollStateChangedListener)
        changeCreateTeamBtnStatus(false)
    }

    override fun showContent() {
        super.showContent()
        changeCreateTeamBtnStatus(true)
    }

    override fun showEmpty(config: PageStatusConfig?) {
        super.showEmpty(config)
        // The toolbar button is hidden while the empty page is shown, because that page offers its
        // own create button.
        changeCreateTeamBtnStatus(false)
    }

    override fun startLoading() {
        super.startLoading()
        Logger.d("startLoading:")
        performLoad(TeamLoader,
            success = { teams ->
                if (teams == null || teams.isEmpty()) {
                    adapter.setData(Collections.emptyList())
                    showEmpty(emptyPageConfig)
                } else {
                    // Clearing checked flags means a reload starts with nothing selected; for
                    // example, three teams with one checked come back all unchecked.
                    teams.forEach {
                        it.checked = false
                    }
                    adapter.setData(teams)
                    showContent()
                }
            }, error = {
                showEmpty(emptyPageConfig)
            }, showLoading = false)
    }

    private fun initRecycleView() {
        mBinding.contactListView.setAdapter(adapter)
    }

    override fun getContactAdapterList() = listOf(adapter)

    override fun getContentLayoutResId(): Int {
        return R.layout.contact__fragment_team_select
    }

    override fun setOnRecyclerViewScrollerChangedListener(listener: OnRecyclerViewScrollerChangedListener?) {
        this.onRecyclerViewScrollerChangedListener = listener
    }

    companion object {
        /**
         * 构造新实例
         *
         * @param supportCreateTeam 是否支持创建群
         */
        fun newInstance(supportCreateTeam: Boolean): TeamSelectFragment {
            // The flag travels through arguments, and initArgs reads it back under the same key.
            return TeamSelectFragment().apply {
                val args = Bundle()
                args.putBoolean(EXTRA_SUPPORT_CREATE_TEAM, supportCreateTeam)
                arguments = args
            }
        }

        const val EXTRA_SUPPORT_CREATE_TEAM = "EXTRA_SUPPORT_CREATE_TEAM"
    }
}
