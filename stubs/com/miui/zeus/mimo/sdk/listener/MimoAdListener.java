package com.miui.zeus.mimo.sdk.listener;

/**
 * Stand-in for the Xiaomi Mimo ad SDK's listener (not served): what an ad worker reports.
 */
public interface MimoAdListener {

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded(int size);

    void onStimulateSuccess();
}
