package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's image (Umeng share is not served): a thumbnail no board shows.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
