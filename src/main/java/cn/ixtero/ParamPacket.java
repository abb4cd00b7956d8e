/*
 * Mutable holder of a url, a params array and an int type that NetworkSender reads to build a
 * request and, in getAndDispatch, to pick the event to post. Setters can change any field after
 * construction, so validity holds only as of the isValid call.
 */
package cn.ixtero;

import cn.ixtero.okhttp.HttpParams;

/**
 *@Feature 网络请求打包类*/

public class ParamPacket
{
    private HttpParams.HttpParam[] params;
    private String url;

    private int type = 0;

    public ParamPacket(String url, HttpParams.HttpParam[] params, int type)
    {
        this.params = params;
        this.url = url;
        this.type = type;
    }

    public boolean isValid()
    {
        // An empty params array still passes; for example, url "x" with no params and type 1 is
        // valid, but type 0 or url "" is not.
        return (params != null && url != null && !"".equals(url) && type != 0);
    }

    public HttpParams.HttpParam[] getParams() {
        return params;
    }

    public void setParams(HttpParams.HttpParam[] params) {
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
