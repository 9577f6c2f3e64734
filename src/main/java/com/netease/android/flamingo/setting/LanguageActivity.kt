/*
 * Lists the app's languages from a string array and, on a tap, sets the per-app locale through
 * AppCompatDelegate and closes. It reuses the common titled layout, filling the title, back button
 * and content frame by hand rather than through a view binding.
 */
package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.netease.android.core.base.ui.activity.BaseActivity
import com.netease.android.flamingo.R

/** Chooses the app's language among app__language_array (Chinese, English). */
class LanguageActivity : BaseActivity() {
    companion object {
        /** The language tags, in the order of app__language_array. */
        private val TAGS = arrayOf("zh-CN", "en")

        fun start(context: Context) {
            context.startActivity(Intent(context, LanguageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common__activity_binding_title)
        findViewById<TextView>(R.id.common_title).setText(R.string.app__t_language)
        findViewById<android.view.View>(R.id.common_title_back).setOnClickListener { finish() }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.app__language_array))
        list.setOnItemClickListener { _, _, position, _ ->
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(TAGS[position]))
            finish()
        }
        findViewById<FrameLayout>(R.id.common_content).addView(list)
    }
}
