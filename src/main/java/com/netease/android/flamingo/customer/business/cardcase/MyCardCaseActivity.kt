/*
 * Lists the user's stored cards. onCreate sets up the list and calls load, which asks
 * CardCaseViewModel.listCards for the cards and puts them in the adapter. A post on
 * EVENT_BUS_KEY_REFRESH_LIST, such as the one CardScanResultActivity sends after an edit, runs
 * load again.
 */
package com.netease.android.flamingo.customer.business.cardcase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.core.base.ui.adapter.BaseRecyclerAdapter
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.databinding.CusbActivityMyCardCaseBinding

/** The user's stored business cards, from the customer host; it reloads when EVENT_BUS_KEY_REFRESH_LIST fires. */
class MyCardCaseActivity : SiriusBindingTitleActivity<CusbActivityMyCardCaseBinding>() {
    private val viewModel by viewModels<CardCaseViewModel>()

    /**
     * Each row uses the platform's two-line item: the name on top, with company and email below
     * it.
     */
    private val adapter = object : BaseRecyclerAdapter<CardCaseModel>() {
        override fun getView(parent: ViewGroup, viewType: Int): View = inflate(android.R.layout.simple_list_item_2, parent)

        override fun doBind(holder: BaseViewHolder, position: Int, itemData: CardCaseModel, viewType: Int) {
            holder.getView<TextView>(android.R.id.text1).text = itemData.name
            // Null parts are dropped and the rest are joined with two spaces. Company X with no
            // email shows just X, and when both are null the line is empty.
            holder.getView<TextView>(android.R.id.text2).text =
                listOfNotNull(itemData.company, itemData.email).joinToString("  ")
        }
    }

    override fun titleText(): CharSequence = getString(R.string.cusb__my_card_case)

    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = CusbActivityMyCardCaseBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentViewBinding.rvMyCards.layoutManager = LinearLayoutManager(this)
        contentViewBinding.rvMyCards.adapter = adapter
        load()
        // Tied to this activity's lifecycle; each post triggers a new load, whatever value it
        // carries.
        LiveEventBus.get<Any>("EVENT_BUS_KEY_REFRESH_LIST").observe(this) { load() }
    }

    private fun load() {
        // Each call builds a fresh LiveData that fetches once when observed. When the Resource has
        // no data, as on failure, the list keeps what it already showed.
        viewModel.listCards().observe(this) { resource ->
            resource.data?.let { adapter.setData(it) }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MyCardCaseActivity::class.java)
            // Needed when the context is not an activity, since the platform refuses such a start
            // otherwise.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
