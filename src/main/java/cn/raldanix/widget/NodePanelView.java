/*
 * A panel of thirteen FButtons, inflated from a layout into this RelativeLayout, that turns taps
 * into calls on one NodeClickListener. All buttons share one click handler, which chooses the
 * callback and its argument from the clicked view's id. The listener is held in a field set after
 * construction; with none set, taps do nothing.
 */
package cn.raldanix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhiyin.R;

public class NodePanelView extends RelativeLayout {

	public NodePanelView(Context context) {
		// Passes null attrs, so the styled-attribute read below returns only defaults.
		this(context, null);
	}

	public NodePanelView(Context context, AttributeSet attrs) {

		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NodePanelView, 0, 0);
		// the color attribute is read but not used
		a.getColor(R.styleable.NodePanelView_panelColor, android.R.color.holo_blue_light);
		a.recycle();

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated views as children of this panel, so the ids below are
		// looked up inside it.
		final View view = inflater.inflate(R.layout.view_node_panel, this, true);
		// Each of the thirteen ids must be in the layout as an FButton. A missing id gives null,
		// and its setOnClickListener call below throws.
		FButton degree1Button = view.findViewById(R.id.vnp_btn1);
		FButton degree2Button = view.findViewById(R.id.vnp_btn2);
		FButton degree3Button = view.findViewById(R.id.vnp_btn3);
		FButton degree4Button = view.findViewById(R.id.vnp_btn4);
		FButton degree5Button = view.findViewById(R.id.vnp_btn5);
		FButton degree6Button = view.findViewById(R.id.vnp_btn6);
		FButton degree7Button = view.findViewById(R.id.vnp_btn7);
		FButton flatButton = view.findViewById(R.id.vnp_btn8);
		FButton naturalButton = view.findViewById(R.id.vnp_btn9);
		FButton sharpButton = view.findViewById(R.id.vnp_btn10);
		FButton octaveUpButton = view.findViewById(R.id.vnp_btn11);
		FButton octaveDownButton = view.findViewById(R.id.vnp_btn12);
		FButton submitButton = view.findViewById(R.id.vnp_btn13);

		// The handler reads the listener field on each click, so a listener set after construction
		// is still used.
		OnClickListener onNodeClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dispatch goes by id, not by the variable names. vnp_btn1..vnp_btn7 select nodes
				// 1..7, and vnp_btn8..vnp_btn10 shift by -1, 0 and 1. vnp_btn11 steps with true,
				// vnp_btn12 with false, and vnp_btn13 submits.
				switch (v.getId()) {
				// These case labels need the R.id values to be compile-time constants.
				case R.id.vnp_btn1:
					if (listener != null)
						listener.onNodeSelected(1);
					break;
				case R.id.vnp_btn2:
					if (listener != null)
						listener.onNodeSelected(2);
					break;
				case R.id.vnp_btn3:
					if (listener != null)
						listener.onNodeSelected(3);
					break;
				case R.id.vnp_btn4:
					if (listener != null)
						listener.onNodeSelected(4);
					break;
				case R.id.vnp_btn5:
					if (listener != null)
						listener.onNodeSelected(5);
					break;
				case R.id.vnp_btn6:
					if (listener != null)
						listener.onNodeSelected(6);
					break;
				case R.id.vnp_btn7:
					if (listener != null)
						listener.onNodeSelected(7);
					break;
				case R.id.vnp_btn8:
					if (listener != null)
						listener.onShiftChanged(-1);
					break;
				case R.id.vnp_btn9:
					if (listener != null)
						listener.onShiftChanged(0);
					break;

				case R.id.vnp_btn10:
					if (listener != null)
						listener.onShiftChanged(1);
					break;
				case R.id.vnp_btn11:
					if (listener != null)
						listener.onStepChanged(true);
					break;
				case R.id.vnp_btn12:
					if (listener != null)
						listener.onStepChanged(false);
					break;
				case R.id.vnp_btn13:
					if (listener != null)
						listener.onSubmit();
					break;

				}
			}
		};
		// Only the thirteen buttons found above get this handler; no other view in the layout is
		// wired here.
		degree1Button.setOnClickListener(onNodeClickListener);
		degree2Button.setOnClickListener(onNodeClickListener);
		degree3Button.setOnClickListener(onNodeClickListener);
		degree4Button.setOnClickListener(onNodeClickListener);
		degree5Button.setOnClickListener(onNodeClickListener);
		degree6Button.setOnClickListener(onNodeClickListener);
		degree7Button.setOnClickListener(onNodeClickListener);
		flatButton.setOnClickListener(onNodeClickListener);
		naturalButton.setOnClickListener(onNodeClickListener);
		sharpButton.setOnClickListener(onNodeClickListener);
		octaveUpButton.setOnClickListener(onNodeClickListener);
		octaveDownButton.setOnClickListener(onNodeClickListener);
		submitButton.setOnClickListener(onNodeClickListener);

	}

	/**
	 * Null until setOnItemClickedListener is called; every case checks it before calling.
	 */
	private NodeClickListener listener;

	/**
	 * Replaces any earlier listener, and passing null turns the callbacks off.
	 */
	public void setOnItemClickedListener(NodeClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Its methods are called from button clicks, so they run on the UI thread.
	 */
	public interface NodeClickListener {
		void onNodeSelected(int node);

		void onSubmit();

		void onStepChanged(boolean add);

		void onShiftChanged(int shift);
	}
}
