/*
 * Connects PraSettingActivity to its layout. The constructor finds the two range TextViews and
 * stores them in the activity's fields, then routes clicks on the high and low rows to selectNote.
 * It keeps the row views so unbind can remove the listeners and clear every reference.
 */
package cn.raldanix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class PraSettingActivity_ViewBinding implements Unbinder {
  private PraSettingActivity target;

  private View apsHighRelView;

  private View apsLowRelView;

  @UiThread
  public PraSettingActivity_ViewBinding(PraSettingActivity target) {
    // With no view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PraSettingActivity_ViewBinding(final PraSettingActivity target, View source) {
    this.target = target;

    View view;
    target.aps_tv_high = Utils.findRequiredViewAsType(source, R.id.aps_tv_high, "field 'aps_tv_high'", TextView.class);
    target.aps_tv_low = Utils.findRequiredViewAsType(source, R.id.aps_tv_low, "field 'aps_tv_low'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aps_high_rel, "method 'selectNote'");
    apsHighRelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectNote(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aps_low_rel, "method 'selectNote'");
    apsLowRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectNote(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PraSettingActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aps_tv_high = null;
    target.aps_tv_low = null;

    apsHighRelView.setOnClickListener(null);
    apsHighRelView = null;
    apsLowRelView.setOnClickListener(null);
    apsLowRelView = null;
  }
}
