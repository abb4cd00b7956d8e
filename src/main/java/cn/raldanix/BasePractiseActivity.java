/*
 * Base screen for practice exercises. Subclasses call initScoreKeys with their own suffix, then
 * recordHit on each success and resetScore to start over. Both return the same text as
 * getScoreSummary, built from the round count and the best score kept through ScoreStore. Key
 * input is gated by isPlayable, which blockTouchFor switches off for a set time, and each
 * SoundPlayedEvent received while registered stops its stream 800 ms later.
 */
package cn.raldanix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import cn.welnonex.BaseActivity1;
import cn.eventbus.SoundPlayedEvent;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 練琴活動基類
 */
public class BasePractiseActivity extends BaseActivity1 {
    private String scoreRecordKey = "";// 最高得分記錄鍵名
    private String scoreTimeKey = "";
    private String scoreCountKey = "";
    private String currentScoreLabel;// 分數標籤字串
    private String historyScoreLabel;// 最高分標籤字串
    private String scoreSeparator;// 分數分隔字串
    private int practiseCount = 0;// 本輪練琴分數
    private boolean playable = true;// 琴鍵是否可彈

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_base);
        // finish() only schedules the close, so the registration below still runs and onDestroy
        // undoes it.
        if (!MyApplication.isInitDone()) {
            Toast.makeText(this, getString(R.string.frg2_piano_loading), Toast.LENGTH_SHORT).show();
            finish();
        }
        EventBus.getDefault().register(this);
        configureTopBar(false, true);
        currentScoreLabel = getString(R.string.com_score_current);
        historyScoreLabel = getString(R.string.com_score_history);
        scoreSeparator = getString(R.string.com_score_4space);
    }

    /**
     * 當前琴鍵是否可彈
     */
    public boolean isPlayable() {
        // A block set elsewhere through MyApplication also stops keys here.
        return playable && MyApplication.isKeysPlayable();
    }

    /**
     * 琴鍵停止 不論依據何種原因需要暫停 琴鍵交互均設置為false
     *
     * @param duration 暫停毫秒數
     */
    public void blockTouchFor(int duration) {
        // Both flags are cleared and later restored together, so other screens that read
        // MyApplication.isKeysPlayable() are paused too. With overlapping calls, the first timer to fire
        // re-enables keys.
        playable = false;
        MyApplication.setKeysPlayable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playable = true;
                MyApplication.setKeysPlayable(true);
            }
        }, duration);
    }

    /**
     * 初始化分數鍵名
     */
    protected void initScoreKeys(String suffix) {
        // A separate suffix keeps each exercise's best score and record keys apart. Call this
        // before the score methods, since it sets the keys they use; it also restarts the round at
        // zero.
        scoreRecordKey = "VALUE_SCORE_RECORD" + suffix;
        scoreTimeKey = "VALUE_SCORE_RECORD_T" + suffix;
        scoreCountKey = "VALUE_SCORE_RECORD_C" + suffix;
        practiseCount = 0;

    }

    /**
     * 獲取最高得分
     */
    protected int getSavedScore() {
        return ScoreStore.readScore(this, scoreRecordKey);
    }

    /**
     * 記錄一次得分並更新最高分
     */
    protected String recordHit() {
        practiseCount++;
        ScoreStore.updateRecord(this, scoreTimeKey, scoreCountKey, true);
        // The best only grows: with a stored best of 5, the hit that takes the round to 6 saves 6,
        // and the text shows 6 for both labels.
        if (practiseCount > getSavedScore()) {
            ScoreStore.saveScore(this, scoreRecordKey, practiseCount);
        }
        return currentScoreLabel + practiseCount + scoreSeparator + historyScoreLabel + getSavedScore();
    }

    /**
     * 重置本輪分數
     */
    protected String resetScore() {
        practiseCount = 0;
        // Only the round returns to zero; the stored best stays, so the text shows 0 beside the
        // old best.
        ScoreStore.updateRecord(this, scoreTimeKey, scoreCountKey, false);
        return currentScoreLabel + practiseCount + scoreSeparator + historyScoreLabel + getSavedScore();
    }

    /**
     * 打開練琴設置頁面
     */
    @Override
    public void onSettingAction() {
        startActivity(new Intent(this, PraSettingActivity.class));
    }

    /**
     * 獲取當前分數文字
     */
    protected String getScoreSummary() {
        return currentScoreLabel + practiseCount + scoreSeparator + historyScoreLabel + getSavedScore();
    }

    /**
     * 收到停止琴音的事件 延遲800毫秒後停止
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEStopPianoSound(final SoundPlayedEvent event) {
        // The note sounds for 800 ms before its stream is stopped. The final event is captured so
        // the timer uses its stream id.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundManager.getInstance(getApplicationContext()).stopSound(event.getStreamId());
            }
        }, 800);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
