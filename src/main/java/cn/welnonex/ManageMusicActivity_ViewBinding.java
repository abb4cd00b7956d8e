/*
 * Binds ManageMusicActivity's fields and three click handlers in the ButterKnife pattern. The root
 * view and both floating buttons are each looked up once. The same view is stored in the
 * activity's field and also given a debounced listener. The list, progress bar and alert text are
 * bound as plain fields. unbind clears the fields and detaches the three listeners, once only.
 */
package cn.welnonex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ManageMusicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and treats null as already unbound.
   */
  private ManageMusicActivity target;

  /**
   * These three views keep their listeners so unbind can remove them.
   */
  private View viewAmmRootView;

  private View viewAmmFabAdd;

  private View viewAmmFabInit;

  /**
   * Binds against the window's decor view, so the whole layout is searched.
   */
  @UiThread
  public ManageMusicActivity_ViewBinding(ManageMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageMusicActivity_ViewBinding(final ManageMusicActivity target, View source) {
    this.target = target;

    View view;
    // A single findRequiredView serves both the field and the listener. castView then checks the
    // type and throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.amm_root_view, "field 'amm_root_view' and method 'rootViewClick'");
    target.amm_root_view = Utils.castView(view, R.id.amm_root_view, "field 'amm_root_view'", RelativeLayout.class);
    viewAmmRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rootViewClick receives the tapped view.
        target.rootViewClick(p0);
      }
    });
    target.amm_recycler_view = Utils.findRequiredViewAsType(source, R.id.amm_recycler_view, "field 'amm_recycler_view'", RecyclerView.class);
    // showInputDialog takes no argument, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.amm_fab_add, "field 'amm_fab_add' and method 'showInputDialog'");
    target.amm_fab_add = Utils.castView(view, R.id.amm_fab_add, "field 'amm_fab_add'", FloatingActionButton.class);
    viewAmmFabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputDialog();
      }
    });
    target.amm_progress = Utils.findRequiredViewAsType(source, R.id.amm_progress, "field 'amm_progress'", ProgressBar.class);
    // initDefaultList is also called without the view.
    view = Utils.findRequiredView(source, R.id.amm_fab_init, "field 'amm_fab_init' and method 'initDefaultList'");
    target.amm_fab_init = Utils.castView(view, R.id.amm_fab_init, "field 'amm_fab_init'", FloatingActionButton.class);
    viewAmmFabInit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initDefaultList();
      }
    });
    // Bound as a field only; this view gets no click handler.
    target.amm_fab_alert = Utils.findRequiredViewAsType(source, R.id.amm_fab_alert, "field 'amm_fab_alert'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amm_root_view = null;
    target.amm_recycler_view = null;
    target.amm_fab_add = null;
    target.amm_progress = null;
    target.amm_fab_init = null;
    target.amm_fab_alert = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    viewAmmRootView.setOnClickListener(null);
    viewAmmRootView = null;
    viewAmmFabAdd.setOnClickListener(null);
    viewAmmFabAdd = null;
    viewAmmFabInit.setOnClickListener(null);
    viewAmmFabInit = null;
  }
}
