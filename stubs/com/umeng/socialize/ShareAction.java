package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's ShareAction (Umeng share is not served): open() shows a board
 * listing the platforms to share to, titled with what would be shared; picking one shares nothing.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private String text;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(web != null ? web.getTitle() : text)
                .setItems(names, null)
                .show();
    }
}
