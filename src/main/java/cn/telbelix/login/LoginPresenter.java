/*
 * Presenter contract the login screen calls: start a login, drop the view.
 */
package cn.telbelix.login;

public interface LoginPresenter
{
    void login(String username, String password);
    void detachView();
}
