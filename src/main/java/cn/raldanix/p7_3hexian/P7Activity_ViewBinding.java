/*
 * Connects P7Activity's annotated fields and its click handler to the views of an inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it
 * directly in the activity's fields. It also gives the eight answer, playback, reset and type
 * buttons a debouncing listener that forwards to handleOnClick. It keeps its own references to
 * those eight views so unbind can detach the listeners. unbind then clears every field it set and
 * may run only once.
 */
package cn.raldanix.p7_3hexian;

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

public class P7Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, the binding counts as spent.
   */
  private P7Activity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. btn9View is also the
   * view stored in the app7_btn9 field.
   */
  private View btn9View;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn10View;

  private View btn11View;

  private View btn12View;

  private View btn7View;

  @UiThread
  public P7Activity_ViewBinding(P7Activity target) {
    // The activity's window decor view is the root that gets searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P7Activity_ViewBinding(final P7Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the description string in its message, when the id is
    // missing or the view has another type. A layout change therefore shows up at bind time rather
    // than as a null later.
    target.app7_linear1 = Utils.findRequiredViewAsType(source, R.id.app7_linear1, "field 'app7_linear1'", LinearLayout.class);
    target.app7_linear2 = Utils.findRequiredViewAsType(source, R.id.app7_linear2, "field 'app7_linear2'", LinearLayout.class);
    target.app7_linear4 = Utils.findRequiredViewAsType(source, R.id.app7_linear4, "field 'app7_linear4'", LinearLayout.class);
    target.app7_linear5 = Utils.findRequiredViewAsType(source, R.id.app7_linear5, "field 'app7_linear5'", LinearLayout.class);
    target.app7_scroll = Utils.findRequiredViewAsType(source, R.id.app7_scroll, "field 'app7_scroll'", ScrollView.class);
    target.app7_result_1 = Utils.findRequiredViewAsType(source, R.id.app7_result_1, "field 'app7_result_1'", TextView.class);
    target.app7_result_2 = Utils.findRequiredViewAsType(source, R.id.app7_result_2, "field 'app7_result_2'", TextView.class);
    target.app7_result_3 = Utils.findRequiredViewAsType(source, R.id.app7_result_3, "field 'app7_result_3'", TextView.class);
    // app7_btn9 is both a bound field and a click source. Its view is found once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.app7_btn9, "field 'app7_btn9' and method 'handleOnClick'");
    target.app7_btn9 = Utils.castView(view, R.id.app7_btn9, "field 'app7_btn9'", Button.class);
    btn9View = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable step posted by the previous click. Rapid taps therefore do not each reach
    // handleOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    target.app7_result_4 = Utils.findRequiredViewAsType(source, R.id.app7_result_4, "field 'app7_result_4'", TextView.class);
    target.app7_score = Utils.findRequiredViewAsType(source, R.id.app7_score, "field 'app7_score'", TextView.class);
    target.app7_result_img = Utils.findRequiredViewAsType(source, R.id.app7_result_img, "field 'app7_result_img'", ImageView.class);
    target.app7_staff = Utils.findRequiredViewAsType(source, R.id.app7_staff, "field 'app7_staff'", StaffView.class);
    // These seven buttons have no field, only the listener. Their views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.app7_btn1, "method 'handleOnClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn2, "method 'handleOnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn10, "method 'handleOnClick'");
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn11, "method 'handleOnClick'");
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn12, "method 'handleOnClick'");
    btn12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app7_btn7, "method 'handleOnClick'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    P7Activity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views from this binding.
    target.app7_linear1 = null;
    target.app7_linear2 = null;
    target.app7_linear4 = null;
    target.app7_linear5 = null;
    target.app7_scroll = null;
    target.app7_result_1 = null;
    target.app7_result_2 = null;
    target.app7_result_3 = null;
    target.app7_btn9 = null;
    target.app7_result_4 = null;
    target.app7_score = null;
    target.app7_result_img = null;
    target.app7_staff = null;

    // Removing the listeners means the views no longer reach the activity through the captured
    // target.
    btn9View.setOnClickListener(null);
    btn9View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
    btn12View.setOnClickListener(null);
    btn12View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
  }
}
