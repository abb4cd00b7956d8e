/*
 * Binds MusicImgActivity's annotated fields to the views with matching ids in a source view and
 * attaches click listeners that call its add, replace and delete methods. The button views are
 * kept in fields so unbind can detach their listeners and clear every bound field. A missing id or
 * wrong view type fails inside the constructor.
 */
package cn.welnonex.musicimgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class MusicImgActivity_ViewBinding implements Unbinder {
    private MusicImgActivity target;

    private View addButtonView;
    private View replaceButtonView;
    private View deleteButtonView;

    @UiThread
    public MusicImgActivity_ViewBinding(MusicImgActivity target) {
        // Without an explicit source view, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicImgActivity_ViewBinding(final MusicImgActivity target, View source) {
        this.target = target;

        target.avp_root_view = Utils.findRequiredViewAsType(source, R.id.avp_root_view, "field 'avp_root_view'", RelativeLayout.class);
        target.avp_view_pager = Utils.findRequiredViewAsType(source, R.id.avp_view_pager, "field 'avp_view_pager'", ViewPager.class);

        View view;
        // The untyped view is kept separately from the cast field so its listener can be removed
        // in unbind.
        view = Utils.findRequiredView(source, R.id.avp_fab_add, "field 'avp_fab_add' and method 'selectImgFromAlbum'");
        target.avp_fab_add = Utils.castView(view, R.id.avp_fab_add, "field 'avp_fab_add'", FloatingActionButton.class);
        addButtonView = view;
        // The debouncing listener forwards clicks to the activity method named in the lookup
        // description.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectImgFromAlbum();
            }
        });
        view = Utils.findRequiredView(source, R.id.avp_fab_replace, "field 'avp_fab_replace' and method 'replaceImg'");
        target.avp_fab_replace = Utils.castView(view, R.id.avp_fab_replace, "field 'avp_fab_replace'", FloatingActionButton.class);
        replaceButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.replaceImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.avp_fab_delete, "field 'avp_fab_delete' and method 'deleteImg'");
        target.avp_fab_delete = Utils.castView(view, R.id.avp_fab_delete, "field 'avp_fab_delete'", FloatingActionButton.class);
        deleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteImg();
            }
        });

        target.avp_no_img_alert = Utils.findRequiredViewAsType(source, R.id.avp_no_img_alert, "field 'avp_no_img_alert'", TextView.class);
    }

    /**
     * Can run only once: the target is cleared first, so a second call throws instead of touching
     * views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        MusicImgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avp_root_view = null;
        target.avp_view_pager = null;
        target.avp_fab_add = null;
        target.avp_fab_replace = null;
        target.avp_fab_delete = null;
        target.avp_no_img_alert = null;

        // Removing listeners stops the kept button views from calling back into the released
        // activity.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        replaceButtonView.setOnClickListener(null);
        replaceButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
