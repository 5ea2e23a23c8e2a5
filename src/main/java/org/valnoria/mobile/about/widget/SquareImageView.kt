/*
 * An ImageView that forces a square size: it measures normally, then copies one measured side onto
 * the other, choosing which side from the measureSide styled attribute.
 */
package org.valnoria.mobile.about.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView

import org.valnoria.mobile.about.R

class SquareImageView : ImageView {
    /**
     * WIDTH (0) keeps the measured width for both sides; any other value keeps the height instead.
     */
    private var measureSide: Int = 0

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    /**
     * The four-argument ImageView constructor only exists from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Reads measureSide from XML or the given style, defaulting to WIDTH; the TypedArray is
        // recycled once read.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SquareImageView, defStyleAttr, defStyleRes)?.let {
            measureSide = it.getInteger(R.styleable.SquareImageView_measureSide, WIDTH)
            it.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super must run first so measuredWidth and measuredHeight hold the values copied below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        if (measureSide == WIDTH) {
            height = width
        } else {
            width = height
        }
        // Example: measured 300x200 gives 300x300 with WIDTH and 200x200 with any other value.
        setMeasuredDimension(width, height)
    }

    companion object {
        private val WIDTH = 0
    }
}
