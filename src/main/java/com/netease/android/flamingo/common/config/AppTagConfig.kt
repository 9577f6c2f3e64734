/*
 * Declares the queries that decide whether each feature shows its new-feature tag, plus the
 * product version labels. ConfigManager.tagConfig implements it and gates every boolean on showTag
 * and the stored tag list.
 */
package com.netease.android.flamingo.common.config

interface AppTagConfig {

    /**
     * 是否展示新功能标签
     */
    fun showTag(): Boolean

    /**
     * 日程规则设置
     */
    fun scheduleRule(): Boolean

    /**
     * 会议室设置
     */
    fun meetingRoom(): Boolean

    /**
     * 读信状态跟踪
     */
    fun readStatus(): Boolean

    /**
     * 联系人邮件推送
     */
    fun strangerMail(): Boolean

    /**
     * email聚合推送方式
     */
    fun aggregationEmail(): Boolean

    /**
     * 待办
     */
    fun todo(): Boolean

    /**
     * 邮件模板
     */
    fun template(): Boolean

    /**
     * 点赞和@联系人
     */
    fun thumb(): Boolean
    /**
     * Shares the doc comment above with thumb, but ConfigManager checks a separate tag name for
     * it.
     */
    fun atContact(): Boolean

    /**
     * email 聚合展示
     */
    fun emailList(): Boolean

    /**
     * 发送邮件插入网盘附件
     */
    fun insertCloudDoc(): Boolean

    /**
     * 是否展示订阅日历
     */
    fun subscribeCalendar(): Boolean

    fun versionId(): String

    fun versionName(): String

    fun selectIMGroup(): Boolean
}
