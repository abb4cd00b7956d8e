/*
 * Connects P19Activity to its layout: the constructor finds each required view under a root view,
 * writes it into the activity's matching field, and gives eight buttons click listeners that all
 * forward to handleOnClick, which tells them apart by view id. The activity and button references
 * are kept so unbind can later null the activity's fields and detach every listener. Construct it
 * once after the layout has been set; unbind may run only once.
 */
package cn.raldanix.p19_diaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class P19Activity_ViewBinding implements Unbinder {
    private P19Activity activity;
    private View button1;
    private View button2;
    private View button3;
    private View button4;
    private View button5;
    private View button6;
    private View button7;
    private View button11;

    @UiThread
    public P19Activity_ViewBinding(P19Activity activity) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public P19Activity_ViewBinding(final P19Activity activity, View source) {
        // Kept so unbind can clear the same activity; a null value here marks the bindings as
        // already cleared.
        this.activity = activity;

        // Each lookup throws with the quoted field name if the id is absent from the layout or the
        // view has another type, so the layout and these fields must stay in step.
        activity.app19_linear1 = Utils.findRequiredViewAsType(source, R.id.app19_linear1, "field 'app19_linear1'", LinearLayout.class);
        activity.app19_linear2 = Utils.findRequiredViewAsType(source, R.id.app19_linear2, "field 'app19_linear2'", LinearLayout.class);
        activity.app19_linear3 = Utils.findRequiredViewAsType(source, R.id.app19_linear3, "field 'app19_linear3'", LinearLayout.class);
        activity.app19_result_1 = Utils.findRequiredViewAsType(source, R.id.app19_result_1, "field 'app19_result_1'", TextView.class);
        activity.app19_result_2 = Utils.findRequiredViewAsType(source, R.id.app19_result_2, "field 'app19_result_2'", TextView.class);
        activity.app19_result_3 = Utils.findRequiredViewAsType(source, R.id.app19_result_3, "field 'app19_result_3'", TextView.class);
        activity.app21_score = Utils.findRequiredViewAsType(source, R.id.app21_score, "field 'app21_score'", TextView.class);
        activity.app19_result_img = Utils.findRequiredViewAsType(source, R.id.app19_result_img, "field 'app19_result_img'", ImageView.class);

        // Button views are held in fields only so unbind can remove their listeners; the quoted
        // text names handleOnClick in the error for a missing id.
        button1 = Utils.findRequiredView(source, R.id.app19_btn1, "method 'handleOnClick'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
        // main thread, has run, then calls doClick.
        button1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.handleOnClick(clickView);
            }
        });

        // The remaining buttons repeat this pattern: btn11 is the play button, btn7 the continue
        // button, and the rest are answers.
        button2 = Utils.findRequiredView(source, R.id.app19_btn2, "method 'handleOnClick'");
        button2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.handleOnClick(clickView);
            }
        });

        button3 = Utils.findRequiredView(source, R.id.app19_btn3, "method 'handleOnClick'");
        button3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.handleOnClick(clickView);
            }
        });

        button4 = Utils.findRequiredView(source, R.id.app19_btn4, "method 'handleOnClick'");
        button4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.handleOnClick(clickView);
            }
        });

        button5 = Utils.findRequiredView(source, R.id.app19_btn5, "method 'handleOnClick'");
        button5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.handleOnClick(clickView);
            }
        });

        button6 = Utils.findRequiredView(source, R.id.app19_btn6, "method 'handleOnClick'");
        button6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.handleOnClick(clickView);
            }
        });

        button7 = Utils.findRequiredView(source, R.id.app19_btn7, "method 'handleOnClick'");
        button7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.handleOnClick(clickView);
            }
        });

        button11 = Utils.findRequiredView(source, R.id.app19_btn11, "method 'handleOnClick'");
        button11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                activity.handleOnClick(clickView);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because activity is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        P19Activity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work so the guard above rejects any later call.
        this.activity = null;

        // From here on, activity code reading these view fields gets null.
        activity.app19_linear1 = null;
        activity.app19_linear2 = null;
        activity.app19_linear3 = null;
        activity.app19_result_1 = null;
        activity.app19_result_2 = null;
        activity.app19_result_3 = null;
        activity.app21_score = null;
        activity.app19_result_img = null;

        // Removing each listener drops the button's link back to the activity held by the
        // anonymous listener, before the button reference itself is released.
        button1.setOnClickListener(null);
        button1 = null;
        button2.setOnClickListener(null);
        button2 = null;
        button3.setOnClickListener(null);
        button3 = null;
        button4.setOnClickListener(null);
        button4 = null;
        button5.setOnClickListener(null);
        button5 = null;
        button6.setOnClickListener(null);
        button6 = null;
        button7.setOnClickListener(null);
        button7 = null;
        // The play button is released last, in the same way as the answer and continue buttons.
        button11.setOnClickListener(null);
        button11 = null;
    }
}
