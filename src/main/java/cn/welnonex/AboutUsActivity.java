/*
 * Shows the about screen with its title and a version line. The line joins a string resource with
 * the version name from VersionUtil. The top bar shows neither a back arrow nor a settings action.
 */
package cn.welnonex;

import android.os.Bundle;
import android.widget.TextView;

import cn.calnovan.VersionUtil;
import cn.zhiyin.R;

/**
 * The app's name, version and a short text about it.
 */
public class AboutUsActivity extends BaseActivity1 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle(getString(R.string.frg3_about_me));
        configureTopBar(false, false);
        ((TextView) findViewById(R.id.aau_version)).setText(getString(R.string.aau_version) + VersionUtil.getVersionName(this));
    }
}
