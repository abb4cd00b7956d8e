/*
 * Binds LoginActivity's progress bar, username and password fields, and login button. The
 * one-argument constructor uses the window's decor view as the root, so it needs the content view
 * to be set already. The button gets a DebouncingOnClickListener, which ignores repeat clicks that
 * arrive in quick succession, and it casts the clicked view to Button before calling
 * btnLoginClicked. unbind nulls the fields and removes the listener, and it can run only once.
 */
package cn.telbelix.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View clickedView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view holds the whole window, so it contains every id set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.al_progress, "field 'progressBar'", ProgressBar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.al_username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.al_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.al_button, "method 'btnLoginClicked'");
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam throws if the clicked view is not a Button.
        target.btnLoginClicked(Utils.<Button>castParam(v, "doClick", 0, "btnLoginClicked", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.username = null;
    target.password = null;

    // Removing the listener releases the listener's hold on the activity.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
