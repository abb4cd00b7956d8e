/*
 * Plays single piano notes. One instance per process, obtained through getInstance, holds the
 * application context. playKey picks a white or black raw sound resource by key type, index and
 * octave and plays it on a fresh background thread. Each note gets its own MediaPlayer, which is
 * stopped and released after about one second.
 */
package cn.raldanix;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

import java.io.IOException;
import java.util.List;

/**
 * 播放鋼琴單音的單例
 */
public class PianoSoundPlayer {

    private final Context context;
    private static PianoSoundPlayer instance;

    private PianoSoundPlayer(Context ctx) {
        // The application context is kept rather than the caller's, so the process-wide instance
        // does not hold on to an activity.
        this.context = ctx.getApplicationContext();
    }

    public static synchronized PianoSoundPlayer getInstance(Context context) {
        // The method is already synchronized, so the inner check and lock only repeat that guard;
        // the first caller's context decides the instance.
        if (instance == null) {
            synchronized (PianoSoundPlayer.class) {
                if (instance == null) {
                    instance = new PianoSoundPlayer(context);
                }
            }
        }
        return instance;
    }

    public void prepareAutoPlay(List<AutoPlayEntity> entities, SoundPool.OnLoadCompleteListener listener) {
    }

    public void playKey(Piano.PianoKeyType type, int index, int octave) {
        // Key types other than BLACK and WHITE play nothing.
        switch (type) {
            case BLACK:
                playBlackKey(index, octave);
                break;
            case WHITE:
                playWhiteKey(index, octave);
                break;
            default:
                break;
        }
    }

    private void playWhiteKey(int index, int octave) {
        new Thread(new Runnable() {
            public void run() {
                // The resource name joins "w", the index and the octave, so index 3 in octave 4
                // looks up the raw resource w34.
                int resId = context.getResources().getIdentifier(
                        "w" + index + octave, "raw",
                        context.getPackageName());
                // 得到指定的音乐资源
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
                // 开始读取音频文件
                try {
                    MediaPlayer mp = new MediaPlayer();
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mp.prepare();// 预加载
                    mp.start();
                    // The thread blocks for one second, which limits a note to that length.
                    // Anything still playing is then stopped, and the player and descriptor are
                    // released on this same thread.
                    Thread.sleep(1000);// 线程休眠 等待1S 使音频播放完成
                    if (mp.isPlaying()) {
                        mp.stop();
                    }
                    mp.release();// 完成后别忘了通知系统释放资源
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();// 开始执行线程
    }

    private void playBlackKey(int index, int octave) {
        new Thread(new Runnable() {
            public void run() {
                // Black keys use the same lookup with a "b" prefix, so index 1 in octave 5 loads
                // b15, and they get the same one-second play and release as white keys.
                int resId = context.getResources().getIdentifier(
                        "b" + index + octave, "raw",
                        context.getPackageName());
                // 得到指定的音乐资源
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
                // 开始读取音频文件
                try {
                    MediaPlayer mp = new MediaPlayer();
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mp.prepare();// 预加载
                    mp.start();
                    Thread.sleep(1000);// 线程休眠 等待1S 使音频播放完成
                    if (mp.isPlaying()) {
                        mp.stop();
                    }
                    mp.release();// 完成后别忘了通知系统释放资源
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();// 开始执行线程
    }

    public void release() {
    }
}
