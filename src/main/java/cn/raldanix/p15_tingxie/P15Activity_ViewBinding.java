/*
 * Connects P15Activity's annotated fields and its click handler to the views of a layout. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time with ButterKnife's
 * error. All three buttons route to handleOnClick through debouncing listeners, and their views
 * are kept so unbind can remove those listeners. unbind clears every bound field and may run only
 * once.
 */
package cn.raldanix.p15_tingxie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.NodePanelView;
import cn.zhiyin.R;

public class P15Activity_ViewBinding implements Unbinder {
  private P15Activity target;

  /**
   * Held only so unbind can detach its listener; btn3 and btn5 have no matching field on the
   * activity.
   */
  private View btn1View;

  private View btn3View;

  private View btn5View;

  @UiThread
  public P15Activity_ViewBinding(P15Activity target) {
    // Binding against the decor view needs the layout to be set already, which onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P15Activity_ViewBinding(final P15Activity target, View source) {
    this.target = target;

    View view;
    target.app15_linear1 = Utils.findRequiredViewAsType(source, R.id.app15_linear1, "field 'app15_linear1'", LinearLayout.class);
    target.app15_linear2 = Utils.findRequiredViewAsType(source, R.id.app15_linear2, "field 'app15_linear2'", LinearLayout.class);
    target.app15_linear4 = Utils.findRequiredViewAsType(source, R.id.app15_linear4, "field 'app15_linear4'", LinearLayout.class);
    target.app15_linear5 = Utils.findRequiredViewAsType(source, R.id.app15_linear5, "field 'app15_linear5'", LinearLayout.class);
    target.app15_result_img = Utils.findRequiredViewAsType(source, R.id.app15_result_img, "field 'app15_result_img'", ImageView.class);
    target.app15_subject_title = Utils.findRequiredViewAsType(source, R.id.app15_subject_title, "field 'app15_subject_title'", TextView.class);
    target.app15_recycler1 = Utils.findRequiredViewAsType(source, R.id.app15_recycler1, "field 'app15_recycler1'", RecyclerView.class);
    target.app15_answer = Utils.findRequiredViewAsType(source, R.id.app15_answer, "field 'app15_answer'", TextView.class);
    target.app15_score = Utils.findRequiredViewAsType(source, R.id.app15_score, "field 'app15_score'", TextView.class);
    // app15_btn1 is both a field and a click target, so it is found untyped, then cast, and that
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.app15_btn1, "field 'app15_btn1' and method 'handleOnClick'");
    target.app15_btn1 = Utils.castView(view, R.id.app15_btn1, "field 'app15_btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    target.app15_recycler2 = Utils.findRequiredViewAsType(source, R.id.app15_recycler2, "field 'app15_recycler2'", RecyclerView.class);
    target.app15_nodeview = Utils.findRequiredViewAsType(source, R.id.app15_nodeview, "field 'app15_nodeview'", NodePanelView.class);
    // btn3 and btn5 are click targets only; they are looked up but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.app15_btn3, "method 'handleOnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app15_btn5, "method 'handleOnClick'");
    btn5View = view;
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
    P15Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app15_linear1 = null;
    target.app15_linear2 = null;
    target.app15_linear4 = null;
    target.app15_linear5 = null;
    target.app15_result_img = null;
    target.app15_subject_title = null;
    target.app15_recycler1 = null;
    target.app15_answer = null;
    target.app15_score = null;
    target.app15_btn1 = null;
    target.app15_recycler2 = null;
    target.app15_nodeview = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
