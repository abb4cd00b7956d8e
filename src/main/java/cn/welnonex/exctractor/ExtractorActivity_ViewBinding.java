/*
 * Fills ExtractorActivity's tab layout and pager fields by id, and clears them again on unbind.
 */
package cn.welnonex.exctractor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ExtractorActivity_ViewBinding implements Unbinder {
  private ExtractorActivity target;

  @UiThread
  public ExtractorActivity_ViewBinding(ExtractorActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, so setContentView
    // must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractorActivity_ViewBinding(ExtractorActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ae_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ae_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractorActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
