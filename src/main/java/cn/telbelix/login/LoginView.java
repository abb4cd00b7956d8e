package cn.telbelix.login;

/**
 * What the login presenter tells the login screen to show.
 */
public interface LoginView
{
    void showProgress();
    void hideProgress();
    void showUsernameError();
    void showPasswordError();
    void navigateToMain();
}
