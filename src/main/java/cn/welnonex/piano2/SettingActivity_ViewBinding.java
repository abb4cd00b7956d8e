/*
 * ButterKnife binding for SettingActivity. It finds the required RadioGroup aps_rg in the given
 * view, or in the activity's decor view by default, and assigns it to the activity's field. unbind
 * clears that field.
 */
package cn.welnonex.piano2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.aps_rg = Utils.findRequiredViewAsType(source, R.id.aps_rg, "field 'aps_rg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aps_rg = null;
    }
}
