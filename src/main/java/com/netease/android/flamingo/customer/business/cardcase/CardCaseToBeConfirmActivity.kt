/*
 * Shows the cards recognised from scanned images so the user can confirm them before they are
 * saved as business cards. The list arrives as an intent extra, and every entry starts out
 * selectable and checked. The adapter's callbacks keep the title-bar button and the select-all box
 * in step with the checked states. Edited cards come back over the shared refresh event key and
 * replace the entry with the same image address. The title-bar button submits the list through the
 * view model and, on success, posts a plain refresh on that key and closes the screen.
 */
package com.netease.android.flamingo.customer.business.cardcase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.common.dialog.SiriusActionBottomDialog
import com.netease.android.flamingo.common.toastSuccess
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.databinding.CusbActivityToBeConfirmCardCaseBinding
import java.io.Serializable
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class CardCaseToBeConfirmActivity : SiriusBindingTitleActivity<CusbActivityToBeConfirmCardCaseBinding>() {

    private val viewModel by viewModels<CardCaseViewModel>()

    /**
     * Backing list that edits, deletions and select-all act on; the adapter is given either this
     * list or fresh copies of it.
     */
    private var ocrResultList = arrayListOf<CardCaseModel>()

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // The first callback handles a check change: the button stays enabled while at least one
        // card is checked, and the select-all box is ticked only when every card is checked.
        CardCaseToBeConfirmAdapter({ _, _ ->
            rightView?.isEnabled = ocrResultList.any { it.isChecked }
            contentViewBinding.selectAll.isChecked = ocrResultList.all { it.isChecked }
        }, { _, item ->
            CardScanResultActivity.startEditMode(this, item)
            EventTracker.trackEvent("app_waimao_customer_ocrResultListAction", mapOf("action" to "edit"))
        }, { adapter, item ->
            ocrResultList.remove(item)
            // Deleting the last card closes the screen instead of leaving an empty list; otherwise
            // the card is removed from both this list and the adapter.
            if (ocrResultList.isEmpty()) {
                finish()
            } else {
                adapter.remove(item)
            }
            EventTracker.trackEvent("app_waimao_customer_ocrResultListAction", mapOf("action" to "del"))
        })
    }

    private var rightView: TextView? = null

    private fun addRightView() {
        rightView = TextView(this).apply {
            text = "一键转名片"
            setTextColor(ContextCompat.getColorStateList(context, R.color.bt_text_color))
            textSize = 16f
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // rightView was assigned just above, so the non-null assertion holds here.
        setRightView(rightView!!, layoutParams)

        rightView?.setOnClickListener {
            // The full ocrResultList is handed to the view model, and each emitted result goes to
            // handleAddCardResult.
            viewModel.addCard(ocrResultList).observe(this) { handleAddCardResult(it) }
            EventTracker.trackEvent("app_waimao_customer_ocrResultListAction", mapOf("action" to "addCard"))
        }
    }

    private fun handleAddCardResult(resource: Resource<*>?) {
        // A null or failed result leaves the screen open. On success a plain object is posted,
        // which the observer in onCreate skips because it is not a CardCaseModel.
        if (resource?.isSuccess() == true) {
            toastSuccess("转名片成功")
            LiveEventBus.get<Any>("EVENT_BUS_KEY_REFRESH_LIST").post(Any())
            finish()
        }
    }

    override fun titleText() = "待确认"

    override fun onBackPressed() {
        // With no cards left there is nothing to lose, so back exits directly; otherwise a bottom
        // dialog asks first, and its action finishes the activity.
        if (adapter.dataList.isEmpty()) {
            super.onBackPressed()
            return
        }

        SiriusActionBottomDialog(this, { this.finish() }).apply {
            setTitleText("返回后录入的信息将会丢失")
            setAction("确认返回", R.color.c_F74F4F)
            setCancelText(getString(R.string.core__cancel))
            show()
        }
    }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater) =
        CusbActivityToBeConfirmCardCaseBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addRightView()

        intent.getSerializableExtra(EXTRA_OCR_RESULT_LIST)?.let {
            @Suppress("UNCHECKED_CAST")
            ocrResultList.addAll(it as List<CardCaseModel>)
        }

        contentViewBinding.rvCardCase.adapter = adapter
        // onEach mutates the entries in place and returns the same list, so every card is shown
        // selectable and checked from the start.
        adapter.setData(ocrResultList.onEach {
            it.canSelect = true
            it.isChecked = true
        }) // 默认全选

        contentViewBinding.selectAll.isChecked = true
        contentViewBinding.selectAll.setOnClickListener {
            // If any card is unchecked, everything is selected; otherwise everything is cleared.
            // For example, with 3 cards of which 2 are checked, one is unchecked, so all 3 become
            // checked.
            selectAllCards(adapter.dataList.any { !it.isChecked })
        }

        // 按图片地址替换为更新后的名片
        LiveEventBus.get<Any>("EVENT_BUS_KEY_REFRESH_LIST")
            .observe(this) { value ->
                // The key also carries a plain refresh signal, which this screen posts itself on
                // success; only an edited card is taken.
                val newCardCase = value as? CardCaseModel ?: return@observe
                val newResultList = ArrayList<CardCaseModel>()
                // Cards are matched by imgUrl. An edited card whose imgUrl sits at index 1
                // replaces index 1 in place; with no match the list is unchanged, but the adapter
                // still receives a new copy.
                val position = ocrResultList.indexOfFirst { it.imgUrl == newCardCase.imgUrl }
                if (position != -1) {
                    ocrResultList.removeAt(position)
                    ocrResultList.add(position, newCardCase)
                }
                newResultList.addAll(ocrResultList)
                adapter.setData(newResultList)
            }

        EventTracker.trackEvent(EVENT_ID)
    }

    /**
     * 全选/全不选
     */
    private fun selectAllCards(isSelectAll: Boolean) {
        // The button is enabled only when selecting all, since clearing leaves no checked card to
        // convert.
        rightView?.isEnabled = isSelectAll
        contentViewBinding.selectAll.text = if (isSelectAll) {
            getString(R.string.cusb__s_unselect_all)
        } else {
            getString(R.string.core__s_all_select)
        }
        contentViewBinding.selectAll.isChecked = isSelectAll

        val newResultList = ArrayList<CardCaseModel>()
        ocrResultList.forEach {
            it.canSelect = true
            it.isChecked = isSelectAll
        }

        newResultList.addAll(ocrResultList)
        adapter.setData(newResultList)
    }

    companion object {
        private const val EVENT_ID = "app_waimao_customer_ocrResultList"

        const val EXTRA_OCR_RESULT_LIST = "EXTRA_OCR_RESULT_LIST"

        fun start(context: Context?, ocrResultList: List<CardCaseModel>) {
            // A null context is ignored. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to
            // start an activity. A list that is neither Parcelable nor Serializable adds no extra,
            // and the screen opens empty.
            if (context == null) return
            val intent = Intent(context, CardCaseToBeConfirmActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            when (ocrResultList) {
                is Parcelable -> intent.putExtra(EXTRA_OCR_RESULT_LIST, ocrResultList as Parcelable)
                is Serializable -> intent.putExtra(EXTRA_OCR_RESULT_LIST, ocrResultList as Serializable)
            }
            context.startActivity(intent)
        }
    }
}
