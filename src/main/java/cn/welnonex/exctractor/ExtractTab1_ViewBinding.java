/*
 * Connects ExtractTab1's recycler view field to the view with id aet_recycler and throws if that
 * view is missing. unbind clears the field and the link to the fragment, and calling unbind a
 * second time throws IllegalStateException.
 */
package cn.welnonex.exctractor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ExtractTab1_ViewBinding implements Unbinder {
  private ExtractTab1 target;

  @UiThread
  public ExtractTab1_ViewBinding(ExtractTab1 target, View source) {
    this.target = target;

    target.aet_recycler = Utils.findRequiredViewAsType(source, R.id.aet_recycler, "field 'aet_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractTab1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aet_recycler = null;
  }
}
