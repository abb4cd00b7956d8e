/*
 * Connects P9Activity to its layout. The constructor finds each required view by id and stores it
 * in the activity's fields. It also attaches a debouncing click listener to each of the twelve
 * buttons, and every listener forwards to handleOnClick. The button views are also kept here so
 * that unbind can detach their listeners. Binding must run after the layout is set, and unbind
 * works once; a second call throws.
 */
package cn.raldanix.p9_7hexian;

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

public class P9Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private P9Activity target;

  /**
   * Button references held only so unbind can remove their listeners.
   */
  private View btn1;

  private View btn2;

  private View btn3;

  private View btn4;

  private View btn5;

  private View btn6;

  private View btn7;

  private View btn8;

  private View btn20;

  private View btn21;

  private View btn22;

  private View btn23;

  /**
   * Uses the window's decor view as the search root, so every id must already exist in the content
   * set on the activity.
   */
  @UiThread
  public P9Activity_ViewBinding(P9Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw with the field or method
   * description in its message. A layout that drops one of these ids therefore fails at bind time,
   * not later as a null.
   */
  @UiThread
  public P9Activity_ViewBinding(final P9Activity target, View source) {
    this.target = target;

    // Reused for each button in turn; the per-button fields keep the lasting references.
    View view;
    target.app9_linear1 = Utils.findRequiredViewAsType(source, R.id.app9_linear1, "field 'app9_linear1'", LinearLayout.class);
    target.app9_linear2 = Utils.findRequiredViewAsType(source, R.id.app9_linear2, "field 'app9_linear2'", LinearLayout.class);
    target.app9_linear4 = Utils.findRequiredViewAsType(source, R.id.app9_linear4, "field 'app9_linear4'", LinearLayout.class);
    target.app9_scroll = Utils.findRequiredViewAsType(source, R.id.app9_scroll, "field 'app9_scroll'", ScrollView.class);
    target.app9_result_1 = Utils.findRequiredViewAsType(source, R.id.app9_result_1, "field 'app9_result_1'", TextView.class);
    target.app9_result_2 = Utils.findRequiredViewAsType(source, R.id.app9_result_2, "field 'app9_result_2'", TextView.class);
    target.app9_result_3 = Utils.findRequiredViewAsType(source, R.id.app9_result_3, "field 'app9_result_3'", TextView.class);
    target.app9_result_4 = Utils.findRequiredViewAsType(source, R.id.app9_result_4, "field 'app9_result_4'", TextView.class);
    target.app9_result_5 = Utils.findRequiredViewAsType(source, R.id.app9_result_5, "field 'app9_result_5'", TextView.class);
    target.app9_score = Utils.findRequiredViewAsType(source, R.id.app9_score, "field 'app9_score'", TextView.class);
    target.app9_result_img = Utils.findRequiredViewAsType(source, R.id.app9_result_img, "field 'app9_result_img'", ImageView.class);
    target.app9_staff = Utils.findRequiredViewAsType(source, R.id.app9_staff, "field 'app9_staff'", StaffView.class);
    // All twelve buttons share handleOnClick, which tells them apart by view id. The debouncing
    // listener filters rapid repeat clicks before forwarding, separately from the activity's own
    // playback lock.
    view = Utils.findRequiredView(source, R.id.app9_btn1, "method 'handleOnClick'");
    btn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn2, "method 'handleOnClick'");
    btn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn3, "method 'handleOnClick'");
    btn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn4, "method 'handleOnClick'");
    btn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn5, "method 'handleOnClick'");
    btn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn6, "method 'handleOnClick'");
    btn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn7, "method 'handleOnClick'");
    btn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn8, "method 'handleOnClick'");
    btn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // The control buttons are wired exactly like the choice buttons; only the switch in
    // handleOnClick decides what each one does.
    view = Utils.findRequiredView(source, R.id.app9_btn20, "method 'handleOnClick'");
    btn20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn21, "method 'handleOnClick'");
    btn21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn22, "method 'handleOnClick'");
    btn22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app9_btn23, "method 'handleOnClick'");
    btn23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    P9Activity target = this.target;
    // Reading and nulling target first makes a second call fail fast, instead of calling
    // setOnClickListener on buttons already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app9_linear1 = null;
    target.app9_linear2 = null;
    target.app9_linear4 = null;
    target.app9_scroll = null;
    target.app9_result_1 = null;
    target.app9_result_2 = null;
    target.app9_result_3 = null;
    target.app9_result_4 = null;
    target.app9_result_5 = null;
    target.app9_score = null;
    target.app9_result_img = null;
    target.app9_staff = null;

    // Each listener is removed before its reference is dropped, since after nulling there is no
    // way left to reach that button.
    btn1.setOnClickListener(null);
    btn1 = null;
    btn2.setOnClickListener(null);
    btn2 = null;
    btn3.setOnClickListener(null);
    btn3 = null;
    btn4.setOnClickListener(null);
    btn4 = null;
    btn5.setOnClickListener(null);
    btn5 = null;
    btn6.setOnClickListener(null);
    btn6 = null;
    btn7.setOnClickListener(null);
    btn7 = null;
    btn8.setOnClickListener(null);
    btn8 = null;
    btn20.setOnClickListener(null);
    btn20 = null;
    btn21.setOnClickListener(null);
    btn21 = null;
    btn22.setOnClickListener(null);
    btn22 = null;
    btn23.setOnClickListener(null);
    btn23 = null;
  }
}
