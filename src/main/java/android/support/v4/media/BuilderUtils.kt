/*
 * Stateless helpers for strings, Intents, SQLite statements, vector paths and Canvas. Each builds
 * text by appending or concatenating, or forwards a fixed series of calls to a platform object.
 * Methods that take a StringBuilder change it in place and return its whole text, so a builder
 * passed in twice keeps growing. No method shares state with another, so the order of calls
 * between them does not matter.
 */
package android.support.v4.media

import android.content.Intent
import android.graphics.Canvas
import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.sqlite.db.SupportSQLiteStatement
import com.meizu.cloud.pushinternal.DebugLogger
import java.util.Arrays

object BuilderUtils {
    fun putFloatExtra(float: Number, intent: Intent, name: String, resultName: String) {
        // toFloat narrows the Number, so a Double 0.1 is stored as the nearest float; read it back
        // with getFloatExtra.
        intent.putExtra(name, float.toFloat())
    }

    fun logException(e: Exception, sb: StringBuilder, tag: String) {
        // e.message may be null, and append then writes the text "null" after whatever prefix sb
        // already holds.
        sb.append(e.message)
        DebugLogger.e(tag, sb.toString())
    }

    fun bindNulls(
        statement: SupportSQLiteStatement,
        statement1: Int,
        statement2: Int,
        statement3: Int,
        statement4: Int
    ) {
        // Binds SQL NULL at four 1-based parameter indexes in the order given; a repeated index is
        // simply bound again.
        statement.bindNull(statement1)
        statement.bindNull(statement2)
        statement.bindNull(statement3)
        statement.bindNull(statement4)
    }

    fun appendThree(
        builder: StringBuilder,
        str1: String,
        str2: String,
        str3: String
    ): String {
        builder.append(str1)
        builder.append(str2)
        builder.append(str3)

        return builder.toString()
    }

    fun concatThree(str1: String, str2: String, str3: String): String {
        return str1 + str2 + str3
    }

    fun concatIntChar(str:String, int: Int, char: Char): String {
        return str+int+char
    }

    fun mapCharAt(
        sequence: CharSequence,
        index: Int,
        transform: Function1<Char, Any?>
    ): Any? {
        // get throws IndexOutOfBoundsException for an index outside 0 until length, before
        // transform runs.
        return transform(sequence.get(index))
    }

    fun buildClosedPath(pathBuilder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
        // Both lines start from the builder's current point, and close joins back to the start of
        // the current subpath, so a prior moveTo makes this a closed triangle.
        pathBuilder.lineTo(x1, y1)
        pathBuilder.lineTo(x2, y2)
        pathBuilder.close()
        return pathBuilder.nodes
    }

    fun appendFloatString(
        builder: StringBuilder,
        float: Float,
        str: String
    ): String {
        builder.append(float)
        builder.append(str)
        return builder.toString()
    }

    fun newBuilderWithThree(
        str1: String, str2: String, str3: String
    ): StringBuilder {
        return StringBuilder().append(str1).append(str2).append(str3)
    }

    fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Any value already under key is replaced by the new empty list, and that same instance is
        // returned so filling it fills the map entry.
        map[key] = list

        return list
    }

    fun formatArgs(
        format: Array<out Any?>,
        size: Int,
        str: String,
        resultName: String
    ): String {
        // copyOf pads with nulls or truncates to size; for example, size 3 on two args adds one
        // null, which %s prints as "null".
        val args = Arrays.copyOf(format, size)
        return String.format(str, *args)
    }

    fun newBuilderWithFive(
        str: String, str2: String, str3: String, str4: String, str5: String
    ): StringBuilder {
        return StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5)
    }

    fun newBuilderWithChar(prefix: Char): StringBuilder {
        return StringBuilder().append(prefix)
    }

    fun appendTwo(
        builder: StringBuilder,
        str: String,
        str2: String
    ): String {
        builder.append(str)
        builder.append(str2)
        return builder.toString()
    }

    fun appendIntegerChar(
        builder: StringBuilder,
        integer: Int?,
        char: Char
    ): String {
        // A null integer is appended as "null", so (null, '%') adds "null%" after the existing
        // content.
        builder.append(integer)
        builder.append(char)
        return builder.toString()
    }

    // startMarker and endMarker only frame an inlined finally block; the restore is the actual work.
    fun restoreCanvas(startMarker: Int, canvas: Canvas, count: Int, endMarker: Int) {
        canvas.restoreToCount(count)
    }

    // Only the non-null checks of the arguments take effect here.
    fun checkComposeParams(
        applier: Applier<*>,
        applierName: String,
        slots: SlotWriter,
        slotsName: String,
        rememberManager: RememberManager,
        rememberManagerName: String
    ) {

    }
}
