// Stand-in: the reflection half of the view-binding property delegate library. Only its
// no-reflection half is served (viewbindingpropertydelegate-noreflection); these two functions
// find the binding's static bind(View) and hand it to the served Fragment.viewBinding.
@file:JvmName("ReflectionFragmentViewBindings")

package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

@PublishedApi
internal fun <T : ViewBinding> bindMethod(type: Class<T>): (View) -> T {
    val bind = type.getMethod("bind", View::class.java)
    @Suppress("UNCHECKED_CAST")
    return { view -> bind.invoke(null, view) as T }
}

/** Binds the fragment's view with the binding class T. */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ViewBindingProperty<Fragment, T> {
    val bind = bindMethod(T::class.java)
    return viewBinding { fragment: Fragment -> bind(fragment.requireView()) }
}

/** The same delegate under its other name. */
inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ViewBindingProperty<Fragment, T> =
    viewBinding<T>()
