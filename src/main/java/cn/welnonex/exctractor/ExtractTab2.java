/*
 * Lists audio files found on the device, lets the user play, rename and delete them, and drives a
 * small player bar through EventBus. Scanning runs on a background thread, and the AudioListEvent
 * it produces arrives on the main thread, where it replaces both the adapter's items and
 * extractedFiles, the list the rename duplicate check reads. Playback is handed to
 * Mp3PlayerService2 by intent. Play, pause and seek requests go out as PlaybackControlEvent posts,
 * and the position comes back as PlaybackProgressEvent to fill the bar. Every rename, delete and
 * successful extraction ends with a fresh scan, so the list is rebuilt from disk rather than
 * patched.
 */
package cn.welnonex.exctractor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eventbus.AudioListEvent;
import cn.eventbus.EExtractResult;
import cn.eventbus.PlayCompleteEvent;
import cn.eventbus.PlaybackControlEvent;
import cn.eventbus.PlaybackProgressEvent;
import cn.widget.ListDividerDecoration;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtractTab2 extends Fragment {
    /**
     * Holds the last list delivered by a scan. It starts empty, so a rename made before the first
     * scan arrives finds no duplicates.
     */
    private ArrayList<MediaFileInfo> extractedFiles = new ArrayList<>();
    private ExtractTab2Adapter adapter;
    /**
     * Position of the item last played or stepped to. playAdjacent moves from here, and a new scan
     * that changes the list size does not reset it.
     */
    private int currentIndex = 0;
    /**
     * Replaced by a new scanner on every scanFiles call.
     */
    private Mp3FileScanner scanner;

    /**
     * Filled by ExtractTab2_ViewBinding when ButterKnife.bind runs in onCreateView. The binding
     * class writes these fields directly, so they cannot be private, and they are null before that
     * call.
     */
    @BindView(R.id.play) View mPlayMedia;
    @BindView(R.id.pause) View mPauseMedia;
    @BindView(R.id.aa_player_controller) View aa_player_controller;
    @BindView(R.id.media_seekbar) SeekBar mMediaSeekBar;
    @BindView(R.id.run_time) TextView mRunTime;
    @BindView(R.id.total_time) TextView mTotalTime;
    @BindView(R.id.play_pause_layout) FrameLayout play_pause_layout;
    @BindView(R.id.aapp_pre) ImageView aapp_pre;
    @BindView(R.id.aapp_next) ImageView aapp_next;
    @BindView(R.id.aet2_recycler) RecyclerView aet_recycler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_extractor_tab2, container, false);
        // Must come before the listener setup below, which reads the bound fields.
        ButterKnife.bind(this, rootView);
        // Registers before scanFiles() starts the scan, so the AudioListEvent from the background
        // thread cannot arrive before this fragment is subscribed. A recreated view finds it still
        // subscribed, as onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        scanFiles();
        // The tap is taken on the enclosing layout rather than on either icon, so it works
        // whichever icon is visible.
        play_pause_layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Play and pause icons are kept mutually exclusive. The visible icon shows the
                // state the tap will switch to, so a visible pause icon means playback is running
                // and the tap sends a pause.
                if (mPlayMedia.getVisibility() == View.VISIBLE) {
                    mPauseMedia.setVisibility(View.VISIBLE);
                    mPlayMedia.setVisibility(View.GONE);
                    EventBus.getDefault().post(new PlaybackControlEvent(false));
                }
                else {
                    mPauseMedia.setVisibility(View.GONE);
                    mPlayMedia.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new PlaybackControlEvent(true));
                }
            }
        });
        // Only releasing the thumb sends a seek, so one request goes out per drag gesture.
        // Dragging itself posts nothing.
        mMediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                // onEMusicPlaying2 sets the max to the track duration, so this progress is a
                // position in the same units as that duration.
                int progress = seekBar.getProgress();
                EventBus.getDefault().post(new PlaybackControlEvent(progress));
            }
        });

        // Item clicks play the file and record its position so the previous and next buttons step
        // from it. Long clicks open the rename and delete options, and the action callback does
        // nothing.
        adapter = new ExtractTab2Adapter(getActivity(), new ExtractTab2Adapter.Tab2Listener() {
            @Override
            public void onItemClick(MediaFileInfo mediaFileInfo, int itemPosition) {
                currentIndex = itemPosition;
                playFile(mediaFileInfo.getFilePath());
            }

            @Override
            public void onItemLongClick(MediaFileInfo mediaFileInfo, int itemPosition) {
                showItemOptions(mediaFileInfo, itemPosition);
            }

            @Override
            public void onItemAction(MediaFileInfo mediaFileInfo, int itemPosition) {

            }
        });
        aet_recycler.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        aet_recycler.setLayoutManager(llm);
        aet_recycler.addItemDecoration(new ListDividerDecoration(getActivity()));
        return rootView;
    }

    /**
     * Reads the static playing flag of Mp3PlayerService2, so the bar matches playback that started
     * while this fragment was off screen. When nothing is playing, the bar is hidden and the icons
     * keep their last state.
     */
    @Override public void onResume() {
        super.onResume();
        if (Mp3PlayerService2.playing) {
            aa_player_controller.setVisibility(View.VISIBLE);
            mPauseMedia.setVisibility(View.VISIBLE);
            mPlayMedia.setVisibility(View.GONE);
        }
        else {
            aa_player_controller.setVisibility(View.GONE);
        }
    }

    @OnClick({ R.id.aapp_pre, R.id.aapp_next })
    public void onPreNextClicked(View v) {
        // Both buttons share one handler, and the view id picks the direction.
        switch (v.getId()) {
            case R.id.aapp_pre:
                playAdjacent(true);
                break;
            case R.id.aapp_next:
                playAdjacent(false);
                break;
        }
    }

    /**
     * Moves currentIndex one step and clamps it to the list bounds. At either end it shows a toast
     * and does not restart playback. With an empty list, next leaves currentIndex at -1 and the
     * method returns. Previous from beyond a list that shrank goes to its last item.
     */
    private void playAdjacent(boolean previous) {
        if (previous) {
            // Example with five items: index 2 becomes 1. Index 7, left over from a longer list,
            // becomes min(7, 5) - 1 = 4. Index 0 becomes -1 and is reset below.
            currentIndex = Math.min(currentIndex, adapter.getItemCount()) - 1;
            if (currentIndex < 0) {
                currentIndex = 0;
                Toast.makeText(getActivity(), getString(R.string.extract_first_item),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
        else {
            currentIndex++;
            // Example with five items: index 4 steps to 5, which is past the last index, so it is
            // set back to 4.
            if (currentIndex > adapter.getItemCount() - 1) {
                currentIndex = adapter.getItemCount() - 1;
                Toast.makeText(getActivity(), getString(R.string.extract_last_item),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached only with an index from 0 to count - 1, after either clamp.
        MediaFileInfo mediaFileInfo = adapter.getItem(currentIndex);
        playFile(mediaFileInfo.getFilePath());
    }

    private void playFile(String filePath) {
        // Stops Mp3PlayerService, which plays through its own MediaPlayer, before handing the path
        // to Mp3PlayerService2. Stopping a service that is not running has no effect.
        getActivity().stopService(new Intent(getActivity(), Mp3PlayerService.class));
        Intent intent =
                new Intent(getActivity(), Mp3PlayerService2.class);
        intent.putExtra(Mp3PlayerService2.EXTRA_MP3_PATH, filePath);
        getActivity().startService(intent);
        // The icons switch to the playing state at once, without waiting for a progress event.
        mPauseMedia.setVisibility(View.VISIBLE);
        mPlayMedia.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEAudioListUpdate(AudioListEvent event) {
        // extractedFiles keeps the event's list for the rename duplicate check.
        extractedFiles = event.getAudioList();
        adapter.setItems(extractedFiles);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEExtractResult(EExtractResult event) {
        // Only a successful extraction triggers a rescan, so the new file shows up in the list.
        if (event.getResult() == EExtractResult.RESULT.SUCCESS) {
            scanFiles();
        }
    }

    private void scanFiles() {
        // A fresh scanner each time. Its result comes back as an AudioListEvent handled by
        // onEAudioListUpdate.
        scanner = new Mp3FileScanner(getActivity());
        // Each call starts its own thread, so overlapping scans may deliver their lists in either
        // order, and the last one to arrive replaces the rest.
        new Thread(new Runnable() {
            @Override public void run() {
                scanner.scanMp3Files();
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEMusicPlaying2(PlaybackProgressEvent event) {
        // Any progress event shows the bar, even when playback was started from somewhere else.
        aa_player_controller.setVisibility(View.VISIBLE);
        mRunTime.setText(event.getRunTime());
        mTotalTime.setText(event.getTotalTime());
        mMediaSeekBar.setProgress(event.getProgress());
        mMediaSeekBar.setMax((int) event.getDuration());
        // Example: with a duration of 183000, progress 183000 hides the bar and progress 182500
        // leaves it shown.
        if (mMediaSeekBar.getProgress() == (int) event.getDuration()) {
            aa_player_controller.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEPlayComplete2(PlayCompleteEvent event) {
        // Completion only hides the bar; the play and pause icons keep their last state.
        aa_player_controller.setVisibility(View.GONE);
    }

    public void showItemOptions(final MediaFileInfo mediaFileInfo, final int itemPosition) {
        // Inflated without a parent, since the dialog attaches it as its custom view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.rename_del_layout, null);
        TextView rename = (TextView) view.findViewById(R.id.rdl_rename);
        TextView delete = (TextView) view.findViewById(R.id.rdl_delete);
        // The dialog is built with show() and dismissed at once, then shown again below once both
        // listeners are attached. The listeners capture bottomDialog so they can close it.
        final MaterialDialog bottomDialog =
                new MaterialDialog.Builder(getActivity()).customView(view, false).show();
        bottomDialog.dismiss();
        rename.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the separate rename dialog, then closes this options dialog.
                renameFile(mediaFileInfo);
                bottomDialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                deleteFile(mediaFileInfo);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    public void renameFile(final MediaFileInfo mediaFileInfo) {
        // The input must be 2 to 16 characters, and the callback runs when the user confirms.
        new MaterialDialog.Builder(getActivity()).title(
                getString(R.string.com_rename) + ":" + mediaFileInfo.getFileName())
                .content(R.string.com_pls_input_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16).positiveText(R.string.com_confirm).input(null, null, new MaterialDialog.InputCallback() {
            @Override public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                File file = new File(mediaFileInfo.getFilePath());
                // If the file is already gone from disk, nothing happens and no rescan runs.
                if (file.exists()) {
                    String filePath = mediaFileInfo.getFilePath();
                    // Example: /sdcard/music/song.mp3 gives /sdcard/music, which becomes
                    // /sdcard/music/ once the separator is added back.
                    String folderPath =
                            filePath.substring(0, filePath.lastIndexOf(File.separator));
                    folderPath = folderPath + File.separator;
                    // The suffix runs from the last dot to the end and keeps the dot. So song.mp3
                    // gives .mp3, and entering clip yields /sdcard/music/clip.mp3. This step needs
                    // a dot in the file name.
                    String suffix = mediaFileInfo.getFileName()
                            .substring(mediaFileInfo.getFileName().lastIndexOf('.'),
                                    mediaFileInfo.getFileName().length());
                    String newPath = folderPath + input + suffix;
                    // check name is duplicate: a listed file already has the new path
                    for (MediaFileInfo listed :
                            extractedFiles) {
                        if (newPath.equals(listed.getFilePath())) {
                            Toast.makeText(getActivity(), getString(R.string.extract_name_exist),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The list is then rebuilt by a new scan rather than by updating the item in
                    // place.
                    file.renameTo(new File(newPath));
                    scanFiles();
                }
            }
        }).show();
    }

    public void deleteFile(final MediaFileInfo mediaFileInfo) {
        new MaterialDialog.Builder(getActivity()).title(R.string.com_delete).content(
                mediaFileInfo.getFileName() + ", " + getActivity().getResources()
                        .getString(R.string.extract_delete_forever))
                .positiveText(R.string.com_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(@NonNull MaterialDialog materialDialog,
                    @NonNull DialogAction dialogAction) {
                // If the file is already gone, nothing happens and no rescan runs.
                File file = new File(mediaFileInfo.getFilePath());
                if (file.exists()) {
                    file.delete();
                    scanFiles();
                }
            }
        }).show();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
