/*
 * Wires P23Activity to its layout. The constructor finds each required view by id under a root
 * view, stores it in the activity's matching field, and gives the six clickable views a debouncing
 * listener that forwards to handleOnClick. The next-question and play views have no activity
 * field, so the numbered fields here are their only reference. unbind reverses the work: it clears
 * the target, nulls the activity's view fields and detaches every listener, and a second call
 * throws. The constructor must run after the activity's content view is set, since each lookup
 * fails when its id is absent.
 */
package cn.raldanix.p23_danyinshipu;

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

public class P23Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null.
   */
  private P23Activity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131296565;

  private View view2131296566;

  private View view2131296567;

  private View view2131296568;

  private View view2131296563;

  private View view2131296564;

  @UiThread
  public P23Activity_ViewBinding(P23Activity target) {
    // Uses the window's decor view as the lookup root, so the whole content set by setContentView
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P23Activity_ViewBinding(final P23Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's class, and it fails with the quoted field name in its
    // message if the id is missing or the view is of another type.
    target.app23_linear1 = Utils.findRequiredViewAsType(source, R.id.app23_linear1, "field 'app23_linear1'", LinearLayout.class);
    target.app23_linear2 = Utils.findRequiredViewAsType(source, R.id.app23_linear2, "field 'app23_linear2'", LinearLayout.class);
    target.app23_linear4 = Utils.findRequiredViewAsType(source, R.id.app23_linear4, "field 'app23_linear4'", LinearLayout.class);
    target.app23_result_img = Utils.findRequiredViewAsType(source, R.id.app23_result_img, "field 'app23_result_img'", ImageView.class);
    target.app23_scroll = Utils.findRequiredViewAsType(source, R.id.app23_scroll, "field 'app23_scroll'", ScrollView.class);
    target.app23_result_1 = Utils.findRequiredViewAsType(source, R.id.app23_result_1, "field 'app23_result_1'", TextView.class);
    target.app23_staff = Utils.findRequiredViewAsType(source, R.id.app23_staff, "field 'app23_staff'", StaffView.class);
    // Buttons are found as plain views first so the same instance can be cast into the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.app23_btn1, "field 'app23_btn1' and method 'handleOnClick'");
    target.app23_btn1 = Utils.castView(view, R.id.app23_btn1, "field 'app23_btn1'", Button.class);
    view2131296565 = view;
    // All ButterKnife debouncing listeners share one flag. After a click on any of them, further
    // clicks on any bound button are dropped until the main thread re-enables them on its next
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app23_btn2, "field 'app23_btn2' and method 'handleOnClick'");
    target.app23_btn2 = Utils.castView(view, R.id.app23_btn2, "field 'app23_btn2'", Button.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app23_btn3, "field 'app23_btn3' and method 'handleOnClick'");
    target.app23_btn3 = Utils.castView(view, R.id.app23_btn3, "field 'app23_btn3'", Button.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app23_btn4, "field 'app23_btn4' and method 'handleOnClick'");
    target.app23_btn4 = Utils.castView(view, R.id.app23_btn4, "field 'app23_btn4'", Button.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app23_score = Utils.findRequiredViewAsType(source, R.id.app23_score, "field 'app23_score'", TextView.class);
    // The next-question button has no activity field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.app23_btn7, "method 'handleOnClick'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // Clicks on the play button still reach handleOnClick, where isPlayable limits them further.
    view = Utils.findRequiredView(source, R.id.app23_btn11, "method 'handleOnClick'");
    view2131296564 = view;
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
    P23Activity target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.app23_linear1 = null;
    target.app23_linear2 = null;
    target.app23_linear4 = null;
    target.app23_result_img = null;
    target.app23_scroll = null;
    target.app23_result_1 = null;
    target.app23_staff = null;
    target.app23_btn1 = null;
    target.app23_btn2 = null;
    target.app23_btn3 = null;
    target.app23_btn4 = null;
    target.app23_score = null;

    // Each listener captures the activity, so removing them breaks the views' hold on it.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
