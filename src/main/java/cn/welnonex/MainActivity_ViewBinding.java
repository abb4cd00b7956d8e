/*
 * Connects MainActivity's annotated fields to views found by ID under a root view, and routes
 * clicks on the four bottom tap areas to onImgBtnClicked. unbind reverses this: it clears those
 * fields and removes the listeners, and it can run only once per instance.
 */
package cn.welnonex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * The four tap areas are kept so unbind can remove their click listeners.
   */
  private View viewBottomR1;

  private View viewBottomR2;

  private View viewBottomR3;

  private View viewBottomR4;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the ID is missing or the view has another type. A
    // layout mismatch therefore fails at bind time rather than as a later null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.am_viewpager, "field 'mViewPager'", ViewPager.class);
    target.imageButton1 = Utils.findRequiredViewAsType(source, R.id.am_bottom_img1, "field 'imageButton1'", ImageView.class);
    target.imageButton2 = Utils.findRequiredViewAsType(source, R.id.am_bottom_img2, "field 'imageButton2'", ImageView.class);
    target.imageButton3 = Utils.findRequiredViewAsType(source, R.id.am_bottom_img3, "field 'imageButton3'", ImageView.class);
    target.imageButton4 = Utils.findRequiredViewAsType(source, R.id.am_bottom_img4, "field 'imageButton4'", ImageView.class);
    target.am_bottom_tv1 = Utils.findRequiredViewAsType(source, R.id.am_bottom_tv1, "field 'am_bottom_tv1'", TextView.class);
    target.am_bottom_tv2 = Utils.findRequiredViewAsType(source, R.id.am_bottom_tv2, "field 'am_bottom_tv2'", TextView.class);
    target.am_bottom_tv3 = Utils.findRequiredViewAsType(source, R.id.am_bottom_tv3, "field 'am_bottom_tv3'", TextView.class);
    target.am_bottom_tv4 = Utils.findRequiredViewAsType(source, R.id.am_bottom_tv4, "field 'am_bottom_tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.am_bottom_r1, "method 'onImgBtnClicked'");
    viewBottomR1 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onImgBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_bottom_r2, "method 'onImgBtnClicked'");
    viewBottomR2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_bottom_r3, "method 'onImgBtnClicked'");
    viewBottomR3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_bottom_r4, "method 'onImgBtnClicked'");
    viewBottomR4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgBtnClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners lets the activity and its views be released after
    // unbinding.
    target.mViewPager = null;
    target.imageButton1 = null;
    target.imageButton2 = null;
    target.imageButton3 = null;
    target.imageButton4 = null;
    target.am_bottom_tv1 = null;
    target.am_bottom_tv2 = null;
    target.am_bottom_tv3 = null;
    target.am_bottom_tv4 = null;

    viewBottomR1.setOnClickListener(null);
    viewBottomR1 = null;
    viewBottomR2.setOnClickListener(null);
    viewBottomR2 = null;
    viewBottomR3.setOnClickListener(null);
    viewBottomR3 = null;
    viewBottomR4.setOnClickListener(null);
    viewBottomR4 = null;
  }
}
