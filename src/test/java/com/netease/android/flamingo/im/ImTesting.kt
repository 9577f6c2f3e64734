package com.netease.android.flamingo.im

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.android.flamingo.InitializerOnUserAgreeProtocol
import com.netease.android.flamingo.common.config.signIn
import org.robolectric.RuntimeEnvironment

/** Agrees to the protocol and signs in, as the login page does, which also logs the user in to IM. */
fun signInWithIm(email: String, password: String) {
    InitializerOnUserAgreeProtocol.onUserAgreeProtocol(RuntimeEnvironment.getApplication())
    signIn(email, password)
}

/** The texts shown in the view and its children. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The text view showing this text, in the view or its children, or null. */
fun withText(view: View, text: String): TextView? = when (view) {
    is TextView -> view.takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
    else -> null
}
