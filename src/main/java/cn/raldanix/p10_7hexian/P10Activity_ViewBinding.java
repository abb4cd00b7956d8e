/*
 * Butter Knife view binding for P10Activity. The constructor looks up each required view under a
 * root view, stores it into the activity's annotated fields, and gives each of the nine buttons a
 * debouncing click listener that forwards to handleOnClick. The clickable views are also kept here
 * so unbind can detach their listeners. unbind clears the target first, then nulls every bound
 * field and removes every listener; a second call throws. Construction has to run on the UI thread
 * once the content view is in place, since the views are looked up there.
 */
package cn.raldanix.p10_7hexian;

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

public class P10Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private P10Activity target;

  /**
   * Held only so unbind can remove their listeners; only button 9 also has a field in the
   * activity.
   */
  private View btn9View;
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn7View;
  private View btn10View;
  private View btn11View;
  private View btn12View;

  @UiThread
  public P10Activity_ViewBinding(P10Activity target) {
    // Uses the window's decor view as the root, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P10Activity_ViewBinding(final P10Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.app10_linear1 = Utils.findRequiredViewAsType(source, R.id.app10_linear1, "field 'app10_linear1'", LinearLayout.class);
    target.app10_linear2 = Utils.findRequiredViewAsType(source, R.id.app10_linear2, "field 'app10_linear2'", LinearLayout.class);
    target.app10_linear4 = Utils.findRequiredViewAsType(source, R.id.app10_linear4, "field 'app10_linear4'", LinearLayout.class);
    target.app10_linear5 = Utils.findRequiredViewAsType(source, R.id.app10_linear5, "field 'app10_linear5'", LinearLayout.class);
    target.app10_scroll = Utils.findRequiredViewAsType(source, R.id.app10_scroll, "field 'app10_scroll'", ScrollView.class);
    target.app10_result_1 = Utils.findRequiredViewAsType(source, R.id.app10_result_1, "field 'app10_result_1'", TextView.class);
    target.app10_result_2 = Utils.findRequiredViewAsType(source, R.id.app10_result_2, "field 'app10_result_2'", TextView.class);
    target.app10_result_3 = Utils.findRequiredViewAsType(source, R.id.app10_result_3, "field 'app10_result_3'", TextView.class);
    target.app10_result_4 = Utils.findRequiredViewAsType(source, R.id.app10_result_4, "field 'app10_result_4'", TextView.class);
    target.app10_result_5 = Utils.findRequiredViewAsType(source, R.id.app10_result_5, "field 'app10_result_5'", TextView.class);
    target.app10_score = Utils.findRequiredViewAsType(source, R.id.app10_score, "field 'app10_score'", TextView.class);
    target.app10_result_img = Utils.findRequiredViewAsType(source, R.id.app10_result_img, "field 'app10_result_img'", ImageView.class);
    // Button 9 is both a field and a click target, so it is looked up once, cast to Button for the
    // field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.app10_btn9, "field 'app10_btn9' and method 'handleOnClick'");
    target.app10_btn9 = Utils.castView(view, R.id.app10_btn9, "field 'app10_btn9'", Button.class);
    btn9View = view;
    // The debouncing listener ignores further clicks until the main thread runs its reset, so one
    // tap cannot call handleOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app10_staff = Utils.findRequiredViewAsType(source, R.id.app10_staff, "field 'app10_staff'", StaffView.class);
    // The remaining buttons are bound only for clicks; each forwards to the same handleOnClick,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.app10_btn1, "method '" + "handleOnClick" + "'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn2, "method '" + "handleOnClick" + "'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn3, "method '" + "handleOnClick" + "'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn4, "method '" + "handleOnClick" + "'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn7, "method '" + "handleOnClick" + "'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn10, "method '" + "handleOnClick" + "'");
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn11, "method '" + "handleOnClick" + "'");
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app10_btn12, "method '" + "handleOnClick" + "'");
    btn12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
  }

  /**
   * Clears the target before anything else so a second call fails fast. Subclasses that override
   * this must call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    P10Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app10_linear1 = null;
    target.app10_linear2 = null;
    target.app10_linear4 = null;
    target.app10_linear5 = null;
    target.app10_scroll = null;
    target.app10_result_1 = null;
    target.app10_result_2 = null;
    target.app10_result_3 = null;
    target.app10_result_4 = null;
    target.app10_result_5 = null;
    target.app10_score = null;
    target.app10_result_img = null;
    target.app10_btn9 = null;
    target.app10_staff = null;

    // Each anonymous listener holds the activity as target, so removing them stops the views from
    // keeping a reference to it.
    btn9View.setOnClickListener(null);
    btn9View = null;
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
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
    btn12View.setOnClickListener(null);
    btn12View = null;
  }
}
