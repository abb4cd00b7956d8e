/*
 * Presenter that builds its own LoginModelImpl and passes itself as the model's callback. login
 * shows progress and then starts the model. Each outcome reaches the nullable LoginView only while
 * it is still attached. An empty username or password marks that field and hides progress; success
 * only calls navigateToMain.
 */
package cn.telbelix.login;

public class LoginPresenterImpl implements LoginModel.LoginCallback, LoginPresenter
{
    private LoginView view;
    private LoginModel model;

    public LoginPresenterImpl(LoginView view){
        this.view = view;
        model = new LoginModelImpl();
    }

    @Override
    public void login(String username, String password) {

        if (view != null){
            view.showProgress();
        }
        model.login(username, password, this);
    }

    @Override
    public void detachView() {
        // Called from onDestroy; outcomes that arrive after this are dropped.
        view = null;
    }

    @Override
    public void onEmptyUsername() {
        if (view != null){
            view.showUsernameError();
            view.hideProgress();
        }
    }

    @Override
    public void onEmptyPassword() {
        if (view != null){
            view.showPasswordError();
            view.hideProgress();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (view != null){
            view.navigateToMain();
        }
    }
}
