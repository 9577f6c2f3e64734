package com.netease.android.core.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.netease.android.core.http.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A ViewModel that runs repository calls off the main thread. */
open class AppViewModel : ViewModel() {

    /** Runs the call on IO and hands its result to the observers. */
    fun <T> emit(block: suspend () -> Resource<T>): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
        emit(block())
    }

    fun launch(block: suspend () -> Unit): Job = viewModelScope.launch(Dispatchers.IO) { block() }
}
