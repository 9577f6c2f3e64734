/*
 * Holds a single string value, with data-class equality and copy.
 */
package com.netease.android.flamingo.develop

data class Test(val str: String)
