/*
 * Wires P5Activity's annotated fields and click handler to the views under a root: the constructor
 * finds each required view by id, stores it in the activity's field, and gives all seven clickable
 * ids a debouncing listener that forwards to handleOnClick. It keeps its own references to the
 * clickable views so unbind can detach their listeners and null every activity field. unbind works
 * once; a second call throws.
 */
package cn.raldanix.p5yincheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

public class P5Activity_ViewBinding implements Unbinder {
  private P5Activity target;

  /**
   * Clickable views kept for unbind; btn3 to btn7 have no activity field, so these are their only
   * references.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View btn5View;

  private View btn6View;

  private View btn7View;

  @UiThread
  public P5Activity_ViewBinding(P5Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P5Activity_ViewBinding(final P5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.app5_linear1 = Utils.findRequiredViewAsType(source, R.id.app5_linear1, "field 'app5_linear1'", LinearLayout.class);
    target.app5_linear2 = Utils.findRequiredViewAsType(source, R.id.app5_linear2, "field 'app5_linear2'", LinearLayout.class);
    target.app5_linear4 = Utils.findRequiredViewAsType(source, R.id.app5_linear4, "field 'app5_linear4'", LinearLayout.class);
    // The picker buttons are looked up first and then cast, because the same view both fills a
    // field and receives a click listener.
    view = Utils.findRequiredView(source, R.id.app5_btn1, "field 'app5_btn1' and method 'handleOnClick'");
    target.app5_btn1 = Utils.castView(view, R.id.app5_btn1, "field 'app5_btn1'", Button.class);
    btn1View = view;
    // The debouncing listener drops further clicks until the current one is dispatched, then
    // passes the view to handleOnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn2, "field 'app5_btn2' and method 'handleOnClick'");
    target.app5_btn2 = Utils.castView(view, R.id.app5_btn2, "field 'app5_btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app5_scroll = Utils.findRequiredViewAsType(source, R.id.app5_scroll, "field 'app5_scroll'", ScrollView.class);
    target.app5_result_1 = Utils.findRequiredViewAsType(source, R.id.app5_result_1, "field 'app5_result_1'", TextView.class);
    target.app5_result_2 = Utils.findRequiredViewAsType(source, R.id.app5_result_2, "field 'app5_result_2'", TextView.class);
    target.app5_result_3 = Utils.findRequiredViewAsType(source, R.id.app5_result_3, "field 'app5_result_3'", TextView.class);
    target.app5_score = Utils.findRequiredViewAsType(source, R.id.app5_score, "field 'app5_score'", TextView.class);
    target.app5_result_img = Utils.findRequiredViewAsType(source, R.id.app5_result_img, "field 'app5_result_img'", ImageView.class);
    target.app5_staff = Utils.findRequiredViewAsType(source, R.id.app5_staff, "field 'app5_staff'", StaffView.class);
    // The check, play and new-question buttons are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.app5_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn4, "method 'handleOnClick'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn5, "method 'handleOnClick'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn6, "method 'handleOnClick'");
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app5_btn7, "method 'handleOnClick'");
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
    P5Activity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references, the staff included, so the views are no longer
    // reachable through it.
    target.app5_linear1 = null;
    target.app5_linear2 = null;
    target.app5_linear4 = null;
    target.app5_btn1 = null;
    target.app5_btn2 = null;
    target.app5_scroll = null;
    target.app5_result_1 = null;
    target.app5_result_2 = null;
    target.app5_result_3 = null;
    target.app5_score = null;
    target.app5_result_img = null;
    target.app5_staff = null;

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
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
  }
}
