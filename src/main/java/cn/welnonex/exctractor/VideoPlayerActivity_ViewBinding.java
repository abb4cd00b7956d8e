/*
 * Connects VideoPlayerActivity to its video player view. It finds the view with id avp_player
 * under the given root, by default the window's decor view, and stores it in the activity's field,
 * failing if the view is missing or of another type. unbind clears that field once and throws on a
 * second call.
 */
package cn.welnonex.exctractor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zhiyin.R;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity activity;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity targetActivity) {
    this(targetActivity, targetActivity.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity activity, View source) {
    this.activity = activity;

    activity.avp_player = Utils.findRequiredViewAsType(source, R.id.avp_player, "field 'avp_player'", EasyVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.avp_player = null;
  }
}
