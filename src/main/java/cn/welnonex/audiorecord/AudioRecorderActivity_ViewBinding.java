/*
 * Wires the activity's views from a root view. The constructor looks up both views by id, assigns
 * the visualizer and record button fields, and gives the record and list buttons debounced click
 * listeners that call the activity's handlers. The one-argument constructor uses the window's
 * decor view as root. unbind clears the fields and the listeners, and the two views are kept only
 * until then.
 */
package cn.welnonex.audiorecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

import com.cleveroad.audiovisualization.GLAudioVisualizationView;

public class AudioRecorderActivity_ViewBinding implements Unbinder {
  private AudioRecorderActivity target;

  private View viewRecord;

  private View viewList;

  @UiThread
  public AudioRecorderActivity_ViewBinding(AudioRecorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioRecorderActivity_ViewBinding(final AudioRecorderActivity target, View source) {
    this.target = target;

    View view;
    target.visualizer = Utils.findRequiredViewAsType(source, R.id.aar_visualizer, "field 'visualizer'", GLAudioVisualizationView.class);
    // The record button's view is fetched once and serves both as the field and as the click
    // target; it is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.aar_record, "field 'recordButton' and method 'onRecordClicked'");
    target.recordButton = Utils.castView(view, R.id.aar_record, "field 'recordButton'", Button.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.aar_list, "method 'onListClicked'");
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioRecorderActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visualizer = null;
    target.recordButton = null;

    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewList.setOnClickListener(null);
    viewList = null;
  }
}
