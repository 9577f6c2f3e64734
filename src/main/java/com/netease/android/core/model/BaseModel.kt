package com.netease.android.core.model

import java.io.Serializable

/** Marker for the app's data models. */
interface BaseModel : Serializable
