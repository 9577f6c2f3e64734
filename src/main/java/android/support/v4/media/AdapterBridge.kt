/*
 * A stateless object of one-line helpers: building strings, putting an int into an Intent, sending
 * one tracking event, reading a lazily created view-model store, writing a Dp inspector property,
 * and evaluating one float formula. No member keeps state, so calls may come in any order.
 */
package android.support.v4.media

import android.content.Intent
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.netease.android.flamingo.common.track.EventTracker

object AdapterBridge {

    fun newBuilderWithCapacity(capacity: Int, str: String): StringBuilder {
        return StringBuilder(capacity).append(str)
    }

    /**
     * toInt narrows the Number, so a Double 3.9 is stored as the int 3, and readers must use
     * getIntExtra.
     */
    fun putIntExtra(int: Number, intent: Intent, name: String, resultName: String) {
        intent.putExtra(name, int.toInt())
    }

    fun trackEventPair(eventName: String, pair: String, tracker: EventTracker, key: String) {
        // The event is named by key, and its map has a single entry, so key "open", eventName
        // "from" and pair "menu" send {from=menu}.
        tracker.trackEvent(key, mapOf(eventName to pair))
    }

    fun concatStringInt (prefix: String, int: Int): String {
        return prefix + int
    }

    fun concatStringObject (path: String, child: Any?): String {
        return path + child
    }

    fun computeInverseLinear(linear: Float, width: Float, left: Float, right: Float): Float {
        // Example: linear 0.5, width 4, left 3 and right 2 give (3 - 2) * 2 = 2.
        return (left - linear * width) * right
    }

    fun getViewModelStore2(viewModels: Lazy<ViewModelStoreOwner>, resultName: String): ViewModelStore {
        // Reading value creates the owner on first access if the Lazy has not done so yet.
        return viewModels.value.viewModelStore
    }

    fun iteratorOfIterable(
        iterable: Iterable<*>,
        iterableName: String,
        predicate: Function1<Any?, Any?>,
        predicateName: String
    ): Iterator<*> {
        return iterable.iterator()
    }

    fun setDpProperty(dp: Float, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
        sequence.set(name, Dp(dp))
        // The Dp is written to sequence, but the return value is read from info, so the two match
        // only when the caller passes info.properties as sequence.
        return info.properties
    }

    fun appendFloatChar(builder: StringBuilder, float: Float, char: Char): String {
        builder.append(float)
        builder.append(char)
        return builder.toString()
    }
}
