/*
 * Runs FFmpeg commands one at a time from a queue kept in insertion order. Each command's
 * progress, success or failure is posted as an EExtractResult event carrying its MediaFileInfo.
 * enqueue adds a command and calls runNext, which starts the oldest entry only when nothing is
 * running. The finish callback removes that entry, clears the running flag, and then either starts
 * the next entry or posts ConvertCompleteEvent once the queue is empty. The constructor gets and
 * loads the FFmpeg binary, and a failure there shows a dialog the user must acknowledge.
 */
package cn.welnonex.exctractor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import cn.config.AppConstants;
import cn.eventbus.ConvertCompleteEvent;
import cn.eventbus.EExtractResult;
import cn.zhiyin.R;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 转码队列，逐项执行，当某项转码完成，立即运行队列中的下一项。当队列清空时，发送队列完成事件。
 * 通过事件返回转码信息：提取中 xx%、成功或失败
 * */
public class FFmpegExtractor {
    /**
     * Arrays hash by identity. Enqueueing the same array object again replaces its entry in place,
     * while an equal copy becomes a second entry and runs a second time.
     */
    private Map<String[], MediaFileInfo> pending;           //转码队列 String[]: 命令
    private boolean running = false;                        //转码中
    private FFmpeg ffmpeg;
    private Context context;                                //运行 ui的 context

    public FFmpegExtractor(Context context) {
        this.context = context;
        pending = new LinkedHashMap<>();
        initFFmpeg();
    }

    /**
     * 抽取名称一致，但路径不同，是属于不同的文件
     */
    public boolean hasSameFile(MediaFileInfo fileInfo) {
        // Checks every queued entry, including the one running now, because an entry leaves the
        // map only in onFinish. A null path on the given item throws once the queue is non-empty.
        for (Map.Entry<String[], MediaFileInfo> entry : pending.entrySet()) {
            MediaFileInfo queued = entry.getValue();
            if (fileInfo.getFilePath().equals(queued.getFilePath())) {
                return true;
            }
        }
        return false;
    }

    private void initFFmpeg() {
        ffmpeg = FFmpeg.getInstance(context.getApplicationContext());
        // A null instance and both load failures show the same dialog; ffmpeg stays null only in
        // the first case, which enqueue checks.
        if (ffmpeg == null) {
            showUnsupportedDialog();
            return;
        } else {
            try {
                ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                    @Override
                    public void onFailure() {
                        showUnsupportedDialog();
                    }
                });
            } catch (FFmpegNotSupportedException e) {
                showUnsupportedDialog();
            }
        }
    }

    /**
     * 将命令加入执行队列，开始执行当前转码项，完成后从队列移除，继续执行下一转码项。
     * @param command 待转码命令
     * */
    public void enqueue(final String[] command, final MediaFileInfo info) {
        // Without an instance nothing is queued and no result event is posted for this item.
        if (ffmpeg == null) {
            showUnsupportedDialog();
            return;
        }

        pending.put(command, info);
        File outDir = new File(AppConstants.EXTRACT_DIR);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        runNext();
    }

    private void runNext() {
        // Queued commands run in insertion order.
        synchronized (this) {
            // At most one command starts per call. On an idle queue the first pass sets running
            // and executes, and the second pass breaks; on a busy queue the first pass breaks.
            Iterator<Map.Entry<String[], MediaFileInfo>> iterator = pending.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<String[], MediaFileInfo> entry = iterator.next();
                final String[] command = entry.getKey();
                final MediaFileInfo info = entry.getValue();
                //if exists running
                if (running) {
                    break;
                }
                running = true;
                try {
                    ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFailure(String output) {
                            EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.FAIL, info));
                        }

                        @Override
                        public void onSuccess(String output) {
                            EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.SUCCESS, info));
                        }

                        @Override
                        public void onProgress(String line) {
                            EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.PROGRESS, info, line));
                        }

                        @Override
                        public void onFinish() {
                            // The entry is removed by its key because the iterator from runNext no
                            // longer applies here. Clearing running before runNext lets it start
                            // the next entry.
                            pending.remove(entry.getKey());
                            running = false;
                            if (!pending.isEmpty()) {
                                runNext();
                            } else {
                                EventBus.getDefault().post(new ConvertCompleteEvent());
                            }
                        }
                    });
                } catch (FFmpegCommandAlreadyRunningException e) {
                    // Another command holds the binary: clears the flag and tries the queue again
                    // shortly, as no end of that command reaches this queue.
                    running = false;
                    // The retry runs on the main thread one second later; the entry stays first in
                    // the queue and is tried again.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runNext();
                        }
                    }, 1000);
                    break;
                }
            }
        }
    }

    private void showUnsupportedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(context.getString(R.string.device_not_supported))
                .setMessage(context.getString(R.string.device_not_supported_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * @return 是否转码中
     */
    public boolean isRunning() {
        // True from the start of a command until its onFinish callback; false while a retry after
        // a busy binary is pending.
        return running;
    }
}
