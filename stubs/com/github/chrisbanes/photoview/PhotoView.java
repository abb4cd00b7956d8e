package com.github.chrisbanes.photoview;

import android.content.Context;

/**
 * Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, not served): the served PhotoView
 * 1.2.4 (package uk.co.senab.photoview) under the 2.x name; that library does the zooming.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }
}
