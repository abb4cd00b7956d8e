/*
 * Simulated login: after one second, it reports an empty username, then an empty password,
 * otherwise success.
 */
package cn.telbelix.login;

import android.os.Handler;
import android.text.TextUtils;

public class LoginModelImpl implements LoginModel
{
    @Override
    public void login(final String username, final String password, final LoginCallback callback)
    {
        // new Handler() binds to the calling thread's Looper, so login must run on a Looper thread
        // such as the main thread, and the callback runs there too.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                if (TextUtils.isEmpty(username)){
                    callback.onEmptyUsername();
                }else if (TextUtils.isEmpty(password)){
                    callback.onEmptyPassword();
                }else {
                    callback.onLoginSuccess();
                }
            }
        }, 1000);
    }
}
