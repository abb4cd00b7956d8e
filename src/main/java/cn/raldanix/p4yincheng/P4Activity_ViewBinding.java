/*
 * Wires P4Activity's annotated fields and click handler to the views under a root: the constructor
 * finds each required view by id, stores it in the activity's field, and gives the five clickable
 * ids a debouncing listener that forwards to handleOnClick. It keeps its own references to the
 * clickable views so unbind can detach their listeners and null every activity field. unbind works
 * once; a second call throws.
 */
package cn.raldanix.p4yincheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class P4Activity_ViewBinding implements Unbinder {
  private P4Activity target;

  /**
   * Clickable views kept for unbind; btn7 has no activity field, so this is its only reference.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View btn7View;

  @UiThread
  public P4Activity_ViewBinding(P4Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P4Activity_ViewBinding(final P4Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.app4_linear1 = Utils.findRequiredViewAsType(source, R.id.app4_linear1, "field 'app4_linear1'", LinearLayout.class);
    target.app4_linear2 = Utils.findRequiredViewAsType(source, R.id.app4_linear2, "field 'app4_linear2'", LinearLayout.class);
    target.app4_linear3 = Utils.findRequiredViewAsType(source, R.id.app4_linear3, "field 'app4_linear3'", LinearLayout.class);
    target.app4_major = Utils.findRequiredViewAsType(source, R.id.app4_major, "field 'app4_major'", TextView.class);
    target.app4_shift = Utils.findRequiredViewAsType(source, R.id.app4_shift, "field 'app4_shift'", TextView.class);
    target.app4_result = Utils.findRequiredViewAsType(source, R.id.app4_result, "field 'app4_result'", TextView.class);
    // Button views are looked up first and then cast, because the same view both fills a field and
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.app4_btn1, "field 'app4_btn1' and method 'handleOnClick'");
    target.app4_btn1 = Utils.castView(view, R.id.app4_btn1, "field 'app4_btn1'", Button.class);
    btn1View = view;
    // The debouncing listener drops further clicks until the current one is dispatched, then
    // passes the view to handleOnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app4_btn2, "field 'app4_btn2' and method 'handleOnClick'");
    target.app4_btn2 = Utils.castView(view, R.id.app4_btn2, "field 'app4_btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app4_btn3, "field 'app4_btn3' and method 'handleOnClick'");
    target.app4_btn3 = Utils.castView(view, R.id.app4_btn3, "field 'app4_btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app4_btn4, "field 'app4_btn4' and method 'handleOnClick'");
    target.app4_btn4 = Utils.castView(view, R.id.app4_btn4, "field 'app4_btn4'", Button.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app4_result_img = Utils.findRequiredViewAsType(source, R.id.app4_result_img, "field 'app4_result_img'", ImageView.class);
    target.app4_score = Utils.findRequiredViewAsType(source, R.id.app4_score, "field 'app4_score'", TextView.class);
    // The reload button is bound for its click only.
    view = Utils.findRequiredView(source, R.id.app4_btn7, "method 'handleOnClick'");
    btn7View = view;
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
    P4Activity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views are no longer reachable through it.
    target.app4_linear1 = null;
    target.app4_linear2 = null;
    target.app4_linear3 = null;
    target.app4_major = null;
    target.app4_shift = null;
    target.app4_result = null;
    target.app4_btn1 = null;
    target.app4_btn2 = null;
    target.app4_btn3 = null;
    target.app4_btn4 = null;
    target.app4_result_img = null;
    target.app4_score = null;

    // Removing the listeners ends the views' references to the anonymous listeners that capture
    // the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
  }
}
