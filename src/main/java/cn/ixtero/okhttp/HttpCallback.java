/*
 * Base for request callbacks. Subclasses must handle onError and onSuccess and may override
 * onFinish, which does nothing by default.
 */
package cn.ixtero.okhttp;

import okhttp3.Request;

public abstract class HttpCallback<T> {

    public void onFinish() {
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onSuccess(T result);
}
