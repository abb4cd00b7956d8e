package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the Xiaomi Mimo ad SDK (not served): its workers show no ad. loadAndShow leaves the
 * container empty and reports the failure to the listener; recycle empties the container.
 */
public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, final ViewGroup container, final MimoAdListener listener,
            AdType type) {
        return new IAdWorker() {
            @Override
            public void loadAndShow(String adUnitId) {
                listener.onAdFailed("no ad service");
            }

            @Override
            public void recycle() {
                container.removeAllViews();
            }
        };
    }
}
