/*
 * Stateless helpers that append values to a StringBuilder and return its text, concatenate
 * strings, make UUIDs, build a reflective property reference, read LocalDensity inside a
 * composition group, draw path segments, put a long Intent extra and test a file path. Methods
 * work independently. consumeDensity opens a replaceable group that its caller must end.
 */
package android.support.v4.media

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalDensity
import androidx.fragment.app.Fragment
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object CompositeAdapter {

    fun appendObjectChar(builder: StringBuilder, obj: Any?, char: Char): String {
        builder.append(obj)
        builder.append(char)

        return builder.toString()
    }

    fun randomUuidWithPrefix(resultName: String): String {
        // Each call yields a new random version-4 UUID in the canonical 36-character form.
        return UUID.randomUUID().toString()
    }

    fun concatStringChar (prefix: String, char: Char): String {
        return prefix + char
    }

    fun property1Of(
        clazz: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ): KProperty1<*, *> {
        // The reference is built from clazz, the member name and its JVM signature, then passed
        // through Reflection.property1 to give the KProperty1.
        return Reflection.property1(PropertyReference1Impl(clazz, name, signature, flags))
    }

    fun concatStringString (prefix: String, value: Long): String {
        return prefix + value
    }

    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        // The fragment is converted with its toString, so the middle part is whatever
        // Fragment.toString returns.
        return prefix + fragment + suffix
    }

    fun appendIntChar(builder: StringBuilder, int: Int, char: Char): String {
        builder.append(int)
        builder.append(char)
        return builder.toString()
    }

    fun appendIntString(builder: StringBuilder, int: Int, str: String): String {
        builder.append(int)
        builder.append(str)
        return builder.toString()
    }

    fun appendListChar(builder: StringBuilder, list: List<*>, char: Char): String {
        // The list's toString is appended, so listOf(1, 2) with ';' adds "[1, 2];".
        builder.append(list)
        builder.append(char)
        return builder.toString()
    }

    fun newBuilderWithLong(prefix: String, long: Long, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(long).append(suffix)
    }

    fun mapUByte(
        bytes: ByteArray,
        index: Int,
        transform: Function1<UByte, Any?>
    ): Any? {
        // toUByte reinterprets the bits, so byte -1 reaches transform as 255.
        return transform(bytes.get(index).toUByte())
    }

    @OptIn(InternalComposeApi::class)
    fun consumeDensity(composer: Composer, key: Int): Any? {
        // The group is started but not ended here, so the caller must call endReplaceableGroup on
        // the same composer after using the density.
        composer.startReplaceableGroup(key)
        return composer.consume(LocalDensity)
    }

    fun moveThenLineRelative(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        // Draws an open L-shaped stroke: from (x, y) across by dx, then by dy from that new point.
        builder.moveTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
    }

    fun putLongExtra(l: Number, intent: Intent, name: String, resultName: String) {
        intent.putExtra(name, l.toLong())
    }

    fun fileExists(path: String): Boolean {
        // exists also returns true when the path is a directory.
        return File(path).exists()
    }
}
