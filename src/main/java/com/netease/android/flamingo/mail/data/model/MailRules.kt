package com.netease.android.flamingo.mail.data.model

/** The query for the user's mail rules (the auto-reply rules). */
class MailRules
