/*
 * Binds the views of AudiosActivity's layout to its fields, wires the previous and next buttons to
 * onPreNextClicked, and undoes all of this in unbind. Every lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a field null. The two button
 * views are kept in their own fields because unbind still needs them to remove click listeners
 * after the target's fields have been cleared.
 */
package cn.welnonex.audiorecord.audioplayer;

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

public class AudiosActivity_ViewBinding implements Unbinder {
    private AudiosActivity target;

    private View nextView;
    private View preView;

    @UiThread
    public AudiosActivity_ViewBinding(AudiosActivity target) {
        // Searching from the window's decor view covers the whole activity layout, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudiosActivity_ViewBinding(final AudiosActivity target, View source) {
        this.target = target;

        View view;
        target.mPlayMedia = Utils.findRequiredView(source, R.id.play, "field 'mPlayMedia'");
        target.mPauseMedia = Utils.findRequiredView(source, R.id.pause, "field 'mPauseMedia'");
        target.aa_player_controller =
            Utils.findRequiredView(source, R.id.aa_player_controller, "field 'aa_player_controller'");
        target.mMediaSeekBar =
            Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'mMediaSeekBar'",
                SeekBar.class);
        target.mRunTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'mRunTime'",
            TextView.class);
        target.mTotalTime =
            Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'",
                TextView.class);
        target.play_pause_layout = Utils.findRequiredViewAsType(source, R.id.play_pause_layout,
            "field 'play_pause_layout'", FrameLayout.class);
        target.aa_recycler_view =
            Utils.findRequiredViewAsType(source, R.id.aa_recycler_view, "field 'aa_recycler_view'",
                RecyclerView.class);
        // A single lookup serves both the field and the click handler, so the error text names
        // both if the id is missing.
        view =
            Utils.findRequiredView(source, R.id.aapp_pre, "field 'aapp_pre' and method " +
                "'onPreNextClicked'");
        target.aapp_pre = Utils.castView(view, R.id.aapp_pre, "field 'aapp_pre'", ImageView.class);
        preView = view;
        // The debouncing listener drops extra clicks that arrive before the first has been
        // handled, so a quick double tap steps only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreNextClicked(v);
            }
        });
        view =
            Utils.findRequiredView(source, R.id.aapp_next,
                "field 'aapp_next' and method 'onPreNextClicked'");
        target.aapp_next =
            Utils.castView(view, R.id.aapp_next, "field 'aapp_next'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreNextClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudiosActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPlayMedia = null;
        target.mPauseMedia = null;
        target.aa_player_controller = null;
        target.mMediaSeekBar = null;
        target.mRunTime = null;
        target.mTotalTime = null;
        target.play_pause_layout = null;
        target.aa_recycler_view = null;
        target.aapp_pre = null;
        target.aapp_next = null;

        // Removing the listeners releases the anonymous classes that hold the activity, so these
        // views no longer keep it reachable.
        preView.setOnClickListener(null);
        preView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
