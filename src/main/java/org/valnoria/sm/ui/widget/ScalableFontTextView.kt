/*
 * Text view that resizes its font with a pinch. A scale gesture detector, fed from every touch
 * event, multiplies scaleFactor, and the setter for scaleFactor clamps it and applies the
 * resulting pixel text size. Each constructor records the starting text size as the base and
 * builds the same detector, which passes its begin and end callbacks on to onScaleListener.
 * Setting scaleFactor in code resizes the text too, but fires no listener callback.
 */
package org.valnoria.sm.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import kotlin.math.max
import kotlin.math.min
import org.valnoria.mobile.ui.widgets.FontTextView

class ScalableFontTextView : FontTextView {

	private lateinit var gestureDetector: ScaleGestureDetector
	var onScaleListener: OnScaleListener? = null
	/**
	 * Base size in pixels that scaleFactor multiplies; every constructor overwrites this default
	 * with the size the view was inflated with.
	 */
	private var originalTextSize: Float = 12f

	var scaleFactor = 1.0f
		set(value) {
			// Clamps to the MIN..MAX range first: with a base of 40px, a factor of 4 becomes 3 and
			// gives 120px, and a factor of 0.25 becomes 0.5 and gives 20px.
			field = validate(value)
			setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize * field)
		}

	constructor(context: Context) : super(context) {
		originalTextSize = textSize
		gestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
			override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
				onScaleListener?.onScaleStart()
				return super.onScaleBegin(detector)
			}

			override fun onScale(detector: ScaleGestureDetector): Boolean {
				// The detector reports the change since the previous handled event, so multiplying
				// accumulates it. Returning true makes the next factor relative to this event.
				scaleFactor *= detector.scaleFactor
				return true
			}

			override fun onScaleEnd(detector: ScaleGestureDetector?) {
				onScaleListener?.onScaleEnd()
				super.onScaleEnd(detector)
			}
		})
	}

	constructor(context: Context, attrs: AttributeSet?) : super(
		context,
		attrs
	) {
		originalTextSize = textSize
		gestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
			override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
				onScaleListener?.onScaleStart()
				return super.onScaleBegin(detector)
			}

			override fun onScale(detector: ScaleGestureDetector): Boolean {
				scaleFactor *= detector.scaleFactor
				return true
			}

			override fun onScaleEnd(detector: ScaleGestureDetector?) {
				onScaleListener?.onScaleEnd()
				super.onScaleEnd(detector)
			}
		})
	}

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int
	) : super(context, attrs, defStyle) {
		originalTextSize = textSize
		gestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
			override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
				onScaleListener?.onScaleStart()
				return super.onScaleBegin(detector)
			}

			override fun onScale(detector: ScaleGestureDetector): Boolean {
				scaleFactor *= detector.scaleFactor
				return true
			}

			override fun onScaleEnd(detector: ScaleGestureDetector?) {
				onScaleListener?.onScaleEnd()
				super.onScaleEnd(detector)
			}
		})
	}

	/**
	 * The detector sees every event; the text view's own touch handling (taps on hidden words) is
	 * skipped only while a pinch is in progress.
	 */
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		// Feeding the detector first lets isInProgress reflect this event.
		gestureDetector.onTouchEvent(event)
		return gestureDetector.isInProgress || super.onTouchEvent(event)
	}

	private fun validate(value: Float): Float {
		return max(MIN, min(MAX, value))
	}

	interface OnScaleListener {
		fun onScaleStart()
		fun onScaleEnd()
	}

	companion object {
		const val MAX = 3f
		const val MIN = 0.5f
	}
}
