package cn.telbelix.fragment0;

import android.os.Handler;

import java.util.Arrays;

import cn.zhiyin.MyApplication;
import cn.zhiyin.R;

public class ListModelImpl implements ListModel
{
    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the caller's
     * Looper.
     */
    @Override
    public void load(final ListCallback callback)
    {
        // Like the login model: the list arrives 1000 ms later on the calling thread.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                callback.onListLoaded(Arrays.asList(
                        MyApplication.getInstance().getResources().getStringArray(R.array.frg0_list)));
            }
        }, 1000);
    }
}
