/*
 * Connects P3Activity's annotated fields and its click handler to the views of a layout. The
 * constructor finds fourteen views and stores them in the activity's fields. It then finds fifteen
 * buttons, keeps each in a field, and gives each a debouncing listener that forwards the click to
 * handleOnClick. unbind reverses this: it clears the target, nulls every bound field on the
 * activity and removes each button's listener. The activity's views are usable only between the
 * constructor and unbind, and unbind may run once.
 */
package cn.raldanix.p3yincheng;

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

public class P3Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and uses that null to detect a second call.
   */
  private P3Activity target;

  /**
   * Each button is kept only so that unbind can remove its listener later.
   */
  private View viewBtn9;

  private View viewBtn10;

  private View viewBtn11;

  private View viewBtn12;

  private View viewBtn13;

  private View viewBtn18;

  private View viewBtn1;

  private View viewBtn22;

  private View viewBtn2;

  private View viewBtn3;

  private View viewBtn4;

  private View viewBtn5;

  private View viewBtn6;

  private View viewBtn7;

  private View viewBtn8;

  /**
   * Both constructors touch views and so must run on the main thread.
   */
  @UiThread
  public P3Activity_ViewBinding(P3Activity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P3Activity_ViewBinding(final P3Activity target, View source) {
    this.target = target;

    // Reused for each button in turn before the button is stored in its own field.
    View view;
    // Each lookup throws an exception if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.app3_linear1 = Utils.findRequiredViewAsType(source, R.id.app3_linear1, "field 'app3_linear1'", LinearLayout.class);
    target.app3_linear2 = Utils.findRequiredViewAsType(source, R.id.app3_linear2, "field 'app3_linear2'", LinearLayout.class);
    target.app3_linear3 = Utils.findRequiredViewAsType(source, R.id.app3_linear3, "field 'app3_linear3'", LinearLayout.class);
    target.app3_result = Utils.findRequiredViewAsType(source, R.id.app3_result, "field 'app3_result'", TextView.class);
    target.app3_result_value_1 = Utils.findRequiredViewAsType(source, R.id.app3_result_value_1, "field 'app3_result_value_1'", TextView.class);
    target.app3_result_value_2 = Utils.findRequiredViewAsType(source, R.id.app3_result_value_2, "field 'app3_result_value_2'", TextView.class);
    target.app3_current = Utils.findRequiredViewAsType(source, R.id.app3_current, "field 'app3_current'", TextView.class);
    target.app3_score = Utils.findRequiredViewAsType(source, R.id.app3_score, "field 'app3_score'", TextView.class);
    target.app3_first_sound = Utils.findRequiredViewAsType(source, R.id.app3_first_sound, "field 'app3_first_sound'", TextView.class);
    target.app3_second_sound = Utils.findRequiredViewAsType(source, R.id.app3_second_sound, "field 'app3_second_sound'", TextView.class);
    target.app3_third_sound = Utils.findRequiredViewAsType(source, R.id.app3_third_sound, "field 'app3_third_sound'", TextView.class);
    target.app3_fourth_sound = Utils.findRequiredViewAsType(source, R.id.app3_fourth_sound, "field 'app3_fourth_sound'", TextView.class);
    target.app3_fifth_sound = Utils.findRequiredViewAsType(source, R.id.app3_fifth_sound, "field 'app3_fifth_sound'", TextView.class);
    target.app3_result_img = Utils.findRequiredViewAsType(source, R.id.app3_result_img, "field 'app3_result_img'", ImageView.class);
    // The quoted text names the method in the error raised when the button is missing.
    view = Utils.findRequiredView(source, R.id.app3_btn1, "method 'handleOnClick'");
    viewBtn1 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run. Its flag is shared by all instances, so the suppression covers every bound button, not
    // just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button passes itself in, so handleOnClick tells the buttons apart by id.
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn2, "method 'handleOnClick'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn3, "method 'handleOnClick'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn4, "method 'handleOnClick'");
    viewBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn5, "method 'handleOnClick'");
    viewBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn6, "method 'handleOnClick'");
    viewBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn7, "method 'handleOnClick'");
    viewBtn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn8, "method 'handleOnClick'");
    viewBtn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn9, "method 'handleOnClick'");
    viewBtn9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn10, "method 'handleOnClick'");
    viewBtn10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn11, "method 'handleOnClick'");
    viewBtn11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn12, "method 'handleOnClick'");
    viewBtn12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn13, "method 'handleOnClick'");
    viewBtn13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    // btn18 and btn22 use the same handler as the answer buttons; the activity's switch makes them
    // reset and play.
    view = Utils.findRequiredView(source, R.id.app3_btn18, "method 'handleOnClick'");
    viewBtn18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app3_btn22, "method 'handleOnClick'");
    viewBtn22 = view;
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
    P3Activity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the views are released, a failure further down still leaves
    // the binding marked as cleared.
    this.target = null;

    // After this the activity's view fields are null, so any activity method that touches views,
    // such as recordInput, must not run afterwards.
    target.app3_linear1 = null;
    target.app3_linear2 = null;
    target.app3_linear3 = null;
    target.app3_result = null;
    target.app3_result_value_1 = null;
    target.app3_result_value_2 = null;
    target.app3_current = null;
    target.app3_score = null;
    target.app3_first_sound = null;
    target.app3_second_sound = null;
    target.app3_third_sound = null;
    target.app3_fourth_sound = null;
    target.app3_fifth_sound = null;
    target.app3_result_img = null;

    // Removing each listener drops the button's reference to that listener, which holds the
    // activity as its target.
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
    viewBtn22.setOnClickListener(null);
    viewBtn22 = null;
  }
}
