/*
 * Connects P13Activity's annotated fields and click handler to the views under a given root. The
 * constructor looks up each required view by id and casts it into the matching activity field. For
 * the five clickable ids it installs a DebouncingOnClickListener that forwards to handleOnClick.
 * It keeps the button views it wired so unbind can detach their listeners and clear the activity's
 * view fields; binding must happen before the activity touches these fields, and unbind is valid
 * only once.
 */
package cn.raldanix.p13_dahexian;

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

public class P13Activity_ViewBinding implements Unbinder {
  private P13Activity target;

  private View app13Btn1View;

  private View app13Btn2View;

  private View app13Btn3View;

  private View app13Btn4View;

  private View app13Btn7View;

  @UiThread
  public P13Activity_ViewBinding(P13Activity target) {
    // Uses the activity window's decor view as the search root, so lookups cover the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P13Activity_ViewBinding(final P13Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change surfaces at bind time rather than as a later null.
    target.app13_linear1 = Utils.findRequiredViewAsType(source, R.id.app13_linear1, "field 'app13_linear1'", LinearLayout.class);
    target.app13_linear2 = Utils.findRequiredViewAsType(source, R.id.app13_linear2, "field 'app13_linear2'", LinearLayout.class);
    target.app13_linear4 = Utils.findRequiredViewAsType(source, R.id.app13_linear4, "field 'app13_linear4'", LinearLayout.class);
    target.app13_title = Utils.findRequiredViewAsType(source, R.id.app13_title, "field 'app13_title'", TextView.class);
    target.app13_level = Utils.findRequiredViewAsType(source, R.id.app13_level, "field 'app13_level'", TextView.class);
    target.app13_answer = Utils.findRequiredViewAsType(source, R.id.app13_answer, "field 'app13_answer'", TextView.class);
    target.app13_score = Utils.findRequiredViewAsType(source, R.id.app13_score, "field 'app13_score'", TextView.class);
    target.app13_result_img = Utils.findRequiredViewAsType(source, R.id.app13_result_img, "field 'app13_result_img'", ImageView.class);
    // For each option button one lookup serves both the field and the listener, and the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.app13_btn1, "field 'app13_btn1' and method 'handleOnClick'");
    target.app13_btn1 = Utils.castView(view, R.id.app13_btn1, "field 'app13_btn1'", Button.class);
    app13Btn1View = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // click, so rapid double taps reach handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app13_btn2, "field 'app13_btn2' and method 'handleOnClick'");
    target.app13_btn2 = Utils.castView(view, R.id.app13_btn2, "field 'app13_btn2'", Button.class);
    app13Btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app13_btn3, "field 'app13_btn3' and method 'handleOnClick'");
    target.app13_btn3 = Utils.castView(view, R.id.app13_btn3, "field 'app13_btn3'", Button.class);
    app13Btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app13_btn4, "field 'app13_btn4' and method 'handleOnClick'");
    target.app13_btn4 = Utils.castView(view, R.id.app13_btn4, "field 'app13_btn4'", Button.class);
    app13Btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // btn7 has no field in the activity; it is looked up only to attach the continue handler.
    view = Utils.findRequiredView(source, R.id.app13_btn7, "method 'handleOnClick'");
    app13Btn7View = view;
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
    P13Activity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app13_linear1 = null;
    target.app13_linear2 = null;
    target.app13_linear4 = null;
    target.app13_title = null;
    target.app13_level = null;
    target.app13_answer = null;
    target.app13_score = null;
    target.app13_result_img = null;
    target.app13_btn1 = null;
    target.app13_btn2 = null;
    target.app13_btn3 = null;
    target.app13_btn4 = null;

    // Listeners are removed through the saved views, since the activity fields were just nulled
    // and btn7 never had a field.
    app13Btn1View.setOnClickListener(null);
    app13Btn1View = null;
    app13Btn2View.setOnClickListener(null);
    app13Btn2View = null;
    app13Btn3View.setOnClickListener(null);
    app13Btn3View = null;
    app13Btn4View.setOnClickListener(null);
    app13Btn4View = null;
    app13Btn7View.setOnClickListener(null);
    app13Btn7View = null;
  }
}
