package com.netease.android.flamingo.mail.data.model

/** An address as the server takes it in a request. */
data class ComposeAddress(val name: String, val email: String)
