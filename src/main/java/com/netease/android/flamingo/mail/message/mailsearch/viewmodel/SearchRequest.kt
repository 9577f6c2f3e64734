package com.netease.android.flamingo.mail.message.mailsearch.viewmodel

import com.netease.android.flamingo.mail.message.mailsearch.SearchKeyItem

/** Narrows a search to one field of the mails (or to flagged mails, or mails with attachments). */
interface ISearchRequest {
    fun setAllFilter()
    fun setHasSendFilter()
    fun setContentFilter()
    fun setHasAttachmentFilter()
    fun setSubjectFilter()
    fun setReceiveFilter()
    fun setRedFlagFilter()
}

/** Where a search looks: the local mail store or the mail host. */
enum class SearchSourceMode { Net, Local }

/**
 * One search: its key, where it looks, the field it looks in (all, subject, content, from, to,
 * redFlag, attachment, as the mail host names them) and, for the mail host, the page it asks for.
 */
class SearchRequest private constructor() : ISearchRequest {
    var searchKeyItem: SearchKeyItem = SearchKeyItem("", 0, 0)
    var sourceMode: SearchSourceMode = SearchSourceMode.Local
    var startPage: Int = 0
    var limit: Int = 20
    var filter: String = "all"
        private set

    override fun setAllFilter() {
        filter = "all"
    }

    override fun setHasSendFilter() {
        filter = "from"
    }

    override fun setContentFilter() {
        filter = "content"
    }

    override fun setHasAttachmentFilter() {
        filter = "attachment"
    }

    override fun setSubjectFilter() {
        filter = "subject"
    }

    override fun setReceiveFilter() {
        filter = "to"
    }

    override fun setRedFlagFilter() {
        filter = "redFlag"
    }

    companion object {
        fun obtain() = SearchRequest()
    }
}
