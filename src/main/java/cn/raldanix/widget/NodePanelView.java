package cn.raldanix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhiyin.R;

/**
 * Panel of thirteen FButtons inflated from view_node_panel; every click is forwarded to one
 * NodeClickListener.
 */
public class NodePanelView extends RelativeLayout {

	public NodePanelView(Context context) {
		this(context, null);
	}

	public NodePanelView(Context context, AttributeSet attrs) {

		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NodePanelView, 0, 0);
		// the color attribute is read but not used
		a.getColor(R.styleable.NodePanelView_panelColor, android.R.color.holo_blue_light);
		a.recycle();

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the layout is added to this view and inflate returns this, so
		// the lookups below search the panel itself.
		final View view = inflater.inflate(R.layout.view_node_panel, this, true);
		FButton btn_north = (FButton) view.findViewById(R.id.vnp_btn1);
		FButton btn_northEast = (FButton) view.findViewById(R.id.vnp_btn2);
		FButton btn_east = (FButton) view.findViewById(R.id.vnp_btn3);
		FButton btn_southEast = (FButton) view.findViewById(R.id.vnp_btn4);
		FButton btn_south = (FButton) view.findViewById(R.id.vnp_btn5);
		FButton btn_southWest = (FButton) view.findViewById(R.id.vnp_btn6);
		FButton btn_west = (FButton) view.findViewById(R.id.vnp_btn7);
		FButton btn_northWest = (FButton) view.findViewById(R.id.vnp_btn8);
		FButton btn_center = (FButton) view.findViewById(R.id.vnp_btn9);
		FButton btn_down = (FButton) view.findViewById(R.id.vnp_btn10);
		FButton btn_up = (FButton) view.findViewById(R.id.vnp_btn11);
		FButton btn_hear = (FButton) view.findViewById(R.id.vnp_btn12);
		FButton btn_reset = (FButton) view.findViewById(R.id.vnp_btn13);

		OnClickListener onNodeClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dispatch goes by id, not by the variable names. vnp_btn1..vnp_btn7 select nodes
				// 1..7, and vnp_btn8..vnp_btn10 shift by -1, 0 and 1. vnp_btn11 steps with true,
				// vnp_btn12 with false, and vnp_btn13 submits.
				switch (v.getId()) {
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
		btn_north.setOnClickListener(onNodeClickListener);
		btn_northEast.setOnClickListener(onNodeClickListener);
		btn_east.setOnClickListener(onNodeClickListener);
		btn_southEast.setOnClickListener(onNodeClickListener);
		btn_south.setOnClickListener(onNodeClickListener);
		btn_southWest.setOnClickListener(onNodeClickListener);
		btn_west.setOnClickListener(onNodeClickListener);
		btn_northWest.setOnClickListener(onNodeClickListener);
		btn_center.setOnClickListener(onNodeClickListener);
		btn_down.setOnClickListener(onNodeClickListener);
		btn_up.setOnClickListener(onNodeClickListener);
		btn_hear.setOnClickListener(onNodeClickListener);
		btn_reset.setOnClickListener(onNodeClickListener);

	}

	/**
	 * Read at click time, so it can be set or replaced after construction; while it is null,
	 * clicks are dropped.
	 */
	private NodeClickListener listener;

	public void setOnItemClickedListener(NodeClickListener listener) {
		this.listener = listener;
	}

	/**
	 * onNodeSelected receives 1..7 and onShiftChanged receives -1, 0 or 1. onStepChanged receives
	 * true or false.
	 */
	public interface NodeClickListener {
		void onNodeSelected(int node);

		void onSubmit();

		void onStepChanged(boolean add);

		void onShiftChanged(int shift);
	}
}
