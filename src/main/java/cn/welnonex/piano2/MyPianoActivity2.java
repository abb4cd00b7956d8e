/*
 * Runs a full-screen, landscape piano keyboard inside a horizontal scroll view. Each key view's id
 * maps to a PianoNote in a static SparseArray that initPianoKeys builds. A DOWN on a key marks its
 * note selected and calls its play method. UP or CANCEL clears the flag and stops the note's
 * stream through PianoSoundManager, either at once or after a delay chosen from a stored
 * preference. SoundPlayedEvent messages from the EventBus schedule a fixed 2000 ms stop for the
 * stream they carry. onCreate binds views, registers on the bus and fills the map before touches
 * arrive, and onDestroy unregisters.
 */
package cn.welnonex.piano2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.welnonex.BaseActivity1;
import cn.eventbus.SoundPlayedEvent;
import cn.zhiyin.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPianoActivity2 extends BaseActivity1 {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so the posted scroll runnable
     * depends on bind having already run.
     */
    @BindView(R.id.pv_scroll)
    HorizontalScrollView pv_scroll;
    /**
     * Besides being a playable key, this view's laid-out left and top set the starting scroll
     * offset of the keyboard.
     */
    @BindView(R.id.pv_b_43)
    TextView pv_b_43;

    /**
     * Maps each key view's id to its PianoNote, which holds the pressed flag and the stream id
     * that the release code stops. It is static so isKeyPressed can read it without an instance.
     * Each onCreate replaces it, so the notes of the most recently created activity are the ones
     * seen.
     */
    private static SparseArray<PianoNote> pianoKeys;
    /**
     * Set to this in onCreate before initPianoKeys runs, because initPianoKeys hands it to every
     * PianoNote; building the map any earlier would pass null.
     */
    private Context context;

    /**
     * Release delays in milliseconds, as Handler.postDelayed expects. The stored setting picks
     * one: 1 gives 200, 2 gives 500 and 3 gives 2000, while 0 or any other value falls back to
     * this 800.
     */
    private static final int DELAY_DEFAULT = 800;
    private static final int DELAY_SHORT = 200;
    private static final int DELAY_MEDIUM = 500;
    /**
     * Also the fixed delay for stops triggered by SoundPlayedEvent, which ignore the user's
     * duration setting.
     */
    private static final int DELAY_LONG = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or the framework throws.
        // FLAG_FULLSCREEN hides the status bar for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piano2);

        // Binding needs the layout that setContentView inflated, so that the @BindView fields and
        // the @OnTouch listeners find their views by id.
        ButterKnife.bind(this);
        // EventBus only accepts a subscriber that declares a @Subscribe method, which
        // onEStopPianoSound provides. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        context = this;

        configureTopBar(false, true);
        setTitle(getString(R.string.frg2_piano));

        // Posted for 50 ms later because view coordinates stay 0 until the first layout pass, so
        // reading getLeft right here would scroll by nothing. The no-argument Handler binds to the
        // main looper, since onCreate runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls by 4.5 times the key's left edge. For example, a left of 200 px gives
                // (int) 900.0 = 900 px. HorizontalScrollView clamps dx to its scroll range and
                // does not scroll vertically, so only the x offset has an effect.
                pv_scroll.smoothScrollBy((int) (pv_b_43.getLeft() * 4.5), pv_b_43.getTop());
            }
        }, 50);

        // Runs after context is set, and the map is complete before onCreate returns, which is
        // before any touch can be dispatched to a key.
        initPianoKeys();
    }

    @OnClick({R.id.pv_b_00, R.id.pv_b_10, R.id.pv_b_11, R.id.pv_b_12, R.id.pv_b_13, R.id.pv_b_14, R.id.pv_b_20, R.id.pv_b_21, R.id.pv_b_22, R.id.pv_b_23, R.id.pv_b_24, R.id.pv_b_30, R.id.pv_b_31, R.id.pv_b_32, R.id.pv_b_33, R.id.pv_b_34, R.id.pv_b_40, R.id.pv_b_41, R.id.pv_b_42, R.id.pv_b_43, R.id.pv_b_44, R.id.pv_b_50, R.id.pv_b_51, R.id.pv_b_52, R.id.pv_b_53, R.id.pv_b_54, R.id.pv_b_60, R.id.pv_b_61, R.id.pv_b_62, R.id.pv_b_63, R.id.pv_b_64, R.id.pv_b_70, R.id.pv_b_71, R.id.pv_b_72, R.id.pv_b_73, R.id.pv_b_74, R.id.pv_w_00, R.id.pv_w_01, R.id.pv_w_10, R.id.pv_w_11, R.id.pv_w_12, R.id.pv_w_13, R.id.pv_w_14, R.id.pv_w_15, R.id.pv_w_16, R.id.pv_w_20, R.id.pv_w_21, R.id.pv_w_22, R.id.pv_w_23, R.id.pv_w_24, R.id.pv_w_25, R.id.pv_w_26, R.id.pv_w_30, R.id.pv_w_31, R.id.pv_w_32, R.id.pv_w_33, R.id.pv_w_34, R.id.pv_w_35, R.id.pv_w_36, R.id.pv_w_40, R.id.pv_w_41, R.id.pv_w_42, R.id.pv_w_43, R.id.pv_w_44, R.id.pv_w_45, R.id.pv_w_46, R.id.pv_w_50, R.id.pv_w_51, R.id.pv_w_52, R.id.pv_w_53, R.id.pv_w_54, R.id.pv_w_55, R.id.pv_w_56, R.id.pv_w_60, R.id.pv_w_61, R.id.pv_w_62, R.id.pv_w_63, R.id.pv_w_64, R.id.pv_w_65, R.id.pv_w_66, R.id.pv_w_70, R.id.pv_w_71, R.id.pv_w_72, R.id.pv_w_73, R.id.pv_w_74, R.id.pv_w_75, R.id.pv_w_76, R.id.pv_w_80})
    public void onClick(View v) {
    }

    /**
     * Opens the settings screen. On return, onResume runs again and each later release re-reads
     * the stored duration setting, so a changed choice applies without recreating this activity.
     */
    @Override
    public void onSettingAction() {
        startActivity(new Intent(this, SettingActivity.class));
    }


    /**
     * 延迟指定时间后停止播放音效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEStopPianoSound(final SoundPlayedEvent soundPlayedEvent) {
        // The event is delivered on the main thread (ThreadMode.MAIN), so this Handler posts to
        // the main looper. The stream id comes from the captured event, not from any key's current
        // PianoNote, so later presses cannot change which stream this timer stops.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 停止播放当前音符
                PianoSoundManager.getInstance(MyPianoActivity2.this.getApplicationContext()).onNoteReleased(soundPlayedEvent.getStreamId());
            }
        }, DELAY_LONG);
    }

    /**
     * Checks the current request first, so the landscape request is only issued when it differs.
     */
    @Override
    public void onResume() {
        //强制为横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Changing the requested orientation can make the system recreate the activity in
            // landscape, which runs onCreate again and rebuilds pianoKeys.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Runs on every resume, including when the user comes back from SettingActivity.
        PianoSoundManager.loadDuration(this);
        super.onResume();
    }

    /**
     * Receives every touch on the bound key views. This id list matches the ids put in
     * initPianoKeys, so each pianoKeys.get lookup below finds an entry. Every path returns false,
     * so the event still goes on to the view's own touch handling.
     */
    @OnTouch({R.id.pv_b_00, R.id.pv_b_10, R.id.pv_b_11, R.id.pv_b_12, R.id.pv_b_13, R.id.pv_b_14, R.id.pv_b_20, R.id.pv_b_21, R.id.pv_b_22, R.id.pv_b_23, R.id.pv_b_24, R.id.pv_b_30, R.id.pv_b_31, R.id.pv_b_32, R.id.pv_b_33, R.id.pv_b_34, R.id.pv_b_40, R.id.pv_b_41, R.id.pv_b_42, R.id.pv_b_43, R.id.pv_b_44, R.id.pv_b_50, R.id.pv_b_51, R.id.pv_b_52, R.id.pv_b_53, R.id.pv_b_54, R.id.pv_b_60, R.id.pv_b_61, R.id.pv_b_62, R.id.pv_b_63, R.id.pv_b_64, R.id.pv_b_70, R.id.pv_b_71, R.id.pv_b_72, R.id.pv_b_73, R.id.pv_b_74, R.id.pv_w_00, R.id.pv_w_01, R.id.pv_w_10, R.id.pv_w_11, R.id.pv_w_12, R.id.pv_w_13, R.id.pv_w_14, R.id.pv_w_15, R.id.pv_w_16, R.id.pv_w_20, R.id.pv_w_21, R.id.pv_w_22, R.id.pv_w_23, R.id.pv_w_24, R.id.pv_w_25, R.id.pv_w_26, R.id.pv_w_30, R.id.pv_w_31, R.id.pv_w_32, R.id.pv_w_33, R.id.pv_w_34, R.id.pv_w_35, R.id.pv_w_36, R.id.pv_w_40, R.id.pv_w_41, R.id.pv_w_42, R.id.pv_w_43, R.id.pv_w_44, R.id.pv_w_45, R.id.pv_w_46, R.id.pv_w_50, R.id.pv_w_51, R.id.pv_w_52, R.id.pv_w_53, R.id.pv_w_54, R.id.pv_w_55, R.id.pv_w_56, R.id.pv_w_60, R.id.pv_w_61, R.id.pv_w_62, R.id.pv_w_63, R.id.pv_w_64, R.id.pv_w_65, R.id.pv_w_66, R.id.pv_w_70, R.id.pv_w_71, R.id.pv_w_72, R.id.pv_w_73, R.id.pv_w_74, R.id.pv_w_75, R.id.pv_w_76, R.id.pv_w_80})
    public boolean handleOnTouch(final View view, MotionEvent event) {
        // Only DOWN, UP and CANCEL are handled; MOVE returns false straight away. A CANCEL (the
        // scroll view taking over a drag) releases the key as an UP does.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        }
        // A DOWN on a key whose flag is still set returns without playing, so a key that is held
        // down never starts a second note.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //如果按键已经按下，不进行操作
            if (pianoKeys.get(view.getId()).isSelected()) return false;
            //设置当前按键按下
            pianoKeys.get(view.getId()).setSelected(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 取消按键选中状态
            pianoKeys.get(view.getId()).setSelected(false);

            //获取音符持续播放时长
            SharedPreferences userPreference = getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
            // Read on each release rather than cached, so the setting in force when the finger
            // lifts is the one used. A missing preference yields 0, which maps to the 800 ms
            // default.
            int setting = userPreference.getInt("VALUE_MYPIANO2_SET", 0);
            // Example: a stored 2 selects 500, so the stop is posted half a second after the
            // finger lifts; a stored 3 keeps the note for 2000 ms; a stored 7 matches no case and
            // keeps 800.
            int delay = DELAY_DEFAULT;
            switch (setting) {
                case 1:
                    delay = DELAY_SHORT;
                    break;
                case 2:
                    delay = DELAY_MEDIUM;
                    break;
                case 3:
                    delay = DELAY_LONG;
                    break;
            }
            //短音时直接停止播放音符
            if (delay == DELAY_SHORT) {
                PianoSoundManager.getInstance(getApplicationContext()).onNoteReleased(pianoKeys.get(view.getId()).getStreamId());
            } else {
                // The release is posted, so the key can be pressed again before the delay runs
                // out. In that case the runnable reads the stream id stored by the newer press,
                // since it looks it up from pianoKeys only when it fires. That cuts off no note:
                // each press's own thread in PianoSoundManager.playNote stops its player.
                new Handler().postDelayed(new Runnable() {
                    // Runs on the main looper, because this Handler was created on the UI thread
                    // that dispatches touches. The view reference is captured, so the lookup still
                    // finds this key's entry when the runnable fires.
                    public void run() {
                        //停止播放音符
                        PianoSoundManager.getInstance(getApplicationContext()).onNoteReleased(pianoKeys.get(view.getId()).getStreamId());
                    }
                }, delay);
            }
            // UP and CANCEL return here, before the play switch, so only DOWN reaches the code
            // below that starts a note.
            return false;
        }

        //播放按下的按键
        switch (view.getId()) {
            // Every case looks up the key by the same constant it switches on and passes that id
            // to play. A view id with no case plays nothing. The selected flag was already set
            // above, so isKeyPressed reports the key as pressed before play is called.
            case R.id.pv_b_00:
                pianoKeys.get(R.id.pv_b_00).play(this, R.id.pv_b_00);
                break;
            case R.id.pv_b_10:
                pianoKeys.get(R.id.pv_b_10).play(this, R.id.pv_b_10);
                break;
            case R.id.pv_b_11:
                pianoKeys.get(R.id.pv_b_11).play(this, R.id.pv_b_11);
                break;
            case R.id.pv_b_12:
                pianoKeys.get(R.id.pv_b_12).play(this, R.id.pv_b_12);
                break;
            case R.id.pv_b_13:
                pianoKeys.get(R.id.pv_b_13).play(this, R.id.pv_b_13);
                break;
            case R.id.pv_b_14:
                pianoKeys.get(R.id.pv_b_14).play(this, R.id.pv_b_14);
                break;
            case R.id.pv_b_20:
                pianoKeys.get(R.id.pv_b_20).play(this, R.id.pv_b_20);
                break;
            case R.id.pv_b_21:
                pianoKeys.get(R.id.pv_b_21).play(this, R.id.pv_b_21);
                break;
            case R.id.pv_b_22:
                pianoKeys.get(R.id.pv_b_22).play(this, R.id.pv_b_22);
                break;
            case R.id.pv_b_23:
                pianoKeys.get(R.id.pv_b_23).play(this, R.id.pv_b_23);
                break;
            case R.id.pv_b_24:
                pianoKeys.get(R.id.pv_b_24).play(this, R.id.pv_b_24);
                break;
            case R.id.pv_b_30:
                pianoKeys.get(R.id.pv_b_30).play(this, R.id.pv_b_30);
                break;
            case R.id.pv_b_31:
                pianoKeys.get(R.id.pv_b_31).play(this, R.id.pv_b_31);
                break;
            case R.id.pv_b_32:
                pianoKeys.get(R.id.pv_b_32).play(this, R.id.pv_b_32);
                break;
            case R.id.pv_b_33:
                pianoKeys.get(R.id.pv_b_33).play(this, R.id.pv_b_33);
                break;
            case R.id.pv_b_34:
                pianoKeys.get(R.id.pv_b_34).play(this, R.id.pv_b_34);
                break;
            case R.id.pv_b_40:
                pianoKeys.get(R.id.pv_b_40).play(this, R.id.pv_b_40);
                break;
            case R.id.pv_b_41:
                pianoKeys.get(R.id.pv_b_41).play(this, R.id.pv_b_41);
                break;
            case R.id.pv_b_42:
                pianoKeys.get(R.id.pv_b_42).play(this, R.id.pv_b_42);
                break;
            case R.id.pv_b_43:
                pianoKeys.get(R.id.pv_b_43).play(this, R.id.pv_b_43);
                break;
            case R.id.pv_b_44:
                pianoKeys.get(R.id.pv_b_44).play(this, R.id.pv_b_44);
                break;
            case R.id.pv_b_50:
                pianoKeys.get(R.id.pv_b_50).play(this, R.id.pv_b_50);
                break;
            case R.id.pv_b_51:
                pianoKeys.get(R.id.pv_b_51).play(this, R.id.pv_b_51);
                break;
            case R.id.pv_b_52:
                pianoKeys.get(R.id.pv_b_52).play(this, R.id.pv_b_52);
                break;
            case R.id.pv_b_53:
                pianoKeys.get(R.id.pv_b_53).play(this, R.id.pv_b_53);
                break;
            case R.id.pv_b_54:
                pianoKeys.get(R.id.pv_b_54).play(this, R.id.pv_b_54);
                break;
            case R.id.pv_b_60:
                pianoKeys.get(R.id.pv_b_60).play(this, R.id.pv_b_60);
                break;
            case R.id.pv_b_61:
                pianoKeys.get(R.id.pv_b_61).play(this, R.id.pv_b_61);
                break;
            case R.id.pv_b_62:
                pianoKeys.get(R.id.pv_b_62).play(this, R.id.pv_b_62);
                break;
            case R.id.pv_b_63:
                pianoKeys.get(R.id.pv_b_63).play(this, R.id.pv_b_63);
                break;
            case R.id.pv_b_64:
                pianoKeys.get(R.id.pv_b_64).play(this, R.id.pv_b_64);
                break;
            case R.id.pv_b_70:
                pianoKeys.get(R.id.pv_b_70).play(this, R.id.pv_b_70);
                break;
            case R.id.pv_b_71:
                pianoKeys.get(R.id.pv_b_71).play(this, R.id.pv_b_71);
                break;
            case R.id.pv_b_72:
                pianoKeys.get(R.id.pv_b_72).play(this, R.id.pv_b_72);
                break;
            case R.id.pv_b_73:
                pianoKeys.get(R.id.pv_b_73).play(this, R.id.pv_b_73);
                break;
            case R.id.pv_b_74:
                pianoKeys.get(R.id.pv_b_74).play(this, R.id.pv_b_74);
                break;
            case R.id.pv_w_00:
                pianoKeys.get(R.id.pv_w_00).play(this, R.id.pv_w_00);
                break;
            case R.id.pv_w_01:
                pianoKeys.get(R.id.pv_w_01).play(this, R.id.pv_w_01);
                break;
            case R.id.pv_w_10:
                pianoKeys.get(R.id.pv_w_10).play(this, R.id.pv_w_10);
                break;
            case R.id.pv_w_11:
                pianoKeys.get(R.id.pv_w_11).play(this, R.id.pv_w_11);
                break;
            case R.id.pv_w_12:
                pianoKeys.get(R.id.pv_w_12).play(this, R.id.pv_w_12);
                break;
            case R.id.pv_w_13:
                pianoKeys.get(R.id.pv_w_13).play(this, R.id.pv_w_13);
                break;
            case R.id.pv_w_14:
                pianoKeys.get(R.id.pv_w_14).play(this, R.id.pv_w_14);
                break;
            case R.id.pv_w_15:
                pianoKeys.get(R.id.pv_w_15).play(this, R.id.pv_w_15);
                break;
            case R.id.pv_w_16:
                pianoKeys.get(R.id.pv_w_16).play(this, R.id.pv_w_16);
                break;
            case R.id.pv_w_20:
                pianoKeys.get(R.id.pv_w_20).play(this, R.id.pv_w_20);
                break;
            case R.id.pv_w_21:
                pianoKeys.get(R.id.pv_w_21).play(this, R.id.pv_w_21);
                break;
            case R.id.pv_w_22:
                pianoKeys.get(R.id.pv_w_22).play(this, R.id.pv_w_22);
                break;
            case R.id.pv_w_23:
                pianoKeys.get(R.id.pv_w_23).play(this, R.id.pv_w_23);
                break;
            case R.id.pv_w_24:
                pianoKeys.get(R.id.pv_w_24).play(this, R.id.pv_w_24);
                break;
            case R.id.pv_w_25:
                pianoKeys.get(R.id.pv_w_25).play(this, R.id.pv_w_25);
                break;
            case R.id.pv_w_26:
                pianoKeys.get(R.id.pv_w_26).play(this, R.id.pv_w_26);
                break;
            case R.id.pv_w_30:
                pianoKeys.get(R.id.pv_w_30).play(this, R.id.pv_w_30);
                break;
            case R.id.pv_w_31:
                pianoKeys.get(R.id.pv_w_31).play(this, R.id.pv_w_31);
                break;
            case R.id.pv_w_32:
                pianoKeys.get(R.id.pv_w_32).play(this, R.id.pv_w_32);
                break;
            case R.id.pv_w_33:
                pianoKeys.get(R.id.pv_w_33).play(this, R.id.pv_w_33);
                break;
            case R.id.pv_w_34:
                pianoKeys.get(R.id.pv_w_34).play(this, R.id.pv_w_34);
                break;
            case R.id.pv_w_35:
                pianoKeys.get(R.id.pv_w_35).play(this, R.id.pv_w_35);
                break;
            case R.id.pv_w_36:
                pianoKeys.get(R.id.pv_w_36).play(this, R.id.pv_w_36);
                break;
            case R.id.pv_w_40:
                pianoKeys.get(R.id.pv_w_40).play(this, R.id.pv_w_40);
                break;
            case R.id.pv_w_41:
                pianoKeys.get(R.id.pv_w_41).play(this, R.id.pv_w_41);
                break;
            case R.id.pv_w_42:
                pianoKeys.get(R.id.pv_w_42).play(this, R.id.pv_w_42);
                break;
            case R.id.pv_w_43:
                pianoKeys.get(R.id.pv_w_43).play(this, R.id.pv_w_43);
                break;
            case R.id.pv_w_44:
                pianoKeys.get(R.id.pv_w_44).play(this, R.id.pv_w_44);
                break;
            case R.id.pv_w_45:
                pianoKeys.get(R.id.pv_w_45).play(this, R.id.pv_w_45);
                break;
            case R.id.pv_w_46:
                pianoKeys.get(R.id.pv_w_46).play(this, R.id.pv_w_46);
                break;
            case R.id.pv_w_50:
                pianoKeys.get(R.id.pv_w_50).play(this, R.id.pv_w_50);
                break;
            case R.id.pv_w_51:
                pianoKeys.get(R.id.pv_w_51).play(this, R.id.pv_w_51);
                break;
            case R.id.pv_w_52:
                pianoKeys.get(R.id.pv_w_52).play(this, R.id.pv_w_52);
                break;
            case R.id.pv_w_53:
                pianoKeys.get(R.id.pv_w_53).play(this, R.id.pv_w_53);
                break;
            case R.id.pv_w_54:
                pianoKeys.get(R.id.pv_w_54).play(this, R.id.pv_w_54);
                break;
            case R.id.pv_w_55:
                pianoKeys.get(R.id.pv_w_55).play(this, R.id.pv_w_55);
                break;
            case R.id.pv_w_56:
                pianoKeys.get(R.id.pv_w_56).play(this, R.id.pv_w_56);
                break;
            case R.id.pv_w_60:
                pianoKeys.get(R.id.pv_w_60).play(this, R.id.pv_w_60);
                break;
            case R.id.pv_w_61:
                pianoKeys.get(R.id.pv_w_61).play(this, R.id.pv_w_61);
                break;
            case R.id.pv_w_62:
                pianoKeys.get(R.id.pv_w_62).play(this, R.id.pv_w_62);
                break;
            case R.id.pv_w_63:
                pianoKeys.get(R.id.pv_w_63).play(this, R.id.pv_w_63);
                break;
            case R.id.pv_w_64:
                pianoKeys.get(R.id.pv_w_64).play(this, R.id.pv_w_64);
                break;
            case R.id.pv_w_65:
                pianoKeys.get(R.id.pv_w_65).play(this, R.id.pv_w_65);
                break;
            case R.id.pv_w_66:
                pianoKeys.get(R.id.pv_w_66).play(this, R.id.pv_w_66);
                break;
            case R.id.pv_w_70:
                pianoKeys.get(R.id.pv_w_70).play(this, R.id.pv_w_70);
                break;
            case R.id.pv_w_71:
                pianoKeys.get(R.id.pv_w_71).play(this, R.id.pv_w_71);
                break;
            case R.id.pv_w_72:
                pianoKeys.get(R.id.pv_w_72).play(this, R.id.pv_w_72);
                break;
            case R.id.pv_w_73:
                pianoKeys.get(R.id.pv_w_73).play(this, R.id.pv_w_73);
                break;
            case R.id.pv_w_74:
                pianoKeys.get(R.id.pv_w_74).play(this, R.id.pv_w_74);
                break;
            case R.id.pv_w_75:
                pianoKeys.get(R.id.pv_w_75).play(this, R.id.pv_w_75);
                break;
            case R.id.pv_w_76:
                pianoKeys.get(R.id.pv_w_76).play(this, R.id.pv_w_76);
                break;
            case R.id.pv_w_80:
                pianoKeys.get(R.id.pv_w_80).play(this, R.id.pv_w_80);
                break;
        }

        // Reached only for DOWN, whether or not a case matched and started a note.
        return false;
    }

    private void initPianoKeys() {
        // Replacing the static field drops the notes of any earlier instance, so isKeyPressed then
        // sees only this activity's keys.
        pianoKeys = new SparseArray<>();
        pianoKeys.put(R.id.pv_w_00, new PianoNote(context, "w00"));
        pianoKeys.put(R.id.pv_w_01, new PianoNote(context, "w01"));
        pianoKeys.put(R.id.pv_b_00, new PianoNote(context, "b00"));
        pianoKeys.put(R.id.pv_w_10, new PianoNote(context, "w10"));
        pianoKeys.put(R.id.pv_w_11, new PianoNote(context, "w11"));
        pianoKeys.put(R.id.pv_w_12, new PianoNote(context, "w12"));
        pianoKeys.put(R.id.pv_w_13, new PianoNote(context, "w13"));
        pianoKeys.put(R.id.pv_w_14, new PianoNote(context, "w14"));
        pianoKeys.put(R.id.pv_w_15, new PianoNote(context, "w15"));
        pianoKeys.put(R.id.pv_w_16, new PianoNote(context, "w16"));
        pianoKeys.put(R.id.pv_b_10, new PianoNote(context, "b10"));
        pianoKeys.put(R.id.pv_b_11, new PianoNote(context, "b11"));
        pianoKeys.put(R.id.pv_b_12, new PianoNote(context, "b12"));
        pianoKeys.put(R.id.pv_b_13, new PianoNote(context, "b13"));
        pianoKeys.put(R.id.pv_b_14, new PianoNote(context, "b14"));
        pianoKeys.put(R.id.pv_w_20, new PianoNote(context, "w20"));
        pianoKeys.put(R.id.pv_w_21, new PianoNote(context, "w21"));
        pianoKeys.put(R.id.pv_w_22, new PianoNote(context, "w22"));
        pianoKeys.put(R.id.pv_w_23, new PianoNote(context, "w23"));
        pianoKeys.put(R.id.pv_w_24, new PianoNote(context, "w24"));
        pianoKeys.put(R.id.pv_w_25, new PianoNote(context, "w25"));
        pianoKeys.put(R.id.pv_w_26, new PianoNote(context, "w26"));
        pianoKeys.put(R.id.pv_b_20, new PianoNote(context, "b20"));
        pianoKeys.put(R.id.pv_b_21, new PianoNote(context, "b21"));
        pianoKeys.put(R.id.pv_b_22, new PianoNote(context, "b22"));
        pianoKeys.put(R.id.pv_b_23, new PianoNote(context, "b23"));
        pianoKeys.put(R.id.pv_b_24, new PianoNote(context, "b24"));
        pianoKeys.put(R.id.pv_w_30, new PianoNote(context, "w30"));
        pianoKeys.put(R.id.pv_w_31, new PianoNote(context, "w31"));
        pianoKeys.put(R.id.pv_w_32, new PianoNote(context, "w32"));
        pianoKeys.put(R.id.pv_w_33, new PianoNote(context, "w33"));
        pianoKeys.put(R.id.pv_w_34, new PianoNote(context, "w34"));
        pianoKeys.put(R.id.pv_w_35, new PianoNote(context, "w35"));
        pianoKeys.put(R.id.pv_w_36, new PianoNote(context, "w36"));
        pianoKeys.put(R.id.pv_b_30, new PianoNote(context, "b30"));
        pianoKeys.put(R.id.pv_b_31, new PianoNote(context, "b31"));
        pianoKeys.put(R.id.pv_b_32, new PianoNote(context, "b32"));
        pianoKeys.put(R.id.pv_b_33, new PianoNote(context, "b33"));
        pianoKeys.put(R.id.pv_b_34, new PianoNote(context, "b34"));
        pianoKeys.put(R.id.pv_w_40, new PianoNote(context, "w40"));
        pianoKeys.put(R.id.pv_w_41, new PianoNote(context, "w41"));
        pianoKeys.put(R.id.pv_w_42, new PianoNote(context, "w42"));
        pianoKeys.put(R.id.pv_w_43, new PianoNote(context, "w43"));
        pianoKeys.put(R.id.pv_w_44, new PianoNote(context, "w44"));
        pianoKeys.put(R.id.pv_w_45, new PianoNote(context, "w45"));
        pianoKeys.put(R.id.pv_w_46, new PianoNote(context, "w46"));
        pianoKeys.put(R.id.pv_b_40, new PianoNote(context, "b40"));
        pianoKeys.put(R.id.pv_b_41, new PianoNote(context, "b41"));
        pianoKeys.put(R.id.pv_b_42, new PianoNote(context, "b42"));
        pianoKeys.put(R.id.pv_b_43, new PianoNote(context, "b43"));
        pianoKeys.put(R.id.pv_b_44, new PianoNote(context, "b44"));
        pianoKeys.put(R.id.pv_w_50, new PianoNote(context, "w50"));
        pianoKeys.put(R.id.pv_w_51, new PianoNote(context, "w51"));
        pianoKeys.put(R.id.pv_w_52, new PianoNote(context, "w52"));
        pianoKeys.put(R.id.pv_w_53, new PianoNote(context, "w53"));
        pianoKeys.put(R.id.pv_w_54, new PianoNote(context, "w54"));
        pianoKeys.put(R.id.pv_w_55, new PianoNote(context, "w55"));
        pianoKeys.put(R.id.pv_w_56, new PianoNote(context, "w56"));
        pianoKeys.put(R.id.pv_b_50, new PianoNote(context, "b50"));
        pianoKeys.put(R.id.pv_b_51, new PianoNote(context, "b51"));
        pianoKeys.put(R.id.pv_b_52, new PianoNote(context, "b52"));
        pianoKeys.put(R.id.pv_b_53, new PianoNote(context, "b53"));
        pianoKeys.put(R.id.pv_b_54, new PianoNote(context, "b54"));
        pianoKeys.put(R.id.pv_w_60, new PianoNote(context, "w60"));
        pianoKeys.put(R.id.pv_w_61, new PianoNote(context, "w61"));
        pianoKeys.put(R.id.pv_w_62, new PianoNote(context, "w62"));
        pianoKeys.put(R.id.pv_w_63, new PianoNote(context, "w63"));
        pianoKeys.put(R.id.pv_w_64, new PianoNote(context, "w64"));
        pianoKeys.put(R.id.pv_w_65, new PianoNote(context, "w65"));
        pianoKeys.put(R.id.pv_w_66, new PianoNote(context, "w66"));
        pianoKeys.put(R.id.pv_b_60, new PianoNote(context, "b60"));
        pianoKeys.put(R.id.pv_b_61, new PianoNote(context, "b61"));
        pianoKeys.put(R.id.pv_b_62, new PianoNote(context, "b62"));
        pianoKeys.put(R.id.pv_b_63, new PianoNote(context, "b63"));
        pianoKeys.put(R.id.pv_b_64, new PianoNote(context, "b64"));
        pianoKeys.put(R.id.pv_w_70, new PianoNote(context, "w70"));
        pianoKeys.put(R.id.pv_w_71, new PianoNote(context, "w71"));
        pianoKeys.put(R.id.pv_w_72, new PianoNote(context, "w72"));
        pianoKeys.put(R.id.pv_w_73, new PianoNote(context, "w73"));
        pianoKeys.put(R.id.pv_w_74, new PianoNote(context, "w74"));
        pianoKeys.put(R.id.pv_w_75, new PianoNote(context, "w75"));
        pianoKeys.put(R.id.pv_w_76, new PianoNote(context, "w76"));
        pianoKeys.put(R.id.pv_b_70, new PianoNote(context, "b70"));
        pianoKeys.put(R.id.pv_b_71, new PianoNote(context, "b71"));
        pianoKeys.put(R.id.pv_b_72, new PianoNote(context, "b72"));
        pianoKeys.put(R.id.pv_b_73, new PianoNote(context, "b73"));
        pianoKeys.put(R.id.pv_b_74, new PianoNote(context, "b74"));
        pianoKeys.put(R.id.pv_w_80, new PianoNote(context, "w80"));
    }


    /**
     * Returns a key's pressed flag by view id. An id with no entry, such as R.id.pv_scroll, gives
     * false. It needs some instance to have run initPianoKeys first, because the static map is
     * null until then.
     */
    public static boolean isKeyPressed(int keyId) {
        if (pianoKeys.get(keyId) != null) {
            return pianoKeys.get(keyId).isSelected();
        }

        return false;
    }

    /**
     * Unregistering stops further SoundPlayedEvent deliveries to this instance. The bus keeps a
     * subscriber registered until unregister is called.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
