/*
 * Concrete, open AccountListener with no body, relying entirely on the interface's defaults.
 */
package com.netease.android.flamingo.common.account

open class SimpleAccountListener : AccountListener
