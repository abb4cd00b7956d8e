/*
 * Connects ExtractTab2's annotated fields to views found by id in the fragment's root view, and
 * routes clicks on the previous and next buttons to onPreNextClicked. The constructor, run by
 * ButterKnife.bind, does all the lookups at once. unbind reverses them, clearing every field and
 * both click listeners.
 */
package cn.welnonex.exctractor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ExtractTab2_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second unbind is detected.
   */
  private ExtractTab2 target;

  /**
   * view2131296265 keeps the previous button and view2131296266 the next button, so that unbind
   * can remove their listeners.
   */
  private View view2131296265;

  private View view2131296266;

  @UiThread
  public ExtractTab2_ViewBinding(final ExtractTab2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field when its id is missing, so the
    // layout must contain all ten ids.
    target.mPlayMedia = Utils.findRequiredView(source, R.id.play, "field 'mPlayMedia'");
    target.mPauseMedia = Utils.findRequiredView(source, R.id.pause, "field 'mPauseMedia'");
    target.aa_player_controller = Utils.findRequiredView(source, R.id.aa_player_controller, "field 'aa_player_controller'");
    target.mMediaSeekBar = Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'mMediaSeekBar'", SeekBar.class);
    target.mRunTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'mRunTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
    target.play_pause_layout = Utils.findRequiredViewAsType(source, R.id.play_pause_layout, "field 'play_pause_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.aapp_pre, "field 'aapp_pre' and method 'onPreNextClicked'");
    // The view found above serves both the field and the listener, and castView checks that it is
    // an ImageView.
    target.aapp_pre = Utils.castView(view, R.id.aapp_pre, "field 'aapp_pre'", ImageView.class);
    view2131296265 = view;
    // The debouncing listener drops a click that arrives before the main thread has caught up with
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreNextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aapp_next, "field 'aapp_next' and method 'onPreNextClicked'");
    target.aapp_next = Utils.castView(view, R.id.aapp_next, "field 'aapp_next'", ImageView.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreNextClicked(p0);
      }
    });
    target.aet_recycler = Utils.findRequiredViewAsType(source, R.id.aet2_recycler, "field 'aet_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractTab2 target = this.target;
    // Calling unbind twice throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayMedia = null;
    target.mPauseMedia = null;
    target.aa_player_controller = null;
    target.mMediaSeekBar = null;
    target.mRunTime = null;
    target.mTotalTime = null;
    target.play_pause_layout = null;
    target.aapp_pre = null;
    target.aapp_next = null;
    target.aet_recycler = null;

    // Removing the listeners drops the button views' references to target, which the listeners
    // hold.
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
  }
}
