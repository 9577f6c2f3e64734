/*
 * Shows a list of FileData as tappable attachment chips. resetData is the only entry point: it
 * stores a copy of the list, removes the old children and picks a fill path by size, giving one
 * chip, two equal-width chips, or two chips plus a "+N" counter for the rest. Each chip is a
 * single-line TextView with a file icon and a rounded background built from the border and fill
 * values read from XML attributes in the constructor. Tapping a chip hands its FileData to the
 * listener registered through setAttachClickListener.
 */
package com.netease.android.flamingo.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.android.core.util.Density
import com.netease.android.core.util.DensityUtils
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.util.matchFileIcon

class AttachedLayout : LinearLayout {
    class FileData(
        var url: String? = null,
        var type: String? = null,
        var textTitle: String? = null,
        var mailID: String? = null,
        var attachmentID: String? = null,
        var contentLength: Long? = null
    ) {
        override fun toString(): String {
            return "FileData{" +
                    "url='" + url + '\'' +
                    ", type='" + type + '\'' +
                    ", textTitle='" + textTitle + '\'' +
                    ", mailID='" + mailID + '\'' +
                    ", attachmentID=" + attachmentID +
                    '}'
        }
    }

    /**
     * Copy of the last non-empty list given to resetData; the fill methods index it directly, so
     * it must be filled before any of them runs.
     */
    private val currenList: MutableList<FileData> = mutableListOf()
    private val textSize = 13
    private val textColor = Color.parseColor("#7d8085")
    /**
     * These four styling values come from XML in the constructor and are only read later, when
     * each chip's background is built in generateTextView.
     */
    private var borderColor: Int = 0
    private var borderRadius: Int = 0
    private var borderWidth: Int = 0
    private var fillColor: Int = 0
    private var clickListener: OnAttachClickListener? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The typed array must be recycled after reading, as done at the end of this constructor.
        val typeArr = context.obtainStyledAttributes(
            attrs, R.styleable.AttachedLayout,
        )
        borderColor =
            typeArr.getColor(R.styleable.AttachedLayout_border_color, resources.getColor(R.color.color_fill_2))
        // A default of -1 marks radius and width as unset; generateTextView swaps a non-positive
        // radius for 4dp.
        borderRadius =
            typeArr.getDimensionPixelOffset(R.styleable.AttachedLayout_border_radius, -1)
        borderWidth =
            typeArr.getDimensionPixelOffset(R.styleable.AttachedLayout_border_width, -1)
        fillColor =
            typeArr.getColor(R.styleable.AttachedLayout_fill_color, resources.getColor(R.color.color_fill_2))
        typeArr.recycle()
    }

    private fun clear() {
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Width -2 is WRAP_CONTENT and height -1 is MATCH_PARENT, so a lone chip only takes the width
     * its text needs.
     */
    private fun fillOneChildView() {
        val tv = generateTextView(currenList[0])
        addView(tv, LayoutParams(-2, -1))
    }


    /**
     * Needs at least two entries in currenList. Width 0 with weight 1 makes both chips share the
     * space equally, and the second gets a 10dp gap on its left.
     */
    private fun fill2ChildView() {
        for (index in 0..1) {
            val tv = generateTextView(currenList[index])
            val lp = LayoutParams(0, -1, 1f)
            if (index == 1) {
                lp.leftMargin = DensityUtils.dip2px(context, 10f)
            }
            addView(tv, lp)
        }
    }


    /**
     * Used for three or more entries: the first two become chips and the rest are counted, e.g. 5
     * files give two chips plus "+3" in a wrap-content counter 5dp to their right.
     */
    private fun fillThreeChildView() {
        fill2ChildView()
        val childView =
            generateAppend("+" + (currenList.size - 2).toString())
        val tv = childView
        val lp = LayoutParams(-2, -2)
        lp.leftMargin = DensityUtils.dip2px(context, 5f)
        addView(tv, lp)
    }

    /**
     * Null or empty input hides the view and drops all children; otherwise the view is made
     * visible and rebuilt from scratch, so repeated calls never stack chips.
     */
    fun resetData(dataList: List<FileData>?) {
        if (dataList == null || dataList.isEmpty()) {
            this.visibility = GONE
            removeAllViews()
            clear()
            return
        }

        visibility = VISIBLE
        removeAllViews()
        currenList.clear()
        currenList.addAll(dataList!!)

        // Sizes 1 and 2 map to their own fill methods; every larger size falls through to the
        // chip-plus-counter layout.
        if (currenList.size == 1) {
            fillOneChildView()
        } else if (dataList!!.size == 2) {
            fill2ChildView()
        } else {
            fillThreeChildView()
        }

        // 重新布局
        requestLayout()
    }

    /**
     * The counter only sets text and size, so it keeps the default TextView colour and has no
     * background or click listener.
     */
    private fun generateAppend(text: String): TextView {
        val textView = TextView(context)
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        return textView
    }

    /**
     * Single line with middle ellipsis keeps both the start of a long file name and its extension
     * visible.
     */
    private fun generateTextView(data: FileData): TextView {
        val textView = TextView(context)
        textView.text = data.textTitle
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
        textView.setTextColor(textColor)
        textView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        textView.maxLines = 1
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.MIDDLE

        textView.setPadding(
            DensityUtils.dip2px(context, 9f),
            0,
            DensityUtils.dip2px(context, 9f),
            0
        )
        textView.compoundDrawablePadding = DensityUtils.dip2px(context, 6f)

        // The icon is chosen from the title and type; setCompoundDrawables does not size the
        // drawable, so its bounds are set to an 18dp square first.
        val dr = resources.getDrawable(matchFileIcon(data.textTitle, data.type))

        dr.bounds = Rect(0, 0, Density.dp2px(18f).toInt(), Density.dp2px(18f).toInt())
        textView.setCompoundDrawables(dr, null, null, null)

        // A non-positive radius, including the -1 left when the attribute is unset, falls back to
        // 4dp.
        val radius = if (borderRadius <= 0) DensityUtils.dip2px(
            context,
            4f
        ) else borderRadius
        val mFillColor  = if (fillColor == 0) resources.getColor(R.color.color_fill_2) else fillColor
        val mBorderWidth = borderWidth
        // The XML border colour is used only when a positive border width is also set; otherwise
        // the colour resource c_F4F4F5 is passed.
        val mBorderColor = if (mBorderWidth > 0 && borderColor != 0) borderColor else resources.getColor(R.color.c_F4F4F5)
        textView.background =
            getRoundRectDrawable(radius, mFillColor, false, mBorderWidth, mBorderColor)

        textView.setOnClickListener { v ->
            dispatchAttachClick(v, data)
        }
        return textView
    }

    fun setAttachClickListener(clickListener: OnAttachClickListener?) {
        this.clickListener = clickListener
    }

    interface OnAttachClickListener {
        fun onAttachClick(fileData: FileData)
    }

    /**
     * With no listener registered, the click is dropped.
     */
    private fun dispatchAttachClick(v: View, data: FileData) {
        clickListener?.onAttachClick(data)
    }

    companion object {
        /**
         * All eight corner radii (x and y for each of the four corners) get the same value. isFill
         * true forces stroke width 0, so there is no border; the chips pass false, so strokeWidth
         * applies.
         */
        fun getRoundRectDrawable(radius: Int, color: Int, isFill: Boolean, strokeWidth: Int, strokeColor: Int): GradientDrawable {
            val radiusArray = floatArrayOf(radius.toFloat(), radius.toFloat(), radius.toFloat(),
                radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat())
            val drawable = GradientDrawable()
            drawable.cornerRadii = radiusArray
            drawable.setColor(color)
            drawable.setStroke(if (isFill) 0 else strokeWidth, strokeColor)
            return drawable
        }
    }
}
