/*
 * Fills and clears the activity's two view fields: the constructor looks up the tab strip and the
 * pager in a source view, and unbind sets both fields back to null.
 */
package cn.welnonex.guitargtp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class GuitarChooseActivity_ViewBinding implements Unbinder {
  private GuitarChooseActivity target;

  @UiThread
  public GuitarChooseActivity_ViewBinding(GuitarChooseActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuitarChooseActivity_ViewBinding(GuitarChooseActivity target, View source) {
    this.target = target;

    // Fails at bind time if either id is absent or holds a view of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mam_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mam_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuitarChooseActivity target = this.target;
    // A second unbind is rejected because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
