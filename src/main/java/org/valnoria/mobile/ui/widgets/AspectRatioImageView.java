/*
 * An ImageView that, after normal measuring, recomputes one measured side so the view keeps a
 * fixed width-to-height ratio. The ratio comes from XML attributes read once in init, either a
 * preset or a custom width and height, or from setters that request a new layout. The variable
 * dimension picks which side is derived from the other. A ratio part of zero leaves the measured
 * size as the superclass computed it.
 */
package org.valnoria.mobile.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.valnoria.mobile.R;

public class AspectRatioImageView extends ImageView {

	public enum Dimension {
		WIDTH, HEIGHT
	}

	/**
	 * Selects the side that onMeasure recomputes: WIDTH derives the width from the measured
	 * height, and anything else derives the height from the measured width.
	 */
	private Dimension variableDimension = Dimension.WIDTH;

	// A width or height of 0 disables aspect ratio sizing.
	private int aspectWidth;
	private int aspectHeight;

	/**
	 * Values of the aspectRatio attribute. CUSTOM also serves as the zero threshold in onMeasure
	 * and as the default for the custom width and height.
	 */
	private static final int CUSTOM = 0;
	private static final int RATIO_16X9 = 1;
	private static final int RATIO_4X3 = 2;
	private static final int RATIO_1X1 = 3;

	public static final int WIDTH16X9 = 16;
	public static final int HEIGHT16X9 = 9;
	public static final int WIDTH4X3 = 4;
	public static final int HEIGHT4X3 = 3;
	private static final int WIDTH1X1 = 1;
	private static final int HEIGHT1X1 = 1;

	public AspectRatioImageView(final Context context) {
		super(context);

		init(context, null, 0, 0);
	}

	public AspectRatioImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs, 0, 0);
	}

	public AspectRatioImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(context, attrs, defStyleAttr, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AspectRatioImageView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * The variableDimension attribute maps 0 to WIDTH and any other integer to HEIGHT. A preset
	 * ratio overrides the custom width and height attributes, which are read only for CUSTOM or an
	 * unknown value and default to 0, which disables ratio sizing.
	 */
	private void init(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		final TypedArray a = context.getTheme()
				.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, defStyleAttr, defStyleRes);
		if (a != null) {
			final int vDimen = a.getInteger(R.styleable.AspectRatioImageView_variableDimension, 0);
			variableDimension = vDimen == 0 ? Dimension.WIDTH : Dimension.HEIGHT;

			final int ratio =
					a.getInteger(R.styleable.AspectRatioImageView_aspectRatio, CUSTOM);
			switch (ratio) {
				case RATIO_16X9:
					aspectWidth = WIDTH16X9;
					aspectHeight = HEIGHT16X9;
					break;
				case RATIO_4X3:
					aspectWidth = WIDTH4X3;
					aspectHeight = HEIGHT4X3;
					break;
				case RATIO_1X1:
					aspectWidth = WIDTH1X1;
					aspectHeight = HEIGHT1X1;
					break;
				default:
					aspectWidth = a.getInteger(R.styleable.AspectRatioImageView_aspectRatioWidth, CUSTOM);
					aspectHeight = a.getInteger(R.styleable.AspectRatioImageView_aspectRatioHeight, CUSTOM);
					break;
			}

			// The TypedArray goes back to the pool here and must not be read after this call.
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Runs first so the measured width and height exist as the base for the ratio.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		// Both parts must be positive, so a zero or a negative value from a setter keeps the
		// superclass size.
		if (aspectWidth > CUSTOM && aspectHeight > CUSTOM) {
			float imageRatio;

			if (variableDimension == Dimension.WIDTH) {
				// For example, a 16:9 ratio with a measured height of 90 gives 90 / 9 = 10, so the
				// width becomes 160.
				imageRatio = height / (float) aspectHeight;
				width = Math.round(aspectWidth * imageRatio);
			} else {
				// For example, a 4:3 ratio with a measured width of 400 gives 400 / 4 = 100, so
				// the height becomes 300.
				imageRatio = width / (float) aspectWidth;
				height = Math.round(aspectHeight * imageRatio);
			}

			setMeasuredDimension(width, height);
		} else {
			setMeasuredDimension(width, height);
		}
	}

	public Dimension getVariableDimension() {
		return variableDimension;
	}

	/**
	 * Each setter calls requestLayout so onMeasure runs again with the new value. A null dimension
	 * falls into the height branch.
	 */
	public void setVariableDimension(final Dimension variableDimension) {
		this.variableDimension = variableDimension;
		requestLayout();
	}

	public int getAspectWidth() {
		return aspectWidth;
	}

	public void setAspectWidth(final int aspectWidth) {
		this.aspectWidth = aspectWidth;
		requestLayout();
	}

	public int getAspectHeight() {
		return aspectHeight;
	}

	public void setAspectHeight(final int aspectHeight) {
		this.aspectHeight = aspectHeight;
		requestLayout();
	}
}
