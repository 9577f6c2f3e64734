package com.netease.android.flamingo.common

/** The tabs of the main screen, each known by its tag. */
enum class TabEnum(val tag: String) {
    Mail("mail"),
    Disk("disk"),
    Calendar("calendar"),
    Contacts("contacts"),
    Workbench("workbench"),
    AppCenter("app_center"),
    Customer("customer"),
    IM("im"),
    Task("task"),
    ContactsCenter("contacts_center");

    companion object {
        /** The tab with this tag; an unknown tag is the mail tab. */
        @JvmStatic
        fun from(tag: String): TabEnum = values().firstOrNull { it.tag == tag } ?: Mail
    }
}
