/*
 * Shows a piano keyboard that plays through the synthesizer service once the base class has bound
 * it. Key presses go from the keyboard view to the service's MIDI sink. Note events reported by
 * the service are posted back to the UI thread to light the keys. The sound program on channel 0
 * is set from the value saved in the KEY_USER_OPER_INFO preferences on every bind, and again when
 * the settings screen posts a SynthTypeEvent. Keyboard layout and velocity settings come from the
 * default shared preferences, read on resume and watched while resumed.
 */
package com.calvidex.synthesizer.android.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import cn.eventbus.SynthTypeEvent;
import cn.zhiyin.R;

import com.calvidex.synthesizer.android.widgets.keyboard.KeyboardView;
import com.calvidex.synthesizer.android.widgets.keyboard.ScrollStripView;
import com.calvidex.synthesizer.android.widgets.keyboard.KeyboardSpec;
import com.calvidex.synthesizer.core.midi.MidiEventListener;
import com.calvidex.synthesizer.core.midi.MidiSink;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Piano keyboard screen driven by the synthesizer service.
 */
public class SynPianoActivity2 extends SynthActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Looked up in onCreate and used by the preference and service callbacks, which all run after
     * that lookup.
     */
    private KeyboardView keyboardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen and keep screen on
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.syn_piano2);
        // Registered here and unregistered only in onDestroy, not on pause, so a type chosen in
        // the settings screen still arrives while that screen covers this one.
        EventBus.getDefault().register(this);
        configureTopBar(false, true);
        setTitle(getString(R.string.syn_title));

        keyboardView = findViewById(R.id.piano);
        ScrollStripView scrollStrip = findViewById(R.id.scrollstrip);
        scrollStrip.bindKeyboard(keyboardView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onESynSetType(SynthTypeEvent event) {
        // Uses the service reference kept by the base class, which onStop does not clear, so the
        // program change still applies while this screen is stopped.
        synthService.getMidiSink().programChange(0, event.getType());
    }

    @Override
    public void onSettingAction() {
        Intent intent = new Intent(this, SynSettingActivity.class);
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The listener is attached only while resumed, so changes made while paused are not
        // delivered and must be read again below.
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Fake calls to read the prefs, to set up initial state
        onSharedPreferenceChanged(prefs, "keyboard_type");
        // Passing "vel_sens" takes the branch that reads both velocity keys, so this one call also
        // covers vel_avg.
        onSharedPreferenceChanged(prefs, "vel_sens");
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("keyboard_type")) {
            String prefKeyboard = sharedPreferences.getString(key, "2row");
            keyboardView.setKeyboardSpec(KeyboardSpec.fromName(prefKeyboard));
        } else if (key.equals("vel_sens") || key.equals("vel_avg")) {
            float velSens = sharedPreferences.getFloat("vel_sens", 0.5f);
            float velAvg = sharedPreferences.getFloat("vel_avg", 64);
            keyboardView.setVelocitySensitivity(velSens, velAvg);
        }
    }

    @TargetApi(12)
    @Override
    protected void onServiceBound() {
        MidiSink midiSink = synthService.getMidiSink();

        // The keyboardview writes it events to the MidiSink.
        keyboardView.setMidiListener(midiSink);

        // Let the service tell the keyboardview about note-on/note-off events.
        synthService.setMidiListener(new MidiEventListener() {

            @Override
            public void noteOn(int chan, final int key, final int velocity) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Views may only be changed on the UI thread, so the update is posted
                        // there; the note's velocity becomes the key's shown state.
                        keyboardView.setNoteState(key, velocity);
                    }
                });
            }

            @Override
            public void noteOff(int chan, final int key, final int velocity) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A note-off clears the key with state 0, whatever its release velocity.
                        keyboardView.setNoteState(key, 0);
                    }
                });
            }

            @Override
            public void onOtherMessage(int status, int data1, int data2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
        // Reads the same file and key that SynSettingActivity writes, so the saved program is
        // reapplied each time onStart binds again; it is 0 if nothing was saved.
        SharedPreferences share = getSharedPreferences("KEY_USER_OPER_INFO", MODE_PRIVATE);
        synthService.getMidiSink().programChange(0, share.getInt("VALUE_SYN_SET", 0));
    }

    @Override
    protected void onServiceUnbound() {
        // Sever link between the service and the keyboardview
        synthService.setMidiListener(null);
    }

    /**
     * Offers the piano types as a single-choice list with nothing preselected (-1). The chosen
     * index is sent as the program on channel 0 but is not written to preferences, so the next
     * bind restores the saved value.
     */
    private void showPianoTypeDialog() {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .items(R.array.piano_type)
                .itemsCallbackSingleChoice(-1, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which,
                            CharSequence text) {
                        synthService.getMidiSink().programChange(0, which);
                        return true;
                    }
                })
                .positiveText(R.string.com_confirm)
                .show();
    }

}
