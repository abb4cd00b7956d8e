package cn.zhiyin;

import android.app.Application;

import cn.zhiyin.greendao.DaoMaster;
import cn.zhiyin.greendao.DaoSession;

public class MyApplication extends Application {

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The app's greenDAO session on database "zhiyin.db", opened on first use.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "zhiyin.db").getWritableDb()).newSession();
        }
        return daoSession;
    }
}
