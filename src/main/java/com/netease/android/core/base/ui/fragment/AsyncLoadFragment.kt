package com.netease.android.core.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.android.core.base.ui.page_state.PageStatusConfig
import com.netease.android.core.base.ui.page_state.PageStatusLayout

/**
 * A fragment whose content (getContentLayoutResId) sits in a page-status container: it shows the
 * loading view while startLoading runs, then the content or an empty page. Loading starts the
 * first time the fragment is shown; the arguments reach initArgs before that.
 */
abstract class AsyncLoadFragment : LazyLoadFragment() {
    private lateinit var pageStatusLayout: PageStatusLayout

    abstract fun getContentLayoutResId(): Int

    abstract fun onContentInflated(view: View, savedInstanceState: Bundle?)

    final override fun getLayoutResId(): Int = getContentLayoutResId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageStatusLayout = PageStatusLayout(inflater.context)
        pageStatusLayout.setContentView(inflater.inflate(getContentLayoutResId(), pageStatusLayout, false))
        return pageStatusLayout
    }

    override fun onInflated(view: View, savedInstanceState: Bundle?) {
        super.onInflated(view, savedInstanceState)
        onContentInflated(pageStatusLayout.contentView!!, savedInstanceState)
    }

    override fun onLazyLoad() {
        startLoading()
    }

    open fun startLoading() {
        pageStatusLayout.showLoading()
    }

    open fun showContent() {
        pageStatusLayout.showContent()
    }

    open fun showEmpty(config: PageStatusConfig?) {
        pageStatusLayout.showEmpty(config ?: PageStatusConfig())
    }

    fun setLoadingView(view: View) {
        pageStatusLayout.setLoadingView(view)
    }
}
