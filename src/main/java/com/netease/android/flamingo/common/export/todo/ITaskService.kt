package com.netease.android.flamingo.common.export.todo

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The to-do module's service, found through ARouter by its type. */
interface ITaskService : IProvider {
    /** Opens the creation of a to-do with a text. */
    fun createTextTodo(context: Context)
}
