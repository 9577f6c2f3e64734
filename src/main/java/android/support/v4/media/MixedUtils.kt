/*
 * Stateless helpers that look up an ARouter provider, build strings and debug logs, fold a float
 * or Color into a running hash, start a relative path line, wrap a value in an ObjectRef, put a
 * byte extra, add to an unsigned int and index a list from its end. No method depends on another's
 * state.
 */
package android.support.v4.media

import android.content.Intent
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref
import kotlin.sequences.Sequence

object MixedUtils {
    fun getProviderForClass(serviceClass: Class<*>): IProvider? {
        // The cast uses as, so a non-null result that is not an IProvider throws
        // ClassCastException, while null is returned as is.
        return ARouter.getInstance().navigation(serviceClass) as IProvider?
    }

    fun iteratorOfSequence(
        sequence: Sequence<*>,
        sequenceName: String,
        transform: Function1<Any?, Any?>,
        transformName: String
    ): Iterator<*> {
        return sequence.iterator()
    }

    fun concatWithClass(prefix: String, clazz: Class<*>): String {
        return prefix + clazz
    }

    fun hashFloat(float: Float, result: Int, multiplier: Int): Int {
        // toBits hashes the exact bit pattern, so 0.0f and -0.0f differ; result 0, float 1.0f and
        // multiplier 1 give 1065353216.
        return (result + float.toBits()) * multiplier
    }

    fun hashColor(color: Color, result: Int, multiplier: Int): Int {
        return (color.hashCode() + result) * multiplier
    }

    fun buildRelativeLine(startX: Float, startY: Float, dx: Float, dy: Float): PathBuilder {
        return PathBuilder()
            .moveTo(startX, startY)
            .lineToRelative(dx, dy)
    }

    // Only the non-null checks of the arguments take effect here.
    fun checkParams(
        first: String,
        firstName: String,
        second: String,
        secondName: String,
        third: String,
        thirdName: String
    ) {

    }

    fun createObjectRef(element: Any?): Ref.ObjectRef<*> {
        val ref = Ref.ObjectRef<Any?>()
        ref.element = element
        return ref
    }

    fun putByteExtra(byte: Number, intent: Intent, name: String, resultName: String) {
        intent.putExtra(name, byte.toByte())
    }

    fun addUnsigned(a: UInt, b: Int): UInt {
        // b is reinterpreted as unsigned, so adding -1 to 5u wraps around to 4u.
        return a + b.toUInt()
    }

    fun getFromEnd(list: ArrayList<*>, fromEndIndex: Int): Any? {
        // fromEndIndex 1 returns the last element; 0 or any value above size throws
        // IndexOutOfBoundsException.
        return list[list.size - fromEndIndex]
    }

    fun logDebugWithInt(prefix: String, value: Int, tag: String) {
        Log.d(tag, prefix + value)
    }

    fun buildStringWithInt(prefix: String, int: Int, suffix: String): StringBuilder {
        return StringBuilder()
            .append(prefix)
            .append(int).append(suffix)
    }
}
