/*
 * Plays one video in a player view titled with its file name. The path comes from TempCache on
 * first creation, or from the saved state after recreation along with the last position.
 * savedPosition is stored on pause and in the instance state, then applied by seeking on resume
 * and again when the player reports the source prepared. An empty or missing path shows an error
 * toast and closes the activity.
 */
package cn.welnonex.exctractor;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.calnovan.TempCache;
import cn.zhiyin.R;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.afollestad.easyvideoplayer.EasyVideoPlayerCallback;

public class VideoPlayerActivity extends BaseActivity1 implements EasyVideoPlayerCallback{

    @BindView(R.id.avp_player)
    EasyVideoPlayer avp_player;

    private String videoUrl;

    /**
     * Bundle keys for the path and the position kept across recreation.
     */
    private final String URL_KEY = "VIDEO_URL";
    private final String POS_KEY = "VIDEO_POS";
    private int savedPosition = 0;      //!!!没有做单独的播放记录,因此在不同的传入videoUrl时的情况没有处理!!!

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        configureTopBar(false, false);

        if (savedInstanceState != null) {
            videoUrl = savedInstanceState.getString(URL_KEY);
            savedPosition = savedInstanceState.getInt(POS_KEY);
        } else {
            videoUrl = (String)TempCache.take(TempCache.KEY6);
        }

        if (videoUrl == null || videoUrl.equals("")) {
            Toast.makeText(VideoPlayerActivity.this, getString(R.string.extract_video_path_error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String name = "";
        try {
            // "/storage/movies/trip.mp4" gives "trip.mp4". A path with no slash gives lastIndexOf
            // -1, so the whole string is kept. A path ending in a slash gives "" and falls back to
            // the full path.
            name = videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length());
        } catch (Exception e) {
            name = videoUrl;
        }
        if (name == null || name.equals("")) {
            name = videoUrl;
        }

        if (name == null || name.equals("")) {
            Toast.makeText(VideoPlayerActivity.this, getString(R.string.extract_video_path_error), Toast.LENGTH_SHORT).show();
            finish();
        }

        try {
            // For example "a_very_long_video_name.mp4" becomes "a_very_long_video_...".
            if (name.length() > 18) {
                name = name.substring(0, 18) + "...";
            }
        } catch (Exception e) {
            Toast.makeText(VideoPlayerActivity.this, getString(R.string.extract_video_path_error), Toast.LENGTH_SHORT).show();
            finish();
        }
        setTopBarTitle(name);

        //1.准备好待播放的视频地址videoUrl
        avp_player.setCallback(this);
        avp_player.setAutoPlay(true);
        avp_player.setSource(Uri.parse(videoUrl));      //加载videoUrl
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //保存播放信息：播放URL、当前播放位置
        outState.putString(URL_KEY, videoUrl);
        // Stores the live player position, so a recreated activity resumes there instead of at
        // zero.
        outState.putInt(POS_KEY, avp_player.getCurrentPosition());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //2.恢复播放
        avp_player.seekTo(savedPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        //3.保存当前播放位置:退出时能记忆由上一次播放完成的坐标开始播放
        savedPosition = avp_player.getCurrentPosition();
        //4.暂停播放
        avp_player.pause();
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        setFullscreen(fullscreen);
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        // Applies the kept position once the source is loaded, both on first start and after
        // recreation.
        avp_player.seekTo(savedPosition);
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {
        // Hides the controls as soon as playback starts.
        avp_player.hideControls();
    }

    @Override
    public void onError(EasyVideoPlayer player, Exception error) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }
}
