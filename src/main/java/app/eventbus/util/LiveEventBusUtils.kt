/*
 * Serves as one adapter for three interfaces: a bus logger that forwards java.util.logging levels
 * to Android Log under the "[LiveEventBus]" tag, a logger provider that hands out a no-op logger,
 * and an OkHttp cookie jar that neither sends nor keeps cookies. Its companion adds unrelated
 * static helpers: coroutine mutex state constants, scanners that find where link destinations and
 * labels end in a character sequence while honouring backslash escapes, and null checks and
 * shallow copies for closure, predicate and transformer arrays. The file-level Suppress lets it
 * reference members the compiler would otherwise treat as not visible, such as the
 * kotlinx.coroutines internals used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.eventbus.util

import android.util.Log
import buslog.BusLogger
import com.netease.android.core.R
import functors.Closure
import functors.Predicate
import functors.Transformer
import java.util.logging.Level
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.internal.x
import kotlinx.coroutines.sync.MutexImpl
import logging.LoggerHandle
import logging.LoggerProvider
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import org.slf4j.helpers.NOPLogger

class LiveEventBusUtils : BusLogger, LoggerProvider, CookieJar {

    /**
     * Maps SEVERE to error, WARNING to warn, INFO to info and CONFIG to debug; OFF is dropped, and
     * every other level, including FINE, FINEST, ALL or a null level, falls through to verbose.
     * The two-argument overload below uses the same mapping.
     */
    override fun log(level: Level?, message: String?, error: Exception?) {
        if (level == Level.SEVERE) {
            Log.e("[LiveEventBus]", message, error)
        } else if (level == Level.WARNING) {
            Log.w("[LiveEventBus]", message, error)
        } else if (level == Level.INFO) {
            Log.i("[LiveEventBus]", message, error)
        } else if (level == Level.CONFIG) {
            Log.d("[LiveEventBus]", message, error)
        } else if (level != Level.OFF) {
            Log.v("[LiveEventBus]", message, error)
        }
    }

    override fun log(level: Level?, message: String?) {
        if (level == Level.SEVERE) {
            Log.e("[LiveEventBus]", message)
        } else if (level == Level.WARNING) {
            Log.w("[LiveEventBus]", message)
        } else if (level == Level.INFO) {
            Log.i("[LiveEventBus]", message)
        } else if (level == Level.CONFIG) {
            Log.d("[LiveEventBus]", message)
        } else if (level != Level.OFF) {
            Log.v("[LiveEventBus]", message)
        }
    }

    /**
     * Every name, including null, gets the same shared no-op logger, so anything logged through it
     * is discarded.
     */
    override fun getLogger(name: String?): LoggerHandle {
        return NOPLogger.NOP_LOGGER
    }

    /**
     * No cookies are attached to any request, and since saveFromResponse stores none, no cookie
     * state survives between calls.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return emptyList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Cookies from responses are not stored.
    }

    companion object {
        @JvmField
        var counter = 0

        @JvmField
        val styleableAttrs = intArrayOf(R.attr.closeShapeType, R.attr.inRangeColor, R.attr.normalColor, R.attr.zoomSize)

        init {
            x("LOCK_FAIL")
        }

        @JvmField
        val UNLOCK_FAIL = x("UNLOCK_FAIL")

        @JvmField
        val LOCKED = x("LOCKED")

        @JvmField
        val UNLOCKED = x("UNLOCKED")

        /**
         * Companion properties initialize in declaration order, so LOCKED and UNLOCKED are already
         * set when these two are built from them.
         */
        @JvmField
        val EMPTY_LOCKED = kotlinx.coroutines.sync.a(LOCKED)

        @JvmField
        val EMPTY_UNLOCKED = kotlinx.coroutines.sync.a(UNLOCKED)

        /**
         * Returns the end index of a link destination beginning at [start]
         * (just past '>' for the angle-bracket form), or -1 when there is none.
         */
        @JvmStatic
        fun scanLinkDestination(start: Int, input: CharSequence): Int {
            var position = start
            // A start at or past the end means there is no destination.
            if (position >= input.length) {
                return -1
            }
            // Angle-bracket form: scan until '>', failing on end of input, a newline or a second
            // '<'. After a backslash, when g0_2.d accepts the next position that character is
            // skipped and cannot close the destination. For "<a\>b>" from 0, if g0_2.d(3, input)
            // is true the '>' at 3 is skipped, the scan stops at 5 and 6 is returned.
            if (input[position] == '<') {
                while (true) {
                    position++
                    if (position >= input.length) {
                        return -1
                    }
                    val ch = input[position]
                    if (ch == '\n' || ch == '<') {
                        return -1
                    }
                    if (ch == '>') {
                        break
                    }
                    if (ch != '\\') {
                        continue
                    }
                    if (g0_2.d(position + 1, input)) {
                        position++
                    }
                }
                return position + 1
            }
            // Bare form: depth counts open parentheses not yet closed. The scan stops at NUL, a
            // space, an ISO control character or a ')' with depth 0 and returns that index;
            // stopping at start on NUL, space or a control character gives -1. For "a(b)c d" from
            // 0, depth goes 1 then 0 and the space at 5 ends the scan, so 5 is returned.
            var depth = 0
            while (position < input.length) {
                val ch = input[position]
                if (ch != '\u0000' && ch != ' ') {
                    if (ch == '\\') {
                        if (g0_2.d(position + 1, input)) {
                            position++
                        }
                        position++
                        continue
                    }
                    if (ch == '(') {
                        // More than 32 nested '(' make the whole destination invalid.
                        if (++depth > 32) {
                            return -1
                        }
                        position++
                        continue
                    }
                    // An unmatched ')' ends the destination here even at start, which returns
                    // start itself rather than -1.
                    if (ch != ')') {
                        if (!Character.isISOControl(ch)) {
                            position++
                            continue
                        }
                        if (position == start) {
                            return -1
                        }
                    } else if (depth != 0) {
                        depth--
                        position++
                        continue
                    }
                } else if (position == start) {
                    return -1
                }
                return position
            }
            // Reaching the end is a valid stop, even while some '(' is still open.
            return input.length
        }

        /**
         * Returns the index of the unescaped ']' closing a link label, -1 on a nested '[',
         * or the input length when none is found.
         */
        @JvmStatic
        fun findClosingBracket(start: Int, input: CharSequence): Int {
            var position = start
            while (position < input.length) {
                // An escaped character is skipped, so "ab\]c]" from 0 returns 5 rather than 2 when
                // g0_2.d(3, input) is true; a start at or past the end returns input.length, not
                // -1.
                when (input[position]) {
                    '[' -> return -1
                    '\\' -> if (g0_2.d(position + 1, input)) {
                        position++
                    }
                    ']' -> return position
                }
                position++
            }
            return input.length
        }

        /**
         * Returns the index of the first unescaped [target]; when looking for ')',
         * an unescaped '(' yields -1.
         */
        @JvmStatic
        fun indexOfUnescaped(input: CharSequence, start: Int, target: Char): Int {
            var position = start
            while (position < input.length) {
                val ch = input[position]
                // Escaped characters never match: for target ')' in "a\)b)" from 0, the ')' at 2
                // is skipped when g0_2.d(2, input) is true and 4 is returned.
                if (ch == '\\' && g0_2.d(position + 1, input)) {
                    position++
                } else {
                    if (ch == target) {
                        return position
                    }
                    if (target == ')' && ch == '(') {
                        return -1
                    }
                }
                position++
            }
            // No match returns input.length, which callers can tell apart from the -1 given for a
            // nested '('.
            return input.length
        }

        /**
         * The false argument makes the new mutex start unlocked.
         */
        @JvmStatic
        fun createMutex(): MutexImpl {
            return MutexImpl(false)
        }

        /**
         * Throws on a null array or on the first null element, naming its index; an empty array
         * passes. validatePredicates and validateTransformers below apply the same checks to their
         * element types.
         */
        @JvmStatic
        fun validateClosures(closures: Array<Closure?>?) {
            if (closures == null) {
                throw NullPointerException("The closure array must not be null")
            }
            for (position in closures.indices) {
                if (closures[position] == null) {
                    throw NullPointerException("The closure array must not contain a null closure, index " + position + " was null")
                }
            }
        }

        @JvmStatic
        fun validatePredicates(predicates: Array<Predicate?>?) {
            if (predicates == null) {
                throw NullPointerException("The predicate array must not be null")
            }
            for (position in predicates.indices) {
                if (predicates[position] == null) {
                    throw NullPointerException("The predicate array must not contain a null predicate, index " + position + " was null")
                }
            }
        }

        @JvmStatic
        fun validateTransformers(transformers: Array<Transformer?>?) {
            if (transformers == null) {
                throw NullPointerException("The transformer array must not be null")
            }
            for (position in transformers.indices) {
                if (transformers[position] == null) {
                    throw NullPointerException("The transformer array must not contain a null transformer, index " + position + " was null")
                }
            }
        }

        /**
         * Copies in iteration order into a new array of the same size and throws on the first null
         * with its index; an empty collection yields an empty array.
         */
        @JvmStatic
        fun toPredicateArray(predicates: Collection<Predicate?>?): Array<Predicate?> {
            if (predicates == null) {
                throw NullPointerException("The predicate collection must not be null")
            }
            val result = arrayOfNulls<Predicate>(predicates.size)
            var position = 0
            for (predicate in predicates) {
                result[position] = predicate
                if (result[position] == null) {
                    throw NullPointerException("The predicate collection must not contain a null predicate, index " + position + " was null")
                }
                position++
            }
            return result
        }

        /**
         * A null array stays null; otherwise clone() gives a new array holding the same element
         * references, so replacing entries in the copy leaves the source alone while the elements
         * themselves are shared. The two copy methods below behave the same way.
         */
        @JvmStatic
        fun copyClosures(closures: Array<Closure?>?): Array<Closure?>? {
            if (closures == null) {
                return null
            }
            return closures.clone()
        }

        @JvmStatic
        fun copyPredicates(predicates: Array<Predicate?>?): Array<Predicate?>? {
            if (predicates == null) {
                return null
            }
            return predicates.clone()
        }

        @JvmStatic
        fun copyTransformers(transformers: Array<Transformer?>?): Array<Transformer?>? {
            if (transformers == null) {
                return null
            }
            return transformers.clone()
        }
    }
}
