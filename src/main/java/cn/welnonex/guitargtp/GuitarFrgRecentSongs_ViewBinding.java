/*
 * Binds and releases the recent-songs fragment's single list view.
 */
package cn.welnonex.guitargtp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class GuitarFrgRecentSongs_ViewBinding implements Unbinder {
  private GuitarFrgRecentSongs target;

  @UiThread
  public GuitarFrgRecentSongs_ViewBinding(GuitarFrgRecentSongs target, View source) {
    this.target = target;

    // Throws if the list id is missing from the source or the view there is not a RecyclerView.
    target.aet_recycler = Utils.findRequiredViewAsType(source, R.id.macs_recyler, "field 'aet_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuitarFrgRecentSongs target = this.target;
    // Rejects a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aet_recycler = null;
  }
}
