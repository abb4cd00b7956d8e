/*
 * Connects P12Activity's annotated fields and click handler to the views of its layout. The
 * constructor finds each view by id, stores it in the activity's field, and gives eleven buttons a
 * debouncing listener that forwards to handleOnClick, keeping each button so its listener can be
 * removed later. unbind clears the activity's view fields and the button listeners in one pass and
 * may run only once per binding.
 */
package cn.raldanix.p12_dahexian;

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

/**
 * Implements Unbinder so the binding returned by ButterKnife.bind can later release the activity's
 * views through unbind.
 */
public class P12Activity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind sets it to null, which marks the binding as cleared.
   */
  private P12Activity target;

  /**
   * Buttons are stored only so unbind can detach their listeners; the other views go straight into
   * the activity's fields.
   */
  private View btn1;
  private View btn2;
  private View btn3;
  private View btn4;
  private View btn5;
  private View btn6;
  private View btn7;
  private View btn50;
  private View btn51;
  private View btn52;
  private View btn53;

  @UiThread
  public P12Activity_ViewBinding(P12Activity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found;
    // setContentView must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P12Activity_ViewBinding(final P12Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the field, such as "field 'app12_linear1'", when the id
    // is absent or the view has another type, so a layout change fails at bind time rather than as
    // a null later.
    target.app12_linear1 = Utils.findRequiredViewAsType(source, R.id.app12_linear1, "field 'app12_linear1'", LinearLayout.class);
    target.app12_linear2 = Utils.findRequiredViewAsType(source, R.id.app12_linear2, "field 'app12_linear2'", LinearLayout.class);
    target.app12_linear4 = Utils.findRequiredViewAsType(source, R.id.app12_linear4, "field 'app12_linear4'", LinearLayout.class);
    target.app12_result_1 = Utils.findRequiredViewAsType(source, R.id.app12_result_1, "field 'app12_result_1'", TextView.class);
    target.app12_result_2 = Utils.findRequiredViewAsType(source, R.id.app12_result_2, "field 'app12_result_2'", TextView.class);
    target.app12_result_3 = Utils.findRequiredViewAsType(source, R.id.app12_result_3, "field 'app12_result_3'", TextView.class);
    target.app12_result_4 = Utils.findRequiredViewAsType(source, R.id.app12_result_4, "field 'app12_result_4'", TextView.class);
    target.app12_score = Utils.findRequiredViewAsType(source, R.id.app12_score, "field 'app12_score'", TextView.class);
    target.app12_result_img = Utils.findRequiredViewAsType(source, R.id.app12_result_img, "field 'app12_result_img'", ImageView.class);
    // Button lookups only need a plain View because the listener is set on View; the description
    // names handleOnClick for the error message.
    view = Utils.findRequiredView(source, R.id.app12_btn1, "method 'handleOnClick'");
    btn1 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession on debounced views,
    // so a double tap normally reaches handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and handleOnClick picks its action from that view's id.
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn2, "method 'handleOnClick'");
    btn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn3, "method 'handleOnClick'");
    btn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn4, "method 'handleOnClick'");
    btn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn5, "method 'handleOnClick'");
    btn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn6, "method 'handleOnClick'");
    btn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn7, "method 'handleOnClick'");
    btn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn50, "method 'handleOnClick'");
    btn50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn51, "method 'handleOnClick'");
    btn51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn52, "method 'handleOnClick'");
    btn52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.app12_btn53, "method 'handleOnClick'");
    btn53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    P12Activity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes any later call fail, while the local copy
    // still lets this call finish.
    this.target = null;

    target.app12_linear1 = null;
    target.app12_linear2 = null;
    target.app12_linear4 = null;
    target.app12_result_1 = null;
    target.app12_result_2 = null;
    target.app12_result_3 = null;
    target.app12_result_4 = null;
    target.app12_score = null;
    target.app12_result_img = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the final
    // target, so the buttons no longer keep the activity reachable.
    btn1.setOnClickListener(null);
    btn1 = null;
    btn2.setOnClickListener(null);
    btn2 = null;
    btn3.setOnClickListener(null);
    btn3 = null;
    btn4.setOnClickListener(null);
    btn4 = null;
    btn5.setOnClickListener(null);
    btn5 = null;
    btn6.setOnClickListener(null);
    btn6 = null;
    btn7.setOnClickListener(null);
    btn7 = null;
    btn50.setOnClickListener(null);
    btn50 = null;
    btn51.setOnClickListener(null);
    btn51 = null;
    btn52.setOnClickListener(null);
    btn52 = null;
    btn53.setOnClickListener(null);
    btn53 = null;
  }
}
