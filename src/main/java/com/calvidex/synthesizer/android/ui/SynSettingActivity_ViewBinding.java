/*
 * Binds the settings screen's radio group field from its window's views and clears it again on
 * unbind; a second unbind throws.
 */
package com.calvidex.synthesizer.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class SynSettingActivity_ViewBinding implements Unbinder {
  private SynSettingActivity target;

  @UiThread
  public SynSettingActivity_ViewBinding(SynSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynSettingActivity_ViewBinding(SynSettingActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RadioGroup.
    target.aps_rg = Utils.findRequiredViewAsType(source, R.id.aps_rg, "field 'aps_rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aps_rg = null;
  }
}
