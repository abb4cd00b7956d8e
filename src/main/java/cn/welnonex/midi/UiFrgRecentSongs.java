/*
 * Lists recently opened songs in a RecyclerView. The list is read from a JSON array kept under the
 * "recentFiles" key of a private preferences file, and a tap on a row hands that song to
 * onSongSelected from the base fragment.
 */
package cn.welnonex.midi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.widget.ListDividerDecoration;
import cn.zhiyin.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class UiFrgRecentSongs extends UiSuperFragment {
    @BindView(R.id.macs_recyler)
    RecyclerView aet_recycler;

    private RecentSongsAdapter adapter;

    private ArrayList<MidiSource> songs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.midi_act_choose_song, container, false);
        ButterKnife.bind(this, view);

        // The adapter must exist before loadRecentSongs runs, because loading ends by passing the
        // list to this adapter.
        adapter = new RecentSongsAdapter(getActivity(), new RecentSongsAdapter.RecentSongClickListener() {
            @Override
            public void onSongClick(MidiSource song, int songPosition) {
                UiFrgRecentSongs.this.onSongSelected(song);
            }
        });
        aet_recycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        aet_recycler.setLayoutManager(layoutManager);
        // Each row gets a divider drawn by ListDividerDecoration.
        aet_recycler.addItemDecoration(new ListDividerDecoration(getActivity()));

        loadRecentSongs();

        return view;
    }

    /**
     * Builds a new list each time it is called. When the preference key is absent, the method
     * returns early, so the adapter is never given a list and shows whatever it held before.
     */
    private void loadRecentSongs() {
        songs = new ArrayList<>();
        SharedPreferences settings = getActivity().getSharedPreferences("midisheetmusic.recentFiles", Context.MODE_PRIVATE);
        String jsonString = settings.getString("recentFiles", null);
        if(jsonString == null) {
            return;
        }

        JSONArray array;
        try {
            array = new JSONArray(jsonString);
            for(int i=0;i<array.length();i++) {
                // Entries that MidiSource.fromJson turns into null are skipped, so an array of
                // five entries with one such entry shows four songs.
                MidiSource source = MidiSource.fromJson(array.getJSONObject(i), getActivity());
                if(source != null) {
                    songs.add(source);
                }
            }
            // The adapter gets the list only after every entry has been read. Any exception from
            // the JSON parsing stops the loop and skips this line.
            adapter.setSongs(songs);
        } catch(Exception e) {
            // Proceed
        }
    }
}
