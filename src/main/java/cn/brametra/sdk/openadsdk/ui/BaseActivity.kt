/*
 * Subclasses supply a layout and an initialisation step, and can colour the status bar or switch
 * its icons to dark for a light bar.
 */
package cn.brametra.sdk.openadsdk.ui

import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** The ad SDK's pages: onCreate shows the layout of getLayoutId, then calls initData. */
abstract class BaseActivity : AppCompatActivity() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Runs after setContentView so that initData can find the layout's views.
        initData(savedInstanceState)
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun setStatusBarDarkText() {
        // ORs the flag into the current flags so the other system UI flags stay set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
