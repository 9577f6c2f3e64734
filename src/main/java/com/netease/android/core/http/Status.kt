/*
 * The states a Resource carries; no Resource factory makes LOADING.
 */
package com.netease.android.core.http

enum class Status { SUCCESS, ERROR, NET_ERROR, LOADING }
