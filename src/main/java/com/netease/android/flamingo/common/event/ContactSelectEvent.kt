package com.netease.android.flamingo.common.event

/** Asks for a contact to be picked to start a chat with (KEY_STARTER_SELECT_CONTACT). */
class ContactSelectEvent
