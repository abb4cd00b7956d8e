/*
 * Stand-in for the easy-video-player library's EasyVideoPlayer view (not served; see README,
 * "Stand-ins"): a plain frame around the platform's VideoView and MediaController, with the
 * members the app calls, reporting to an EasyVideoPlayerCallback.
 */
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * This stub never calls onBuffering, which the library's player raises as the media buffers.
 */
public class EasyVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final MediaController controller;
    private EasyVideoPlayerCallback callback;
    private boolean autoPlay;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        controller = new MediaController(context);
        controller.setAnchorView(this);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (callback != null) {
                    callback.onPrepared(EasyVideoPlayer.this);
                }
                if (autoPlay) {
                    start();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onCompletion(EasyVideoPlayer.this);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (callback != null) {
                    callback.onError(EasyVideoPlayer.this, new Exception("Playback error " + what + ", " + extra));
                }
                return true;
            }
        });
    }

    public void setCallback(EasyVideoPlayerCallback callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(Uri source) {
        if (callback != null) {
            callback.onPreparing(this);
        }
        videoView.setVideoURI(source);
    }

    public void start() {
        videoView.start();
        if (callback != null) {
            callback.onStarted(this);
        }
    }

    public void pause() {
        videoView.pause();
        if (callback != null) {
            callback.onPaused(this);
        }
    }

    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void hideControls() {
        controller.hide();
    }
}
