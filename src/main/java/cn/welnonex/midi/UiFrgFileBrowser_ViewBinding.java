/*
 * Binds the file browser's directory label and file list from a root view into the fragment's
 * fields, and unbind clears both once.
 */
package cn.welnonex.midi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class UiFrgFileBrowser_ViewBinding implements Unbinder {
  private UiFrgFileBrowser target;

  @UiThread
  public UiFrgFileBrowser_ViewBinding(UiFrgFileBrowser target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or has the wrong type, so a broken
    // layout shows up when the fragment's view is bound.
    target.directoryView = Utils.findRequiredViewAsType(source, R.id.mfb_directory, "field 'directoryView'", TextView.class);
    target.mfb_recyler = Utils.findRequiredViewAsType(source, R.id.mfb_recyler, "field 'mfb_recyler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiFrgFileBrowser target = this.target;
    // Clearing this.target is what prevents a second unbind; the repeat call throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.directoryView = null;
    target.mfb_recyler = null;
  }
}
