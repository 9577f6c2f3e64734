/*
 * Draws the letters in equal bands down the view and maps each touch's y to the band under it. The
 * letter list is the shared state: setLetters replaces it and resets current, and onDraw and
 * onTouchEvent split the height by the same count, so the letter reported is the one drawn under
 * the finger.
 */
package com.netease.android.flamingo.common.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The vertical letter index beside a list: touching or sliding over a letter reports it
 * (onLetterChanged while moving, onLetterSelected when let go).
 */
class LetterIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnLetterChangeListener {
        fun onLetterSelected(letter: String)
        fun onLetterChanged(letter: String)
    }

    private var letters: List<String> = emptyList()
    private var listener: OnLetterChangeListener? = null
    /**
     * Index of the letter last sent to onLetterChanged; -1 means none, so the next down or move
     * reports whatever letter it lands on.
     */
    private var current = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
        color = Color.GRAY
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener) {
        this.listener = listener
    }

    fun setLetters(letters: List<String>) {
        this.letters = letters
        current = -1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (letters.isEmpty()) return
        // Each letter gets a cell of equal height; for example, 260 px with 26 letters gives 10 px
        // cells.
        val cell = height.toFloat() / letters.size
        // The baseline centres the glyphs in their cell because ascent is negative: with a 10 px
        // cell, ascent -8 and descent 2, y is 10 * i + 8.
        letters.forEachIndexed { i, letter ->
            val y = cell * i + (cell - paint.descent() - paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        // A finger that slides above or below the view is clamped to the first or last letter; for
        // example, y 135 in 260 px with 26 letters gives index 13.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            // Moves within one band report the letter only once.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (index != current) {
                current = index
                listener?.onLetterChanged(letters[index])
            }
            MotionEvent.ACTION_UP -> {
                // Release reports the letter under the finger even when it matches the one last
                // reported.
                listener?.onLetterSelected(letters[index])
                current = -1
            }
            // A cancelled gesture reports nothing and only forgets the letter.
            MotionEvent.ACTION_CANCEL -> current = -1
        }
        return true
    }
}
