/*
 * Plays one audio file at a time, given by path in a start intent, through a MediaPlayer that
 * lives as long as the service. While it plays, a handler ticker posts a PlaybackPositionEvent
 * every half second with the position, the duration and both as mm:ss text. A PlaybackCommandEvent
 * seeks, pauses or resumes it. Each start command resets the player and loads the new file. Each
 * start or resume removes any queued tick before posting one, so only one ticker chain runs at a
 * time.
 */
package cn.welnonex.exctractor;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import cn.eventbus.PlaybackCommandEvent;
import cn.eventbus.PlaybackCompleteEvent;
import cn.eventbus.PlaybackPositionEvent;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Mp3PlayerService extends Service {
    public static final String EXTRA_MP3_PATH = "mp3Path";
    /**
     * The gap between position events, giving two updates per second.
     */
    private static final int UPDATE_INTERVAL_MS = 500;

    private MediaPlayer mediaPlayer;
    /**
     * Created in onCreate on the main thread, so ticks run on the main thread alongside the
     * MAIN-mode subscribers.
     */
    private Handler handler;
    /**
     * Filled in onStartCommand after prepare, since the duration is known only then. It stays
     * empty until a track loads.
     */
    private String durationText = "";

    /**
     * The ticker reposts itself only while the player is playing. After a pause it stops, and it
     * is restarted by a resume or a new start command.
     */
    private Runnable progressTicker = new Runnable() {
        @Override public void run() {
            // Any exception thrown here ends the chain, because the repost is skipped.
            try {
                // After onDestroy sets the player to null, a tick still queued finds no player and
                // stops reposting.
                if (handler != null) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        int now = mediaPlayer.getCurrentPosition();
                        String runTimeText = formatPosition(now);
                        EventBus.getDefault().post(new PlaybackPositionEvent(mediaPlayer.getDuration(), now, runTimeText, durationText));
                        handler.postDelayed(this, UPDATE_INTERVAL_MS);
                    }
                }
            } catch (Exception ignored) {

            }
        }
    };

    @Override public void onCreate() {
        super.onCreate();
        // Registers for PlaybackCommandEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mediaPlayer = new MediaPlayer();
        handler = new Handler();
    }

    @Override public IBinder onBind(Intent intent) {
        // The service is only started, never bound: returning null refuses binding.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEStartOrPause(PlaybackCommandEvent event) {
        // A seek position of zero or more means a seek and nothing else. A negative one selects
        // pause or resume by the pause flag. Seeking leaves the playing state and the ticker as
        // they are.
        if (event.getSeekPosition() >= 0) {
            if (mediaPlayer != null) mediaPlayer.seekTo(event.getSeekPosition());
        } else {
            if (event.isPause()) {
                if (mediaPlayer != null) {
                    // After a pause, the ticker's next run sees isPlaying() as false and stops.
                    mediaPlayer.pause();
                    isPlaying = false;
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    isPlaying = true;
                    // Removing the queued tick first prevents a second chain when one is still
                    // waiting.
                    handler.removeCallbacks(progressTicker);
                    handler.postDelayed(progressTicker, UPDATE_INTERVAL_MS);
                }
            }
        }
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as sent on a sticky restart, keeps the service running without starting
        // playback.
        if (intent != null) {
            String mp3Path = intent.getStringExtra(EXTRA_MP3_PATH);
            if (mp3Path != null) {
                File mp3File = new File(mp3Path);
                if (mp3File.exists()) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }

                        // reset returns the player to the idle state, which setDataSource
                        // requires, whatever file was loaded before.
                        mediaPlayer.reset();

                        mediaPlayer.setDataSource(mp3Path);

                        mediaPlayer.setLooping(true);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override public void onCompletion(MediaPlayer mp) {
                                EventBus.getDefault().post(new PlaybackCompleteEvent());
                                isPlaying = false;
                            }
                        });

                        // prepare blocks until the file is ready, and it runs on the main thread
                        // that delivers onStartCommand.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        isPlaying = true;
                        durationText = formatDuration();
                        // One ticker only, also when a track was already playing.
                        handler.removeCallbacks(progressTicker);
                        handler.postDelayed(progressTicker, UPDATE_INTERVAL_MS);
                    }
                    catch (IOException e) {
                        // A file that cannot be read is only logged, and the service keeps
                        // running.
                        e.printStackTrace();
                    }
                }
            }
        }
        // START_STICKY has the system recreate the service after it is killed and pass a null
        // intent, which the check above handles.
        return START_STICKY;
    }

    @SuppressLint("DefaultLocale") private String formatPosition(int now) {
        // Example: 125000 ms is 2 minutes and 125 - 120 = 5 seconds, giving 02:05. Minutes are not
        // capped, so 3725000 ms gives 62:05.
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(now),
                TimeUnit.MILLISECONDS.toSeconds(now) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(now)));
    }

    @SuppressLint("DefaultLocale") private String formatDuration() {
        StringBuilder builder = new StringBuilder();
        long mediaDuration = 0;

        if (mediaPlayer != null) {
            try {
                mediaDuration = mediaPlayer.getDuration();
            }
            catch (IllegalStateException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            return builder.toString();
        }

        // A zero duration, which is also what remains when getDuration throws, gives an empty
        // string rather than 00:00.
        if (mediaDuration != 0) {
            builder.append(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(mediaDuration),
                    TimeUnit.MILLISECONDS.toSeconds(mediaDuration) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(mediaDuration))));
        }
        return builder.toString();
    }

    @Override public void onDestroy() {
        // The player is stopped, reset and released, then isPlaying and the EventBus subscription
        // are cleared along with it.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        isPlaying = false;
        EventBus.getDefault().unregister(this);
    }

    @Override public void onLowMemory() {

    }

    /**
     * Static, so it is shared across instances and can be read without the service. It is set true
     * on each start and false on pause, completion and destroy.
     */
    public static boolean isPlaying = false;
}
