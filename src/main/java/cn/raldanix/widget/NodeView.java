/*
 * A small view that shows a flag text, a value text and up to two dots above or below, driven by a
 * signed count from -2 to 2. The layout is inflated into this RelativeLayout, and its four dot
 * views and two text views are kept in fields. setDotCount shows a given count directly, while
 * adjustDotCount steps a stored counter and shows that. The two share no state, because
 * setDotCount leaves the counter unchanged.
 */
package cn.raldanix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhiyin.R;

public class NodeView extends RelativeLayout {
	/**
	 * Used only by adjustDotCount and kept within -2..2. setDotCount never writes it, so after
	 * setDotCount(2) one adjustDotCount(true) counts from 0 and shows 1.
	 */
	private int dotCount = 0;

	public NodeView(Context context) {
		this(context, null);
	}

	public NodeView(Context context, AttributeSet attrs) {

		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NodeView, 0, 0);
		// the color attribute is read but not used
		a.getColor(R.styleable.NodeView_nodeColor, android.R.color.holo_blue_light);
		a.recycle();

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.view_node, this, true);
		dotOne = view.findViewById(R.id.vn_dot1);
		dotTwo = view.findViewById(R.id.vn_dot2);
		dotThree = view.findViewById(R.id.vn_dot3);
		dotFour = view.findViewById(R.id.vn_dot4);

		flagView = (TextView) view.findViewById(R.id.vn_tv1);
		valueView = (TextView) view.findViewById(R.id.vn_tv2);

	}

	private View dotOne;
	private View dotTwo;
	private View dotThree;
	private View dotFour;
	private TextView flagView;
	private TextView valueView;

	/**
	 * Positive counts use dotOne and dotTwo, and negative counts use dotThree and dotFour. For
	 * example, 1 shows only dotTwo and -2 shows dotThree and dotFour. Any other value leaves the
	 * dots as they were. INVISIBLE keeps each dot's space, so the layout does not shift.
	 */
	public void setDotCount(int count) {
		switch (count) {
		case 0:
			dotOne.setVisibility(View.INVISIBLE);
			dotTwo.setVisibility(View.INVISIBLE);
			dotThree.setVisibility(View.INVISIBLE);
			dotFour.setVisibility(View.INVISIBLE);
			break;
		case 1:
			dotOne.setVisibility(View.INVISIBLE);
			dotTwo.setVisibility(View.VISIBLE);
			dotThree.setVisibility(View.INVISIBLE);
			dotFour.setVisibility(View.INVISIBLE);
			break;
		case 2:
			dotOne.setVisibility(View.VISIBLE);
			dotTwo.setVisibility(View.VISIBLE);
			dotThree.setVisibility(View.INVISIBLE);
			dotFour.setVisibility(View.INVISIBLE);
			break;
		case -1:
			dotOne.setVisibility(View.INVISIBLE);
			dotTwo.setVisibility(View.INVISIBLE);
			dotThree.setVisibility(View.VISIBLE);
			dotFour.setVisibility(View.INVISIBLE);
			break;
		case -2:
			dotOne.setVisibility(View.INVISIBLE);
			dotTwo.setVisibility(View.INVISIBLE);
			dotThree.setVisibility(View.VISIBLE);
			dotFour.setVisibility(View.VISIBLE);
			break;
		}
	}

	public void setFlag(String flag) {
		flagView.setText(flag);
	}

	public void clearFlag() {
		// Sets empty text instead of hiding the view, so its space stays.
		flagView.setText("");
	}

	public void setNodeValue(String value) {
		valueView.setText(value);
	}

	public void adjustDotCount(boolean octave) {

		// true steps up and false steps down.
		if (octave) {
			dotCount++;
		} else {
			dotCount--;
		}

		// Clamped after the step. For example, at 2 a step up gives 3, then 2, so the display
		// stays the same.
		if (dotCount > 2) {
			dotCount = 2;
		}
		if (dotCount < -2) {
			dotCount = -2;
		}
		// Uses the same dot mapping as setDotCount.
		switch (dotCount) {
		case 0:
			dotOne.setVisibility(View.INVISIBLE);
			dotTwo.setVisibility(View.INVISIBLE);
			dotThree.setVisibility(View.INVISIBLE);
			dotFour.setVisibility(View.INVISIBLE);
			break;
		case 1:
			dotOne.setVisibility(View.INVISIBLE);
			dotTwo.setVisibility(View.VISIBLE);
			dotThree.setVisibility(View.INVISIBLE);
			dotFour.setVisibility(View.INVISIBLE);
			break;
		case 2:
			dotOne.setVisibility(View.VISIBLE);
			dotTwo.setVisibility(View.VISIBLE);
			dotThree.setVisibility(View.INVISIBLE);
			dotFour.setVisibility(View.INVISIBLE);
			break;
		case -1:
			dotOne.setVisibility(View.INVISIBLE);
			dotTwo.setVisibility(View.INVISIBLE);
			dotThree.setVisibility(View.VISIBLE);
			dotFour.setVisibility(View.INVISIBLE);
			break;
		case -2:
			dotOne.setVisibility(View.INVISIBLE);
			dotTwo.setVisibility(View.INVISIBLE);
			dotThree.setVisibility(View.VISIBLE);
			dotFour.setVisibility(View.VISIBLE);
			break;
		}
	}
}
