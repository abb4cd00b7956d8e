/*
 * Wires P22Activity to its layout through ButterKnife. The constructor looks up the eight
 * annotated views and stores them in the activity's fields. It then attaches one debounced
 * listener to each of the ten buttons, each forwarding the clicked view to handleOnClick. unbind
 * undoes both steps and can run only once.
 */
package cn.raldanix.p22_mindiao;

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

/**
 * Binds P22Activity's annotated fields and click handler, in the form of the other screens'
 * bindings.
 */
public class P22Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private P22Activity target;

  /**
   * Each button view is kept here so unbind can detach its listener later.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View btn5View;

  private View btn7View;

  private View btn8View;

  private View btn9View;

  private View btn10View;

  private View btn11View;

  @UiThread
  public P22Activity_ViewBinding(P22Activity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P22Activity_ViewBinding(final P22Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.app22_linear1 = Utils.findRequiredViewAsType(source, R.id.app22_linear1, "field 'app22_linear1'", LinearLayout.class);
    target.app22_linear2 = Utils.findRequiredViewAsType(source, R.id.app22_linear2, "field 'app22_linear2'", LinearLayout.class);
    target.app22_linear3 = Utils.findRequiredViewAsType(source, R.id.app22_linear3, "field 'app22_linear3'", LinearLayout.class);
    target.app22_result_1 = Utils.findRequiredViewAsType(source, R.id.app22_result_1, "field 'app22_result_1'", TextView.class);
    target.app22_result_2 = Utils.findRequiredViewAsType(source, R.id.app22_result_2, "field 'app22_result_2'", TextView.class);
    target.app22_result_3 = Utils.findRequiredViewAsType(source, R.id.app22_result_3, "field 'app22_result_3'", TextView.class);
    target.app22_score = Utils.findRequiredViewAsType(source, R.id.app22_score, "field 'app22_score'", TextView.class);
    target.app22_result_img = Utils.findRequiredViewAsType(source, R.id.app22_result_img, "field 'app22_result_img'", ImageView.class);
    // A button id with no view makes this throw, so every id listed in the activity's OnClick
    // annotation must exist in the layout.
    view = Utils.findRequiredView(source, R.id.app22_btn1, "method 'handleOnClick'");
    btn1View = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the current click
    // has been handled. This keeps a double tap from, for example, answering twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn2, "method 'handleOnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn4, "method 'handleOnClick'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn5, "method 'handleOnClick'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    // btn7 is the new-question button in handleOnClick.
    view = Utils.findRequiredView(source, R.id.app22_btn7, "method 'handleOnClick'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn8, "method 'handleOnClick'");
    btn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn9, "method 'handleOnClick'");
    btn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app22_btn10, "method 'handleOnClick'");
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    // btn11 is the play button in handleOnClick.
    view = Utils.findRequiredView(source, R.id.app22_btn11, "method 'handleOnClick'");
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
  }

  /**
   * Call it once, when the views are no longer used. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    P22Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a later call fails fast and this binding no longer refers to the activity.
    this.target = null;

    // Nulls the activity's view fields so they no longer reference the layout's views.
    target.app22_linear1 = null;
    target.app22_linear2 = null;
    target.app22_linear3 = null;
    target.app22_result_1 = null;
    target.app22_result_2 = null;
    target.app22_result_3 = null;
    target.app22_score = null;
    target.app22_result_img = null;

    // Each listener captures the activity, so removing it stops the button views from holding the
    // activity. The stored view is then released.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn8View.setOnClickListener(null);
    btn8View = null;
    btn9View.setOnClickListener(null);
    btn9View = null;
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
  }
}
