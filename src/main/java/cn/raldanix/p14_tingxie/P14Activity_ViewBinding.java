/*
 * Connects P14Activity's bound fields to views found under a root view and sends clicks on buttons
 * btn1, btn3 and btn5 to handleOnClick. The one-argument constructor searches the window's decor
 * view, so the activity's layout must already be set. Each lookup is required, so a missing id or
 * a view of the wrong type fails at once. unbind clears every field and listener and may run only
 * once.
 */
package cn.raldanix.p14_tingxie;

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

public class P14Activity_ViewBinding implements Unbinder {
  private P14Activity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners. btn3 and btn5 have no
   * field in the activity, so these are the only references to them.
   */
  private View playUserButton;

  private View refreshButton;

  private View playAnswerButton;

  @UiThread
  public P14Activity_ViewBinding(P14Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public P14Activity_ViewBinding(final P14Activity target, View source) {
    this.target = target;

    View view;
    target.app14_linear1 = Utils.findRequiredViewAsType(source, R.id.app14_linear1, "field 'app14_linear1'", LinearLayout.class);
    target.app14_linear2 = Utils.findRequiredViewAsType(source, R.id.app14_linear2, "field 'app14_linear2'", LinearLayout.class);
    target.app14_linear4 = Utils.findRequiredViewAsType(source, R.id.app14_linear4, "field 'app14_linear4'", LinearLayout.class);
    target.app14_linear5 = Utils.findRequiredViewAsType(source, R.id.app14_linear5, "field 'app14_linear5'", LinearLayout.class);
    target.app14_subject_title = Utils.findRequiredViewAsType(source, R.id.app14_subject_title, "field 'app14_subject_title'", TextView.class);
    target.app14_recycler1 = Utils.findRequiredViewAsType(source, R.id.app14_recycler1, "field 'app14_recycler1'", RecyclerView.class);
    target.app14_answer = Utils.findRequiredViewAsType(source, R.id.app14_answer, "field 'app14_answer'", TextView.class);
    target.app14_score = Utils.findRequiredViewAsType(source, R.id.app14_score, "field 'app14_score'", TextView.class);
    // btn1 is both stored in a field and wired for clicks, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.app14_btn1, "field 'app14_btn1' and method 'handleOnClick'");
    target.app14_btn1 = Utils.castView(view, R.id.app14_btn1, "field 'app14_btn1'", Button.class);
    playUserButton = view;
    // The debouncing listener drops repeated clicks that come in quick succession before calling
    // handleOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    target.app14_recycler2 = Utils.findRequiredViewAsType(source, R.id.app14_recycler2, "field 'app14_recycler2'", RecyclerView.class);
    target.app14_nodeview = Utils.findRequiredViewAsType(source, R.id.app14_nodeview, "field 'app14_nodeview'", NodePanelView.class);
    target.app14_result_img = Utils.findRequiredViewAsType(source, R.id.app14_result_img, "field 'app14_result_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app14_btn3, "method 'handleOnClick'");
    refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app14_btn5, "method 'handleOnClick'");
    playAnswerButton = view;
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
    P14Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app14_linear1 = null;
    target.app14_linear2 = null;
    target.app14_linear4 = null;
    target.app14_linear5 = null;
    target.app14_subject_title = null;
    target.app14_recycler1 = null;
    target.app14_answer = null;
    target.app14_score = null;
    target.app14_btn1 = null;
    target.app14_recycler2 = null;
    target.app14_nodeview = null;
    target.app14_result_img = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    playUserButton.setOnClickListener(null);
    playUserButton = null;
    refreshButton.setOnClickListener(null);
    refreshButton = null;
    playAnswerButton.setOnClickListener(null);
    playAnswerButton = null;
  }
}
