package android.support.v4.media

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.netease.android.flamingo.mail.message.receivermessage.senderror.SendErrorDispatcher
import com.netease.android.flamingo.mail.message.receivermessage.senderror.SendErrorView
import java.util.Arrays
import java.util.ServiceConfigurationError

object ComposeUiUtils {
    fun updateNodeProperties(
        companion: ComposeUiNode.Companion,
        composer: Composer,
        updateNodeProperties: MeasurePolicy,
        composer2: Composer,
        updateNodeProperties2: Density,
        composer3: Composer,
        updateNodeProperties3: LayoutDirection,
        composer4: Composer,
        updateNodeProperties4: ViewConfiguration,
        composer5: Composer,
        composer6: Composer
    ): SkippableUpdater<ComposeUiNode> {
        // Updater.set applies a value only while inserting or when it differs from the remembered
        // one. These four calls use composer slots by position, so their order must stay the same
        // on every composition.
        Updater<ComposeUiNode>(composer).set(updateNodeProperties, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(updateNodeProperties2, companion.SetDensity)
        Updater<ComposeUiNode>(composer3).set(updateNodeProperties3, companion.SetLayoutDirection)
        Updater<ComposeUiNode>(composer4).set(updateNodeProperties4, companion.SetViewConfiguration)
        // Reusing is enabled before the SkippableUpdater is created for the node.
        composer5.enableReusing()
        val skippableUpdater = SkippableUpdater<ComposeUiNode>(composer6)

        return skippableUpdater
    }

    fun mapULong(
        longs: LongArray,
        index: Int,
        transform: Function1<ULong, Any?>
    ): Any? {
        // toULong reinterprets the bits, so -1 becomes 18446744073709551615uL.
        return transform(longs.get(index).toULong())
    }

    fun setBooleanProperty(boolean: Boolean, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {

        sequence.set(name, boolean)
        // The return value is info.properties, not the sequence that was written.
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
        // Any value already stored under key is replaced by the new empty list.
        map[key] = newList
        return newList
    }

    fun hashList(
        list: List<*>,
        initial: Int,
        u3: Int
    ): Int {
        // list.hashCode depends on the list's elements, so changing the list changes the result.
        // The product wraps on overflow.
        return (initial + list.hashCode()) * u3
    }

    fun newBuilderWithString(string: String): StringBuilder {
        return StringBuilder().append(string)
    }

    fun loadZoneProviders(): Iterator<*> {
        try {
            // The iterator yields exactly one provider.
            val validZoneProviders: List<org.threeten.bp.zone.c> =
                Arrays.asList(*arrayOf<org.threeten.bp.zone.c>(org.threeten.bp.zone.a()))
            return validZoneProviders.iterator()
        } catch (e: Throwable) {
            // Any failure is rethrown as ServiceConfigurationError, the same error ServiceLoader
            // iteration throws, with the original kept as the cause.
            throw ServiceConfigurationError(e.message, e)
        }
    }

    fun getShowIKnownHandler(
        handle: SendErrorDispatcher.ErrorHandle,
        handleName: String,
        activity: Activity,
        activityName: String,
        view: SendErrorView,
        viewName: String
    ): Function3<*, *, *, *> {
        return SendErrorDispatcher.showIKnown
    }

    fun invokeSkippableUpdate(
        changed: Int,
        content: Function3<Any?, Any?, Any?, Any?>,
        updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        key: Int,
        key2: Int
    ) {
        // content runs before the two groups open. Both groups stay open, so the caller must end
        // key2 first and then key.
        content.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(key2)
    }

    fun buildVerticalPath(builder: PathBuilder, startRelativeX: Float, dy1: Float, dy2: Float) {
        // The first segment goes to an absolute point, the second is relative to it, and close()
        // returns to the subpath start.
        builder
            .lineTo(startRelativeX,dy1)
            .verticalLineToRelative(dy2)
            .close()
    }

    fun putShortExtra(short: Number, intent: Intent, name: String, resultName: String) {
        // toShort keeps the low 16 bits, so 40000 becomes -25536.
        intent.putExtra(name, short.toShort())
    }

    fun formatIntoView(
        format: Array<out Any?>,
        size: Int,
        str: String,
        resultName: String,
        view: TextView
    ) {
        // Padding with nulls works as in formatArgs: a missing argument throws before the view is
        // updated.
        val args = Arrays.copyOf(format, size)
        val str1 = String.format(str, *args)
        view.setText(str1)
    }
}
