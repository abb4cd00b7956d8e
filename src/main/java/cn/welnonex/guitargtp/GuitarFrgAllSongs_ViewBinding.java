/*
 * Binds the filter text box and the song list of the all-songs fragment from a given view, and
 * clears both fields again on unbind.
 */
package cn.welnonex.guitargtp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class GuitarFrgAllSongs_ViewBinding implements Unbinder {
  private GuitarFrgAllSongs target;

  @UiThread
  public GuitarFrgAllSongs_ViewBinding(GuitarFrgAllSongs target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source view or the view has the
    // wrong type.
    target.filterText = Utils.findRequiredViewAsType(source, R.id.macs_name_filter, "field 'filterText'", EditText.class);
    target.aet_recycler = Utils.findRequiredViewAsType(source, R.id.macs_recyler, "field 'aet_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuitarFrgAllSongs target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterText = null;
    target.aet_recycler = null;
  }
}
