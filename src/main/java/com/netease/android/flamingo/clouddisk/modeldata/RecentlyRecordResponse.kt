package com.netease.android.flamingo.clouddisk.modeldata

/** A page of the cloud disk's recent records (this version reads none of its fields). */
class RecentlyRecordResponse
