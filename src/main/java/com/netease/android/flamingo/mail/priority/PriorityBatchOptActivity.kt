/*
 * Shows a screen where the user sets a priority for each sender address passed in the launching
 * intent, either row by row or for a ticked batch; the buttons send "0" for high, "1" for normal
 * and "2" for low. On start the addresses go to PriorityViewModel.fetchLastMail, and the collected
 * PriorityModel results fill OptAdapter once their count matches the address count. Every mark
 * passes through handleSingleAndBatchMark, and a low mark first opens LowPriorityDialog.
 * realSetPriorities then removes the marked rows, keeps a snapshot for undo and shows a cancel
 * window; onCancel resends the old priority and restores that snapshot. The addresses still
 * unmarked are returned as the activity result on back.
 */
package com.netease.android.flamingo.mail.priority

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.core.base.ui.fragment.BaseFragment
import com.netease.android.core.http.Status
import com.netease.android.core.model.BaseModel
import com.netease.android.core.util.TimeFormatter
import com.netease.android.core.views.AvatarView
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.toastSuccess
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.model.data.Avatar
import com.netease.android.flamingo.common.dialog.showIKnownDialog
import com.netease.android.flamingo.common.export.mail.LowPriorityDialog
import com.netease.android.flamingo.common.export.mail.LowPriorityListener
import com.netease.android.flamingo.common.export.mail.MarkPriority
import com.netease.android.flamingo.common.export.mail.PriorityInfo
import com.netease.android.flamingo.common.export.mail.PrioritySetResponse
import com.netease.android.flamingo.common.export.mail.matchPriorityText
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.common.model.MarkPriorityOpEnum
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.common.ui.views.AttachedLayout
import com.netease.android.flamingo.common.util.fetchMailAddressList
import com.netease.android.flamingo.contact.ContactManager
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.data.model.MessageListModel
import com.netease.android.flamingo.mail.databinding.ActivityPriorityBatchOptBinding
import com.netease.android.flamingo.mail.message.dealHeadImage
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity
import com.netease.android.flamingo.mail.message.receivermessage.composeFrom
import com.netease.android.flamingo.mail.message.receivermessage.isThreadMessage
import com.netease.android.flamingo.mail.message.tag.MailCellTagView
import com.netease.android.flamingo.mail.message.writemessage.CancelEmailTaskManager
import com.netease.android.flamingo.mail.message.writemessage.CancelMessageListener
import com.netease.android.flamingo.mail.message.writemessage.CancelMessageManager
import com.netease.android.flamingo.mail.viewmodels.MailBoxViewModel
import java.io.Serializable
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Serves as its own PriorityListener for row actions, CancelMessageListener for undo and
 * LowPriorityListener for the low-priority confirmation, so every marking path ends in
 * realSetPriorities.
 */
class PriorityBatchOptActivity : SiriusBindingTitleActivity<ActivityPriorityBatchOptBinding>(),
    PriorityListener, CancelMessageListener, LowPriorityListener {

    private val priorityViewModel by viewModels<PriorityViewModel>()
    private val mailBoxViewModel by viewModels<MailBoxViewModel>()
    /**
     * OptViewHolder.bind reads this on every bind to choose between checkboxes and per-row
     * buttons, so each change must be followed by notifyDataSetChanged to take effect on screen.
     */
    var isBatchMode = false
    /**
     * View types for OptAdapter: position 0 is the header row and every later position is a sender
     * row.
     */
    val ITEM_TYPE_HEADER = 0
    val ITEM_TYPE_NORMAL = 1

    lateinit var adapter: OptAdapter
    /**
     * Addresses not yet marked. Filled from the intent, shrunk after each successful mark,
     * restored on undo, and returned from onBackPressed.
     */
    val list = arrayListOf<MailAddress>()
    /**
     * Copy of list taken just before a mark is applied; revokeData puts it back when the mark is
     * undone.
     */
    private val revokeList = arrayListOf<MailAddress>()
    /**
     * Rows ticked in batch mode. It decides whether the bottom buttons are enabled and which
     * addresses a bottom button marks.
     */
    private val checkedList = arrayListOf<PriorityModel>()
    var titleRight: TextView? = null

    /**
     * Row removed on a stranger-mark event, together with its position, so that a later event with
     * priority "-1" can reinsert it where it was.
     */
    private var cachePriorityModel: PriorityModel? = null
    private var cachePriorityIndex: Int = -1

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): ActivityPriorityBatchOptBinding {
        // 在这个方法中返回 ContentLayout 的 ViewBinding
        return ActivityPriorityBatchOptBinding.inflate(layoutInflater)
    }

    override fun titleText(): CharSequence = getString(R.string.mail__s_make_stranger_priority_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackIconResource(R.drawable.ic_close_src)
        // Builds the title bar's right-side text button that toggles batch mode; initData attaches
        // its click handler, so it must exist before initData runs.
        titleRight = TextView(this)
        titleRight?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        titleRight?.text =
            getString(R.string.mail__s_make_stranger_priority_title_right_batch)
        titleRight?.setTextColor(resources.getColor(R.color.color_text_5))
        titleRight?.textSize = 16f
        titleRight?.setPadding(
            resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_16),
            0,
            resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_16),
            0
        )
        titleRight?.gravity = Gravity.CENTER
        setRightView(titleRight!!)
        initData()

        // Keeps this list in step with marks made elsewhere. An event with a real priority removes
        // the row with the same address, and a "-1" event puts the last removed row back.
        LiveEventBus.get("KEY_SMART_MAIL_STRANGER_MARK", PriorityInfo::class.java).observe(this) {
            if (it.priority != "-1") {
                // Iterates a copy, so removing from adapter.data inside the loop does not disturb
                // the iteration; the cached index is the row's position before removal. If several
                // rows match, only the last one stays cached.
                adapter.data.toList().forEachIndexed { index, model ->
                    if (model.mailAddress.address == it.email) {
                        adapter.data.remove(model)
                        cachePriorityIndex = index
                        cachePriorityModel = model
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // Reinsertion needs an address on the event and a cached row; only one row is
                // cached, so after two removals only the later one can come back.
                if (it.mailAddress != null && cachePriorityIndex >= 0 && cachePriorityModel != null) {
                    adapter.data.add(cachePriorityIndex, cachePriorityModel!!)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Reads the addresses from the intent, starts loading their messages, and wires the title
     * button and the three bottom buttons.
     */
    fun initData() {
        // 显示加载布局
        showLoadingDialog()
        list.clear()
        // The extra must deserialize as an ArrayList of MailAddress, or this cast throws.
        list.addAll(intent.getSerializableExtra(EXTRA_DATA) as ArrayList<MailAddress>)
        val modelList = arrayListOf<PriorityModel>()
        adapter = OptAdapter(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Emissions are appended to modelList, so results may arrive in parts. The adapter
                // is attached only when the total equals the address count; for example, 3
                // addresses emitted as 2 then 1 appear after the second emission. If the counts
                // never match, the loading dialog stays up.
                priorityViewModel.priorityModels.collect {
                    modelList.addAll(it)
                    if (modelList.size == list.size) {
                        adapter.data.clear()
                        adapter.data.addAll(modelList)
                        getContentViewBinding().optRv.adapter = adapter
                        getContentViewBinding().optRv.layoutManager =
                            LinearLayoutManager(this@PriorityBatchOptActivity)
                        hideLoadingDialog()
                        showEmptyOrContent()
                    }
                }
            }
        }
        // Toggles batch mode and does nothing when there are no rows. Entering it shows the bottom
        // bar with its buttons disabled until a row is ticked; leaving it hides the bar and clears
        // every tick.
        titleRight?.setOnClickListener {
            if (adapter.data.isEmpty()) return@setOnClickListener
            isBatchMode = !isBatchMode
            if (isBatchMode){
                getContentViewBinding().bottomContainer.visibility = View.VISIBLE
                titleRight?.text = getString(R.string.common__s_complete)
                enableBottomAndUpRight(false)
            }
            else {
                getContentViewBinding().bottomContainer.visibility = View.GONE
                titleRight?.text =
                    getString(R.string.mail__s_make_stranger_priority_title_right_batch)
                titleRight?.setTextColor(resources.getColor(R.color.color_text_5))
                cleanBatchMark()
            }
            adapter.notifyDataSetChanged()
        }
        // The bottom buttons mark the ticked rows as low "2", normal "1" or high "0". With nothing
        // ticked they only drop the batch flag and redraw the rows.
        getContentViewBinding().bottomLow.setOnClickListener {
            if (checkedList.isEmpty()){
                isBatchMode = false
                adapter.notifyDataSetChanged()
            } else handleSingleAndBatchMark(arrayListOf(), "2")
        }
        getContentViewBinding().bottomNormal.setOnClickListener {
            if (checkedList.isEmpty()){
                isBatchMode = false
                adapter.notifyDataSetChanged()
            }
            else handleSingleAndBatchMark(arrayListOf(), "1")
        }
        getContentViewBinding().bottomHigh.setOnClickListener {
            if (checkedList.isEmpty()){
                isBatchMode = false
                adapter.notifyDataSetChanged()
            }
            else handleSingleAndBatchMark(arrayListOf(), "0")
        }

        // Called after the collector is set up; its results reach the screen through
        // priorityModels.
        priorityViewModel.fetchLastMail(list)
    }

    /**
     * Hands back the still-unmarked addresses. Only the fragment start method, which uses
     * startActivityForResult, receives them.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(EXTRA_DATA, list)
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    /**
     * Per-row priority button: wraps this one row in a list and marks only it.
     */
    override fun onItemMark(priority: String, priorityModel: PriorityModel) {
        handleSingleAndBatchMark(arrayListOf<PriorityModel>().apply { add(priorityModel) }, priority)
    }

    /**
     * Keeps checkedList in step with the ticks and enables the bottom buttons only while at least
     * one row is ticked.
     */
    override fun onItemChecked(isChecked: Boolean, item: PriorityModel) {
        if (isChecked) {
            checkedList.add(item)
        } else {
            checkedList.remove(item)
        }
        enableBottomAndUpRight(checkedList.isNotEmpty())
    }

    /**
     * In batch mode the emails argument is ignored and the ticked rows are used; otherwise only
     * the given rows are marked. Low priority "2" first opens LowPriorityDialog with this activity
     * as its listener, and onMarkLowPriority performs the change. Other priorities are applied at
     * once. The tracking event is sent in both cases, even before the dialog is answered.
     */
    private fun handleSingleAndBatchMark(
        emails: ArrayList<PriorityModel>,
        priority: String
    ) {
        val l = arrayListOf<MailAddress>()
        if (isBatchMode) {
            checkedList.forEach { item ->
                l.add(item.mailAddress)
            }
        } else {
            emails.forEach {
                l.add(it.mailAddress)
            }
        }
        // 只有降为低优时出弹窗其他的直接设置
        if (priority == "2") LowPriorityDialog.show(
            supportFragmentManager,
            "2",
            l,
            "邮件列表",
            this
        )
        else realSetPriorities(l, priority, false, emptyList())
        EventTracker.trackEvent(
            "importance_of_sender",
            mapOf("mark_location" to "标记陌生发件人列表", "important" to priority.matchPriorityText())
        )
    }

    /**
     * Undo path: resends the original priority for the given rows with revoke set. It also passes
     * the contact ids created by the mark, so those contacts can be deleted on success.
     */
    override fun onCancel(originalPriority: String, dataList: ArrayList<PriorityModel>, contactIdList: List<String>?) {
        val l = arrayListOf<MailAddress>()
        dataList.forEach {
            l.add(it.mailAddress)
        }
        realSetPriorities(l, originalPriority, true, contactIdList)
    }

    /**
     *
     * @param mailAddresses 需要升降级的邮箱地址List
     * @param priority 优先级
     * @param revoke 是否是撤回
     *
     */
    private fun realSetPriorities(
        mailAddresses: ArrayList<MailAddress>,
        priority: String,
        revoke: Boolean,
        contactIdList: List<String>?
    ) {
        // Addresses are converted with toComposeAddress before sending, and the result is observed
        // within this activity's lifecycle.
        priorityViewModel.setPriorities(
            ArrayList(mailAddresses.map { it.toComposeAddress() }),
            priority
        ).observe(this) { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    // On undo, the snapshot taken before the mark is restored into list and into
                    // the adapter. The contacts created by that mark are then deleted when ids
                    // were supplied.
                    if (revoke) {
                        getString(R.string.mail__s_make_stranger_priority_revoke_success).toastSuccess()
                        revokeData()
                        // 联系人接口删除联系人
                        if (contactIdList?.isNotEmpty() == true) {
                            ContactManager.viewModel.deleteContact(contactIdList).observe(this) {
                            }
                        }
                    } else {
                        // The snapshot must be taken before any removal, so that a later undo
                        // restores the full state from before the mark.
                        cloneRevokeData()
                        list.removeAll(mailAddresses)
                        // Shadows the outer list and holds the rows just marked. They are removed
                        // from the adapter and checkedList, unticked, and then handed to the
                        // cancel window.
                        val list = arrayListOf<PriorityModel>()
                        list.addAll(adapter.data.filter { mailAddresses.contains(it.mailAddress) })
                        adapter.data.removeAll(list)
                        checkedList.removeAll(list)
                        list.forEach { it.isChecked = false }
                        // In batch mode, removing the ticked rows can leave none ticked, which
                        // disables the bottom buttons again.
                        if (isBatchMode) enableBottomAndUpRight(checkedList.isNotEmpty())
                        adapter.notifyDataSetChanged()
                        val data = (res.data as PrioritySetResponse?)
                        // The contact ids come from the server response, so the undo window can
                        // pass them back for deletion.
                        showOrHideWindow(priority, list, data?.contactIdList)
                        // 触发重新生成联系人
                        ContactManager.syncContactViewModel.syncPersonalContact(AccountManager.email)
                    }
                    // 触发新优先级邮件
                    mailBoxViewModel.scanPriorityEmails(
                        MarkPriority(
                            mailAddresses.map { it.address },
                            priority,
                            MarkPriorityOpEnum.NEW.value
                        )
                    )
                    // Runs after both success paths, so marking the last row shows the empty
                    // layout and an undo brings the list back.
                    showEmptyOrContent()
                }

                // Failures only show a toast; the rows stay as they were because nothing has been
                // removed yet.
                Status.NET_ERROR -> {
                    if (revoke) getString(R.string.mail__s_make_stranger_priority_revoke_fail_net).toastFailure()
                    else getString(R.string.mail__s_make_stranger_priority_fail_net).toastFailure()
                }

                else -> {
                    if (revoke) getString(R.string.mail__s_make_stranger_priority_revoke_fail).toastFailure()
                    else getString(R.string.mail__s_make_stranger_priority_fail).toastFailure()
                }
            }
        }
    }

    /**
     * Schedules the cancel task for the marked rows and shows the undo window. It receives "-1",
     * the readable priority text, the rows, the new contact ids and this activity as listener,
     * whose onCancel performs the undo.
     */
    private fun showOrHideWindow(
        priority: String,
        priorityModels: ArrayList<PriorityModel>,
        contactIdList: List<String>?
    ) {
        CancelEmailTaskManager.scheduleStrangerCancelTask(priorityModels)
        CancelMessageManager.showCancelWindow(
            "-1",
            priority.matchPriorityText(),
            priorityModels,
            contactIdList,
            this
        )
    }

    /**
     * Saves the address list and the adapter rows together, so both can be restored as a pair.
     */
    private fun cloneRevokeData() {
        revokeList.clear()
        revokeList.addAll(list)
        adapter.copyRevokeData()
    }

    /**
     * Restores the address list and the adapter rows from the last snapshot; the adapter redraws
     * itself.
     */
    private fun revokeData() {
        list.clear()
        list.addAll(revokeList)
        adapter.revokeData()
    }

    /**
     * With no rows left, shows the all-done layout and hides the list. That layout's explain link
     * opens the same dialog as the list header.
     */
    private fun showEmptyOrContent() {
        getContentViewBinding().apply {
            if (adapter.data.isEmpty()) {
                allCheckedLayout.visibility = View.VISIBLE
                allCheckedLayout.findViewById<View>(R.id.explain).setOnClickListener {
                    showExplainDialog()
                }
                optRv.visibility = View.GONE
            } else {
                allCheckedLayout.visibility = View.GONE
                optRv.visibility = View.VISIBLE
            }
        }
    }

    private fun showExplainDialog() {
        showIKnownDialog(
            this,
            getString(R.string.mail__s_make_stranger_priority_tip_explain_dialog_title),
            getString(R.string.mail__s_make_stranger_priority_tip_explain_dialog_content),
            gravity = Gravity.LEFT
        )
    }

    /**
     * Always switches the title button to the brand colour, then enables or greys out the three
     * bottom buttons together. Setting clickable to false stops their click listeners from firing.
     */
    private fun enableBottomAndUpRight(enable: Boolean) {
        titleRight?.setTextColor(titleRight!!.resources.getColor(R.color.color_brand_6))
        getContentViewBinding().apply {
            if (enable) {
                bottomLow.setBackgroundResource(R.drawable.bg_bt_app_color_4dp)
                bottomLow.setClickable(true)
                bottomNormal.setBackgroundResource(R.drawable.bg_bt_app_color_4dp)
                bottomNormal.setClickable(true)
                bottomHigh.setBackgroundResource(R.drawable.bg_bt_app_color_4dp)
                bottomHigh.setClickable(true)
            } else {
                bottomLow.setBackgroundResource(R.drawable.bg_bt_unable_app_color_4dp)
                bottomLow.setClickable(false)
                bottomNormal.setBackgroundResource(R.drawable.bg_bt_unable_app_color_4dp)
                bottomNormal.setClickable(false)
                bottomHigh.setBackgroundResource(R.drawable.bg_bt_unable_app_color_4dp)
                bottomHigh.setClickable(false)
            }
        }

    }

    /**
     * 取消批量打标
     */
    private fun cleanBatchMark() {
        // Unticks every row, so leaving and re-entering batch mode starts with nothing selected;
        // the caller redraws the list.
        checkedList.clear()
        adapter.data.forEach { it.isChecked = false }

    }

    /**
     * Receives the priority and addresses chosen through LowPriorityDialog and applies them with
     * no revoke and no contact ids.
     */
    override fun onMarkLowPriority(priority: String, emailList: ArrayList<MailAddress>) {
        realSetPriorities(emailList, priority, false, arrayListOf())
    }

    /**
     * One sender row: the address, the message shown for it (null when there is none), and a
     * mutable tick flag that the checkbox toggles in place.
     */
    data class PriorityModel(
        val mailAddress: MailAddress,
        val message: MessageListModel?,
        var isChecked:Boolean = false
    ): BaseModel

    /**
     * listener 子条目监听
     */
    inner class OptAdapter(val listener: PriorityListener) :
        RecyclerView.Adapter<OptViewHolder>() {

        /**
         * Holds sender rows only; the header is not stored here, so adapter positions run one
         * ahead of list indices.
         */
        var data: MutableList<PriorityModel> = mutableListOf()
        /**
         * Snapshot filled by copyRevokeData before a mark and read back by revokeData on undo.
         */
        var revokeData = mutableListOf<PriorityModel>()

        fun copyRevokeData() {
            revokeData.clear()
            revokeData.addAll(data)
        }

        fun revokeData() {
            data.clear()
            data.addAll(revokeData)
            notifyDataSetChanged()
        }

        /**
         * The header receives data[0] only to satisfy bind, which ignores the model for headers.
         * Normal rows shift by one: with 3 rows the count is 4, position 1 binds data[0] and
         * position 3 binds data[2].
         */
        override fun onBindViewHolder(holder: OptViewHolder, position: Int) {
            when (getItemViewType(position)) {
                ITEM_TYPE_HEADER -> holder.bind(data[position])
                else -> holder.bind(data[position - 1])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptViewHolder {
            return if (viewType == ITEM_TYPE_NORMAL) OptViewHolder(
                viewType,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.priority_batch_opt_item_layout, parent, false),
                listener
            ) else OptViewHolder(
                viewType,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.priority_batch_opt_list_header, parent, false),
                listener
            )
        }

        /**
         * Adds one for the header only when there are rows, so an empty list shows nothing at all.
         */
        override fun getItemCount(): Int {
            return if (data.isNotEmpty()) data.size + 1 else data.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_NORMAL
        }
    }

    /**
     * Holds one row; type tells bind whether to treat the view as the header or as a sender row.
     */
    inner class OptViewHolder(val type: Int, val itemView: View, val listener: PriorityListener): RecyclerView.ViewHolder(itemView) {
        var checkBox:FrameLayout? = null
        var select:View? = null
        var unSelect:View? = null
        var header : AvatarView? = null
        var name : TextView? = null
        var email : TextView? = null
        var readFlag : ImageView? = null
        var sub : TextView? = null
        var time : TextView? = null
        var summary : TextView? = null
        var redFlag : ImageView? = null
        var tag : MailCellTagView? = null
        var attachContainer: AttachedLayout? = null
        var intercourseCount:TextView? = null
        var messageLayout:ConstraintLayout? = null
        var lowPriority:TextView? = null
        var normalPriority:TextView? = null
        var highPriority:TextView? = null

        /**
         * Looks up the child views again on every bind, fills name and address, and sets the
         * avatar. Message fields are filled or cleared depending on whether a message exists.
         */
        fun bind(priorityModel: PriorityModel){
            if (type == ITEM_TYPE_HEADER){
                this.itemView.findViewById<TextView>(R.id.explain).apply {
                    setOnClickListener {
                        showExplainDialog()
                    }
                }
            }else {
                checkBox = itemView.findViewById(R.id.checkbox)
                select = itemView.findViewById(R.id.v_select)
                unSelect = itemView.findViewById(R.id.v_un_select)
                header = itemView.findViewById(R.id.head_view)
                name = itemView.findViewById(R.id.name)
                email = itemView.findViewById(R.id.email)
                readFlag = itemView.findViewById(R.id.read_flag)
                sub = itemView.findViewById(R.id.tv_mail_subject)
                time = itemView.findViewById(R.id.sendTime)
                summary = itemView.findViewById(R.id.tv_mail_summary)
                redFlag = itemView.findViewById(R.id.is_red)
                tag = itemView.findViewById(R.id.tag_view)
                attachContainer = itemView.findViewById(R.id.attach_container)
                intercourseCount = itemView.findViewById(R.id.intercourse_email_more)
                lowPriority = itemView.findViewById(R.id.low_priority)
                normalPriority = itemView.findViewById(R.id.normal_priority)
                highPriority = itemView.findViewById(R.id.high_priority)
                messageLayout = itemView.findViewById(R.id.intercourse_email_container)
                handleHeader(priorityModel.message, header)
                name?.text = priorityModel.mailAddress.displayName
                email?.text = priorityModel.mailAddress.address
                // In batch mode the checkbox shows the tick state and the per-row buttons are
                // greyed and unclickable. Otherwise the checkbox is hidden and the buttons send
                // "2", "1" or "0" through the listener.
                if (isBatchMode) {
                    checkBox?.visibility = View.VISIBLE
                    if (priorityModel.isChecked){
                        select?.visibility = View.VISIBLE
                        unSelect?.visibility = View.GONE
                    }
                    else {
                        select?.visibility = View.GONE
                        unSelect?.visibility = View.VISIBLE
                    }
                    lowPriority?.setTextColor(getResources().getColor(R.color.button_background_color))
                    normalPriority?.setTextColor(getResources().getColor(R.color.button_background_color))
                    highPriority?.setTextColor(getResources().getColor(R.color.button_background_color))
                    lowPriority?.setClickable(false)
                    normalPriority?.setClickable(false)
                    highPriority?.setClickable(false)
                } else {
                    checkBox?.visibility = View.GONE
                    lowPriority?.setTextColor(getResources().getColor(R.color.color_text_5))
                    normalPriority?.setTextColor(getResources().getColor(R.color.color_text_5))
                    highPriority?.setTextColor(getResources().getColor(R.color.color_text_5))
                    lowPriority?.setClickable(true)
                    normalPriority?.setClickable(true)
                    highPriority?.setClickable(true)
                    // 给三种等级设置监听
                    lowPriority?.setOnClickListener {
                        listener.onItemMark("2", priorityModel)
                    }
                    normalPriority?.setOnClickListener {
                        listener.onItemMark("1", priorityModel)
                    }
                    highPriority?.setOnClickListener {
                        listener.onItemMark("0", priorityModel)
                    }
                }
                // Flips the model's flag and reports it so checkedList follows. It then rebinds
                // only this row to redraw the tick.
                checkBox?.setOnClickListener {
                    priorityModel.isChecked = !priorityModel.isChecked
                    listener.onItemChecked(priorityModel.isChecked, priorityModel)
                    bind(priorityModel)
                }
                // With a message, shows read state, subject (a placeholder when empty), relative
                // send time, summary, tags and red flag, and opens the message on tap. Without one
                // these fields are cleared, because views are recycled.
                priorityModel.message?.let { msg ->
                    readFlag?.setVisibility(if (!msg.isRead) View.VISIBLE else View.GONE)
                    sub?.text = if (TextUtils.isEmpty(msg.subject)) getString(R.string.core__s_no_summary) else msg.subject
                    msg.sentDate?.let {
                        time?.text = TimeFormatter.timeDescriptionFromNow(it)
                    }
                    summary?.text = msg.summary
                    tag?.setData(msg.userTags)
                    redFlag?.setImageResource(if (msg.isRedFlag) R.drawable.youxiang_hongqi2_16 else R.drawable.youxiang_hongqi_16)
                    messageLayout?.setOnClickListener {
                        MessageDetailActivity.start(
                            this@PriorityBatchOptActivity, msg.fid, listOf(msg), msg.id, msg.isThreadMessage(),
                            ""
                        )
                    }
                } ?: run {
                    readFlag?.setVisibility(View.GONE)
                    sub?.text = ""
                    time?.text = ""
                    summary?.text = ""
                    redFlag?.setImageResource(R.drawable.youxiang_hongqi_16)
                    messageLayout?.setOnClickListener(null)
                }
                // Opens mail search filtered to this sender's display name and address.
                intercourseCount?.setOnClickListener {
                    ARouter.getInstance().build("/mail/search_mail")
                        .withString("relation_name",priorityModel.mailAddress.displayName)
                        .withInt("search_mode", 1)
                        .withString("relation_address",priorityModel.mailAddress.address)
                        .navigation()
                }
            }
        }

        /**
         * Builds the avatar from the message's distinct sender addresses and its avatar map, and
         * returns early when there is no message. Tapping the avatar opens contact details for the
         * first sender.
         */
        private fun handleHeader(message: MessageListModel?, headView: AvatarView?) {
            if (headView == null) return
            var list: List<MailAddress>? = null
            var headUrlMap: HashMap<String, Avatar>? = null
            if (message != null) {
                list = message.composeFrom().fetchMailAddressList().toSet().toList()
                headUrlMap = message.fromHeadUrlMap
            }
            if (list == null || headUrlMap == null) return
            dealHeadImage(list, headView, headUrlMap)
            headView.setOnClickListener {
                val mailAddress = list
                ARouter.getInstance().build("/contact/details")
                    .withString("contact_extra_email", mailAddress?.get(0)?.address)
                    .withString("contact_extra_name", mailAddress?.get(0)?.displayName)
                    .navigation(headView.context)
            }
        }
    }

    companion object {

        /**
         * Request code for the fragment launch; the result carries the remaining addresses under
         * EXTRA_DATA.
         */
        const val REQUEST_CODE = 1022
        const val EXTRA_DATA = "EXTRA_DATA"

        /**
         * Plain start: no result is delivered back to the caller.
         */
        fun start(context: Context, listMails: List<MailAddress>) {
            val intent = Intent()
            intent.putExtra(EXTRA_DATA, listMails as java.io.Serializable)
            intent.setClass(context, PriorityBatchOptActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Fragment start: uses startActivityForResult, so the fragment receives the address list
         * set in onBackPressed.
         */
        @JvmStatic
        fun start(context: BaseFragment, listMails: List<MailAddress>) {
            val intent = Intent()
            intent.putExtra(EXTRA_DATA, listMails as java.io.Serializable)
            intent.setClass(context.requireContext(), PriorityBatchOptActivity::class.java)
            context.startActivityForResult(intent,REQUEST_CODE)
        }

    }
}
