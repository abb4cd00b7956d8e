/*
 * Looks up the filter text box and the song list by id in a given root view, stores them in the
 * fragment's fields, and unbind sets both fields back to null.
 */
package cn.welnonex.midi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class UiFrgAllSongs_ViewBinding implements Unbinder {
  private UiFrgAllSongs target;

  @UiThread
  public UiFrgAllSongs_ViewBinding(UiFrgAllSongs target, View source) {
    this.target = target;

    // The lookup fails with an exception if the layout lacks the id or the view is not an
    // EditText.
    target.filterText = Utils.findRequiredViewAsType(source, R.id.macs_name_filter, "field 'filterText'", EditText.class);
    target.aet_recycler = Utils.findRequiredViewAsType(source, R.id.macs_recyler, "field 'aet_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiFrgAllSongs target = this.target;
    // Unbind may run only once; a second call finds the target cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.filterText = null;
    target.aet_recycler = null;
  }
}
