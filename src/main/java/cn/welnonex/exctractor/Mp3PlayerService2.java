/*
 * Plays one MP3 file at a time in a started service, taking the path from the start intent and
 * looping it. While the player is playing, a handler task posts a PlaybackProgressEvent every 500
 * ms. The task stops rescheduling itself once playback stops, so each resume or new track removes
 * any pending copy and posts it again. Seek, pause and resume requests arrive as
 * PlaybackControlEvent on the main thread, and the static playing flag follows these changes for
 * other code.
 */
package cn.welnonex.exctractor;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import cn.eventbus.PlayCompleteEvent;
import cn.eventbus.PlaybackControlEvent;
import cn.eventbus.PlaybackProgressEvent;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放 MP3
 */
public class Mp3PlayerService2 extends Service {
    public static final String EXTRA_MP3_PATH = "mp3Path";
    /**
     * Static, so other code can read it without a reference to the service; set on start, pause,
     * completion and destroy.
     */
    public static boolean playing;
    private static final int UPDATE_INTERVAL_MS = 500;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    /**
     * Formatted once per track and sent unchanged in every progress event; empty when the duration
     * is zero or can't be read.
     */
    private String totalDuration = "";
    /**
     * 定时发送播放进度事件
     * */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A null player after onDestroy or a paused player ends the chain here; an
                // exception from the player is swallowed and also ends it.
                if (handler !=null && mediaPlayer!= null && mediaPlayer.isPlaying()) {
                    int progress = mediaPlayer.getCurrentPosition();
                    String positionText = formatTime(progress);
                    EventBus.getDefault().post(new PlaybackProgressEvent(mediaPlayer.getDuration(), progress, positionText, totalDuration));
                    handler.postDelayed(this, UPDATE_INTERVAL_MS);
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mediaPlayer = new MediaPlayer();
        handler = new Handler();
    }

    @Override
    public void onLowMemory() {

    }

    @Subscribe(threadMode = ThreadMode. MAIN)
    public void onEStartOrPause2(PlaybackControlEvent event) {
        // A seek position of zero or more only seeks and leaves play or pause unchanged; a
        // negative one selects pause or resume.
        if (event.getSeekPosition() >= 0) {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(event.getSeekPosition());
            }
            return;
        }

        if (event.isPause()) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                playing = false;
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                playing = true;
                // The ticker stopped with the pause; one ticker runs again.
                handler.removeCallbacks(progressRunnable);
                handler.postDelayed(progressRunnable, UPDATE_INTERVAL_MS);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String mp3Path = intent.getStringExtra(EXTRA_MP3_PATH);
            if (mp3Path != null && new File(mp3Path).exists()) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    // reset returns the player to its idle state, where setDataSource is allowed,
                    // whether or not a track was loaded before.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(mp3Path);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playing = false;
                            EventBus.getDefault().post(new PlayCompleteEvent());
                        }
                    });
                    // prepare blocks until the file is ready; an IOException skips the rest and
                    // leaves playing unchanged.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    playing = true;
                    totalDuration = formatDuration();
                    // One ticker only, also when a track was already playing.
                    handler.removeCallbacks(progressRunnable);
                    handler.postDelayed(progressRunnable, UPDATE_INTERVAL_MS);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // START_STICKY lets the system restart the service with a null intent, which the check at
        // the top ignores.
        return Service.START_STICKY;
    }

    @SuppressLint("DefaultLocale")
    private String formatTime(int positionMs) {
        // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05"; past 99 minutes the
        // minute field grows to three digits.
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(positionMs),
                TimeUnit.MILLISECONDS.toSeconds(positionMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(positionMs)));
    }

    //格式化时间长度
    @SuppressLint("DefaultLocale")
    private String formatDuration() {
        StringBuilder sb = new StringBuilder();

        long duration = 0l;
        if (mediaPlayer != null) {
            try {
                duration = mediaPlayer.getDuration();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (duration != 0) {
            sb.append(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
        }
        return sb.toString();
    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        // With the player null, a progress tick still pending finds it gone and stops.
        mediaPlayer = null;
        playing = false;
        EventBus.getDefault().unregister(this);
    }
}
