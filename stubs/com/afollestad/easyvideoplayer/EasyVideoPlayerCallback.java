/*
 * Stand-in for the easy-video-player library's EasyVideoPlayerCallback (not served; see README,
 * "Stand-ins"): what EasyVideoPlayer tells its host.
 */
package com.afollestad.easyvideoplayer;

import android.net.Uri;

public interface EasyVideoPlayerCallback {

    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);

    void onClickVideoFrame(EasyVideoPlayer player);

    void onFullscreen(boolean fullscreen);
}
