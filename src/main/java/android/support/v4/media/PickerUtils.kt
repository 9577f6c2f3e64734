/*
 * One object serves as a constraint-layout Interpolator and as a picker-label formatter, alongside
 * stateless helpers for inspector naming, string building, unsigned mapping, a ratio formula, HMS
 * error logging, batch SQL and shifting an offset. The two overrides only forward to
 * RuleNumberPickerView.formatLabel and Transition.b, so their results are whatever those calls
 * return.
 */
package android.support.v4.media

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.sqlite.db.SupportSQLiteDatabase
import com.huawei.hms.support.log.HMSLog
import com.netease.android.flamingo.calender.ui.views.RuleNumberPickerView
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView

object PickerUtils : Interpolator, BasePickerView.Formatter {

    fun setInspectorName(receiver: InspectorInfo, str: String, name: String): ValueElementSequence {
        // Sets the inspector name and returns the same InspectorInfo's properties, so the caller
        // can add values after the name.
        receiver.name = name
        return receiver.properties
    }

    fun newBuilderWithTwo(str: String, string: String): StringBuilder {
        return StringBuilder(str).append(string)
    }

    fun mapUShort(
        shorts: ShortArray,
        index: Int,
        transform: Function1<UShort, Any?>
    ): Any? {
        // toUShort reinterprets the bits, so -1 reaches transform as 65535.
        return transform(shorts.get(index).toUShort())
    }

    fun concatMixed(prefix: String, int: Int, str: String, int2: Int, char: String): String {
        return prefix + int + str + int2 + char
    }

    fun computeRatio(linear: Float, width: Float, left: Float, right: Float): Float {
        // Example: linear 0.5, width 4, left 3 and right 2 give (3 - 2) / 2 = 0.5; with right 0,
        // float division gives Infinity or NaN instead of throwing.
        return (left - linear * width) / right
    }

    fun logHmsException(e: Exception, message: StringBuilder, tag: String) {
        message.append(e.message)
        HMSLog.e(tag, message.toString())
    }

    fun appendStringCharString(
        builder: StringBuilder,
        str: String,
        char: Char,
        char2: String
    ) {
        builder.append(str)
        builder.append(char)
        builder.append(char2)
    }

    fun execAllSql(
        database: SupportSQLiteDatabase,
        statement: String,
        statement2: String,
        statement3: String,
        statement4: String
    ) {
        // Statements run one at a time in the order given, with no transaction opened here, so if
        // the third throws, the first two stay applied unless the caller wraps the call in a
        // transaction.
        database.execSQL(statement)
        database.execSQL(statement2)
        database.execSQL(statement3)
        database.execSQL(statement4)
    }

    fun offsetIntOffset(offset: IntOffset, y: Int, x: Int): IntOffset {
        // x replaces the horizontal value outright while y is added to offset.y; offset (10, 20),
        // y 5 and x 7 give (7, 25).
        return IntOffset(x, offset.y + y)
    }

    override fun format(pickerView: BasePickerView, position: Int, str: CharSequence): CharSequence {
        return RuleNumberPickerView.formatLabel(
            pickerView,
            position,
            str
        )
    }

    override fun getInterpolation(interpolator: Float): Float {
        return Transition.b(interpolator)
    }
}
