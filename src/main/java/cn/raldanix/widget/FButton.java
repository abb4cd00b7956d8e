/*
 * A button that draws its own background: a coloured face over a darker strip below it. It fakes a
 * press by swapping in a second drawable and moving its text down. Colours, corner radius and
 * strip height come first from resource defaults, then from XML attributes, and every setter
 * rebuilds both drawables through updateAppearance, which also reapplies padding. The view listens
 * to its own touches and swaps drawable and padding on down, up and drag-out. It returns false
 * from onTouch, so click handling still runs. The requested padding is kept in private fields, and
 * the strip height is added on top of it.
 */
package cn.raldanix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import cn.zhiyin.R;

public class FButton extends Button implements View.OnTouchListener {
	private boolean shadowEnabled = true;
	private int buttonColor;
	private int shadowColor;
	/**
	 * Height in pixels of the strip under the face. It is added to top and bottom padding and used
	 * as the layer inset, and it is forced to 0 when the shadow is off.
	 */
	private int shadowHeight;
	private int cornerRadius;
	/**
	 * Padding requested from XML or setCustomPadding. The real view padding is these values plus
	 * shadowHeight, so they are stored apart.
	 */
	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;
	/**
	 * Built only by updateAppearance and null until it first runs; applyBackground ignores a null
	 * drawable.
	 */
	private Drawable pressedDrawable, normalDrawable;
	/**
	 * True once a shadow colour came from XML or setShadowColor. Until then updateAppearance
	 * derives the colour from buttonColor on every rebuild.
	 */
	boolean shadowColorSet = false;

	/**
	 * An instance created in code never runs onFinishInflate, so its drawables stay null until a
	 * setter calls updateAppearance.
	 */
	public FButton(Context context) {
		super(context);
		initDefaults();
		this.setOnTouchListener(this);
	}

	public FButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
		// Defaults are loaded first so that attributes absent from the XML keep the resource
		// values.
		loadAttributes(context, attrs);
		this.setOnTouchListener(this);
	}

	public FButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDefaults();
		loadAttributes(context, attrs);
		this.setOnTouchListener(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Drawables are built here, once all XML attributes and the enabled state are known.
		updateAppearance();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// On press, the pressed drawable lowers the face by shadowHeight, and dropping the
			// extra bottom padding moves the text down by the same amount.
			applyBackground(pressedDrawable);
			setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom);
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			applyBackground(normalDrawable);
			// Release restores shadowHeight on both sides, matching what updateAppearance applies.
			setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
			break;
		case MotionEvent.ACTION_MOVE:
			Rect rect = new Rect();
			v.getLocalVisibleRect(rect);
			// The finger counts as outside only when both points, moved shadowHeight*3 down and
			// up, miss the visible rect. For example, with shadowHeight 4 a finger up to 12 px
			// past an edge keeps the pressed look.
			if ((!rect.contains((int) event.getX(), (int) event.getY() + (shadowHeight * 3))
					&& (!rect.contains((int) event.getX(), (int) event.getY() - (shadowHeight * 3))))) {
				applyBackground(normalDrawable);
				setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
			}
			break;
		}

		// Returning false leaves the event to Button, so clicks and the pressed state still fire.
		return false;
	}

	private void initDefaults() {
		shadowEnabled = true;
		Resources res = getResources();
		// With no resources, colours and sizes stay at 0.
		if (null == res) {
			return;
		}
		buttonColor = res.getColor(R.color.fbutton_default_color);
		shadowColor = res.getColor(R.color.fbutton_default_shadow_color);
		shadowHeight = res.getDimensionPixelSize(R.dimen.fbutton_default_shadow_height);
		cornerRadius = res.getDimensionPixelSize(R.dimen.fbutton_default_conner_radius);
	}

	@SuppressLint("ResourceAsColor")
	private void loadAttributes(Context context, AttributeSet attributeSet) {
		// getIndex returns only attributes present in the XML, so unset ones keep the values from
		// initDefaults.
		final TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FButton);
		if (null == styledAttributes) {
			return;
		}
		final int n = styledAttributes.getIndexCount();
		// attribute indexes within R.styleable.FButton
		for (int i = 0; i < n; ++i) {
			final int attr = styledAttributes.getIndex(i);
			if (attr == R.styleable.FButton_shadowEnabled) {
				shadowEnabled = styledAttributes.getBoolean(attr, true);
			} else if (attr == R.styleable.FButton_buttonColor) {
				buttonColor = styledAttributes.getColor(attr, getResources().getColor(R.color.fbutton_default_color));
			} else if (attr == R.styleable.FButton_shadowColor) {
				shadowColor = styledAttributes.getColor(attr,
						getResources().getColor(R.color.fbutton_default_shadow_color));
				// Marks the colour as explicit so updateAppearance stops deriving it.
				shadowColorSet = true;
			} else if (attr == R.styleable.FButton_shadowHeight) {
				shadowHeight = styledAttributes.getDimensionPixelSize(attr, R.dimen.fbutton_default_shadow_height);
			} else if (attr == R.styleable.FButton_buttonCornerRadius) {
				cornerRadius = styledAttributes.getDimensionPixelSize(attr, R.dimen.fbutton_default_conner_radius);
			}
		}
		styledAttributes.recycle();

		// Padding is read in two passes. Index 0 and 1 follow the order of the requested
		// attributes, and a missing value gives 0.
		final TypedArray hAttributes = context.obtainStyledAttributes(attributeSet,
				new int[] { android.R.attr.paddingLeft, android.R.attr.paddingRight });
		if (null == hAttributes) {
			return;
		}
		paddingLeft = hAttributes.getDimensionPixelSize(0, 0);
		paddingRight = hAttributes.getDimensionPixelSize(1, 0);
		hAttributes.recycle();

		final TypedArray vAttributes = context.obtainStyledAttributes(attributeSet,
				new int[] { android.R.attr.paddingTop, android.R.attr.paddingBottom });
		if (null == vAttributes) {
			return;
		}
		paddingTop = vAttributes.getDimensionPixelSize(0, 0);
		paddingBottom = vAttributes.getDimensionPixelSize(1, 0);
		vAttributes.recycle();
	}

	public void updateAppearance() {
		// Alpha is kept apart because HSVToColor takes it as a separate argument.
		int alpha = Color.alpha(buttonColor);
		float[] hsv = new float[3];
		Color.colorToHSV(buttonColor, hsv);

		// Darkens by scaling the value to 80% while hue and saturation stay the same; for example,
		// a value of 1.0 becomes 0.8.
		hsv[2] *= 0.8f;
		if (!shadowColorSet) {
			shadowColor = Color.HSVToColor(alpha, hsv);
		}
		if (isEnabled()) {
			if (shadowEnabled) {
				// With the shadow on, pressed is the face colour with no strip, and normal is the
				// face over a shadowColor strip; createLayerDrawable sets the insets.
				pressedDrawable = createLayerDrawable(cornerRadius, 0, buttonColor);
				normalDrawable = createLayerDrawable(cornerRadius, buttonColor, shadowColor);
			} else {
				// No shadow means no strip and no padding offset. The pressed state shows the
				// shadow colour over the whole face instead.
				shadowHeight = 0;
				pressedDrawable = createLayerDrawable(cornerRadius, shadowColor, 0);
				normalDrawable = createLayerDrawable(cornerRadius, buttonColor, 0);
			}

		} else {
			// Disabled: saturation is cut to a quarter, both states get the same colour, and a
			// derived shadowColor is overwritten with it; a shadow colour set explicitly is kept.
			Color.colorToHSV(buttonColor, hsv);

			hsv[1] *= 0.25f;
			int disabledColor = Color.HSVToColor(alpha, hsv);
			if (!shadowColorSet) shadowColor = disabledColor;
			pressedDrawable = createLayerDrawable(cornerRadius, disabledColor, 0);
			normalDrawable = createLayerDrawable(cornerRadius, disabledColor, 0);
		}
		applyBackground(normalDrawable);
		// After a rebuild the padding always matches the normal state, even in the middle of a
		// press.
		setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void applyBackground(Drawable background) {
		if (null == background) {
			return;
		}
		// setBackground exists from API 16; older releases use the deprecated call.
		if (Build.VERSION.SDK_INT >= 16) {
			this.setBackground(background);
		} else {
			this.setBackgroundDrawable(background);
		}
	}

	private LayerDrawable createLayerDrawable(int radius, int headerColor, int footerColor) {
		// Eight radii, one x/y pair per corner, so all four corners are rounded alike.
		float[] outerR = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };
		RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
		ShapeDrawable upDrawable = new ShapeDrawable(roundRectShape);
		upDrawable.getPaint().setColor(headerColor);

		roundRectShape = new RoundRectShape(outerR, null, null);
		ShapeDrawable bottomDrawable = new ShapeDrawable(roundRectShape);
		bottomDrawable.getPaint().setColor(footerColor);

		// Index 0 is drawn first, so the header layer covers the footer layer.
		Drawable[] layers = new Drawable[] { bottomDrawable, upDrawable };
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		// In the normal state with shadow (header has a colour), the footer fills the bounds and
		// shows only in the strip left below the header. Otherwise the footer starts shadowHeight
		// from the top. For pressed with shadow, the header colour 0 is transparent and the
		// buttonColor footer starts lower, so the face looks pushed down.
		if (shadowEnabled && headerColor != 0)
			layerDrawable.setLayerInset(0, 0, 0, 0, 0);
		else
			layerDrawable.setLayerInset(0, 0, shadowHeight, 0, 0);
		// The header always leaves shadowHeight free at the bottom, which is where the strip
		// shows.
		layerDrawable.setLayerInset(1, 0, 0, 0, shadowHeight);
		return layerDrawable;
	}

	public void setShadowEnabled(boolean shadowEnabled) {
		this.shadowEnabled = shadowEnabled;
		// Turning the shadow off sets shadowHeight to 0 first, which rebuilds once, before the
		// rebuild below. Passing true later keeps the current height, which is 0 after a disable,
		// until setShadowHeight is called.
		if (!shadowEnabled) this.setShadowHeight(0);
		updateAppearance();
	}

	public void setButtonColor(int color) {
		this.buttonColor = color;
		updateAppearance();
	}

	public void setShadowColor(int color) {
		this.shadowColor = color;
		// No setter clears this flag, so once a colour is set it is never derived again.
		this.shadowColorSet = true;
		updateAppearance();
	}

	public void setShadowHeight(int shadowHeight) {
		this.shadowHeight = shadowHeight;
		updateAppearance();
	}

	public void setCornerRadius(int cornerRadius) {
		this.cornerRadius = cornerRadius;
		updateAppearance();
	}

	/**
	 * Values are stored without shadowHeight; updateAppearance adds it when it applies the
	 * padding.
	 */
	public void setCustomPadding(int left, int top, int right, int bottom) {
		this.paddingLeft = left;
		this.paddingRight = right;
		this.paddingTop = top;
		this.paddingBottom = bottom;
		updateAppearance();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// super runs first so that isEnabled already returns the new state when the rebuild
		// chooses colours.
		super.setEnabled(enabled);
		updateAppearance();
	}

	public boolean isShadowEnabled() {
		return shadowEnabled;
	}

	public int getButtonColor() {
		return buttonColor;
	}

	/**
	 * Overrides TextView's text-shadow getter and returns the button's strip colour instead.
	 */
	@Override
	public int getShadowColor() {
		return shadowColor;
	}

	public int getShadowHeight() {
		return shadowHeight;
	}

	public int getCornerRadius() {
		return cornerRadius;
	}
}
