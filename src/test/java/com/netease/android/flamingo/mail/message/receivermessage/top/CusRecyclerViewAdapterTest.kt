/*
 * Puts a CusRecyclerViewAdapter in a bare RecyclerView inside a plain AppCompatActivity and feeds
 * it two customers through PagingData. It then checks that the second row shows that customer's
 * name, and that tapping the row passes exactly that customer to the adapter's
 * OnItemSelectListener.
 */
package com.netease.android.flamingo.mail.message.receivermessage.top

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.customer.model.ui.CustomerUiModel
import com.netease.android.flamingo.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CusRecyclerViewAdapterTest {
    @Test
    fun aTappedCustomerIsHandedToTheListener() {
        // This version has no dialog that lists the customers, so the list stands in a plain screen.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Collects every item the listener receives, so the final assertion can compare the picks
        // with the submitted customers.
        val picked = mutableListOf<CusSelectItemData>()
        val adapter = CusRecyclerViewAdapter(object : OnItemSelectListener {
            override fun onItemSelect(data: CusSelectItemData) {
                picked += data
            }
        })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        val customers = listOf(CustomerUiModel("n1", "Northwind Traders", "northwind.example", null), CustomerUiModel("l1", "Lumen Textiles", null, null))
        adapter.submitData(activity.lifecycle, PagingData.from(customers))
        // Runs the paging and layout work posted to the main looper, so the rows have view holders
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Lumen Textiles", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.performClick()
        // Adapter position 1 maps to customers[1]. A single click must yield exactly one pick,
        // compared through its customer field.
        assertEquals(listOf(customers[1]), picked.map { it.customer })
    }
}
