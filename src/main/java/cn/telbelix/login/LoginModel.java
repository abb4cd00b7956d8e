/*
 * Model contract: login checks the two strings and reports through LoginCallback's three outcomes.
 */
package cn.telbelix.login;

public interface LoginModel
{
    void login(String username, String password, LoginCallback callback);

    interface LoginCallback
    {
        void onEmptyUsername();
        void onEmptyPassword();
        void onLoginSuccess();
    }
}
