/*
 * Shows the songs opened most recently, read back from the JSON list that the base fragment's
 * saveRecentFile writes. onCreateView binds the list, attaches an adapter whose clicks open the
 * song, and then loads the stored entries into it.
 */
package cn.welnonex.guitargtp;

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

import cn.welnonex.midi.MidiSource;
import cn.welnonex.midi.RecentSongsAdapter;
import cn.widget.ListDividerDecoration;
import cn.zhiyin.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuitarFrgRecentSongs extends GuitarSuperFragment {

    /**
     * Recreated on each load and passed whole to the adapter.
     */
    private ArrayList<MidiSource> songs;

    @BindView(R.id.macs_recyler)
    RecyclerView aet_recycler;

    private RecentSongsAdapter adapter;

    public GuitarFrgRecentSongs(){

    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.midi_act_choose_song, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new RecentSongsAdapter(getActivity(), new RecentSongsAdapter.RecentSongClickListener() {
            @Override
            public void onSongClick(MidiSource song, int position) {
                openSong(song);
            }
        });

        aet_recycler.setAdapter(adapter);
        LinearLayoutManager rv_layoutManager = new LinearLayoutManager(getActivity());
        aet_recycler.setLayoutManager(rv_layoutManager);
        aet_recycler.addItemDecoration(new ListDividerDecoration(getActivity()));


        loadRecentSongs();

        return rootView;
    }


    private void loadRecentSongs(){
        songs = new ArrayList<>();
        MidiSource song = null;

        SharedPreferences prefs = getActivity().getSharedPreferences("guitarGtp.recentFiles", Context.MODE_PRIVATE);

        String recentFiles = prefs.getString("gtpRecentFiles", null);

        // With no saved list, the adapter keeps its initial contents.
        if(recentFiles == null) return; // nothing to display
        try{

            JSONArray jsongs = new JSONArray(recentFiles);
            for(int i = 0; i < jsongs.length(); ++i){
                JSONObject obj = jsongs.getJSONObject(i);
                // Entries that fromJson cannot turn into a song come back as null and are skipped.
                song = MidiSource.fromJson(obj, this.getActivity());
                if(song != null)
                    songs.add(song);
            }

            // The adapter is updated only after every entry has been read, so a parse error
            // anywhere leaves it unchanged.
            adapter.setSongs(songs);

        }catch(Exception ex){
            // do nothing
        }


    }

}
