package android.support.v4.media

import android.content.Intent
import androidx.arch.core.util.Function
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.huawei.hms.support.log.HMSLog
import com.netease.android.core.http.FixedHttpLoggingInterceptor
import com.netease.android.flamingo.common.account.AccountHttpClient
import com.netease.android.flamingo.common.track.EventTracker

object AdapterBridge : Function<Any?, Any?>, FixedHttpLoggingInterceptor.Logger,
    com.netease.nimlib.r.e_2.a<Any?, Any?> {


    fun newBuilderWithCapacity(capacity: Int, str: String): StringBuilder {
        // capacity only sizes the initial buffer. A negative value throws
        // NegativeArraySizeException.
        return StringBuilder(capacity).append(str)
    }

    fun concatTemporal (prefix: String, temporal: org.threeten.bp.temporal.f_2): String {
        return prefix + temporal
    }

    fun putIntExtra(int: Number, intent: Intent, name: String, resultName: String) {
        // toInt truncates, so 3.9 becomes 3 and a Long keeps only its low 32 bits.
        intent.putExtra(name, int.toInt())
    }

    fun logHmsInt(tag: String, int: Int, str: String) {
        // str is passed as the log tag, and tag + int is passed as the message.
        HMSLog.i(str, tag+int)
    }

    fun logNimLong(tag: String, long: Long, str: String) {
        // str is the first argument, and the concatenated tag + long is the second.
        com.netease.nimlib.log.c.b.a.c(str, tag + long)
    }

    fun trackEventPair(eventName: String, pair: String, tracker: EventTracker, key: String) {
        // key is passed as the event, and eventName to pair is the single attribute entry.
        tracker.trackEvent(key, mapOf(eventName to pair))
    }

    fun concatStringInt (prefix: String, int: Int): String {
        return prefix + int
    }

    fun concatStringObject (path: String, child: Any?): String {
        return path + child
    }

    fun computeInverseLinear(linear: Float, width: Float, left: Float, right: Float): Float {
        // (10 - 0.5 * 4) * 2 = 16 for linear 0.5, width 4, left 10, right 2.
        return (left - linear * width) * right
    }

    fun buildClosedRelativePath(pathBuilder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
        pathBuilder.lineToRelative(x1, y1)
        pathBuilder.lineToRelative(x2, y2)
        pathBuilder.close()

        // Both segments are relative to the current point, and close() returns to the subpath
        // start.
        return pathBuilder.nodes
    }

    fun getViewModelStore2(viewModels: Lazy<ViewModelStoreOwner>, resultName: String): ViewModelStore {
        // Reading value runs the Lazy initializer on the first call.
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
        // The return value is info.properties, not the sequence argument.
        return info.properties
    }

    fun appendFloatChar(builder: StringBuilder, float: Float, char: Char): String {
        builder.append(float)
        builder.append(char)
        return builder.toString()
    }

    // composeRuntimeError always throws, so no value is ever returned.
    fun throwComposeError(message: String): KotlinNothingValueException {
        composeRuntimeError(message.toString())
    }

    override fun apply(input: Any?): Any? {
        // Input that is not a List throws ClassCastException.
        return ImageCapture.a(input as List<*>)
    }

    override fun log(message: String) {
        AccountHttpClient.logHttpMessage(message)
    }
    override fun transform(input: Any?): Any? {
        // Input of any other type throws ClassCastException.
        return com.netease.nimlib.d.b.h.k_2.f(input as com.netease.nimlib.push.packet.b.c)
    }
}
