package com.netease.android.core.apm

import android.view.Window

/** A window callback that hands every event on to [delegate]; subclasses override what they watch. */
open class WindowWrapper(delegate: Window.Callback) : Window.Callback by delegate
