/*
 * Connects P1Activity's annotated fields and click handler to views under a root view. The
 * constructor looks up the four panels and the score text and stores them in the activity, then
 * gives each of seven buttons a listener that forwards to handleOnClick. Button views are kept
 * only so unbind can detach their listeners; unbind also clears the activity's fields.
 * Construction needs the activity's layout already set, and unbind may be called once.
 */
package cn.raldanix.p1yincheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class P1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a second call and throws
   * IllegalStateException.
   */
  private P1Activity target;

  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;
  private View btn6View;
  private View btn7View;

  /**
   * Uses the activity's decor view as the root, so the lookup covers the whole window.
   */
  @UiThread
  public P1Activity_ViewBinding(P1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P1Activity_ViewBinding(final P1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent from the tree or the view has a different type.
    target.app1_linear1 = Utils.findRequiredViewAsType(source, R.id.app1_linear1, "field 'app1_linear1'", LinearLayout.class);
    target.app1_linear2 = Utils.findRequiredViewAsType(source, R.id.app1_linear2, "field 'app1_linear2'", LinearLayout.class);
    target.app1_linear3 = Utils.findRequiredViewAsType(source, R.id.app1_linear3, "field 'app1_linear3'", LinearLayout.class);
    target.app1_linear4 = Utils.findRequiredViewAsType(source, R.id.app1_linear4, "field 'app1_linear4'", LinearLayout.class);
    target.app1_score = Utils.findRequiredViewAsType(source, R.id.app1_score, "field 'app1_score'", TextView.class);
    // All seven buttons share one handler target; handleOnClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.app1_btn1, "method 'handleOnClick'");
    btn1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // reset has run on the main thread, so a fast double tap reaches handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn2, "method 'handleOnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn4, "method 'handleOnClick'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn5, "method 'handleOnClick'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn6, "method 'handleOnClick'");
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app1_btn7, "method 'handleOnClick'");
    btn7View = view;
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
    // Copying to a local before nulling the field lets the rest of the method clear the activity,
    // while any later unbind call fails at the null check.
    P1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app1_linear1 = null;
    target.app1_linear2 = null;
    target.app1_linear3 = null;
    target.app1_linear4 = null;
    target.app1_score = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold a
    // path back to the activity.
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
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
  }
}
