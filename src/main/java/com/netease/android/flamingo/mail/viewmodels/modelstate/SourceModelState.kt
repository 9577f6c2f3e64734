package com.netease.android.flamingo.mail.viewmodels.modelstate

/** Where the mails a screen shows come from. */
class SourceModelState {
    enum class DataSource { Net, Local }
}
