/*
 * Lists one directory at a time, starting at the external storage directory, through a
 * FileBrowserAdapter. navigateTo rebuilds the whole list each time. It puts a parent entry first
 * unless the directory is the start directory, then the sub-directories, then the files that pass
 * UiFrgAllSongs.isMidiName. Each of the last two groups is sorted with its own first element as
 * comparator. A tapped directory entry navigates there; any other entry goes to onSongSelected.
 */
package cn.welnonex.midi;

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

import cn.widget.ListDividerDecoration;
import cn.zhiyin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Tab browsing the storage from its root: the parent folder (below the root), the sub-folders,
 * then the MIDI files, each group by name. A folder opens, a song is picked.
 */
public class UiFrgFileBrowser extends UiSuperFragment {
    @BindView(R.id.mfb_directory)
    TextView directoryView;

    @BindView(R.id.mfb_recyler)
    RecyclerView mfb_recyler;

    /**
     * The start directory; only a directory equal to it gets no parent entry, so the list offers
     * no step above it.
     */
    private File rootDirectory;
    private FileBrowserAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.midi_file_browser, container, false);
        ButterKnife.bind(this, view);

        adapter = new FileBrowserAdapter(getActivity(), new FileBrowserAdapter.FileClickListener() {
            @Override
            public void onFileClick(MidiSource item, int position) {
                if (item.isDirectory()) {
                    // The uri path keeps the directory's trailing slash, which java.io.File drops
                    // when it normalises the path.
                    navigateTo(new File(item.getUri().getPath()));
                } else {
                    onSongSelected(item);
                }
            }
        });
        mfb_recyler.setAdapter(adapter);
        mfb_recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mfb_recyler.addItemDecoration(new ListDividerDecoration(getActivity()));

        rootDirectory = Environment.getExternalStorageDirectory();
        navigateTo(rootDirectory);

        return view;
    }

    private void navigateTo(File directory) {
        directoryView.setText(directory.getAbsolutePath());
        ArrayList<MidiSource> directories = new ArrayList<>();
        ArrayList<MidiSource> files = new ArrayList<>();
        // listFiles returns null for a directory it can't read, leaving only the parent entry, if
        // any.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File file : children) {
                if (file.isDirectory()) {
                    // Directory uris get a trailing slash, and that path, slash included, becomes
                    // the shown name, so a folder Music under /sdcard shows as /sdcard/Music/.
                    Uri uri = Uri.parse(Uri.fromFile(file) + "/");
                    directories.add(new MidiSource(uri, uri.getPath()));
                } else if (UiFrgAllSongs.isMidiName(file.getName())) {
                    files.add(new MidiSource(Uri.fromFile(file), file.getName()));
                }
            }
        }
        if (directories.size() > 0) {
            // Each group is sorted only when it is non-empty, since its comparator is its own
            // first element.
            Collections.sort(directories, directories.get(0));
        }
        if (files.size() > 0) {
            Collections.sort(files, files.get(0));
        }

        ArrayList<MidiSource> entries = new ArrayList<>();
        // At the start directory getParentFile is never reached; below it, the parent of /a/b is
        // shown as /a/ and its uri ends in a slash like the other directory entries.
        if (!directory.equals(rootDirectory)) {
            File parent = directory.getParentFile();
            entries.add(new MidiSource(Uri.parse(Uri.fromFile(parent) + "/"), parent.getAbsolutePath() + "/"));
        }
        entries.addAll(directories);
        entries.addAll(files);
        adapter.setItems(entries);
    }
}
