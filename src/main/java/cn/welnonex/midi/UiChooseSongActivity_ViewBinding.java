/*
 * Fills the activity's tabLayout and viewPager from a view tree in the ButterKnife binding style,
 * and clears them again on unbind.
 */
package cn.welnonex.midi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class UiChooseSongActivity_ViewBinding implements Unbinder {
  private UiChooseSongActivity activity;

  @UiThread
  public UiChooseSongActivity_ViewBinding(UiChooseSongActivity activity) {
    // With no root view given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UiChooseSongActivity_ViewBinding(UiChooseSongActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here, not later.
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.mam_tab, "field 'tabLayout'", TabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.mam_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiChooseSongActivity target = activity;
    // A second unbind finds the reference already null and throws instead of clearing the fields
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the activity reference first marks this binding as used, so a repeat call throws.
    activity = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
