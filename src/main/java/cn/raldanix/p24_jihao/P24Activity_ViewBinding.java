/*
 * Wires P24Activity to its layout. The constructor finds each required view by id under a root
 * view and stores it in the activity's matching field. It also gives the four option buttons and
 * the next-question button a debouncing listener that calls handleOnClick. The next-question view
 * has no activity field, so the numbered field here is its only reference. unbind clears the
 * target first, so a second call throws, then nulls the activity's view fields and detaches all
 * five listeners. Lookups fail when an id is absent, so binding must follow setContentView.
 */
package cn.raldanix.p24_jihao;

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

public class P24Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null.
   */
  private P24Activity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131296580;

  private View view2131296577;

  private View view2131296578;

  private View view2131296579;

  private View view2131296581;

  @UiThread
  public P24Activity_ViewBinding(P24Activity target) {
    // Searches the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P24Activity_ViewBinding(final P24Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's class and fails with the quoted field name if the id is
    // missing or of another type.
    target.app24_linear1 = Utils.findRequiredViewAsType(source, R.id.app24_linear1, "field 'app24_linear1'", LinearLayout.class);
    target.app24_linear2 = Utils.findRequiredViewAsType(source, R.id.app24_linear2, "field 'app24_linear2'", LinearLayout.class);
    target.app24_linear4 = Utils.findRequiredViewAsType(source, R.id.app24_linear4, "field 'app24_linear4'", LinearLayout.class);
    target.app24_result_1 = Utils.findRequiredViewAsType(source, R.id.app24_result_1, "field 'app24_result_1'", TextView.class);
    // Buttons are found as plain views first so the same instance can be cast into the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.app24_btn1, "field 'app24_btn1' and method 'handleOnClick'");
    target.app24_btn1 = Utils.castView(view, R.id.app24_btn1, "field 'app24_btn1'", Button.class);
    view2131296577 = view;
    // Debouncing listeners share one flag, so a click on any bound button drops further clicks on
    // all of them until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app24_btn2, "field 'app24_btn2' and method 'handleOnClick'");
    target.app24_btn2 = Utils.castView(view, R.id.app24_btn2, "field 'app24_btn2'", Button.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app24_btn3, "field 'app24_btn3' and method 'handleOnClick'");
    target.app24_btn3 = Utils.castView(view, R.id.app24_btn3, "field 'app24_btn3'", Button.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app24_btn4, "field 'app24_btn4' and method 'handleOnClick'");
    target.app24_btn4 = Utils.castView(view, R.id.app24_btn4, "field 'app24_btn4'", Button.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app24_tv2 = Utils.findRequiredViewAsType(source, R.id.app24_tv2, "field 'app24_tv2'", TextView.class);
    target.app24_score = Utils.findRequiredViewAsType(source, R.id.app24_score, "field 'app24_score'", TextView.class);
    target.app24_result_img = Utils.findRequiredViewAsType(source, R.id.app24_result_img, "field 'app24_result_img'", ImageView.class);
    // Only a listener is attached here; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.app24_btn7, "method 'handleOnClick'");
    view2131296581 = view;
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
    P24Activity target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.app24_linear1 = null;
    target.app24_linear2 = null;
    target.app24_linear4 = null;
    target.app24_result_1 = null;
    target.app24_btn1 = null;
    target.app24_btn2 = null;
    target.app24_btn3 = null;
    target.app24_btn4 = null;
    target.app24_tv2 = null;
    target.app24_score = null;
    target.app24_result_img = null;

    // Each listener captures the activity, so removing them breaks the views' hold on it.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
