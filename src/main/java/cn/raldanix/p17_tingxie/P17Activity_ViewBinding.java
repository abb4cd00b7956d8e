/*
 * Connects P17Activity's view fields to views found by id under a root view. It also routes clicks
 * on the three buttons to handleOnClick. Every lookup is required, so a missing or mistyped view
 * fails during binding, with the quoted description in the error. unbind reverses all of this
 * once: it clears the fields and detaches the click listeners.
 */
package cn.raldanix.p17_tingxie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.NodePanelView;
import cn.zhiyin.R;

public class P17Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private P17Activity target;

    /**
     * The button views are kept so unbind can remove their click listeners after the fields are
     * gone.
     */
    private View btn1View;
    private View btn3View;
    private View btn5View;

    @UiThread
    public P17Activity_ViewBinding(P17Activity target) {
        // The window's decor view is the search root, so the content view must be set before
        // binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public P17Activity_ViewBinding(final P17Activity target, View source) {
        this.target = target;

        target.app15_linear1 = Utils.findRequiredViewAsType(source, R.id.app15_linear1, "field 'app15_linear1'", LinearLayout.class);
        target.app15_linear2 = Utils.findRequiredViewAsType(source, R.id.app15_linear2, "field 'app15_linear2'", LinearLayout.class);
        target.app15_linear4 = Utils.findRequiredViewAsType(source, R.id.app15_linear4, "field 'app15_linear4'", LinearLayout.class);
        target.app15_linear5 = Utils.findRequiredViewAsType(source, R.id.app15_linear5, "field 'app15_linear5'", LinearLayout.class);
        target.app15_subject_title = Utils.findRequiredViewAsType(source, R.id.app15_subject_title, "field 'app15_subject_title'", TextView.class);
        target.app15_score = Utils.findRequiredViewAsType(source, R.id.app15_score, "field 'app15_score'", TextView.class);
        target.app15_recycler1 = Utils.findRequiredViewAsType(source, R.id.app15_recycler1, "field 'app15_recycler1'", RecyclerView.class);
        target.app15_answer = Utils.findRequiredViewAsType(source, R.id.app15_answer, "field 'app15_answer'", TextView.class);
        View view;
        // btn1 is both a field and a click source, so it is found once, then cast for the field.
        view = Utils.findRequiredView(source, R.id.app15_btn1, "field 'app15_btn1' and method 'handleOnClick'");
        target.app15_btn1 = Utils.castView(view, R.id.app15_btn1, "field 'app15_btn1'", Button.class);
        btn1View = view;
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // handled, so a double tap does not start playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleOnClick(v);
            }
        });
        target.app15_recycler2 = Utils.findRequiredViewAsType(source, R.id.app15_recycler2, "field 'app15_recycler2'", RecyclerView.class);
        target.app15_nodeview = Utils.findRequiredViewAsType(source, R.id.app15_nodeview, "field 'app15_nodeview'", NodePanelView.class);
        target.app15_result_img = Utils.findRequiredViewAsType(source, R.id.app15_result_img, "field 'app15_result_img'", ImageView.class);
        // btn3 and btn5 have no field; they are looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.app15_btn3, "method 'handleOnClick'");
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app15_btn5, "method 'handleOnClick'");
        btn5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        P17Activity target = this.target;
        // A second unbind fails here instead of working on fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.app15_linear1 = null;
        target.app15_linear2 = null;
        target.app15_linear4 = null;
        target.app15_linear5 = null;
        target.app15_subject_title = null;
        target.app15_score = null;
        target.app15_recycler1 = null;
        target.app15_answer = null;
        target.app15_btn1 = null;
        target.app15_recycler2 = null;
        target.app15_nodeview = null;
        target.app15_result_img = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // listener.
        btn1View.setOnClickListener(null);
        btn1View = null;

        btn3View.setOnClickListener(null);
        btn3View = null;

        btn5View.setOnClickListener(null);
        btn5View = null;
    }
}
