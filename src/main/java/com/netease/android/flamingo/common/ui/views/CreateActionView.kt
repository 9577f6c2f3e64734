package com.netease.android.flamingo.common.ui.views

import android.Manifest
import android.content.Context
import android.support.v4.media.AdapterBridge
import android.support.v4.media.RouterUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.core.AppContext
import com.netease.android.core.util.DensityUtils
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.SiriusPermission
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.databinding.CommonDialogCreateActionBinding
import com.netease.android.flamingo.common.dialog.bubble.BubbleLayout
import com.netease.android.flamingo.common.event.ContactSelectEvent
import com.netease.android.flamingo.common.export.im.IMPrivilegeManager
import com.netease.android.flamingo.common.export.todo.ITaskService
import com.netease.android.flamingo.common.model.ActionEnum
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.util.ScanResDealerType
import com.netease.android.flamingo.resource.tool.srcTint

class CreateActionView : BubbleLayout, IBubbleLayout {
    /**
     * A val with no initializer, so each constructor must assign it exactly once, which is why the
     * inflate result is stored in every constructor body.
     */
    private val viewBinding: CommonDialogCreateActionBinding

    /**
     * This is the constructor newView calls when the menu is built in code.
     */
    constructor(context: Context) : super(context) {
        val inflate = CommonDialogCreateActionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        viewBinding = inflate
        setBubbleColor(AppContext.getColor(R.color.white))
        setBubbleRadius(DensityUtils.dip2px(context, 6f))

        viewBinding.ivTodo.srcTint(R.color.color_fill_8)
        viewBinding.sheetCreateMail.setOnClickListener { view -> onMailClick(view) }
        // Checked once at construction; the chat entry does not appear or disappear later if the
        // switch changes while the view exists.
        if (IMPrivilegeManager.initializeSwitch) {
            viewBinding.sheetCreateIm.visibility = VISIBLE
            viewBinding.sheetCreateIm.setOnClickListener { view -> onChatClick(view) }
        } else {
            viewBinding.sheetCreateIm.visibility = GONE
        }
        viewBinding.sheetCreateSchedule.setOnClickListener { view -> onScheduleClick(view) }
        viewBinding.sheetCreateTodo.setOnClickListener { view -> onTodoClick(view) }
        // A missing user hides scan just as a public account does; this is also evaluated only
        // once, at construction.
        val user = AccountManager.getCurrentUser()
        if (user != null && !user.isPublic) {
            viewBinding.sheetScan.visibility = VISIBLE
            viewBinding.sheetScan.setOnClickListener { view -> onScanClick(view) }
        } else {
            viewBinding.sheetScan.visibility = GONE
        }
    }

    /**
     * Layout inflation uses this two-argument form, and it repeats the same setup as the
     * context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = CommonDialogCreateActionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        viewBinding = inflate
        setBubbleColor(AppContext.getColor(R.color.white))
        setBubbleRadius(DensityUtils.dip2px(context, 6f))

        viewBinding.ivTodo.srcTint(R.color.color_fill_8)
        viewBinding.sheetCreateMail.setOnClickListener { view -> onMailClick(view) }
        if (IMPrivilegeManager.initializeSwitch) {
            viewBinding.sheetCreateIm.visibility = VISIBLE
            viewBinding.sheetCreateIm.setOnClickListener { view -> onChatClick(view) }
        } else {
            viewBinding.sheetCreateIm.visibility = GONE
        }
        viewBinding.sheetCreateSchedule.setOnClickListener { view -> onScheduleClick(view) }
        viewBinding.sheetCreateTodo.setOnClickListener { view -> onTodoClick(view) }
        val user = AccountManager.getCurrentUser()
        if (user != null && !user.isPublic) {
            viewBinding.sheetScan.visibility = VISIBLE
            viewBinding.sheetScan.setOnClickListener { view -> onScanClick(view) }
        } else {
            viewBinding.sheetScan.visibility = GONE
        }
    }

    /**
     * Same setup again, with a default style attribute passed on to BubbleLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflate = CommonDialogCreateActionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        viewBinding = inflate
        setBubbleColor(AppContext.getColor(R.color.white))
        setBubbleRadius(DensityUtils.dip2px(context, 6f))

        viewBinding.ivTodo.srcTint(R.color.color_fill_8)
        viewBinding.sheetCreateMail.setOnClickListener { view -> onMailClick(view) }
        if (IMPrivilegeManager.initializeSwitch) {
            viewBinding.sheetCreateIm.visibility = VISIBLE
            viewBinding.sheetCreateIm.setOnClickListener { view -> onChatClick(view) }
        } else {
            viewBinding.sheetCreateIm.visibility = GONE
        }
        viewBinding.sheetCreateSchedule.setOnClickListener { view -> onScheduleClick(view) }
        viewBinding.sheetCreateTodo.setOnClickListener { view -> onTodoClick(view) }
        val user = AccountManager.getCurrentUser()
        if (user != null && !user.isPublic) {
            viewBinding.sheetScan.visibility = VISIBLE
            viewBinding.sheetScan.setOnClickListener { view -> onScanClick(view) }
        } else {
            viewBinding.sheetScan.visibility = GONE
        }
    }

    /**
     * Stays null until setIMenuView is called; until then the handlers still run their actions but
     * report no index.
     */
    private var menuView: IMenuView? = null
    /**
     * The view is its own bubble layout, so callers of IBubbleLayout get this same instance back.
     */
    override fun getLayout(): BubbleLayout = this

    override fun setIMenuView(menuView: IMenuView) {
        this.menuView = menuView
    }

    companion object {
        fun newView(context: Context): CreateActionView {
            return CreateActionView(context)
        }
    }

    private fun onTodoClick(view: View) {
        ARouter.getInstance()
        val taskService = ARouter.getInstance().navigation(ITaskService::class.java) as ITaskService
        taskService.createTextTodo(context)
        // Every handler sends a tracking event with the same first and last arguments; only the
        // second one names the action.
        AdapterBridge.trackEventPair("options", "new_task", EventTracker, "click_options_add_titleBar")
        menuView?.apply {
            onItemClick(3)
        }
    }

    /**
     * Does not navigate itself: it posts an empty ContactSelectEvent to observers of this
     * LiveEventBus key, then reports index 1.
     */
    private fun onChatClick(view: View) {
        // 从联系人发送消息
        val event = ContactSelectEvent()
        LiveEventBus.get<ContactSelectEvent>("KEY_STARTER_SELECT_CONTACT").post(event)
        AdapterBridge.trackEventPair("options", "new_chat", EventTracker, "click_options_add_titleBar")
        menuView?.apply {
            onItemClick(1)
        }
    }

    /**
     * Opens the create-schedule route with ActionEnum.NEW and the given enter/exit animations,
     * passing this view's context to navigation.
     */
    private fun onScheduleClick(view: View) {
        ARouter.getInstance()
        ARouter.getInstance().build("/calendar/create_schedule")
            .withSerializable("calendar_extra_action_enum", ActionEnum.NEW)
            .withTransition(R.anim.activity_open, R.anim.activity_silent)
            .navigation(context)
        AdapterBridge.trackEventPair("options", "new_schedule", EventTracker, "click_options_add_titleBar")
        menuView?.apply {
            onItemClick(2)
        }
    }

    /**
     * Opens the compose route with no extras, then reports index 0.
     */
    private fun onMailClick(view: View) {
        ARouter.getInstance()
        ARouter.getInstance().build("/mail/compose")
            .navigation()
        AdapterBridge.trackEventPair("options", "new_mail", EventTracker, "click_options_add_titleBar")
        menuView?.apply {
            onItemClick(0)
        }
    }

    /**
     * Navigation to the scanner runs only inside the callback, and only when the camera permission
     * is granted. Tracking and onItemClick(4) sit outside the callback, so they run whether or not
     * permission is granted.
     */
    private fun onScanClick(view: View) {
        SiriusPermission.requestPermissionAndThen(Manifest.permission.CAMERA) {
            if (it) {
                RouterUtils.getPostcard("/qr/scan")
                    .withSerializable("dealer_type", ScanResDealerType.DEALER_SCAN_LOGIN)
                    .navigation()
            }
        }
        AdapterBridge.trackEventPair("options", "scan_qrCodes", EventTracker, "click_options_add_titleBar")
        menuView?.apply {
            onItemClick(4)
        }
    }
}
