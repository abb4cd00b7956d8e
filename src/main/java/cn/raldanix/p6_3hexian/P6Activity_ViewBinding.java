/*
 * Connects P6Activity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id in a root view and stores it in the activity's field. It
 * then attaches to each of the eight buttons a DebouncingOnClickListener that forwards the clicked
 * view to handleOnClick. The button views are also kept here because unbind needs them to detach
 * those listeners. unbind may run once: it clears the activity's fields and the listeners and
 * marks this binding as used up by nulling target.
 */
package cn.raldanix.p6_3hexian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

public class P6Activity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind.
   */
  private P6Activity target;

  /**
   * Each button is kept only so unbind can remove the listener set on it.
   */
  private View viewBtn1;

  private View viewBtn2;

  private View viewBtn3;

  private View viewBtn4;

  private View viewBtn10;

  private View viewBtn11;

  private View viewBtn12;

  private View viewBtn7;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has placed the
   * layout in the window.
   */
  @UiThread
  public P6Activity_ViewBinding(P6Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P6Activity_ViewBinding(final P6Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type. A layout change therefore shows up at bind time rather than as a null
    // later.
    target.app6_linear1 = Utils.findRequiredViewAsType(source, R.id.app6_linear1, "field 'app6_linear1'", LinearLayout.class);
    target.app6_linear2 = Utils.findRequiredViewAsType(source, R.id.app6_linear2, "field 'app6_linear2'", LinearLayout.class);
    target.app6_linear4 = Utils.findRequiredViewAsType(source, R.id.app6_linear4, "field 'app6_linear4'", LinearLayout.class);
    target.app6_scroll = Utils.findRequiredViewAsType(source, R.id.app6_scroll, "field 'app6_scroll'", ScrollView.class);
    target.app6_result_1 = Utils.findRequiredViewAsType(source, R.id.app6_result_1, "field 'app6_result_1'", TextView.class);
    target.app6_result_2 = Utils.findRequiredViewAsType(source, R.id.app6_result_2, "field 'app6_result_2'", TextView.class);
    target.app6_result_3 = Utils.findRequiredViewAsType(source, R.id.app6_result_3, "field 'app6_result_3'", TextView.class);
    target.app6_result_4 = Utils.findRequiredViewAsType(source, R.id.app6_result_4, "field 'app6_result_4'", TextView.class);
    target.app6_score = Utils.findRequiredViewAsType(source, R.id.app6_score, "field 'app6_score'", TextView.class);
    target.app6_result_img = Utils.findRequiredViewAsType(source, R.id.app6_result_img, "field 'app6_result_img'", ImageView.class);
    target.app6_staff = Utils.findRequiredViewAsType(source, R.id.app6_staff, "field 'app6_staff'", StaffView.class);
    // The description names the method, so a missing button is reported against handleOnClick.
    view = Utils.findRequiredView(source, R.id.app6_btn1, "method 'handleOnClick'");
    viewBtn1 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a fast double tap does not run handleOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so handleOnClick can switch on its id, letting one method
        // serve all eight buttons.
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn2, "method 'handleOnClick'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn3, "method 'handleOnClick'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn4, "method 'handleOnClick'");
    viewBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn10, "method 'handleOnClick'");
    viewBtn10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn11, "method 'handleOnClick'");
    viewBtn11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn12, "method 'handleOnClick'");
    viewBtn12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app6_btn7, "method 'handleOnClick'");
    viewBtn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    P6Activity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any repeated call.
    this.target = null;

    // Nulls every bound field, so touching a view after unbind fails at once with a
    // NullPointerException.
    target.app6_linear1 = null;
    target.app6_linear2 = null;
    target.app6_linear4 = null;
    target.app6_scroll = null;
    target.app6_result_1 = null;
    target.app6_result_2 = null;
    target.app6_result_3 = null;
    target.app6_result_4 = null;
    target.app6_score = null;
    target.app6_result_img = null;
    target.app6_staff = null;

    // Each listener captures target, so removing it stops the button from keeping the activity
    // reachable.
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn4.setOnClickListener(null);
    viewBtn4 = null;
    viewBtn10.setOnClickListener(null);
    viewBtn10 = null;
    viewBtn11.setOnClickListener(null);
    viewBtn11 = null;
    viewBtn12.setOnClickListener(null);
    viewBtn12 = null;
    viewBtn7.setOnClickListener(null);
    viewBtn7 = null;
  }
}
