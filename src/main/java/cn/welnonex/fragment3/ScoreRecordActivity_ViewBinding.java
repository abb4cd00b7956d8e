/*
 * Connects ScoreRecordActivity's asr_recycler field to the view with that id, which by default is
 * searched for under the window's decor view, and disconnects it again on unbind.
 */
package cn.welnonex.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class ScoreRecordActivity_ViewBinding implements Unbinder {
  private ScoreRecordActivity target;

  @UiThread
  public ScoreRecordActivity_ViewBinding(ScoreRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRecordActivity_ViewBinding(ScoreRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, naming the field in the
    // message.
    target.asr_recycler = Utils.findRequiredViewAsType(source, R.id.asr_recycler, "field 'asr_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRecordActivity target = this.target;
    // A second unbind fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asr_recycler = null;
  }
}
