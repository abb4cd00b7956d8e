package cn.welnonex.midi;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How a song is shown: scroll direction, the two shade colours of the sounding notes and whether
 * the piano shows.
 */
public class MidiOptions {

    public boolean scrollVert;
    public int shade1Color = Color.rgb(0x33, 0x99, 0xFF);
    public int shade2Color = Color.rgb(0x66, 0xCC, 0x66);
    public boolean showPiano = true;

    /**
     * The song is not read, so every song starts from the same defaults.
     */
    public MidiOptions(GtpLoader midiFile) {
    }

    /**
     * Options saved as JSON, or null when json is null or not such an object.
     */
    public static MidiOptions fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // A fresh object's values fill in any key missing from the JSON.
            MidiOptions options = new MidiOptions(null);
            options.scrollVert = obj.optBoolean("scrollVert", options.scrollVert);
            // Colours are kept as ARGB ints.
            options.shade1Color = obj.optInt("shade1Color", options.shade1Color);
            options.shade2Color = obj.optInt("shade2Color", options.shade2Color);
            options.showPiano = obj.optBoolean("showPiano", options.showPiano);
            return options;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Takes over the saved options.
     */
    public void merge(MidiOptions saved) {
        // Every field is replaced; saved must not be null.
        scrollVert = saved.scrollVert;
        shade1Color = saved.shade1Color;
        shade2Color = saved.shade2Color;
        showPiano = saved.showPiano;
    }
}
