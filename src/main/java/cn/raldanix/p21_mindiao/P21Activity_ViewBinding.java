/*
 * Wires P21Activity to its layout the way ButterKnife bindings work. The constructor looks up each
 * annotated view under the source view, stores it in the activity's fields, and attaches click
 * listeners on the five buttons that forward to handleOnClick. unbind reverses all of this and can
 * run only once. The button views are kept in fields only so unbind can remove their listeners.
 */
package cn.raldanix.p21_mindiao;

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

public class P21Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private P21Activity target;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn7View;

  private View btn11View;

  @UiThread
  public P21Activity_ViewBinding(P21Activity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P21Activity_ViewBinding(final P21Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.app21_linear1 = Utils.findRequiredViewAsType(source, R.id.app21_linear1, "field 'app21_linear1'", LinearLayout.class);
    target.app21_linear2 = Utils.findRequiredViewAsType(source, R.id.app21_linear2, "field 'app21_linear2'", LinearLayout.class);
    target.app21_linear3 = Utils.findRequiredViewAsType(source, R.id.app21_linear3, "field 'app21_linear3'", LinearLayout.class);
    target.app21_result_1 = Utils.findRequiredViewAsType(source, R.id.app21_result_1, "field 'app21_result_1'", TextView.class);
    target.app21_result_2 = Utils.findRequiredViewAsType(source, R.id.app21_result_2, "field 'app21_result_2'", TextView.class);
    target.app21_result_3 = Utils.findRequiredViewAsType(source, R.id.app21_result_3, "field 'app21_result_3'", TextView.class);
    target.app21_score = Utils.findRequiredViewAsType(source, R.id.app21_score, "field 'app21_score'", TextView.class);
    target.app21_result_img = Utils.findRequiredViewAsType(source, R.id.app21_result_img, "field 'app21_result_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app21_btn1, "method 'handleOnClick'");
    btn1View = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so a fast double tap fires handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    // Same pattern for each button; all of them share handleOnClick, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.app21_btn2, "method 'handleOnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app21_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app21_btn7, "method 'handleOnClick'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app21_btn11, "method 'handleOnClick'");
    btn11View = view;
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
    P21Activity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the view hierarchy reachable through
    // them.
    target.app21_linear1 = null;
    target.app21_linear2 = null;
    target.app21_linear3 = null;
    target.app21_result_1 = null;
    target.app21_result_2 = null;
    target.app21_result_3 = null;
    target.app21_score = null;
    target.app21_result_img = null;

    // Removing each listener drops its hold on the activity, which the listener keeps through the
    // captured target.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
  }
}
