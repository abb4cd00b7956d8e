/*
 * Butter Knife view binding for MusicsActivity. The constructor looks up the recycler view, the
 * add button and the alert text in the source view and assigns them to the activity's fields. It
 * also routes add-button clicks through a debouncing listener to showInputDialog. unbind nulls
 * those fields and removes the click listener.
 */
package cn.welnonex.musics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class MusicsActivity_ViewBinding implements Unbinder {
    private MusicsActivity target;

    private View viewAmFabAdd;

    @UiThread
    public MusicsActivity_ViewBinding(MusicsActivity target) {
        // With no source view given, the window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicsActivity_ViewBinding(final MusicsActivity target, View source) {
        this.target = target;

        View view;
        target.am_recycler_view = Utils.findRequiredViewAsType(source, R.id.am_recycler_view, "field 'am_recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.am_fab_add, "field 'am_fab_add' and method 'showInputDialog'");
        target.am_fab_add = Utils.castView(view, R.id.am_fab_add, "field 'am_fab_add'", FloatingActionButton.class);
        // The button is kept here so unbind can detach its click listener after the activity field
        // is cleared.
        viewAmFabAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInputDialog();
            }
        });
        target.am_fab_alert = Utils.findRequiredViewAsType(source, R.id.am_fab_alert, "field 'am_fab_alert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicsActivity target = this.target;
        // A second unbind fails here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.am_recycler_view = null;
        target.am_fab_add = null;
        target.am_fab_alert = null;

        viewAmFabAdd.setOnClickListener(null);
        viewAmFabAdd = null;
    }
}
