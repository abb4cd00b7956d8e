/*
 * Wraps HttpParams GET and POST calls around a ParamPacket. Each static method first checks
 * packet.isValid(), and on failure it logs and returns without sending anything. Otherwise it
 * hands the url and params to HttpParams with a String callback. The two WithParams variants send
 * the outer packet's params along with the inner packet's params, and the url comes from the inner
 * packet. Only getAndDispatch uses the response: it turns it into an EventBus event on the default
 * bus, so results reach subscribers instead of the caller. No state is shared apart from the log
 * tag.
 */
package cn.ixtero;

import android.content.Context;

import cn.eventbus.AppUpdateEvent;
import cn.eventbus.ResponseEvent;
import cn.eventbus.SplashUrlEvent;
import cn.ixtero.okhttp.HttpCallback;
import cn.ixtero.okhttp.HttpParams;
import cn.calnovan.Logger;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 *@Feature 网络请求*/

public class NetworkSender
{
    /**
     * Tag for the error line logged when a packet fails validation.
     */
    private static final String TAG = "NetworkSender";

    /**post请求*/
    public static void post(Context context, final ParamPacket packet)
    {
        // Fails for null params, a null or empty url, or type 0; no request is made and no
        // callback runs.
        if (!packet.isValid())
        {
            Logger.logError(TAG, "ParamPacket illegal, post request fail!");
            return;
        }

        // onFinish is overridden only to call super.
        HttpParams.post(context, packet.getUrl(), packet.getParams(), new HttpCallback<String>()
        {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onSuccess(String res)
            {
                switch (packet.getType())
                {
                }
            }
        });

    }

    /**post请求*/
    public static void postWithParams(Context context, final ParamPacket outerPacket, final ParamPacket packet)
    {
        if (!packet.isValid())
        {
            Logger.logError(TAG, "ParamPacket illegal, post request fail!");
            return;
        }

        // The url comes only from packet, while outerPacket contributes its params, passed ahead
        // of packet's own.
        HttpParams.post(context, packet.getUrl(), outerPacket.getParams(),packet.getParams(), new HttpCallback<String>()
        {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onSuccess(String res)
            {
            }
        });

    }

    /**get请求*/
    public static void getWithParams(Context context, final ParamPacket outerPacket, final ParamPacket packet)
    {
        // Both packets are validated: the outer one supplies params, the inner one the url.
        if (!outerPacket.isValid() || !packet.isValid())
        {
            Logger.logError(TAG, "ParamPacket illegal, post request fail!");
            return;
        }

        // Same argument order as the POST variant: url from packet, then the outer params, then
        // the inner params.
        HttpParams.get(context, packet.getUrl(), outerPacket.getParams(),packet.getParams(), new HttpCallback<String>()
        {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onSuccess(String res)
            {
            }
        });

    }


    /**get请求, 按类型分发结果*/
    public static void getAndDispatch(Context context, final ParamPacket packet)
    {
        if (!packet.isValid())
        {
            Logger.logError(TAG, "ParamPacket illegal, post request fail!");
            return;
        }

        // Plain GET with the packet's own url and params; the body string is handed on by type
        // instead of returned.
        HttpParams.get(context, packet.getUrl(), packet.getParams(), new HttpCallback<String>()
        {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onSuccess(String res)
            {
                // Type 2 posts AppUpdateEvent(false, false), 4 posts AppUpdateEvent(false, true),
                // 5 a SplashUrlEvent and 6 a ResponseEvent; type 1, which PacketFactory uses,
                // matches no case and posts nothing.
                switch (packet.getType())
                {
                    case 2:
                        EventBus.getDefault().post(new AppUpdateEvent(res, false, false));
                        break;
                    case 3:
                        EventBus.getDefault().post(new AppUpdateEvent(res, true, false));
                    case 6:
                        EventBus.getDefault().post(new ResponseEvent(res));
                        break;
                    case 4:
                        EventBus.getDefault().post(new AppUpdateEvent(res, false, true));
                        break;
                    case 5:
                        EventBus.getDefault().post(new SplashUrlEvent(res));
                        break;
                    default:
                        break;
                }
            }
        });

    }
}
