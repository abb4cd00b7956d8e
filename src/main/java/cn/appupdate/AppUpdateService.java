/*
 * Downloads an APK from a URL to a given path on a new background thread and, when the download
 * succeeds, starts the system package installer on it. startDownload starts the thread. download
 * streams the response body to disk and posts each change of percentage to a main-thread Handler.
 * The final result is posted to the same Handler, so onFinished runs after every progress call
 * already queued and before install.
 */
package cn.appupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.ixtero.okhttp.HttpParams;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's APK in the background, reporting progress (0..100) and the end on the
 * main thread, then asks the system to install it.
 */
public class AppUpdateService {

    /**
     * Both callbacks run on the main thread. onProgress gets values from 0 to 100, each different
     * from the one before, and onFinished is called once per download.
     */
    public interface UpdateListener {
        void onFinished(boolean result);

        void onProgress(int progress);
    }

    public static void startDownload(Context context, final String url, final String apkPath,
            final UpdateListener listener) {
        // The thread keeps only the application context, which install later starts the installer
        // from.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // download runs on this worker thread because network I/O on the main thread
                // throws NetworkOnMainThreadException.
                final boolean result = download(url, new File(apkPath), listener, main);
                // This message is posted after every progress message from the same thread, and
                // the Handler runs messages in order, so onFinished always comes last.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(result);
                        if (result) {
                            install(app, new File(apkPath));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns true only when the status is 2xx, a body is present and the whole body is copied.
     * Any IOException, from connecting, reading or opening the file, gives false.
     */
    private static boolean download(String url, File apk, final UpdateListener listener, Handler main) {
        // The result is ignored. If the folder cannot be made, FileOutputStream throws
        // FileNotFoundException, which is an IOException, so the method returns false.
        apk.getParentFile().mkdirs();
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the Response on every path, including the early return below.
        try (Response response = HttpParams.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            // contentLength is -1 when the server sends no length, and progress then stays 0.
            long total = body.contentLength();
            long done = 0;
            // Starting at -1 makes the first chunk post a value, even when that value is 0.
            int last = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Multiplying before dividing, in long, keeps precision. With a total of
                    // 1,000,000 bytes: done 8,192 gives 819,200 / 1,000,000 = 0, and done 16,384
                    // gives 1.
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only on a change caps the messages at 101 for a known length.
                    if (progress != last) {
                        last = progress;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            }
            // Reached after both streams are closed, so the file is fully written when install
            // runs.
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void install(Context context, File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a non-Activity context. GRANT_READ lets the
        // installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
