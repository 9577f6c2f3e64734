package com.netease.android.flamingo.common.config.model

/** The addresses every new mail copies (cc) and blind-copies (bcc) by default. */
data class DefaultCcBcc(val cc: List<String>?, val bcc: List<String>?)
