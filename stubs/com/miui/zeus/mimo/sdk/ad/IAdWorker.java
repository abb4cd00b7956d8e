package com.miui.zeus.mimo.sdk.ad;

/**
 * Stand-in for the Xiaomi Mimo ad SDK's worker (not served); see AdWorkerFactory.
 */
public interface IAdWorker {

    void loadAndShow(String adUnitId) throws Exception;

    void recycle() throws Exception;
}
