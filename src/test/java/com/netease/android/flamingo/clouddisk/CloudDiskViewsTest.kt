/*
 * Tests separate cloud disk pieces on a bare AppCompatActivity built per test. These are the
 * breadcrumb bar, two attachment adapters in a laid-out RecyclerView, the remove-share dialog, two
 * tip views and the refresh header. The last test checks how CloudDocViewModel publishes
 * attachment pages and failures. Views are driven by clicks and read through their text; flow
 * results are caught by subscribing before the load that emits them.
 */
package com.netease.android.flamingo.clouddisk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.core.http.Status
import com.netease.android.flamingo.clouddisk.modeldata.LoadState
import com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentCloudListAdapter
import com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentListAdapter
import com.netease.android.flamingo.clouddisk.ui.callback.AttachCloudItemListener
import com.netease.android.flamingo.clouddisk.ui.callback.CloudDocAttachmentItemListener
import com.netease.android.flamingo.clouddisk.ui.model.FileShowData
import com.netease.android.flamingo.clouddisk.ui.view.BreadcrumbsLayout
import com.netease.android.flamingo.clouddisk.ui.view.LoadingView
import com.netease.android.flamingo.clouddisk.ui.view.MyRefreshHeader
import com.netease.android.flamingo.clouddisk.ui.view.RecentlyCreateGuideView
import com.netease.android.flamingo.clouddisk.ui.view.RefreshTipView
import com.netease.android.flamingo.clouddisk.ui.view.RemoveShareDialog
import com.netease.android.flamingo.clouddisk.vm.AttachmentListCollector
import com.netease.android.flamingo.clouddisk.vm.CloudDocViewModel
import com.netease.android.flamingo.clouddisk.vm.FetchEmailsAttachmentListErrorHandler
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile
import com.netease.android.flamingo.common.export.mail.EmailsAttachmentList
import com.netease.android.flamingo.contact.awaitUi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class CloudDiskViewsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun crumbs(bar: BreadcrumbsLayout): List<String> {
        // Each crumb is a ViewGroup whose last child holds its title.
        val container = bar.findViewById<ViewGroup>(R.id.tabContainer)
        return (0 until container.childCount).map { i ->
            val crumb = container.getChildAt(i) as ViewGroup
            (crumb.getChildAt(crumb.childCount - 1) as TextView).text.toString()
        }
    }

    @Test
    fun breadcrumbsPushTrimAndJumpBackOnATap() {
        val bar = BreadcrumbsLayout(activity)
        activity.setContentView(bar)
        bar.setOnTabItemClick { bar.trimFromBreadID(it.commitID) }
        bar.put("My files", 0, 0)
        bar.put("Reports", 7, 1)
        bar.put("2024", 9, 2)
        bar.put("2025", 9, 2) // the same folder again takes the last crumb's place
        assertEquals(listOf("My files", "Reports", "2025"), crumbs(bar))

        val container = bar.findViewById<ViewGroup>(R.id.tabContainer)
        // Tapping the second crumb removes everything after it and leaves it as the last title.
        container.getChildAt(1).performClick()
        assertEquals(listOf("My files", "Reports"), crumbs(bar))
        assertEquals("Reports", bar.lastItemTitle)

        bar.put("Drafts", 11, 2)
        // trimToCommitCount(1) keeps only the first crumb, dropping the two after it.
        bar.trimToCommitCount(1)
        assertEquals(listOf("My files"), crumbs(bar))
    }

    private fun <T : RecyclerView.Adapter<*>> rows(adapter: T): RecyclerView {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        list.adapter = adapter
        // Fixed 1080 by 1920 bounds, measured and laid out at once, let the list bind its rows so
        // getChildAt works without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private val report = FileShowData("report.pdf", "pdf", "From Alice" to "Alice")
    private val photo = FileShowData("photo.png", "png", "From Bob" to null)

    @Test
    fun mailAttachmentRowsReportTheirItemFromTheRowAndItsMenu() {
        val calls = mutableListOf<String>()
        val adapter = AttachmentListAdapter(object : CloudDocAttachmentItemListener {
            override fun onItemClick(item: FileShowData) { calls += "open ${item.name}" }
            override fun onSendEmailClick(item: FileShowData) { calls += "send ${item.name}" }
            override fun onViewEmailClick(item: FileShowData) { calls += "mail ${item.name}" }
            override fun onMoreClick(item: FileShowData) { calls += "more ${item.name}" }
        })
        adapter.setData(listOf(report))
        // appendData adds after the rows from setData, so the photo is the second row.
        adapter.appendData(listOf(photo))
        val list = rows(adapter)

        val second = list.getChildAt(1)
        assertEquals("photo.png", second.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("From Bob", second.findViewById<TextView>(R.id.description).text.toString())
        // The row body and three menu buttons each call a different listener method, all with the
        // row's own item.
        for (id in listOf(R.id.list_item_content, R.id.menu_send_email, R.id.menu_view_email, R.id.menu_more)) {
            second.findViewById<View>(id).performClick()
        }
        assertEquals(listOf("open photo.png", "send photo.png", "mail photo.png", "more photo.png"), calls)
    }

    @Test
    fun cloudAttachmentRowsAreNumberedAndTheirMenuDeletes() {
        val deleted = mutableListOf<String>()
        val adapter = AttachmentCloudListAdapter(object : AttachCloudItemListener {
            override fun onItemClick(item: FileShowData) {}
            override fun onSendEmailClick(item: FileShowData) {}
            override fun onDeleteClick(item: FileShowData) { deleted += item.name }
            override fun onMoreClick(item: FileShowData) {}
        })
        adapter.setData(listOf(report, photo))
        val list = rows(adapter)

        // Rows are numbered from 1, so the second row shows 2.
        assertEquals("2", list.getChildAt(1).findViewById<TextView>(R.id.tv_number).text.toString())
        // On the cloud list, the button with the menu_view_email id calls onDeleteClick, here for
        // the first row's item.
        list.getChildAt(0).findViewById<View>(R.id.menu_view_email).performClick()
        assertEquals(listOf("report.pdf"), deleted)
    }

    @Test
    fun removeShareDialogHandsBackTheCloudFileItWasOpenedFor() {
        val file = CloudDiskFile(3, "plan.docx", 1200, isShare = true)
        var removed: Serializable? = null
        RemoveShareDialog.show(activity.supportFragmentManager, file) { removed = it }
        // show() goes through a fragment transaction run on the main looper, so it must be idled
        // before the fragment and its view can be found.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RemoveShareDialog") as RemoveShareDialog
        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.cloud__t_remove_share_tip), view.findViewById<TextView>(R.id.tip_msg).text.toString())

        view.findViewById<View>(R.id.btn_remove).performClick()
        // The callback receives a file equal to the one given to show().
        assertEquals(file, removed)
    }

    @Test
    fun theBubblesReportTheirTap() {
        val taps = mutableListOf<String>()
        val tip = RefreshTipView(activity).apply { refreshListener = object : RefreshTipView.RefreshListener { override fun onRefresh() { taps += "refresh" } } }
        val guide = RecentlyCreateGuideView(activity).apply { iKnowListener = object : RecentlyCreateGuideView.IKnowListener { override fun iKnow() { taps += "i know" } } }
        // Each bubble's button calls its listener once, in tap order.
        tip.findViewById<View>(R.id.refresh).performClick()
        guide.findViewById<View>(R.id.iknow).performClick()
        assertEquals(listOf("refresh", "i know"), taps)
    }

    @Test
    fun theRefreshHeaderTurnsWhileRefreshingAndShowsDoneAfter() {
        val header = MyRefreshHeader(activity)
        val layout = SmartRefreshLayout(activity)
        layout.setRefreshHeader(header)
        layout.addView(View(activity))
        activity.setContentView(layout)
        // The header must contain exactly one LoadingView among its direct children.
        val circle = (0 until header.childCount).map { header.getChildAt(it) }.filterIsInstance<LoadingView>().single()

        // The layout animates on the main looper's clock, which awaitUi moves on.
        layout.autoRefresh()
        // The circle's state becomes 1 once the pull starts and 2 after finishRefresh.
        awaitUi("the pull starts") { circle.currentState == 1 }
        awaitUi("it refreshes") { layout.state == RefreshState.Refreshing }
        layout.finishRefresh(true)
        awaitUi("the refresh is done") { circle.currentState == 2 }
    }

    @Test
    fun theAttachmentListIsPagedByItsTotalAndFailuresReachTheList() = runBlocking {
        val vm = CloudDocViewModel()
        suspend fun published(load: suspend () -> Unit): CloudDocViewModel.LoadResult {
            // UNDISPATCHED runs the coroutine to its first suspension at once, so first() is
            // collecting before load emits and returns the value load publishes. A plain async
            // would only start after load had run under runBlocking.
            val result = async(start = CoroutineStart.UNDISPATCHED) { vm._attachmentFlow.first() }
            load()
            return result.await()
        }
        // Each call gives one page to a fresh collector bound to the same view model, so paging
        // state carries over between calls.
        suspend fun collect(page: EmailsAttachmentList?) = published { AttachmentListCollector<Any>(vm).emit(page) }

        // A total of 45 yields three pages with the first loaded and the bottom not yet reached.
        assertEquals(LoadState.RefreshSuccess, collect(EmailsAttachmentList(45, false)).state)
        assertEquals(3L, vm.attachListTotalPage)
        assertEquals(1L, vm.attachListCurrentPage)
        assertFalse(vm.arrivedBottom)

        // A later page whose total is 20 is reported as the bottom and sets arrivedBottom.
        assertEquals(LoadState.RefreshBottom, collect(EmailsAttachmentList(20, false)).state)
        assertTrue(vm.arrivedBottom)
        // A null total with the flag true means the server is not ready; with the flag false it is
        // a plain error; a null page is a network error.
        assertEquals(LoadState.ServerDataIsNotReady, collect(EmailsAttachmentList(null, true)).state)
        assertEquals(Status.ERROR, collect(EmailsAttachmentList(null, false)).resource.status)
        assertEquals(Status.NET_ERROR, collect(null).resource.status)

        // The error handler is called like a function with a callback and the exception, and
        // publishes a failed-at-bottom state.
        val failed = published { FetchEmailsAttachmentListErrorHandler(vm)({}, RuntimeException("offline")) }
        assertEquals(LoadState.RefreshFailBottom, failed.state)
    }
}
