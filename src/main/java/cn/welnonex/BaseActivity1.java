/*
 * Base activity that drives the support action bar as the top bar. configureTopBar and
 * setSettingImageRes store their choice and then invalidate the options menu. That makes
 * onCreateOptionsMenu rebuild the settings item from the stored flag and icon.
 * onOptionsItemSelected sends the settings item to the onSettingAction hook and the home arrow to
 * finish(). It also offers a microphone permission request and a full-screen switch.
 */
package cn.welnonex;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import cn.zhiyin.R;

/**
 * Every screen's base: the action bar is the top bar, showing the title, an optional back arrow and
 * an optional settings action that calls onSettingAction().
 */
public class BaseActivity1 extends AppCompatActivity {

    /**
     * Read by onCreateOptionsMenu; false until configureTopBar sets it.
     */
    private boolean showSetting;
    /**
     * Icon of the settings action; setSettingImageRes replaces it.
     */
    private int settingImageRes = R.drawable.ic_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * showBack shows the back arrow; showSetting shows the settings action.
     */
    public void configureTopBar(boolean showBack, boolean showSetting) {
        // getSupportActionBar returns null when the theme has no action bar, so the back arrow is
        // skipped then. The settings flag is still stored.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showBack);
        }
        // Must be stored before invalidateOptionsMenu, because the rebuilt menu reads it.
        this.showSetting = showSetting;
        // Makes the menu be recreated, so onCreateOptionsMenu runs again with the new flag.
        invalidateOptionsMenu();
    }

    public void resetTopBar() {
        configureTopBar(false, false);
    }

    public void setTopBarTitle(String title) {
        setTitle(title);
    }

    /**
     * The new icon appears only if the settings action is shown.
     */
    public void setSettingImageRes(int res) {
        settingImageRes = res;
        invalidateOptionsMenu();
    }

    /**
     * Does nothing here; subclasses that show the settings action override it.
     */
    public void onSettingAction() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added only when showSetting is true, so onSettingAction can only be reached
        // after configureTopBar(..., true).
        if (showSetting) {
            menu.add(Menu.NONE, R.id.top_bar_setting, Menu.NONE, R.string.top_bar_setting)
                    .setIcon(settingImageRes).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the selection as handled.
        if (item.getItemId() == R.id.top_bar_setting) {
            onSettingAction();
            return true;
        }
        // The back arrow finishes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for the microphone unless it is already granted.
     */
    public void requestAudioPermission(int requestCode) {
        // Nothing happens when the permission is already granted. Otherwise the user's answer
        // comes back in onRequestPermissionsResult with the given requestCode.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
        }
    }

    /**
     * Toggles the window's full-screen flag together with the action bar's visibility. With no
     * action bar, only the flag changes.
     */
    public void setFullscreen(boolean fullscreen) {
        ActionBar bar = getSupportActionBar();
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (bar != null) {
                bar.hide();
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (bar != null) {
                bar.show();
            }
        }
    }
}
