/*
 * Feeds MyCusPageSource through a Pager into CusRecyclerViewAdapter on a bare activity for the
 * signed-in user. The test then lays the list out and reads each row's title in order.
 */
package com.netease.android.flamingo.mail.data.waimao

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.mail.message.receivermessage.top.CusRecyclerViewAdapter
import com.netease.android.flamingo.mail.message.receivermessage.top.CusSelectItemData
import com.netease.android.flamingo.mail.message.receivermessage.top.OnItemSelectListener
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyCusPageSourceTest {
    /** The user's own customers load page by page (offset-keyed) into the list, until a page comes back empty. */
    @Test
    fun listsMyCustomersPageByPage() {
        signIn("alice@acme.example", "Alice#2024")
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val adapter = CusRecyclerViewAdapter(object : OnItemSelectListener {
            override fun onItemSelect(data: CusSelectItemData) {}
        })
        val list = RecyclerView(screen).apply {
            layoutManager = LinearLayoutManager(screen)
            this.adapter = adapter
        }
        screen.setContentView(list)
        // The collection runs in the activity's lifecycle scope, and collectLatest moves on to
        // each newer paging snapshot as it arrives.
        screen.lifecycleScope.launch {
            // Sizes of 1 ask the source for one customer per load, so three rows take several page
            // loads, with a prefetch of one item keeping the loading going.
            Pager(PagingConfig(pageSize = 1, prefetchDistance = 1, initialLoadSize = 1)) { MyCusPageSource() }
                .flow.collectLatest { adapter.submitData(it) }
        }

        // The wait ends once the adapter holds three items, and the titles must then appear in
        // load order.
        await("three customers") { adapter.itemCount == 3 }
        // A zero spec is UNSPECIFIED; the layout call then gives the list a full-screen size so
        // its rows are created.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.netease.android.flamingo.mail.R.id.tv_title).text.toString() }
        assertEquals(listOf("Northwind Traders", "Oceanic Shipping Co", "Lumen Textiles"), titles)
    }
}
