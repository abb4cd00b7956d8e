/*
 * Connects six views inside a Fragment3 layout to the fragment's handleButtonClick. It finds each
 * view by id and gives it a debounced click listener, which passes the clicked view on. The views
 * are kept in fields so unbind can detach the listeners and drop every reference. Binding happens
 * once in the constructor, and unbind may then be called once.
 */
package cn.quarevex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * This field becomes null once unbind runs, and unbind uses that as its guard against a second
   * call.
   */
  private Fragment3 target;

  private View scoreRecordView;

  private View checkUpdateView;

  private View shareView;

  private View suggestionView;

  private View aboutMeView;

  private View versionNumberView;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the binding, given by the description string, if
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.frg3_score_record, "method 'handleButtonClick'");
    scoreRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button shares this handler, which gets the clicked view so it can branch on its
        // id.
        target.handleButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_check_update, "method 'handleButtonClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_share, "method 'handleButtonClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_suggestion, "method 'handleButtonClick'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_about_me, "method 'handleButtonClick'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_version_number, "method 'handleButtonClick'");
    versionNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners hold the fragment. Clearing them, along with the view fields,
    // releases both the views and the fragment.
    scoreRecordView.setOnClickListener(null);
    scoreRecordView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    versionNumberView.setOnClickListener(null);
    versionNumberView = null;
  }
}
