/*
 * Lists the audio files in the recorder's directory and drives their playback through a started
 * service and the default EventBus. Tapping a file plays it and stores its list position, which
 * the previous and next buttons then step from. Files whose names are in the recorder's
 * usingFileNames set are refused with a toast. The play/pause toggle and the seek bar post
 * PlaybackCommandEvent objects, while position and completion events update the controller strip
 * on the main thread. A long press opens rename and delete dialogs, and each of these reloads the
 * list afterwards.
 */
package cn.welnonex.audiorecord.audioplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.welnonex.audiorecord.AudioRecorderActivity;
import cn.welnonex.exctractor.Mp3PlayerService;
import cn.welnonex.exctractor.Mp3PlayerService2;
import cn.eventbus.PlaybackCommandEvent;
import cn.eventbus.PlaybackCompleteEvent;
import cn.eventbus.PlaybackPositionEvent;
import cn.calnovan.FileListLoader;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudiosActivity extends BaseActivity1 {

    @BindView(R.id.play)
    View mPlayMedia;
    @BindView(R.id.pause)
    View mPauseMedia;
    @BindView(R.id.aa_player_controller)
    View aa_player_controller;
    @BindView(R.id.media_seekbar)
    SeekBar mMediaSeekBar;
    @BindView(R.id.run_time)
    TextView mRunTime;
    @BindView(R.id.total_time)
    TextView mTotalTime;

    @BindView(R.id.play_pause_layout)
    FrameLayout play_pause_layout;

    @BindView(R.id.aa_recycler_view)
    RecyclerView aa_recycler_view;
    @BindView(R.id.aapp_pre)
    ImageView aapp_pre;
    @BindView(R.id.aapp_next)
    ImageView aapp_next;

    private FileListAdapter adapter;
    /**
     * Position in the adapter of the file last chosen; a reload that shrinks the list can leave it
     * past the end, which playAdjacent allows for.
     */
    private int currentIndex = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audios);
        ButterKnife.bind(this);
        // Unregistered in onDestroy, so the @Subscribe methods below receive events only between
        // these two calls.
        EventBus.getDefault().register(this);
        configureTopBar(false, false);
        setTopBarTitle(getString(R.string.aar_audios));

        adapter = new FileListAdapter(this, new FileListAdapter.FileClickListener() {
            @Override public void onFileClick(File file) {
                // The set is static on the recorder activity and may be null, in which case every
                // file counts as free.
                if (AudioRecorderActivity.usingFileNames != null
                    && AudioRecorderActivity.usingFileNames.contains(file.getName())) {
                    Toast.makeText(AudiosActivity.this, getString(R.string.com_file_using), Toast.LENGTH_SHORT)
                        .show();
                } else {
                    // Previous and next move on from the tapped file.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // File.equals compares paths; with no match the index keeps its previous
                        // value, and with repeated matches the last one wins.
                        if (adapter.getFile(i).equals(file)) currentIndex = i;
                    }
                    playMp3(file.getAbsolutePath());
                }
            }

            @Override public void onFileLongClick(File file) {
                if (AudioRecorderActivity.usingFileNames != null
                    && AudioRecorderActivity.usingFileNames.contains(file.getName())) {
                    Toast.makeText(AudiosActivity.this, getString(R.string.com_file_using), Toast.LENGTH_SHORT)
                        .show();
                } else {
                    showFileOptions(file);
                }
            }
        });
        aa_recycler_view.setAdapter(adapter);
        aa_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        play_pause_layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                /** 播放或者暂停 */
                if (mPlayMedia.getVisibility() == View.VISIBLE) {
                    mPauseMedia.setVisibility(View.VISIBLE);
                    mPlayMedia.setVisibility(View.GONE);
                    EventBus.getDefault().post(new PlaybackCommandEvent(false));
                } else {
                    mPauseMedia.setVisibility(View.GONE);
                    mPlayMedia.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new PlaybackCommandEvent(true));
                }
            }
        });

        mMediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only the position at release is sent, so one drag posts a single seek command rather
            // than one per step.
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                EventBus.getDefault().post(new PlaybackCommandEvent(progress));
            }
        });
        refreshFileList();
    }

    @Override public void onResume() {
        super.onResume();
        // The service exposes a static flag, so returning to this screen shows the controller,
        // with the pause icon, only while that flag is set.
        if (Mp3PlayerService.isPlaying) {
            aa_player_controller.setVisibility(View.VISIBLE);
            mPauseMedia.setVisibility(View.VISIBLE);
            mPlayMedia.setVisibility(View.GONE);
        } else {
            aa_player_controller.setVisibility(View.GONE);
        }
    }

    @OnClick({
        R.id.aapp_pre, R.id.aapp_next
    }) public void onPreNextClicked(View v) {
        switch (v.getId()) {
            case R.id.aapp_pre:
                playAdjacent(true);
                break;
            case R.id.aapp_next:
                playAdjacent(false);
                break;
        }
    }

    private void playAdjacent(boolean isPre) {
        if (isPre) {
            // From beyond a list that shrank, previous goes to its last item.
            currentIndex = Math.min(currentIndex, adapter.getItemCount()) - 1;
            // For example, with three files and index 5, min gives 3 and the index becomes 2; from
            // index 0 it becomes -1, is reset to 0, and nothing plays.
            if (currentIndex < 0) {
                currentIndex = 0;
                return;
            }
        } else {
            currentIndex++;
            // Past the last item the index is clamped back to it and nothing plays; with an empty
            // list the clamp leaves it at -1.
            if (currentIndex > adapter.getItemCount() - 1) {
                currentIndex = adapter.getItemCount() - 1;
                return;
            }
        }
        File file = adapter.getFile(currentIndex);
        playMp3(file.getAbsolutePath());
    }

    private void playMp3(String mp3Path) {
        Intent intent2 = new Intent(this, Mp3PlayerService2.class);
        // 停止播放文件的服务
        stopService(intent2);
        // The path travels in the "mp3Path" extra; calling startService on a service that is
        // already running delivers this new intent to it.
        Intent intent = new Intent(this, Mp3PlayerService.class);
        intent.putExtra("mp3Path", mp3Path);
        startService(intent);
        // The pause icon shows at once, before any position event confirms that playback started.
        mPauseMedia.setVisibility(View.VISIBLE);
        mPlayMedia.setVisibility(View.GONE);
    }

    /**
     * Each event re-shows the strip and copies the time texts and the position; once the progress
     * equals the duration, the strip is hidden again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEMusicPlaying(PlaybackPositionEvent event) {
        aa_player_controller.setVisibility(View.VISIBLE);
        mRunTime.setText(event.getRunTimeText());
        mTotalTime.setText(event.getTotalTimeText());
        mMediaSeekBar.setProgress(event.getProgress());
        mMediaSeekBar.setMax((int) event.getDuration());
        if (mMediaSeekBar.getProgress() == (int) event.getDuration()) {
            aa_player_controller.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEPlayComplete(PlaybackCompleteEvent event) {
        aa_player_controller.setVisibility(View.GONE);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This runs after unregistering, so the posted command cannot reach this activity's own
        // handlers.
        EventBus.getDefault().post(new PlaybackCommandEvent(true));
    }

    /**
     * Shows rename and delete entries in a dialog; each entry opens its own follow-up dialog and
     * then dismisses this one.
     */
    public void showFileOptions(final File file) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.rename_del_layout, null);
        TextView renameView = v.findViewById(R.id.rdl_rename);
        TextView deleteView = v.findViewById(R.id.rdl_delete);
        final MaterialDialog dialog =
            new MaterialDialog.Builder(this).customView(v, false).show();
        dialog.dismiss();
        renameView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                renameFile(file);
                dialog.dismiss();
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                deleteFile(file);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void refreshFileList() {
        // Replaces the adapter's whole list with a fresh load; currentIndex is not adjusted here.
        adapter.setFiles(FileListLoader.loadFiles(AudioRecorderActivity.audioDirPath));
    }

    public void renameFile(final File file) {
        // Input is limited to 2–16 characters, and the new name always gets a .wav suffix in the
        // recorder directory, whatever the old file's extension.
        new MaterialDialog.Builder(this)
            .title(getString(R.string.com_rename) + " " + file.getName())
            .content(R.string.com_pls_input_new_name)
            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            .inputRange(2, 16)
            .positiveText(R.string.com_confirm)
            .input(null, null, new MaterialDialog.InputCallback() {
                @Override public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    File f =
                        new File(AudioRecorderActivity.audioDirPath + input.toString() + ".wav");
                    // renameTo would replace a file that already has the new name, so that name is
                    // refused; any other failed rename is reported too.
                    if (f.exists()) {
                        Toast.makeText(AudiosActivity.this, getString(R.string.extract_name_exist), Toast.LENGTH_SHORT).show();
                    } else if (!file.renameTo(f)) {
                        Toast.makeText(AudiosActivity.this, getString(R.string.aar_rename_fail), Toast.LENGTH_SHORT).show();
                    }
                    // Reloaded on every outcome, so the list matches the disk even after a refusal
                    // or a failed rename.
                    refreshFileList();
                }
            }).show();
    }

    public void deleteFile(final File file) {
        new MaterialDialog.Builder(this)
            .title(R.string.com_delete_file)
            .content(getString(R.string.com_delete) + " " + file.getName())
            .positiveText(R.string.com_confirm)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The list is reloaded whether or not the delete succeeded.
                    file.delete();
                    refreshFileList();
                }
            }).show();
    }
}
