/*
 * Connects P11Activity to its layout. The constructor finds each required view by id and stores it
 * in the activity's fields. It then gives 25 buttons a DebouncingOnClickListener that forwards
 * every click to handleOnClick, and keeps each button in a private field. unbind undoes both steps
 * for the same views: it clears the activity's view fields, detaches each listener and drops the
 * button references. target also serves as the bound flag: it is set in the constructor and nulled
 * at the start of unbind, so a second unbind throws. Both constructors are marked @UiThread and
 * need the layout already set, because every lookup is required.
 */
package cn.raldanix.p11_7hexian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldanix.widget.StaffView;
import cn.zhiyin.R;

/**
 * Implements Unbinder, whose single unbind method is how the bindings made in the constructor are
 * released.
 */
public class P11Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  private P11Activity target;

  /**
   * Buttons are held only so unbind can detach their listeners. noteButton through noteButton21
   * hold btn1 through btn21 in order, the answer buttons that handleOnClick maps to indexes 0
   * through 20.
   */
  private View noteButton;
  private View noteButton2;
  private View noteButton3;
  private View noteButton4;
  private View noteButton5;
  private View noteButton6;
  private View noteButton7;
  private View noteButton8;
  private View noteButton9;
  private View noteButton10;
  private View noteButton11;
  private View noteButton12;
  private View noteButton13;
  private View noteButton14;
  private View noteButton15;
  private View noteButton16;
  private View noteButton17;
  private View noteButton18;
  private View noteButton19;
  private View noteButton20;
  private View noteButton21;
  /**
   * The four control buttons btn50 to btn53 (new question, arpeggio, replay and full chord), kept
   * for the same reason.
   */
  private View newQuestionButton;
  private View playArpeggioButton;
  private View replayArpeggioButton;
  private View playChordButton;

  @UiThread
  public P11Activity_ViewBinding(P11Activity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P11Activity_ViewBinding(final P11Activity target, View source) {
    this.target = target;

    // A scratch variable reused for each button in turn; the lasting reference goes into that
    // button's own field.
    View view;
    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field description in the message. A layout change therefore fails here at startup rather
    // than as a null later.
    target.app11_linear1 = Utils.findRequiredViewAsType(source, R.id.app11_linear1, "field 'app11_linear1'", LinearLayout.class);
    target.app11_linear2 = Utils.findRequiredViewAsType(source, R.id.app11_linear2, "field 'app11_linear2'", LinearLayout.class);
    target.app11_linear4 = Utils.findRequiredViewAsType(source, R.id.app11_linear4, "field 'app11_linear4'", LinearLayout.class);
    target.app11_scroll = Utils.findRequiredViewAsType(source, R.id.app11_scroll, "field 'app11_scroll'", ScrollView.class);
    target.app11_result_1 = Utils.findRequiredViewAsType(source, R.id.app11_result_1, "field 'app11_result_1'", TextView.class);
    target.app11_result_2 = Utils.findRequiredViewAsType(source, R.id.app11_result_2, "field 'app11_result_2'", TextView.class);
    target.app11_result_3 = Utils.findRequiredViewAsType(source, R.id.app11_result_3, "field 'app11_result_3'", TextView.class);
    target.app11_result_4 = Utils.findRequiredViewAsType(source, R.id.app11_result_4, "field 'app11_result_4'", TextView.class);
    target.app11_result_5 = Utils.findRequiredViewAsType(source, R.id.app11_result_5, "field 'app11_result_5'", TextView.class);
    target.app11_score = Utils.findRequiredViewAsType(source, R.id.app11_score, "field 'app11_score'", TextView.class);
    target.app11_result_img = Utils.findRequiredViewAsType(source, R.id.app11_result_img, "field 'app11_result_img'", ImageView.class);
    // The staff is bound last among the fields; the order of these lookups has no effect because
    // none depends on another.
    target.app11_staff = Utils.findRequiredViewAsType(source, R.id.app11_staff, "field 'app11_staff'", StaffView.class);
    // Buttons are fetched without a cast because only setOnClickListener, a View method, is
    // needed; the description names handleOnClick, so a missing button is reported against it.
    view = Utils.findRequiredView(source, R.id.app11_btn1, "method 'handleOnClick'");
    noteButton = view;
    // The debounce is shared by every DebouncingOnClickListener. Once one click runs, clicks from
    // any of them are ignored until a post to the main thread re-enables them, so two taps in the
    // same frame reach handleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and handleOnClick switches on its id, so one shared method
        // serves all 25 buttons.
        target.handleOnClick(p0);
      }
    });
    // The same find, store and listen steps repeat for each answer button; adding a button needs
    // all three plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.app11_btn2, "method 'handleOnClick'");
    noteButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn3, "method 'handleOnClick'");
    noteButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn4, "method 'handleOnClick'");
    noteButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn5, "method 'handleOnClick'");
    noteButton5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn6, "method 'handleOnClick'");
    noteButton6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn7, "method 'handleOnClick'");
    noteButton7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn8, "method 'handleOnClick'");
    noteButton8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn9, "method 'handleOnClick'");
    noteButton9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn10, "method 'handleOnClick'");
    noteButton10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn11, "method 'handleOnClick'");
    noteButton11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn12, "method 'handleOnClick'");
    noteButton12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn13, "method 'handleOnClick'");
    noteButton13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn14, "method 'handleOnClick'");
    noteButton14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn15, "method 'handleOnClick'");
    noteButton15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn16, "method 'handleOnClick'");
    noteButton16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn17, "method 'handleOnClick'");
    noteButton17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn18, "method 'handleOnClick'");
    noteButton18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn19, "method 'handleOnClick'");
    noteButton19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn20, "method 'handleOnClick'");
    noteButton20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn21, "method 'handleOnClick'");
    noteButton21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // btn50 to btn53 follow the same pattern; handleOnClick decides by id that these are controls
    // rather than answers.
    view = Utils.findRequiredView(source, R.id.app11_btn50, "method 'handleOnClick'");
    newQuestionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn51, "method 'handleOnClick'");
    playArpeggioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app11_btn52, "method 'handleOnClick'");
    replayArpeggioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
    // The last button bound; its field is cleared in unbind like the others.
    view = Utils.findRequiredView(source, R.id.app11_btn53, "method 'handleOnClick'");
    playChordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then nulled before any clearing, so a later call fails the null check
    // instead of clearing twice.
    P11Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer refers to the views; any use of them
    // after unbinding finds null.
    target.app11_linear1 = null;
    target.app11_linear2 = null;
    target.app11_linear4 = null;
    target.app11_scroll = null;
    target.app11_result_1 = null;
    target.app11_result_2 = null;
    target.app11_result_3 = null;
    target.app11_result_4 = null;
    target.app11_result_5 = null;
    target.app11_score = null;
    target.app11_result_img = null;
    target.app11_staff = null;

    // Each listener is removed before its reference is dropped, because the listener refers to
    // target; after this, clicks on these buttons no longer reach handleOnClick.
    noteButton.setOnClickListener(null);
    noteButton = null;
    noteButton2.setOnClickListener(null);
    noteButton2 = null;
    noteButton3.setOnClickListener(null);
    noteButton3 = null;
    noteButton4.setOnClickListener(null);
    noteButton4 = null;
    noteButton5.setOnClickListener(null);
    noteButton5 = null;
    noteButton6.setOnClickListener(null);
    noteButton6 = null;
    noteButton7.setOnClickListener(null);
    noteButton7 = null;
    noteButton8.setOnClickListener(null);
    noteButton8 = null;
    noteButton9.setOnClickListener(null);
    noteButton9 = null;
    noteButton10.setOnClickListener(null);
    noteButton10 = null;
    noteButton11.setOnClickListener(null);
    noteButton11 = null;
    noteButton12.setOnClickListener(null);
    noteButton12 = null;
    noteButton13.setOnClickListener(null);
    noteButton13 = null;
    noteButton14.setOnClickListener(null);
    noteButton14 = null;
    noteButton15.setOnClickListener(null);
    noteButton15 = null;
    noteButton16.setOnClickListener(null);
    noteButton16 = null;
    noteButton17.setOnClickListener(null);
    noteButton17 = null;
    noteButton18.setOnClickListener(null);
    noteButton18 = null;
    noteButton19.setOnClickListener(null);
    noteButton19 = null;
    noteButton20.setOnClickListener(null);
    noteButton20 = null;
    noteButton21.setOnClickListener(null);
    noteButton21 = null;
    // The control buttons are released the same way, so no playback or new-question click is
    // handled after unbind.
    newQuestionButton.setOnClickListener(null);
    newQuestionButton = null;
    playArpeggioButton.setOnClickListener(null);
    playArpeggioButton = null;
    replayArpeggioButton.setOnClickListener(null);
    replayArpeggioButton = null;
    playChordButton.setOnClickListener(null);
    playChordButton = null;
  }
}
