/*
 * Keeps the native synthesizer running for as long as the service exists: onCreate builds and
 * starts an AndroidGlue, onDestroy shuts it down, and onBind hands out a LocalBinder whose
 * getService returns this instance. Bound clients play through the one MidiSink from getMidiSink.
 * That sink forwards each call to the engine first, then echoes note and other messages to the
 * listener set by setMidiListener.
 */
package com.calvidex.synthesizer.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.calvidex.synthesizer.android.AndroidGlue;
import com.calvidex.synthesizer.core.midi.MidiEventListener;
import com.calvidex.synthesizer.core.midi.MidiSink;

/**
 * Runs the native synthesizer while bound. MIDI sent to getMidiSink() goes to the engine as bytes
 * (AndroidGlue is a MidiTransport), and its notes are echoed to the listener, so a keyboard can
 * light the keys that sound.
 */
public class SynthesizerService extends Service {

    private static final int SAMPLE_RATE = 44100;
    private static final int NUM_BUFFERS = 2;

    private final IBinder binder = new LocalBinder();
    private AndroidGlue androidGlue;
    private MidiEventListener listener;

    public class LocalBinder extends Binder {
        public SynthesizerService getService() {
            return SynthesizerService.this;
        }
    }

    private final MidiSink midiSink = new MidiSink() {
        @Override
        public void noteOn(int chan, int key, int velocity) {
            androidGlue.noteOn(chan, key, velocity);
            // Reads the field once, so the null check and the call use the same listener even if
            // setMidiListener changes it in between.
            MidiEventListener l = listener;
            if (l != null) {
                l.noteOn(chan, key, velocity);
            }
        }

        @Override
        public void noteOff(int chan, int key, int velocity) {
            androidGlue.noteOff(chan, key, velocity);
            MidiEventListener l = listener;
            if (l != null) {
                l.noteOff(chan, key, velocity);
            }
        }

        @Override
        public void onOtherMessage(int status, int data1, int data2) {
            androidGlue.onOtherMessage(status, data1, data2);
            MidiEventListener l = listener;
            if (l != null) {
                l.onOtherMessage(status, data1, data2);
            }
        }

        // Program changes go only to the engine; the listener hears of none.
        @Override
        public void programChange(int channel, int program) {
            androidGlue.programChange(channel, program);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        androidGlue = new AndroidGlue();
        androidGlue.start(SAMPLE_RATE, NUM_BUFFERS);
    }

    @Override
    public void onDestroy() {
        // The engine is stopped before the base class runs its own teardown.
        androidGlue.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public MidiSink getMidiSink() {
        return midiSink;
    }

    public void setMidiListener(MidiEventListener listener) {
        this.listener = listener;
    }
}
