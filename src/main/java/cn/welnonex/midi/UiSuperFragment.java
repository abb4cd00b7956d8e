package cn.welnonex.midi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A song chooser page: a picked song goes on top of the recent list and opens in the sheet-music
 * screen.
 */
public class UiSuperFragment extends Fragment {

    /**
     * The song is saved to the recent list before the sheet-music screen starts. The screen gets
     * the URI as its data and the display name as its title.
     */
    public void onSongSelected(MidiSource song) {
        saveRecentFile(song);
        Intent intent = new Intent(getActivity(), UiSheetMusicActivity.class);
        intent.setData(song.getUri());
        intent.putExtra(UiSheetMusicActivity.TITLE_ID_EXTRA, song.toString());
        startActivity(intent);
    }

    /**
     * The song first, then up to 10 older entries without it; read by UiFrgRecentSongs.
     */
    private void saveRecentFile(MidiSource song) {
        // The file name and the key must stay equal to what UiFrgRecentSongs reads.
        SharedPreferences prefs = getActivity().getSharedPreferences("midisheetmusic.recentFiles", Context.MODE_PRIVATE);
        JSONObject nsong = song.toJson();
        JSONArray nsongs = new JSONArray();
        nsongs.put(nsong);
        try {
            JSONArray songs = new JSONArray(prefs.getString("recentFiles", "[]"));
            // Only the first 10 old entries are looked at. With 10 older songs and none the same,
            // the list grows to 11. If the song was among them it stays at 10.
            for (int i = 0; i < songs.length() && i < 10; i++) {
                if (!MidiSource.isSameSong(nsong, songs.getJSONObject(i))) {
                    nsongs.put(songs.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            // a damaged list starts again with this song
        }
        // apply updates the in-memory preferences at once and writes to disk later.
        prefs.edit().putString("recentFiles", nsongs.toString()).apply();
    }
}
