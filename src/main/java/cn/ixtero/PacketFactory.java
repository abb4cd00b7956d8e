/*
 * Builds a fixed ParamPacket with one key/value param and type 1, which passes isValid.
 */
package cn.ixtero;

import android.content.Context;

import cn.ixtero.okhttp.HttpParams;

/**
 *@Feature 打包工厂*/

public class PacketFactory
{
    public static ParamPacket createPacket(Context context)
    {
        return new ParamPacket("003",new HttpParams.HttpParam[]{
                new HttpParams.HttpParam("001","002"),
        },1);
    }

}
