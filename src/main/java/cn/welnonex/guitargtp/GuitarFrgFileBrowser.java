/*
 * Browses external storage for Guitar Pro files, one directory at a time. onCreateView binds the
 * views, records the storage root and calls navigateTo. navigateTo updates currentDirectory,
 * stores it in the activity's preferences, lists the folder's subdirectories and .gp3/.gp4/.gp5
 * files, and installs a fresh adapter. Clicking a directory entry calls navigateTo again with its
 * path, and clicking a file opens it through the base fragment.
 */
package cn.welnonex.guitargtp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.midi.FileBrowserAdapter;
import cn.welnonex.midi.MidiSource;
import cn.widget.ListDividerDecoration;
import cn.zhiyin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GuitarFrgFileBrowser extends GuitarSuperFragment {

    @BindView(R.id.mfb_directory)
    TextView directoryView;

    @BindView(R.id.mfb_recyler)
    RecyclerView mfb_recyler;

    /**
     * Absolute path of external storage; no up entry is shown once currentDirectory resolves to
     * it.
     */
    private String rootDirectory;
    private ArrayList<MidiSource> entries;
    /**
     * The folder now shown; it is used as the base when navigating with "../" and when listing.
     */
    private String currentDirectory;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.midi_file_browser, container, false);
        ButterKnife.bind(this, view);

        rootDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
        String startDirectory = rootDirectory;

        // the saved directory is read but browsing always starts at the root
        SharedPreferences prefs = getActivity().getPreferences(Activity.MODE_PRIVATE);
        String lastBrowsed = prefs.getString("lastBrowsedDirectory", null);

        navigateTo(startDirectory);

        return view;
    }

    private void navigateTo(String path){
        // "../" moves to the parent of the current folder; any other value is taken as the new
        // folder path as given.
        if(path.equals("../")){

            // If this throws, currentDirectory keeps its old value.
            try{
                File file = new File(currentDirectory);
                this.currentDirectory = file.getParent();

            }catch(Exception ex){
                // do nothing

            }

        }else{

            this.currentDirectory = path;
        }

        // save current location
        SharedPreferences prefs = getActivity().getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("lastBrowsedDirectory", currentDirectory);
        ed.apply();


        directoryView.setText(currentDirectory);
        entries = new ArrayList<MidiSource>();
        ArrayList<MidiSource> directories = new ArrayList<MidiSource>();
        ArrayList<MidiSource> files = new ArrayList<MidiSource>();

        // No up entry is added at the root, with or without a trailing slash.
        if(!new File(currentDirectory).getPath().equals(rootDirectory)){
            File f = new File(currentDirectory);
            // Example: in /sdcard/Music/ the parent is /sdcard, so the up entry is labelled
            // /sdcard/ and opens that folder.
            String parentPath = f.getParent() + "/";
            Uri goUpUri = Uri.parse("file://" + parentPath);
            directories.add(new MidiSource(goUpUri, parentPath));
        }

        try{
            File f = new File(currentDirectory);
            // listFiles gives null for an unreadable path or one that is not a directory, which
            // leaves only the up entry, if there is one.
            File[] children = f.listFiles();
            if(children != null){
                for(File file : children){
                    if(file == null)
                        continue;

                    String filename = file.getName();
                    if(file.isDirectory()){
                        // Directory URIs end with a slash, and the label is the URI's path
                        // including that slash.
                        Uri dirUri = Uri.parse("file://" + file.getAbsolutePath() + "/");
                        directories.add(new MidiSource(dirUri, dirUri.getPath()));
                    }else{
                        if(filename.endsWith(".gp3") || filename.endsWith(".gp4") || filename.endsWith(".gp5")){
                            Uri fileUri = Uri.parse("file://" + file.getAbsolutePath());
                            // Files are labelled by the last path segment, which is the plain file
                            // name.
                            files.add(new MidiSource(fileUri, fileUri.getLastPathSegment()));
                        }
                    }
                }
            }


        }catch(Exception e){

        }

        // now sort
        if(directories.size() > 0) {
            // The first element of each list acts as the Comparator; the up entry is sorted along
            // with the other directories.
            Collections.sort(directories, directories.get(0));
        }
        if(files.size() > 0) {
            Collections.sort(files, files.get(0));
        }

        // Directories come before files, whatever order each group sorts into.
        entries.addAll(directories);
        entries.addAll(files);

        // Each navigation builds a new adapter; the divider decoration is added to the
        // RecyclerView only once.
        FileBrowserAdapter fileBrowserAdapter = new FileBrowserAdapter(getActivity(), new FileBrowserAdapter.FileClickListener() {
            @Override
            public void onFileClick(MidiSource midiSource, int position) {
                if (midiSource.isDirectory()){
                    // Clicking a directory passes the URI path, which keeps the trailing slash.
                    navigateTo(midiSource.getUri().getPath());
                }else {
                    openSong(midiSource);
                }
            }
        });

        mfb_recyler.setAdapter(fileBrowserAdapter);
        LinearLayoutManager rv_layoutManager = new LinearLayoutManager(getActivity());
        mfb_recyler.setLayoutManager(rv_layoutManager);
        if (mfb_recyler.getItemDecorationCount() == 0) mfb_recyler.addItemDecoration(new ListDividerDecoration(getActivity()));

        fileBrowserAdapter.setItems(entries);
    }
}
