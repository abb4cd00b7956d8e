/*
 * Opens one song for playback. The song bytes come from the intent's Uri and are parsed with
 * GtpLoader. Display options combine the activity's saved global preferences with per-song options
 * stored under a CRC32 checksum of the file bytes. One second after start, the sheet music, piano
 * and player views are set up with the same file and options and then shown. Touches toggle the
 * player controls, which hide again after five seconds, and onDestroy cancels a display that has
 * not run yet and releases the player.
 */
package cn.welnonex.midi;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

import java.util.zip.CRC32;

public class UiSheetMusicActivity extends BaseActivity1 {
    /**
     * Intent extra holding the display title; when it is absent, the last segment of the data Uri
     * is used.
     */
    public static final String TITLE_ID_EXTRA  = "MidiTitleID";

    private SheetMusicView sheetMusicView;
    private PianoView pianoView;
    private MidiPlayerLayout playerLayout;
    private TextView loadingText;
    private RelativeLayout rootLayout;
    private LinearLayout musicLayout;

    /**
     * Checksum of the raw file bytes. It serves as the preference key for this song's saved
     * options, so the same bytes find the same options whatever Uri or title they arrive with.
     */
    private long checksum;
    private GtpLoader midiFile;
    private MidiOptions options;

    /**
     * True while a hide timer is pending, so repeated taps start only one timer.
     */
    private boolean hidePending = false;
    /** Shows the music a second after start; onDestroy drops a show still waiting. */
    private final Handler displayHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midi_activity_sheet_music);
        configureTopBar(false, false);

        rootLayout = findViewById(R.id.asm_root_layout);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.m_main_bg));

        musicLayout = findViewById(R.id.asm_linear1);
        playerLayout = findViewById(R.id.asm_midi_player_layout);
        pianoView = findViewById(R.id.asm_piano_view);
        sheetMusicView = findViewById(R.id.asm_sheet_music_view);
        loadingText = findViewById(R.id.asm_loading);

        WindowHelper.setup(this);
        ScreenHelper.setup(this);

        // Parse the intent
        Uri uri = getIntent().getData();
        String title = getIntent().getStringExtra(TITLE_ID_EXTRA);

        if(title == null) {
            title = uri.getLastPathSegment();
        }
        MidiSource source = new MidiSource(uri, title);
        byte[] data;
        try {
            data = source.readBytes(this);
            // A file that cannot be read or parsed ends the activity before any view is set up.
            midiFile = new GtpLoader(data, title);
        } catch (MidiFileException e) {
            finish();
            return;
        }

        setTopBarTitle(title);

        options = new MidiOptions(midiFile);
        CRC32 crc = new CRC32();
        crc.update(data);
        // The key is this long written in decimal, for example a checksum of 305419896 is looked
        // up as the string "305419896".
        checksum = crc.getValue();

        // Check if options were previously saved in the preferences
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        // Global settings are applied first; the per-song options merged below can then override
        // them.
        options.scrollVert = settings.getBoolean("scrollVert", false);
        options.shade1Color = settings.getInt("shade1Color", options.shade1Color);
        options.shade2Color = settings.getInt("shade2Color", options.shade2Color);
        options.showPiano = settings.getBoolean("showPiano", true);
        String json = settings.getString("" + checksum, null);
        MidiOptions savedOptions = MidiOptions.fromJson(json);
        // When no per-song JSON is stored or it cannot be turned into options, only the global
        // values and the defaults from MidiOptions apply.
        if (savedOptions != null) {
            options.merge(savedOptions);
        }

        // The piano is attached to the player now, while everything else waits for the delayed
        // call in displayMusic.
        playerLayout.attachPiano(pianoView);
        playerLayout.setSaveNodesListener(new MidiPlayerLayout.SaveNodesListener() {
            @Override
            public void onNodesSaved() {
            }
        });

        displayMusic(options);

    }

    private void displayMusic(final MidiOptions options) {
        // The delay runs on displayHandler so that onDestroy can cancel it before the views are
        // set up on a closing activity.
        displayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // All three views are set up from the same midiFile and options. The sheet
                        // view and the player are passed to each other before sheetMusicView.start
                        // runs.
                        sheetMusicView.init(midiFile, options);
                        sheetMusicView.setPlayer(playerLayout);
                        pianoView.init(midiFile, options, playerLayout);
                        pianoView.setShadeColors(options.shade1Color, options.shade2Color);
                        playerLayout.init(midiFile, options, sheetMusicView);
                        sheetMusicView.start();

                        // The loading background is swapped for black, and the music views are
                        // made visible only after every init call above has finished.
                        rootLayout.setBackgroundColor(getResources().getColor(R.color.black));
                        loadingText.setVisibility(View.GONE);
                        musicLayout.setVisibility(View.VISIBLE);

                        playerLayout.setVisibility(View.VISIBLE);
                        pianoView.setVisibility(View.VISIBLE);
                        sheetMusicView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 1000);
    }

    /* Handle touch event */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN toggles the controls, and returning false leaves the touch unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(playerLayout.getVisibility() == View.GONE || playerLayout.getVisibility() == View.INVISIBLE) {
                playerLayout.setVisibility(View.VISIBLE);
                // A hide is scheduled only when the controls are shown.
                scheduleHide();
            } else {
                // Hiding by hand leaves any pending hide timer in place. If the user shows at 0s,
                // hides at 2s and shows again at 3s, no new timer starts, and the first one hides
                // the controls at 5s, two seconds after they reappeared.
                playerLayout.setVisibility(View.GONE);
            }
            return false;
        }

        return false;
    }
    private void scheduleHide() {
        if (hidePending) {
            return;
        }
        hidePending = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playerLayout.setVisibility(View.GONE);
                // Clearing the flag after the hide lets the next tap start a new five-second
                // timer.
                hidePending = false;
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on displayHandler, including a
        // display run that has not started yet.
        displayHandler.removeCallbacksAndMessages(null);
        if (playerLayout != null)
            playerLayout.release();

        super.onDestroy();
    }
}
