/*
 * Connects P8Activity to its layout. It looks up the eleven annotated views by id and stores them
 * in the activity's fields. It also gives each of the fourteen buttons a click listener that
 * forwards to handleOnClick. Every button view is kept in a field so that unbind can detach its
 * listener. unbind then clears both the activity fields and these button references, and it may
 * run only once.
 */
package cn.raldanix.p8_3hexian;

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

/**
 * Binding holder. The constructor does all lookups, and unbind undoes them.
 */
public class P8Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind finds it null and
   * throws.
   */
  private P8Activity target;

  /**
   * Each button is held only so unbind can remove its listener.
   */
  private View viewBtn1;

  private View viewBtn2;

  private View viewBtn3;

  private View viewBtn4;

  private View viewBtn5;

  private View viewBtn6;

  private View viewBtn7;

  private View viewBtn8;

  private View viewBtn9;

  private View viewBtn10;

  private View viewBtn50;

  private View viewBtn51;

  private View viewBtn52;

  private View viewBtn53;

  @UiThread
  public P8Activity_ViewBinding(P8Activity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P8Activity_ViewBinding(final P8Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent. The quoted text names the field in that error
    // message.
    target.app8_linear1 = Utils.findRequiredViewAsType(source, R.id.app8_linear1, "field 'app8_linear1'", LinearLayout.class);
    target.app8_linear2 = Utils.findRequiredViewAsType(source, R.id.app8_linear2, "field 'app8_linear2'", LinearLayout.class);
    target.app8_linear4 = Utils.findRequiredViewAsType(source, R.id.app8_linear4, "field 'app8_linear4'", LinearLayout.class);
    target.app8_scroll = Utils.findRequiredViewAsType(source, R.id.app8_scroll, "field 'app8_scroll'", ScrollView.class);
    target.app8_result_1 = Utils.findRequiredViewAsType(source, R.id.app8_result_1, "field 'app8_result_1'", TextView.class);
    target.app8_result_2 = Utils.findRequiredViewAsType(source, R.id.app8_result_2, "field 'app8_result_2'", TextView.class);
    target.app8_result_3 = Utils.findRequiredViewAsType(source, R.id.app8_result_3, "field 'app8_result_3'", TextView.class);
    target.app8_result_4 = Utils.findRequiredViewAsType(source, R.id.app8_result_4, "field 'app8_result_4'", TextView.class);
    target.app8_score = Utils.findRequiredViewAsType(source, R.id.app8_score, "field 'app8_score'", TextView.class);
    target.app8_result_img = Utils.findRequiredViewAsType(source, R.id.app8_result_img, "field 'app8_result_img'", ImageView.class);
    target.app8_staff = Utils.findRequiredViewAsType(source, R.id.app8_staff, "field 'app8_staff'", StaffView.class);
    // All fourteen buttons share handleOnClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.app8_btn1, "method 'handleOnClick'");
    viewBtn1 = view;
    // DebouncingOnClickListener drops a further click until its posted re-enable runs on the main
    // thread, which limits double taps on every button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so handleOnClick can switch on its id.
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn2, "method 'handleOnClick'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn3, "method 'handleOnClick'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn4, "method 'handleOnClick'");
    viewBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn5, "method 'handleOnClick'");
    viewBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn6, "method 'handleOnClick'");
    viewBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn7, "method 'handleOnClick'");
    viewBtn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn8, "method 'handleOnClick'");
    viewBtn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn9, "method 'handleOnClick'");
    viewBtn9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn10, "method 'handleOnClick'");
    viewBtn10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn50, "method 'handleOnClick'");
    viewBtn50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn51, "method 'handleOnClick'");
    viewBtn51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn52, "method 'handleOnClick'");
    viewBtn52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app8_btn53, "method 'handleOnClick'");
    viewBtn53 = view;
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
    P8Activity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer reference the layout.
    target.app8_linear1 = null;
    target.app8_linear2 = null;
    target.app8_linear4 = null;
    target.app8_scroll = null;
    target.app8_result_1 = null;
    target.app8_result_2 = null;
    target.app8_result_3 = null;
    target.app8_result_4 = null;
    target.app8_score = null;
    target.app8_result_img = null;
    target.app8_staff = null;

    // Removes each listener, since every listener calls back into the activity, and then drops the
    // stored button reference.
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn4.setOnClickListener(null);
    viewBtn4 = null;
    viewBtn5.setOnClickListener(null);
    viewBtn5 = null;
    viewBtn6.setOnClickListener(null);
    viewBtn6 = null;
    viewBtn7.setOnClickListener(null);
    viewBtn7 = null;
    viewBtn8.setOnClickListener(null);
    viewBtn8 = null;
    viewBtn9.setOnClickListener(null);
    viewBtn9 = null;
    viewBtn10.setOnClickListener(null);
    viewBtn10 = null;
    viewBtn50.setOnClickListener(null);
    viewBtn50 = null;
    viewBtn51.setOnClickListener(null);
    viewBtn51 = null;
    viewBtn52.setOnClickListener(null);
    viewBtn52 = null;
    viewBtn53.setOnClickListener(null);
    viewBtn53 = null;
  }
}
