/*
 * Screen listing the musics stored on one category, where they are kept as a single JSON string.
 * On each resume, loadMusics rereads the category from the DAO, parses that string into a map,
 * wraps it in musicList and hands the values to the adapter. Create, rename and delete each change
 * musicList, write its toString back into the category, update the DAO and reload. A click puts
 * the category and the music's uuid into TempCache and opens MusicImgActivity; a long click opens
 * a rename/delete menu.
 */
package cn.welnonex.musics;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.welnonex.musicimgs.MusicImgActivity;
import cn.model.Category;
import cn.calnovan.MusicParser;
import cn.calnovan.TempCache;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MusicsActivity extends BaseActivity1 {

    @BindView(R.id.am_fab_add)
    FloatingActionButton am_fab_add;
    @BindView(R.id.am_fab_alert)
    TextView am_fab_alert;

    private CategoryDao categoryDao;
    private MusicsAdapter adapter;

    private Category category;
    private MusicList musicList;
    private Long categoryId;
    @BindView(R.id.am_recycler_view)
    RecyclerView am_recycler_view;

    private String categoryIdKey = "CATEGORY_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musics);
        ButterKnife.bind(this);
        configureTopBar(false, false);
        // This local shadows the category field; only its id is kept here, and the field itself is
        // filled later by loadMusics.
        Category category = (Category) TempCache.take("KEY1");
        if (category != null) {
            categoryId = category.getId();
        } else {
            // With nothing in the cache, the id comes from the one written in onSaveInstanceState.
            categoryId = savedInstanceState.getLong(categoryIdKey);
        }
        categoryDao = ((MyApplication) getApplication()).getDaoSession().getCategoryDao();
        adapter = new MusicsAdapter(this, new MusicsAdapter.OnMusicClickListener() {
            @Override
            public void onMusicClick(Music music) {
                // This is the category last loaded by loadMusics, put in the cache under KEY2
                // together with the music's uuid under KEY3.
                TempCache.put("KEY2", MusicsActivity.this.category);
                TempCache.put("KEY3", music.getUuid());
                startActivity(new Intent(MusicsActivity.this, MusicImgActivity.class));
            }

            @Override
            public void onMusicLongClick(Music music) {
                showItemMenu(music);
            }
        });

        am_recycler_view.setAdapter(adapter);
        am_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        am_fab_add.setImageResource(R.drawable.act_main_add);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is saved so that a recreated activity can find its category when the cache
        // returns nothing.
        outState.putLong(categoryIdKey, categoryId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides refreshing the list, this sets the category and musicList fields that
        // createMusic and the dialogs write through.
        loadMusics();
    }

    /**
     * A random UUID becomes the key, so two musics with the same name still get separate entries;
     * the whole list is rewritten into the category each time.
     */
    private void createMusic(String name) {
        Music music = new Music();
        music.setUuid(UUID.randomUUID().toString());
        music.setName(name);
        musicList.addMusic(music);
        category.setMusics(musicList.toString());
        categoryDao.update(category);
        loadMusics();
    }

    private void loadMusics() {
        // The first row whose id matches is taken; the category is expected to exist.
        category = categoryDao.queryBuilder().where(CategoryDao.Properties.id.eq(categoryId)).list().get(0);
        String musicsString = category.getMusics();
        Map<String, Music> musics = new HashMap<>();
        // A category with no stored string yields an empty map, so the empty-list alert is shown.
        if (musicsString != null) {
            musics = MusicParser.parseMusics(musicsString);
        }
        musicList = new MusicList(musics);
        List<Music> shownMusics = new ArrayList<>();
        // The displayed order follows the iteration order of the parsed map.
        for (Map.Entry<String, Music> entry : musics.entrySet()) {
            shownMusics.add(entry.getValue());
        }
        // The alert is hidden first and shown again only when there is nothing to list.
        am_fab_alert.setVisibility(View.GONE);
        if (shownMusics.size() <= 0) {
            am_fab_alert.setVisibility(View.VISIBLE);
        }
        adapter.setMusics(shownMusics);
        setTopBarTitle(category.getName());
    }

    @OnClick(R.id.am_fab_add)
    public void showInputDialog() {
        // Names of 1 to 16 characters are accepted; the confirmed text goes straight to
        // createMusic.
        new MaterialDialog.Builder(this)
                .title(R.string.am_add_music)
                .content(R.string.am_dlg_input_author)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(1, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String musicName = input.toString();
                        createMusic(musicName);
                    }
                }).show();
    }

    public void showItemMenu(final Music music) {
        // The dialog variable must exist before the two click listeners capture it, so that each
        // can dismiss the menu after opening its follow-up dialog.
        View v = getLayoutInflater().inflate(R.layout.rename_del_layout, null);
        TextView rename = v.findViewById(R.id.rdl_rename);
        TextView delete = v.findViewById(R.id.rdl_delete);
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(v, false).show();
        dialog.dismiss();
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(music);
                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(music);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A fresh Music with the same uuid and a copy of the old paths is stored, so it replaces the
     * old entry under the same map key; new names need 2 to 16 characters.
     */
    public void showRenameDialog(final Music music) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.com_rename) + ":" + music.getName())
                .content(R.string.com_pls_input_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String musicName = input.toString();
                        Music updatedMusic = new Music();
                        updatedMusic.setName(musicName);
                        updatedMusic.setUuid(music.getUuid());
                        updatedMusic.addPicPaths(music.getPicPaths());
                        musicList.updateMusic(updatedMusic);
                        category.setMusics(musicList.toString());
                        categoryDao.update(category);
                        loadMusics();
                    }
                }).show();
    }

    /**
     * After confirmation the entry with this music's uuid is removed and the shortened list is
     * saved and reloaded.
     */
    public void showDeleteDialog(final Music music) {
        new MaterialDialog.Builder(this).title(R.string.ma_delete_music)
                .content(getString(R.string.com_delete) + ":" + music.getName())
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        musicList.removeMusic(music);
                        category.setMusics(musicList.toString());
                        categoryDao.update(category);
                        loadMusics();
                    }
                }).show();
    }

}
