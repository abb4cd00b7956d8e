/*
 * Holds the song-opening steps shared by the three chooser pages. openSong reads the song's bytes
 * and passes them to GtpLoader when there are more than six. It then records the song at the head
 * of a JSON recent-files list in shared preferences and works out the file name from its path. The
 * recent-songs page reads back the same preference file and key.
 */
package cn.welnonex.guitargtp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;

import cn.welnonex.midi.GtpLoader;
import cn.welnonex.midi.MidiSource;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuitarSuperFragment extends Fragment{

    public void openSong(MidiSource song){
        loadSong(song);

    }

    public void loadSong(MidiSource song){
        byte[] data = song.readData(getActivity());
        // With null data, or six bytes or fewer, the loader is skipped, yet the song is still
        // recorded as recent.
        if(data != null && data.length > 6){
            GtpLoader.load(data);
        }

        saveRecentFile(song);
        handleSongFile(song);
    }

    private void handleSongFile(MidiSource song){
        Uri uri = song.getUri();
        String path = uri.getPath();
        // The URI path is checked as a local file path.
        File f = new File(path);

        if (!f.exists()) {
            String scheme = "file://";
            Uri otherUri = Uri.parse(scheme + path);
        }else{
            path = song.getUri().getPath();
            f = new File(path);
            // Example: song.gp5 becomes song, and a.gp.gp4 becomes a.gp, since only the last ".gp"
            // and what follows it are cut.
            String name = f.getName();
            // A name without ".gp" is kept whole.
            if (name.lastIndexOf(".gp") >= 0) name = name.substring(0, name.lastIndexOf(".gp"));
        }
    }

    public void showMessageDialog(String message, Activity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(message);
        // The OK button's listener does nothing further, so pressing it just closes the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    public void saveRecentFile(MidiSource song){
        // Any failure, such as stored text that does not parse, skips the write and leaves the old
        // list in place.
        try{
            SharedPreferences prefs = getActivity().getSharedPreferences("guitarGtp.recentFiles", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();

            String recentFiles = prefs.getString("gtpRecentFiles", null);
            JSONArray jsongs = null;

            // With no stored string this is the first save, so an empty array is started.
            if(recentFiles != null){ // is not the first time
                jsongs = new JSONArray(recentFiles);
            }else{
                jsongs = new JSONArray();
            }

            JSONArray nsongs = new JSONArray();
            JSONObject nsong = song.toJson();
            // The new song goes first, so the list runs from newest to oldest.
            nsongs.put(nsong);

            // first put the new song file on top
            // if it is already in the recents files list, then remove it, we dont' want duplicates
            // only the first 10 older entries are kept
            for(int i = 0; i < jsongs.length() && i < 10; ++i){
                JSONObject obj = jsongs.getJSONObject(i);
                // check if the song already exists
                if(MidiSource.isSameSong(nsong, obj))
                    continue;

                nsongs.put(obj);
            }

            // With 10 older entries and the new song not among them, the list grows to 11; if the
            // song was already among those 10, the result is 10. Later saves still read at most 10
            // old entries.
            ed.putString("gtpRecentFiles", nsongs.toString());
            ed.apply();
        }catch(Exception ex){
            // do nothing
        }
    }
}
