package com.netease.android.core.base.viewmodel

import androidx.lifecycle.ViewModel

/** The base of the app's view models. */
abstract class BaseViewModel : ViewModel()
