/*
 * Scroll view whose scrolling can be switched off through locked, while its children still receive
 * their touches.
 */
package org.valnoria.sm.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView : ScrollView {
	/**
	 * When true, touches are not intercepted from children and no new gesture is claimed on a down
	 * event. A gesture that began before locking keeps scrolling.
	 */
	var locked = false

	constructor(context: Context?) : super(context)

	constructor(context: Context?, attrs: AttributeSet?) : super(
		context,
		attrs
	)

	constructor(
		context: Context?,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr)

	constructor(
		context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
		defStyleRes: Int
	) : super(context, attrs, defStyleAttr, defStyleRes)

	override fun onTouchEvent(ev: MotionEvent): Boolean = when (ev.action) {
		// Returning false for the down event makes the view decline the whole gesture that follows
		// it.
		MotionEvent.ACTION_DOWN -> !locked && super.onTouchEvent(ev)
		else -> super.onTouchEvent(ev)
	}

	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = !locked && super.onInterceptTouchEvent(ev)
}
