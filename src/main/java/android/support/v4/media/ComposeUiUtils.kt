/*
 * Stateless helpers for unsigned element mapping, inspector properties, string building, inserting
 * a list into a map, hashing, one vector path segment, and formatting into an Intent or a
 * TextView. Methods that take a builder append to it and return its whole text; the rest return
 * fresh values.
 */
package android.support.v4.media

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import java.util.Arrays

object ComposeUiUtils {
    fun mapULong(
        longs: LongArray,
        index: Int,
        transform: Function1<ULong, Any?>
    ): Any? {
        // toULong reinterprets the bits, so -1L reaches transform as 18446744073709551615.
        return transform(longs.get(index).toULong())
    }

    fun setBooleanProperty(boolean: Boolean, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {

        sequence.set(name, boolean)
        return info.properties

    }

    fun appendObjectString(
        builder: StringBuilder,
        str: Any?,
        str2: String
    ): String {
        builder.append(str)
        builder.append(str2)
        return builder.toString()
    }


    fun concatStringIntString(string: String, int: Int, str: String): String {
        return string + int + str
    }

    fun putNewListInMap(
        map: MutableMap<Any?, Any?>,
        key: Any?
    ): ArrayList<Any?> {
        val newList = ArrayList<Any?>()
        map[key] = newList
        return newList
    }

    fun hashList(
        list: List<*>,
        initial: Int,
        u3: Int
    ): Int {
        // Example: initial 1, list hash 5 and u3 31 give (1 + 5) * 31 = 186; overflow wraps as Int
        // arithmetic.
        return (initial + list.hashCode()) * u3
    }

    fun newBuilderWithString(string: String): StringBuilder {
        return StringBuilder().append(string)
    }

    fun buildVerticalPath(builder: PathBuilder, startRelativeX: Float, dy1: Float, dy2: Float) {
        // lineTo is absolute, the vertical line then moves dy2 relative to that point, and close
        // returns to the subpath start.
        builder
            .lineTo(startRelativeX,dy1)
            .verticalLineToRelative(dy2)
            .close()
    }

    fun putShortExtra(short: Number, intent: Intent, name: String, resultName: String) {
        intent.putExtra(name, short.toShort())
    }

    fun formatIntoView(
        format: Array<out Any?>,
        size: Int,
        str: String,
        resultName: String,
        view: TextView
    ) {
        val args = Arrays.copyOf(format, size)
        // The arguments are first cut or null-padded to exactly size entries, and the formatted
        // text then replaces the view's text.
        val str1 = String.format(str, *args)
        view.setText(str1)
    }
}
