/*
 * Connects Fragment2's clickable views to its startMyActivity method and can undo that connection.
 * The constructor looks up eleven views in the inflated layout, keeps each one in a field and
 * gives it a debouncing click listener that forwards the clicked view to the fragment. unbind
 * clears those same listeners and fields. It may run only once per binding, because it checks that
 * the target field is still non-null.
 */
package cn.quarevex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class Fragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a sign that it was
   * already called.
   */
  private Fragment2 target;

  /**
   * Each view is kept only so unbind can later detach its listener and drop the reference.
   */
  private View linear1View;
  private View linear2View;
  private View linear3View;
  private View linear4View;
  private View linear5View;
  private View linear6View;
  private View linear7View;
  private View linear8View;
  private View linear9View;
  private View linear10View;
  private View linear11View;

  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the bound method, so the error message points at startMyActivity.
    view = Utils.findRequiredView(source, R.id.fragment2_linear1, "method 'startMyActivity'");
    linear1View = view;
    // DebouncingOnClickListener passes on only the first click that arrives before the main thread
    // runs its posted re-enable, so a fast double tap on any bound view calls startMyActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view itself is passed on, so startMyActivity chooses the screen by that
        // view's id.
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear2, "method 'startMyActivity'");
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear3, "method 'startMyActivity'");
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear4, "method 'startMyActivity'");
    linear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear5, "method 'startMyActivity'");
    linear5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear6, "method 'startMyActivity'");
    linear6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear7, "method 'startMyActivity'");
    linear7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear8, "method 'startMyActivity'");
    linear8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear9, "method 'startMyActivity'");
    linear9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear10, "method 'startMyActivity'");
    linear10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_linear11, "method 'startMyActivity'");
    linear11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startMyActivity(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners capture the constructor's target parameter, not this field, so detaching them
    // below is what actually stops clicks from reaching the fragment.
    this.target = null;

    // Removing each listener and nulling each field drops this binding's references to the views
    // and, through the listeners, to the fragment.
    linear1View.setOnClickListener(null);
    linear1View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    linear4View.setOnClickListener(null);
    linear4View = null;
    linear5View.setOnClickListener(null);
    linear5View = null;
    linear6View.setOnClickListener(null);
    linear6View = null;
    linear7View.setOnClickListener(null);
    linear7View = null;
    linear8View.setOnClickListener(null);
    linear8View = null;
    linear9View.setOnClickListener(null);
    linear9View = null;
    linear10View.setOnClickListener(null);
    linear10View = null;
    linear11View.setOnClickListener(null);
    linear11View = null;
  }
}
