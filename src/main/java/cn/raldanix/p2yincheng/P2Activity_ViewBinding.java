/*
 * Connects P2Activity's annotated fields and click handler to its layout. The constructor looks up
 * eight views and stores them in the activity's fields. It then attaches a debouncing listener to
 * each of seventeen buttons, and every listener forwards to handleOnClick. The button views are
 * kept in this object's fields so that unbind can later detach the listeners and null every
 * reference it set, which makes the binding usable only once.
 */
package cn.raldanix.p2yincheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class P2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private P2Activity target;

  /**
   * These button references exist only so unbind can remove the listeners. The activity itself
   * holds no fields for the buttons.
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

  private View viewBtn11;

  private View viewBtn12;

  private View viewBtn13;

  private View viewBtn18;

  private View viewBtn21;

  private View viewBtn22;

  private View viewBtn23;

  @UiThread
  public P2Activity_ViewBinding(P2Activity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set, or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P2Activity_ViewBinding(final P2Activity target, View source) {
    this.target = target;

    // Holds each button in turn while its listener is attached.
    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view has another type. A layout change therefore fails here instead of producing a null
    // field later.
    target.app2_linear1 = Utils.findRequiredViewAsType(source, R.id.app2_linear1, "field 'app2_linear1'", RelativeLayout.class);
    target.app2_linear2 = Utils.findRequiredViewAsType(source, R.id.app2_linear2, "field 'app2_linear2'", LinearLayout.class);
    target.app2_linear3 = Utils.findRequiredViewAsType(source, R.id.app2_linear3, "field 'app2_linear3'", LinearLayout.class);
    target.app2_result = Utils.findRequiredViewAsType(source, R.id.app2_result, "field 'app2_result'", TextView.class);
    target.app2_score = Utils.findRequiredViewAsType(source, R.id.app2_score, "field 'app2_score'", TextView.class);
    target.app2_first_sound = Utils.findRequiredViewAsType(source, R.id.app2_first_sound, "field 'app2_first_sound'", TextView.class);
    target.app2_second_sound = Utils.findRequiredViewAsType(source, R.id.app2_second_sound, "field 'app2_second_sound'", TextView.class);
    target.app2_result_img = Utils.findRequiredViewAsType(source, R.id.app2_result_img, "field 'app2_result_img'", ImageView.class);
    // Each button is found, stored and given a listener that passes the clicked view to
    // handleOnClick. The switch there on getId selects the action, so the same listener shape
    // serves answer, play and next buttons.
    view = Utils.findRequiredView(source, R.id.app2_btn1, "method 'handleOnClick'");
    viewBtn1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn2, "method 'handleOnClick'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn3, "method 'handleOnClick'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn4, "method 'handleOnClick'");
    viewBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn5, "method 'handleOnClick'");
    viewBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn6, "method 'handleOnClick'");
    viewBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn7, "method 'handleOnClick'");
    viewBtn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn8, "method 'handleOnClick'");
    viewBtn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn9, "method 'handleOnClick'");
    viewBtn9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn10, "method 'handleOnClick'");
    viewBtn10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn11, "method 'handleOnClick'");
    viewBtn11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn12, "method 'handleOnClick'");
    viewBtn12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    // btn13 is the last answer button and maps to a guess of 12 in the handler.
    view = Utils.findRequiredView(source, R.id.app2_btn13, "method 'handleOnClick'");
    viewBtn13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    // Each listener is independent, so the order of these lookups does not matter.
    view = Utils.findRequiredView(source, R.id.app2_btn18, "method 'handleOnClick'");
    viewBtn18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    // For the three play buttons, this debounce works on top of the activity's own isPlayable
    // lock.
    view = Utils.findRequiredView(source, R.id.app2_btn21, "method 'handleOnClick'");
    viewBtn21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn22, "method 'handleOnClick'");
    viewBtn22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app2_btn23, "method 'handleOnClick'");
    viewBtn23 = view;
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
    // The field is copied and then nulled before any other work, so a second unbind call throws at
    // the check above.
    P2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any code that reads them would fail with
    // a NullPointerException.
    target.app2_linear1 = null;
    target.app2_linear2 = null;
    target.app2_linear3 = null;
    target.app2_result = null;
    target.app2_score = null;
    target.app2_first_sound = null;
    target.app2_second_sound = null;
    target.app2_result_img = null;

    // Removing each listener drops the button's reference to the activity through the forwarding
    // listener. The field is then cleared as well.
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
    viewBtn11.setOnClickListener(null);
    viewBtn11 = null;
    viewBtn12.setOnClickListener(null);
    viewBtn12 = null;
    viewBtn13.setOnClickListener(null);
    viewBtn13 = null;
    viewBtn18.setOnClickListener(null);
    viewBtn18 = null;
    viewBtn21.setOnClickListener(null);
    viewBtn21 = null;
    viewBtn22.setOnClickListener(null);
    viewBtn22 = null;
    // Last of the seventeen buttons; every viewBtn field set in the constructor is released here.
    viewBtn23.setOnClickListener(null);
    viewBtn23 = null;
  }
}
