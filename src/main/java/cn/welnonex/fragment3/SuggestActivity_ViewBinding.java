/*
 * Connects SuggestActivity's submit button and two text fields to their views and sends submit
 * clicks to onButtonClick. The button view is kept in submitView so that unbind can remove its
 * listener. unbind clears the three fields and that listener, and throws if it is called a second
 * time.
 */
package cn.welnonex.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.FButton;
import cn.zhiyin.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View submitView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    // Looked up first as a plain View, so the same reference can be cast into the field and also
    // kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.as_submit, "field 'as_submit' and method 'onButtonClick'");
    target.as_submit = Utils.castView(view, R.id.as_submit, "field 'as_submit'", FButton.class);
    submitView = view;
    // The debouncing listener ignores taps that arrive right after one it has just passed on,
    // until the main thread runs again; this guards against double submission alongside the
    // activity disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
    // Each lookup throws if the id is absent or is not an EditText, naming the field in the
    // message.
    target.as_et1 = Utils.findRequiredViewAsType(source, R.id.as_et1, "field 'as_et1'", EditText.class);
    target.as_et2 = Utils.findRequiredViewAsType(source, R.id.as_et2, "field 'as_et2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.as_submit = null;
    target.as_et1 = null;
    target.as_et2 = null;

    // Removing the listener stops the button from keeping the activity reachable through the
    // anonymous listener after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
