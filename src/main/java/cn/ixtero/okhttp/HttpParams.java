/*
 * Builds GET requests with query parameters and POST requests with form bodies, and sends them
 * asynchronously through one lazily built OkHttpClient. Every public request method funnels into
 * send, which enqueues the call. send reports to the HttpCallback: onSuccess with the body text
 * for a 2xx reply, onError otherwise, then onFinish in every case. getClient is also used directly
 * for the APK download, and it installs an interceptor that redirects requests for APP_SERVER_HOST
 * to the server named by app.server.
 */
package cn.ixtero.okhttp;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp requests with key/value params, answered through an HttpCallback on OkHttp's thread.
 * The system property app.server (e.g. http://127.0.0.1:8089) sends the app server's requests there.
 */
public class HttpParams {

    public static final String APP_SERVER_HOST = "www.app-server.example";

    /**
     * Created on the first getClient call and reused after that. It is guarded by getClient's
     * lock.
     */
    private static OkHttpClient client;

    public static class HttpParam {
        private String key;
        private String value;

        public HttpParam(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Delegates with an empty inner array, so one loop handles both forms.
     */
    public static void get(Context context, String url, HttpParam[] params, HttpCallback<String> callback) {
        get(context, url, params, new HttpParam[0], callback);
    }

    /**
     * url must be an absolute http or https URL. HttpUrl.get throws IllegalArgumentException
     * otherwise, on the caller's thread, before anything is sent.
     */
    public static void get(Context context, String url, HttpParam[] outer, HttpParam[] inner, HttpCallback<String> callback) {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        // Outer parameters come first, then inner, each in array order. addQueryParameter appends,
        // so a repeated key appears twice, as in a=1&a=2.
        for (HttpParam[] ps : new HttpParam[][]{outer, inner}) {
            for (HttpParam p : ps) {
                b.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        send(new Request.Builder().url(b.build()).build(), callback);
    }

    public static void post(Context context, String url, HttpParam[] params, HttpCallback<String> callback) {
        post(context, url, params, new HttpParam[0], callback);
    }

    /**
     * Form fields follow the same outer-then-inner order. FormBody encodes them as
     * application/x-www-form-urlencoded.
     */
    public static void post(Context context, String url, HttpParam[] outer, HttpParam[] inner, HttpCallback<String> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (HttpParam[] ps : new HttpParam[][]{outer, inner}) {
            for (HttpParam p : ps) {
                body.add(p.getKey(), p.getValue());
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    /**
     * The shared client; it points the app server's host at the app.server setting when one is given.
     */
    public static synchronized OkHttpClient getClient() {
        // synchronized stops two threads from each building a client.
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // The property is read on every request, so setting or clearing it takes effect
                // without rebuilding the client.
                String server = System.getProperty("app.server");
                if (server != null && APP_SERVER_HOST.equals(request.url().host())) {
                    // A malformed app.server makes HttpUrl.get throw IllegalArgumentException
                    // inside the interceptor.
                    HttpUrl target = HttpUrl.get(server);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return client;
    }

    private static void send(final Request request, final HttpCallback<String> callback) {
        // enqueue runs the call on OkHttp's dispatcher threads, so callbacks arrive there and not
        // on the main thread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Called on a connection or I/O failure, and onFinish always follows onError.
                callback.onError(request, e);
                callback.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory and decodes it with its
                        // charset, or UTF-8 when the response gives none.
                        callback.onSuccess(response.body().string());
                    } else {
                        // A non-2xx status, such as 404, arrives as an IOException with the
                        // message "HTTP 404".
                        callback.onError(request, new IOException("HTTP " + response.code()));
                    }
                } finally {
                    // finally closes the response and calls onFinish even if onSuccess or onError
                    // throws.
                    response.close();
                    callback.onFinish();
                }
            }
        });
    }
}
