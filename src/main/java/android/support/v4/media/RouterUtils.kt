/*
 * Stateless helpers for counting matching characters, range arithmetic, ARouter postcards,
 * straight path lines, a linear formula, debug logging, string building and a double Intent extra.
 * The methods are independent and keep no state.
 */
package android.support.v4.media

import android.util.Log
import androidx.compose.ui.graphics.vector.PathBuilder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.ranges.IntRange
import android.content.Intent

object RouterUtils {
    fun countChars(
        sequence: CharSequence,
        sequenceName: String,
        predicate: Function1<Char, Any?>,
        predicateName: String
    ): Int {
        // A character counts only when predicate returns exactly true; null or any non-Boolean
        // result counts as no match.
        return sequence.count { predicate(it) == true }
    }

    fun addRangeEnd(range: IntRange, delta: Int): Int {
        // For 0..9 and delta 1 this gives 10; Int overflow wraps around.
        return range.endInclusive + delta
    }

    fun getPostcard(path: String): Postcard {
        return ARouter.getInstance().build(path)
    }

    fun buildLine(startX: Float, startY: Float, endX: Float, endY: Float): PathBuilder {
        return PathBuilder().moveTo(startX, startY).lineTo(endX, endY)
    }

    fun computeLinear(linear: Float, width: Float, left: Float, right: Float): Float {
        // Example: linear 2, width 3, left 1 and right 2 give (6 + 1) * 2 = 14.
        return (linear * width + left) * right
    }

    fun logDebugConcat(prefix: String, value: String, tag: String) {
        Log.d(tag, prefix + value)
    }

    fun createArrayList(element: Any?): ArrayList<*> {
        return ArrayList<Any?>()
    }

    fun buildStringWithChar(prefix: String, char: Char): StringBuilder {
        return StringBuilder().append(prefix).append(char)
    }

    fun putDoubleExtra(double: Number, intent: Intent, name: String, resultName: String) {
        intent.putExtra(name, double.toDouble())
    }

    fun appendAndLog(sb: StringBuilder, message: String, tag: String) {
        // sb is changed in place, so any later use of the same builder still contains the message.
        sb.append(message)
        Log.d(tag, sb.toString())
    }
}
