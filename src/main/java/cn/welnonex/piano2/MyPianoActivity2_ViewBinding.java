/*
 * Construction looks each view up in a source view tree and stores the scroll view and the pv_b_43
 * text view in the activity. It also keeps each key view in a private field of its own. unbind
 * later walks those same fields to detach both listeners and drop the references. The key ids
 * split into 36 named pv_b_ and 52 named pv_w_, bound in that order. Construction either finishes
 * or throws at the first id the source lacks, and unbind may run once per binding.
 */
package cn.welnonex.piano2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

/**
 * Binds MyPianoActivity2's two fields and hands every key's clicks to onClick and its touches to
 * handleOnTouch; all 88 key views are required.
 */
public class MyPianoActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" mark, so a
   * second call throws IllegalStateException.
   */
  private MyPianoActivity2 target;

  /**
   * Each key view field exists only so unbind can reach the view again, since the source view
   * isn't kept; of the keys, the activity itself receives only pv_b_43.
   */
  private View viewPvB00;

  /**
   * pv_b_10 to pv_b_14 form the first group of five; tens digits 1 to 7 each have five, which with
   * pv_b_00 makes 1 + 7 × 5 = 36 fields.
   */
  private View viewPvB10;

  private View viewPvB11;

  private View viewPvB12;

  private View viewPvB13;

  private View viewPvB14;

  private View viewPvB20;

  private View viewPvB21;

  private View viewPvB22;

  private View viewPvB23;

  private View viewPvB24;

  private View viewPvB30;

  private View viewPvB31;

  private View viewPvB32;

  private View viewPvB33;

  private View viewPvB34;

  private View viewPvB40;

  private View viewPvB41;

  private View viewPvB42;

  private View viewPvB43;

  private View viewPvB44;

  private View viewPvB50;

  private View viewPvB51;

  private View viewPvB52;

  private View viewPvB53;

  private View viewPvB54;

  private View viewPvB60;

  private View viewPvB61;

  private View viewPvB62;

  private View viewPvB63;

  private View viewPvB64;

  private View viewPvB70;

  private View viewPvB71;

  private View viewPvB72;

  private View viewPvB73;

  private View viewPvB74;

  /**
   * pv_w_00 and pv_w_01 come before the groups of seven (pv_w_10–pv_w_16 through pv_w_70–pv_w_76),
   * and pv_w_80 closes the set: 2 + 7 × 7 + 1 = 52.
   */
  private View viewPvW00;

  private View viewPvW01;

  private View viewPvW10;

  private View viewPvW11;

  private View viewPvW12;

  private View viewPvW13;

  private View viewPvW14;

  private View viewPvW15;

  private View viewPvW16;

  private View viewPvW20;

  private View viewPvW21;

  private View viewPvW22;

  private View viewPvW23;

  private View viewPvW24;

  private View viewPvW25;

  private View viewPvW26;

  private View viewPvW30;

  private View viewPvW31;

  private View viewPvW32;

  private View viewPvW33;

  private View viewPvW34;

  private View viewPvW35;

  private View viewPvW36;

  private View viewPvW40;

  private View viewPvW41;

  private View viewPvW42;

  private View viewPvW43;

  private View viewPvW44;

  private View viewPvW45;

  private View viewPvW46;

  private View viewPvW50;

  private View viewPvW51;

  private View viewPvW52;

  private View viewPvW53;

  private View viewPvW54;

  private View viewPvW55;

  private View viewPvW56;

  private View viewPvW60;

  private View viewPvW61;

  private View viewPvW62;

  private View viewPvW63;

  private View viewPvW64;

  private View viewPvW65;

  private View viewPvW66;

  private View viewPvW70;

  private View viewPvW71;

  private View viewPvW72;

  private View viewPvW73;

  private View viewPvW74;

  private View viewPvW75;

  private View viewPvW76;

  /**
   * Last of the 88 key view fields, bound last and released last.
   */
  private View viewPvW80;

  /**
   * Binds against the activity's decor view, so the activity's content must already be set; called
   * earlier, the pv_scroll lookup finds nothing and throws.
   */
  @UiThread
  public MyPianoActivity2_ViewBinding(MyPianoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups search the whole source subtree. The description strings matter only for the exception
   * message when an id is missing or has the wrong type.
   */
  @UiThread
  public MyPianoActivity2_ViewBinding(final MyPianoActivity2 target, View source) {
    this.target = target;

    // One local is reused for every lookup; each result goes into its own field before the next
    // lookup overwrites the local.
    View view;
    // findRequiredViewAsType also casts, so a pv_scroll of another view type throws here instead
    // of leaving a wrong view in the field.
    target.pv_scroll = Utils.findRequiredViewAsType(source, R.id.pv_scroll, "field 'pv_scroll'", HorizontalScrollView.class);
    // Every key gets the same pair of listeners, so onClick and handleOnTouch tell keys apart only
    // by the view they receive, which is the key view itself.
    view = Utils.findRequiredView(source, R.id.pv_b_00, "method 'onClick' and method 'handleOnTouch'");
    viewPvB00 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances and
    // turns it back on by posting to the view. After one key's click, a click on any key before
    // that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The returned value decides who handles the event: when handleOnTouch returns true, the
    // view's own onTouchEvent doesn't see it. If it returns true through the gesture's end, no
    // click is detected and onClick is not reached for that touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // First five-id group, pv_b_10 to pv_b_14; after pv_b_14, 6 of the 36 pv_b_ views are bound.
    view = Utils.findRequiredView(source, R.id.pv_b_10, "method 'onClick' and method 'handleOnTouch'");
    viewPvB10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_11, "method 'onClick' and method 'handleOnTouch'");
    viewPvB11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_12, "method 'onClick' and method 'handleOnTouch'");
    viewPvB12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_13, "method 'onClick' and method 'handleOnTouch'");
    viewPvB13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_14, "method 'onClick' and method 'handleOnTouch'");
    viewPvB14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Second group; after pv_b_24, 11 pv_b_ views are bound. Lookups run in this fixed order, so a
    // layout lacking an id fails at the first missing one.
    view = Utils.findRequiredView(source, R.id.pv_b_20, "method 'onClick' and method 'handleOnTouch'");
    viewPvB20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_21, "method 'onClick' and method 'handleOnTouch'");
    viewPvB21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_22, "method 'onClick' and method 'handleOnTouch'");
    viewPvB22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_23, "method 'onClick' and method 'handleOnTouch'");
    viewPvB23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_24, "method 'onClick' and method 'handleOnTouch'");
    viewPvB24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Third group; 16 pv_b_ views after pv_b_34. Every listener is a new anonymous object
    // capturing the final target parameter, so each key holds its own pair.
    view = Utils.findRequiredView(source, R.id.pv_b_30, "method 'onClick' and method 'handleOnTouch'");
    viewPvB30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_31, "method 'onClick' and method 'handleOnTouch'");
    viewPvB31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_32, "method 'onClick' and method 'handleOnTouch'");
    viewPvB32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_33, "method 'onClick' and method 'handleOnTouch'");
    viewPvB33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_34, "method 'onClick' and method 'handleOnTouch'");
    viewPvB34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Fourth group, reaching 21 after pv_b_44; it contains pv_b_43, the only key view also stored
    // in the activity.
    view = Utils.findRequiredView(source, R.id.pv_b_40, "method 'onClick' and method 'handleOnTouch'");
    viewPvB40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_41, "method 'onClick' and method 'handleOnTouch'");
    viewPvB41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_42, "method 'onClick' and method 'handleOnTouch'");
    viewPvB42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // The lookup and the cast are separate steps: the same view goes to target.pv_b_43, typed as
    // TextView, and to viewPvB43. A view of another type under this id throws at castView, before
    // any listener is set on it.
    view = Utils.findRequiredView(source, R.id.pv_b_43, "field 'pv_b_43', method 'onClick', and method 'handleOnTouch'");
    target.pv_b_43 = Utils.castView(view, R.id.pv_b_43, "field 'pv_b_43'", TextView.class);
    viewPvB43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_44, "method 'onClick' and method 'handleOnTouch'");
    viewPvB44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Fifth group, reaching 26 after pv_b_54. setOnClickListener also makes a view clickable if it
    // wasn't, so these keys respond to clicks whatever the layout says.
    view = Utils.findRequiredView(source, R.id.pv_b_50, "method 'onClick' and method 'handleOnTouch'");
    viewPvB50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_51, "method 'onClick' and method 'handleOnTouch'");
    viewPvB51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_52, "method 'onClick' and method 'handleOnTouch'");
    viewPvB52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_53, "method 'onClick' and method 'handleOnTouch'");
    viewPvB53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_54, "method 'onClick' and method 'handleOnTouch'");
    viewPvB54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Sixth group, reaching 31 after pv_b_64. A view holds only one touch listener, so setting
    // another one on these keys elsewhere would replace the call to handleOnTouch.
    view = Utils.findRequiredView(source, R.id.pv_b_60, "method 'onClick' and method 'handleOnTouch'");
    viewPvB60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_61, "method 'onClick' and method 'handleOnTouch'");
    viewPvB61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_62, "method 'onClick' and method 'handleOnTouch'");
    viewPvB62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_63, "method 'onClick' and method 'handleOnTouch'");
    viewPvB63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_64, "method 'onClick' and method 'handleOnTouch'");
    viewPvB64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Last pv_b_ group; after pv_b_74 all 36 are bound, and the pv_w_ lookups follow.
    view = Utils.findRequiredView(source, R.id.pv_b_70, "method 'onClick' and method 'handleOnTouch'");
    viewPvB70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_71, "method 'onClick' and method 'handleOnTouch'");
    viewPvB71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_72, "method 'onClick' and method 'handleOnTouch'");
    viewPvB72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_73, "method 'onClick' and method 'handleOnTouch'");
    viewPvB73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b_74, "method 'onClick' and method 'handleOnTouch'");
    viewPvB74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // pv_w_00 and pv_w_01 come before the seven-id groups. From here the wiring matches the pv_b_
    // keys, and both sets reach the same two activity methods.
    view = Utils.findRequiredView(source, R.id.pv_w_00, "method 'onClick' and method 'handleOnTouch'");
    viewPvW00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_01, "method 'onClick' and method 'handleOnTouch'");
    viewPvW01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // First seven-id group, pv_w_10 to pv_w_16; after it 9 pv_w_ views are bound, 45 key views in
    // all.
    view = Utils.findRequiredView(source, R.id.pv_w_10, "method 'onClick' and method 'handleOnTouch'");
    viewPvW10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_11, "method 'onClick' and method 'handleOnTouch'");
    viewPvW11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_12, "method 'onClick' and method 'handleOnTouch'");
    viewPvW12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_13, "method 'onClick' and method 'handleOnTouch'");
    viewPvW13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_14, "method 'onClick' and method 'handleOnTouch'");
    viewPvW14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_15, "method 'onClick' and method 'handleOnTouch'");
    viewPvW15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_16, "method 'onClick' and method 'handleOnTouch'");
    viewPvW16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Second seven-id group, up to 16 pv_w_ views and 52 key views after pv_w_26. Like the rest of
    // the constructor, this runs on the UI thread, as @UiThread marks.
    view = Utils.findRequiredView(source, R.id.pv_w_20, "method 'onClick' and method 'handleOnTouch'");
    viewPvW20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_21, "method 'onClick' and method 'handleOnTouch'");
    viewPvW21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_22, "method 'onClick' and method 'handleOnTouch'");
    viewPvW22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_23, "method 'onClick' and method 'handleOnTouch'");
    viewPvW23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_24, "method 'onClick' and method 'handleOnTouch'");
    viewPvW24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_25, "method 'onClick' and method 'handleOnTouch'");
    viewPvW25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_26, "method 'onClick' and method 'handleOnTouch'");
    viewPvW26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Third seven-id group; after pv_w_36 there are 23 pv_w_ views, 36 + 23 = 59 key views.
    view = Utils.findRequiredView(source, R.id.pv_w_30, "method 'onClick' and method 'handleOnTouch'");
    viewPvW30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_31, "method 'onClick' and method 'handleOnTouch'");
    viewPvW31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_32, "method 'onClick' and method 'handleOnTouch'");
    viewPvW32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_33, "method 'onClick' and method 'handleOnTouch'");
    viewPvW33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_34, "method 'onClick' and method 'handleOnTouch'");
    viewPvW34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_35, "method 'onClick' and method 'handleOnTouch'");
    viewPvW35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_36, "method 'onClick' and method 'handleOnTouch'");
    viewPvW36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Fourth seven-id group, reaching 30 pv_w_ views and 66 key views after pv_w_46.
    view = Utils.findRequiredView(source, R.id.pv_w_40, "method 'onClick' and method 'handleOnTouch'");
    viewPvW40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_41, "method 'onClick' and method 'handleOnTouch'");
    viewPvW41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_42, "method 'onClick' and method 'handleOnTouch'");
    viewPvW42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_43, "method 'onClick' and method 'handleOnTouch'");
    viewPvW43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_44, "method 'onClick' and method 'handleOnTouch'");
    viewPvW44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_45, "method 'onClick' and method 'handleOnTouch'");
    viewPvW45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_46, "method 'onClick' and method 'handleOnTouch'");
    viewPvW46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Fifth seven-id group, reaching 37 pv_w_ views and 73 key views after pv_w_56.
    view = Utils.findRequiredView(source, R.id.pv_w_50, "method 'onClick' and method 'handleOnTouch'");
    viewPvW50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_51, "method 'onClick' and method 'handleOnTouch'");
    viewPvW51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_52, "method 'onClick' and method 'handleOnTouch'");
    viewPvW52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_53, "method 'onClick' and method 'handleOnTouch'");
    viewPvW53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_54, "method 'onClick' and method 'handleOnTouch'");
    viewPvW54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_55, "method 'onClick' and method 'handleOnTouch'");
    viewPvW55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_56, "method 'onClick' and method 'handleOnTouch'");
    viewPvW56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Sixth seven-id group, reaching 44 pv_w_ views and 80 key views after pv_w_66.
    view = Utils.findRequiredView(source, R.id.pv_w_60, "method 'onClick' and method 'handleOnTouch'");
    viewPvW60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_61, "method 'onClick' and method 'handleOnTouch'");
    viewPvW61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_62, "method 'onClick' and method 'handleOnTouch'");
    viewPvW62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_63, "method 'onClick' and method 'handleOnTouch'");
    viewPvW63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_64, "method 'onClick' and method 'handleOnTouch'");
    viewPvW64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_65, "method 'onClick' and method 'handleOnTouch'");
    viewPvW65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_66, "method 'onClick' and method 'handleOnTouch'");
    viewPvW66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // Last seven-id group, reaching 51 pv_w_ views and 87 key views after pv_w_76.
    view = Utils.findRequiredView(source, R.id.pv_w_70, "method 'onClick' and method 'handleOnTouch'");
    viewPvW70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_71, "method 'onClick' and method 'handleOnTouch'");
    viewPvW71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_72, "method 'onClick' and method 'handleOnTouch'");
    viewPvW72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_73, "method 'onClick' and method 'handleOnTouch'");
    viewPvW73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_74, "method 'onClick' and method 'handleOnTouch'");
    viewPvW74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_75, "method 'onClick' and method 'handleOnTouch'");
    viewPvW75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_w_76, "method 'onClick' and method 'handleOnTouch'");
    viewPvW76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
    // pv_w_80 is the 52nd pv_w_ view and the 88th key view; no lookup follows it, so reaching the
    // end means every required view was found.
    view = Utils.findRequiredView(source, R.id.pv_w_80, "method 'onClick' and method 'handleOnTouch'");
    viewPvW80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.handleOnTouch(touched, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the method can still clear the
    // activity's fields while the binding already counts as cleared.
    MyPianoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only pv_scroll and pv_b_43 were stored in the activity, so only those two fields are reset
    // there.
    target.pv_scroll = null;
    target.pv_b_43 = null;

    // Removing both listeners drops the anonymous objects that hold target, so the key views no
    // longer keep the activity reachable through them.
    viewPvB00.setOnClickListener(null);
    viewPvB00.setOnTouchListener(null);
    // Nulling the field means the binding stops referring to the view as well; unbind runs at most
    // once, so these fields are never read afterwards.
    viewPvB00 = null;
    // The pv_b_ keys are released in binding order; each view is cleared on its own, so the order
    // has no effect on the result.
    viewPvB10.setOnClickListener(null);
    viewPvB10.setOnTouchListener(null);
    viewPvB10 = null;
    viewPvB11.setOnClickListener(null);
    viewPvB11.setOnTouchListener(null);
    viewPvB11 = null;
    viewPvB12.setOnClickListener(null);
    viewPvB12.setOnTouchListener(null);
    viewPvB12 = null;
    viewPvB13.setOnClickListener(null);
    viewPvB13.setOnTouchListener(null);
    viewPvB13 = null;
    viewPvB14.setOnClickListener(null);
    viewPvB14.setOnTouchListener(null);
    viewPvB14 = null;
    // After pv_b_24's three steps, 11 of the 88 key views are released.
    viewPvB20.setOnClickListener(null);
    viewPvB20.setOnTouchListener(null);
    viewPvB20 = null;
    viewPvB21.setOnClickListener(null);
    viewPvB21.setOnTouchListener(null);
    viewPvB21 = null;
    viewPvB22.setOnClickListener(null);
    viewPvB22.setOnTouchListener(null);
    viewPvB22 = null;
    viewPvB23.setOnClickListener(null);
    viewPvB23.setOnTouchListener(null);
    viewPvB23 = null;
    viewPvB24.setOnClickListener(null);
    viewPvB24.setOnTouchListener(null);
    viewPvB24 = null;
    // setOnClickListener(null) leaves the view clickable, so a tap after unbind still counts as a
    // click but reaches no code here.
    viewPvB30.setOnClickListener(null);
    viewPvB30.setOnTouchListener(null);
    viewPvB30 = null;
    viewPvB31.setOnClickListener(null);
    viewPvB31.setOnTouchListener(null);
    viewPvB31 = null;
    viewPvB32.setOnClickListener(null);
    viewPvB32.setOnTouchListener(null);
    viewPvB32 = null;
    viewPvB33.setOnClickListener(null);
    viewPvB33.setOnTouchListener(null);
    viewPvB33 = null;
    viewPvB34.setOnClickListener(null);
    viewPvB34.setOnTouchListener(null);
    viewPvB34 = null;
    // This group holds pv_b_43, whose view is also the one the activity's field pointed to; that
    // field was nulled above, and here its listeners go.
    viewPvB40.setOnClickListener(null);
    viewPvB40.setOnTouchListener(null);
    viewPvB40 = null;
    viewPvB41.setOnClickListener(null);
    viewPvB41.setOnTouchListener(null);
    viewPvB41 = null;
    viewPvB42.setOnClickListener(null);
    viewPvB42.setOnTouchListener(null);
    viewPvB42 = null;
    viewPvB43.setOnClickListener(null);
    viewPvB43.setOnTouchListener(null);
    viewPvB43 = null;
    viewPvB44.setOnClickListener(null);
    viewPvB44.setOnTouchListener(null);
    viewPvB44 = null;
    // After pv_b_54's three steps, 26 key views are released.
    viewPvB50.setOnClickListener(null);
    viewPvB50.setOnTouchListener(null);
    viewPvB50 = null;
    viewPvB51.setOnClickListener(null);
    viewPvB51.setOnTouchListener(null);
    viewPvB51 = null;
    viewPvB52.setOnClickListener(null);
    viewPvB52.setOnTouchListener(null);
    viewPvB52 = null;
    viewPvB53.setOnClickListener(null);
    viewPvB53.setOnTouchListener(null);
    viewPvB53 = null;
    viewPvB54.setOnClickListener(null);
    viewPvB54.setOnTouchListener(null);
    viewPvB54 = null;
    // With the touch listener gone, touches fall back to the view's default handling instead of
    // handleOnTouch.
    viewPvB60.setOnClickListener(null);
    viewPvB60.setOnTouchListener(null);
    viewPvB60 = null;
    viewPvB61.setOnClickListener(null);
    viewPvB61.setOnTouchListener(null);
    viewPvB61 = null;
    viewPvB62.setOnClickListener(null);
    viewPvB62.setOnTouchListener(null);
    viewPvB62 = null;
    viewPvB63.setOnClickListener(null);
    viewPvB63.setOnTouchListener(null);
    viewPvB63 = null;
    viewPvB64.setOnClickListener(null);
    viewPvB64.setOnTouchListener(null);
    viewPvB64 = null;
    // Last pv_b_ group; after pv_b_74 all 36 pv_b_ views are released.
    viewPvB70.setOnClickListener(null);
    viewPvB70.setOnTouchListener(null);
    viewPvB70 = null;
    viewPvB71.setOnClickListener(null);
    viewPvB71.setOnTouchListener(null);
    viewPvB71 = null;
    viewPvB72.setOnClickListener(null);
    viewPvB72.setOnTouchListener(null);
    viewPvB72 = null;
    viewPvB73.setOnClickListener(null);
    viewPvB73.setOnTouchListener(null);
    viewPvB73 = null;
    viewPvB74.setOnClickListener(null);
    viewPvB74.setOnTouchListener(null);
    viewPvB74 = null;
    // The pv_w_ keys are released in the same order they were bound, starting with pv_w_00 and
    // pv_w_01.
    viewPvW00.setOnClickListener(null);
    viewPvW00.setOnTouchListener(null);
    viewPvW00 = null;
    viewPvW01.setOnClickListener(null);
    viewPvW01.setOnTouchListener(null);
    viewPvW01 = null;
    // First seven-id group; after pv_w_16, 45 of the 88 key views are released.
    viewPvW10.setOnClickListener(null);
    viewPvW10.setOnTouchListener(null);
    viewPvW10 = null;
    viewPvW11.setOnClickListener(null);
    viewPvW11.setOnTouchListener(null);
    viewPvW11 = null;
    viewPvW12.setOnClickListener(null);
    viewPvW12.setOnTouchListener(null);
    viewPvW12 = null;
    viewPvW13.setOnClickListener(null);
    viewPvW13.setOnTouchListener(null);
    viewPvW13 = null;
    viewPvW14.setOnClickListener(null);
    viewPvW14.setOnTouchListener(null);
    viewPvW14 = null;
    viewPvW15.setOnClickListener(null);
    viewPvW15.setOnTouchListener(null);
    viewPvW15 = null;
    viewPvW16.setOnClickListener(null);
    viewPvW16.setOnTouchListener(null);
    viewPvW16 = null;
    // Second seven-id group; after pv_w_26, 52 key views are released.
    viewPvW20.setOnClickListener(null);
    viewPvW20.setOnTouchListener(null);
    viewPvW20 = null;
    viewPvW21.setOnClickListener(null);
    viewPvW21.setOnTouchListener(null);
    viewPvW21 = null;
    viewPvW22.setOnClickListener(null);
    viewPvW22.setOnTouchListener(null);
    viewPvW22 = null;
    viewPvW23.setOnClickListener(null);
    viewPvW23.setOnTouchListener(null);
    viewPvW23 = null;
    viewPvW24.setOnClickListener(null);
    viewPvW24.setOnTouchListener(null);
    viewPvW24 = null;
    viewPvW25.setOnClickListener(null);
    viewPvW25.setOnTouchListener(null);
    viewPvW25 = null;
    viewPvW26.setOnClickListener(null);
    viewPvW26.setOnTouchListener(null);
    viewPvW26 = null;
    // Third seven-id group; after pv_w_36, 59 key views are released.
    viewPvW30.setOnClickListener(null);
    viewPvW30.setOnTouchListener(null);
    viewPvW30 = null;
    viewPvW31.setOnClickListener(null);
    viewPvW31.setOnTouchListener(null);
    viewPvW31 = null;
    viewPvW32.setOnClickListener(null);
    viewPvW32.setOnTouchListener(null);
    viewPvW32 = null;
    viewPvW33.setOnClickListener(null);
    viewPvW33.setOnTouchListener(null);
    viewPvW33 = null;
    viewPvW34.setOnClickListener(null);
    viewPvW34.setOnTouchListener(null);
    viewPvW34 = null;
    viewPvW35.setOnClickListener(null);
    viewPvW35.setOnTouchListener(null);
    viewPvW35 = null;
    viewPvW36.setOnClickListener(null);
    viewPvW36.setOnTouchListener(null);
    viewPvW36 = null;
    // Fourth seven-id group; after pv_w_46, 66 key views are released.
    viewPvW40.setOnClickListener(null);
    viewPvW40.setOnTouchListener(null);
    viewPvW40 = null;
    viewPvW41.setOnClickListener(null);
    viewPvW41.setOnTouchListener(null);
    viewPvW41 = null;
    viewPvW42.setOnClickListener(null);
    viewPvW42.setOnTouchListener(null);
    viewPvW42 = null;
    viewPvW43.setOnClickListener(null);
    viewPvW43.setOnTouchListener(null);
    viewPvW43 = null;
    viewPvW44.setOnClickListener(null);
    viewPvW44.setOnTouchListener(null);
    viewPvW44 = null;
    viewPvW45.setOnClickListener(null);
    viewPvW45.setOnTouchListener(null);
    viewPvW45 = null;
    viewPvW46.setOnClickListener(null);
    viewPvW46.setOnTouchListener(null);
    viewPvW46 = null;
    // Fifth seven-id group; after pv_w_56, 73 key views are released.
    viewPvW50.setOnClickListener(null);
    viewPvW50.setOnTouchListener(null);
    viewPvW50 = null;
    viewPvW51.setOnClickListener(null);
    viewPvW51.setOnTouchListener(null);
    viewPvW51 = null;
    viewPvW52.setOnClickListener(null);
    viewPvW52.setOnTouchListener(null);
    viewPvW52 = null;
    viewPvW53.setOnClickListener(null);
    viewPvW53.setOnTouchListener(null);
    viewPvW53 = null;
    viewPvW54.setOnClickListener(null);
    viewPvW54.setOnTouchListener(null);
    viewPvW54 = null;
    viewPvW55.setOnClickListener(null);
    viewPvW55.setOnTouchListener(null);
    viewPvW55 = null;
    viewPvW56.setOnClickListener(null);
    viewPvW56.setOnTouchListener(null);
    viewPvW56 = null;
    // Sixth seven-id group; after pv_w_66, 80 key views are released.
    viewPvW60.setOnClickListener(null);
    viewPvW60.setOnTouchListener(null);
    viewPvW60 = null;
    viewPvW61.setOnClickListener(null);
    viewPvW61.setOnTouchListener(null);
    viewPvW61 = null;
    viewPvW62.setOnClickListener(null);
    viewPvW62.setOnTouchListener(null);
    viewPvW62 = null;
    viewPvW63.setOnClickListener(null);
    viewPvW63.setOnTouchListener(null);
    viewPvW63 = null;
    viewPvW64.setOnClickListener(null);
    viewPvW64.setOnTouchListener(null);
    viewPvW64 = null;
    viewPvW65.setOnClickListener(null);
    viewPvW65.setOnTouchListener(null);
    viewPvW65 = null;
    viewPvW66.setOnClickListener(null);
    viewPvW66.setOnTouchListener(null);
    viewPvW66 = null;
    // Last seven-id group; after pv_w_76, 87 key views are released.
    viewPvW70.setOnClickListener(null);
    viewPvW70.setOnTouchListener(null);
    viewPvW70 = null;
    viewPvW71.setOnClickListener(null);
    viewPvW71.setOnTouchListener(null);
    viewPvW71 = null;
    viewPvW72.setOnClickListener(null);
    viewPvW72.setOnTouchListener(null);
    viewPvW72 = null;
    viewPvW73.setOnClickListener(null);
    viewPvW73.setOnTouchListener(null);
    viewPvW73 = null;
    viewPvW74.setOnClickListener(null);
    viewPvW74.setOnTouchListener(null);
    viewPvW74 = null;
    viewPvW75.setOnClickListener(null);
    viewPvW75.setOnTouchListener(null);
    viewPvW75 = null;
    viewPvW76.setOnClickListener(null);
    viewPvW76.setOnTouchListener(null);
    viewPvW76 = null;
    // pv_w_80 is the 88th key view; once it is cleared, the binding holds no view and no activity.
    viewPvW80.setOnClickListener(null);
    viewPvW80.setOnTouchListener(null);
    viewPvW80 = null;
  }
}
