/*
 * Binds the recent-songs list view from a root view into the fragment and clears it on unbind.
 */
package cn.welnonex.midi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class UiFrgRecentSongs_ViewBinding implements Unbinder {
  private UiFrgRecentSongs target;

  @UiThread
  public UiFrgRecentSongs_ViewBinding(UiFrgRecentSongs target, View source) {
    this.target = target;

    // Uses the same list id as the all-songs screen, so both fragments can inflate a layout that
    // contains macs_recyler.
    target.aet_recycler = Utils.findRequiredViewAsType(source, R.id.macs_recyler, "field 'aet_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiFrgRecentSongs target = this.target;
    // The target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.aet_recycler = null;
  }
}
