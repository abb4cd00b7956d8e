/*
 * Login screen that serves as the MVP view. onCreate sets the layout, binds the progress bar, both
 * text fields and the button, and creates a LoginPresenterImpl. A button click passes the raw
 * texts to the presenter. The presenter later marks a field with an error and hides progress, or
 * moves on to the main screen. onDestroy detaches the view, so a result that arrives after the
 * activity is gone touches nothing.
 */
package cn.telbelix.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.MainActivity;
import cn.zhiyin.R;

public class LoginActivity extends Activity implements LoginView {
    private LoginPresenter presenter;

    @BindView(R.id.al_progress)
    ProgressBar progressBar;

    @BindView(R.id.al_username)
    EditText username;

    @BindView(R.id.al_password)
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding searches the window's views.
        ButterKnife.bind(this);
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void onDestroy()
    {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress()
    {
        // GONE, unlike the fragment's INVISIBLE, frees the bar's space in the layout.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showUsernameError()
    {
        username.setError(getString(R.string.username_error));
    }

    @Override
    public void showPasswordError()
    {
        password.setError(getString(R.string.password_error));
    }

    @Override
    public void navigateToMain()
    {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so Back from the main screen does not return here.
        finish();
    }

    @OnClick(R.id.al_button)
    public void btnLoginClicked(Button button)
    {
        // The texts go through unchecked; the emptiness checks happen in the model.
        presenter.login(username.getText().toString(), password.getText().toString());
    }
}
