/*
 * Connects the browser fragment's directory label and list to the views in a given root, and
 * releases both references on unbind.
 */
package cn.welnonex.guitargtp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class GuitarFrgFileBrowser_ViewBinding implements Unbinder {
  private GuitarFrgFileBrowser target;

  @UiThread
  public GuitarFrgFileBrowser_ViewBinding(GuitarFrgFileBrowser target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so a layout mismatch
    // surfaces at bind time.
    target.directoryView = Utils.findRequiredViewAsType(source, R.id.mfb_directory, "field 'directoryView'", TextView.class);
    target.mfb_recyler = Utils.findRequiredViewAsType(source, R.id.mfb_recyler, "field 'mfb_recyler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuitarFrgFileBrowser target = this.target;
    // A repeated unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.directoryView = null;
    target.mfb_recyler = null;
  }
}
