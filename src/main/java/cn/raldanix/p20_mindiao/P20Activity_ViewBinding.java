/*
 * Connects P20Activity's three panels, three result texts, score text and result image to views
 * under a root view. Each of seven buttons gets a listener that forwards to handleOnClick. Button
 * views are kept only so unbind can detach their listeners. The activity's fields are filled
 * during construction and nulled in unbind. The binder is single-use: a second unbind throws
 * IllegalStateException.
 */
package cn.raldanix.p20_mindiao;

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

public class P20Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null as "already cleared" and throws.
   */
  private P20Activity target;

  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;
  private View btn7View;
  private View btn11View;

  /**
   * Uses the activity's decor view as the root, so every view in the window can be found.
   */
  @UiThread
  public P20Activity_ViewBinding(P20Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P20Activity_ViewBinding(final P20Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so construction stops at the first such problem.
    target.app20_linear1 = Utils.findRequiredViewAsType(source, R.id.app20_linear1, "field 'app20_linear1'", LinearLayout.class);
    target.app20_linear2 = Utils.findRequiredViewAsType(source, R.id.app20_linear2, "field 'app20_linear2'", LinearLayout.class);
    target.app20_linear3 = Utils.findRequiredViewAsType(source, R.id.app20_linear3, "field 'app20_linear3'", LinearLayout.class);
    target.app20_result_1 = Utils.findRequiredViewAsType(source, R.id.app20_result_1, "field 'app20_result_1'", TextView.class);
    target.app20_result_2 = Utils.findRequiredViewAsType(source, R.id.app20_result_2, "field 'app20_result_2'", TextView.class);
    target.app20_result_3 = Utils.findRequiredViewAsType(source, R.id.app20_result_3, "field 'app20_result_3'", TextView.class);
    target.app20_score = Utils.findRequiredViewAsType(source, R.id.app20_score, "field 'app20_score'", TextView.class);
    target.app20_result_img = Utils.findRequiredViewAsType(source, R.id.app20_result_img, "field 'app20_result_img'", ImageView.class);
    // Only these seven button ids are wired, matching the list in the activity's @OnClick; ids 6
    // and 8 to 10 are not bound here.
    view = Utils.findRequiredView(source, R.id.app20_btn1, "method 'handleOnClick'");
    btn1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // reset has run on the main thread, so a quick double tap triggers handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn2, "method 'handleOnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn4, "method 'handleOnClick'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn5, "method 'handleOnClick'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn7, "method 'handleOnClick'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app20_btn11, "method 'handleOnClick'");
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method keep clearing the activity's fields while making
    // any repeated unbind fail at the null check.
    P20Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app20_linear1 = null;
    target.app20_linear2 = null;
    target.app20_linear3 = null;
    target.app20_result_1 = null;
    target.app20_result_2 = null;
    target.app20_result_3 = null;
    target.app20_score = null;
    target.app20_result_img = null;

    // Each listener is removed before its view reference is dropped, so the buttons stop pointing
    // back to the activity after unbind.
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
    btn11View.setOnClickListener(null);
    btn11View = null;
  }
}
