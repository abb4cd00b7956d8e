/*
 * Shows the pictures attached to one music entry of a category in a swipeable pager and lets the
 * user add, replace or delete them. onCreate gets the category and music uuid from TempCache, or
 * from saved state. refreshImages then loads the category row, parses its musics string into a
 * MusicList and hands the current entry's picture paths to PagerImgAdapter. Every edit changes
 * currentEntry, writes the whole list back as the category's musics string and updates the row.
 * Adding refreshes in place, while replace and delete restart the activity. The three floating
 * buttons appear on touch, and each show schedules a hide three seconds later.
 */
package cn.welnonex.musicimgs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.welnonex.musics.Music;
import cn.welnonex.musics.MusicList;
import cn.model.Category;
import cn.calnovan.MusicParser;
import cn.calnovan.TempCache;
import cn.calnovan.UriPathUtils;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicImgActivity extends BaseActivity1 {

    /**
     * Request codes let onActivityResult tell an added picture from a replacement, since both use
     * the same picker intent.
     */
    private static final int REQUEST_ADD_IMG = 1;
    private static final int REQUEST_REPLACE_IMG = 2;

    @BindView(R.id.avp_root_view)
    RelativeLayout avp_root_view;

    @BindView(R.id.avp_view_pager)
    ViewPager avp_view_pager;

    @BindView(R.id.avp_fab_add)
    FloatingActionButton avp_fab_add;

    @BindView(R.id.avp_fab_replace)
    FloatingActionButton avp_fab_replace;

    @BindView(R.id.avp_fab_delete)
    FloatingActionButton avp_fab_delete;

    @BindView(R.id.avp_no_img_alert)
    TextView avp_no_img_alert;

    private PagerImgAdapter pagerAdapter;

    /**
     * True once a touch-up has shown the buttons, so further touch-ups skip showing them until a
     * hide timer clears it.
     */
    private boolean touchLocked = false;

    private Long categoryId;
    private CategoryDao categoryDao;
    private String musicUuid;

    /**
     * Bundle keys used by onSaveInstanceState and read back by onCreate when TempCache yields
     * nothing.
     */
    private String categoryIdKey = "CATEGORY_ID";
    private String musicUuidKey = "MUSIC_UUID";

    private MusicList musicList;
    private Category category;
    private Music currentEntry;

    /**
     * Path of the picture being replaced, set only when the replace dialog is confirmed and read
     * when the picker returns with REQUEST_REPLACE_IMG.
     */
    private String pendingImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_pager);
        ButterKnife.bind(this);
        configureTopBar(false, false);

        pagerAdapter = new PagerImgAdapter();

        // The launcher, and restartActivity, hand the category and uuid over through TempCache
        // under KEY2 and KEY3; cached values take priority over saved state.
        Category category =(Category) TempCache.take("KEY2");
        musicUuid = (String) TempCache.take("KEY3");
        if (category != null) {
            categoryId = category.getId();
        } else if (savedInstanceState!= null) {
            categoryId = savedInstanceState.getLong(categoryIdKey);
        } else {
            Toast.makeText(this, getString(R.string.com_init_fail), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The uuid falls back to saved state independently of the category, so either value can
        // come from either source.
        if (musicUuid == null && savedInstanceState != null) {
            musicUuid = savedInstanceState.getString(musicUuidKey);
        }

        if (musicUuid == null) {
            Toast.makeText(this, getString(R.string.com_init_fail), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The DAO must exist before refreshImages, which queries through it.
        categoryDao = ((MyApplication) getApplication()).getDaoSession().getCategoryDao();

        // Loading before the adapter is attached means the pager's first count already reflects
        // the stored paths.
        refreshImages();

        avp_fab_add.setImageResource(R.drawable.act_main_add);
        avp_fab_replace.setImageResource(R.drawable.act_main_write);
        avp_fab_delete.setImageResource(R.drawable.act_main_trash);

        avp_view_pager.setAdapter(pagerAdapter);
        // Buttons start visible and this first timer hides them three seconds after opening.
        startHideTimer();
    }

    /**
     * Reloads the category by id and rebuilds musicList and currentEntry from its stored musics
     * data. Null data gives an empty map.
     */
    private void refreshImages() {
        // Expects categoryId to match a row; an empty result makes get(0) throw.
        List<Category> categories = categoryDao.queryBuilder().where(CategoryDao.Properties.id.eq(categoryId))
                .list();
        category = categories.get(0);
        String musicsString = category.getMusics();

        Map<String, Music> entryMap = new HashMap<>();
        if (musicsString != null) {
            entryMap = MusicParser.parseMusics(musicsString);
        }

        musicList = new MusicList(entryMap);

        // The uuid must be present in the parsed list, since the returned entry is dereferenced
        // right away.
        currentEntry = musicList.getMusic(musicUuid);
        pagerAdapter.setImagePaths(currentEntry.getPicPaths());
        // setImagePaths only swaps the adapter's list contents, so the pager must be told to
        // recount and rebuild its pages.
        pagerAdapter.notifyDataSetChanged();

        if (currentEntry.getPicPaths().size() > 0) {
            avp_no_img_alert.setVisibility(View.GONE);
        } else {
            avp_no_img_alert.setVisibility(View.VISIBLE);
        }

        setTitle(currentEntry.getName());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // Stored so a recreated activity can rebuild from the database even when TempCache holds
        // nothing.
        savedInstanceState.putLong(categoryIdKey, categoryId);
        savedInstanceState.putString(musicUuidKey, musicUuid);
    }

    /**
     * Appends the path, serialises the whole list back into the category row, then reloads so the
     * pager and empty-state text match the database.
     */
    private void saveImagePath(String imagePath) {
        currentEntry.addPicPath(imagePath);
        musicList.updateMusic(currentEntry);
        // The MusicList's toString output is what gets stored as the musics string, the same text
        // parseMusics reads in refreshImages.
        category.setMusics(musicList.toString());
        categoryDao.update(category);

        refreshImages();
    }

    @OnClick(R.id.avp_fab_add)
    public void selectImgFromAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_ADD_IMG);
    }

    @OnClick(R.id.avp_fab_replace)
    public void replaceImg() {

        // Showing the buttons first keeps them on screen and schedules another hide timer.
        showFabs();

        if (currentEntry.getPicPaths().size() == 0) {
            Toast.makeText(this, getString(R.string.am_replace_no_music_msg), Toast.LENGTH_SHORT).show();
        } else {
            // The pager index doubles as an index into getPicPaths because the adapter copied that
            // list in the same order.
            int currentItem = avp_view_pager.getCurrentItem();
            confirmReplaceImg(currentEntry.getPicPaths().get(currentItem));
        }
    }

    @OnClick(R.id.avp_fab_delete)
    public void deleteImg() {

        showFabs();

        if (currentEntry.getPicPaths().size() == 0) {
            Toast.makeText(this, getString(R.string.am_delete_no_music_msg), Toast.LENGTH_SHORT).show();
        } else {
            int currentItem = avp_view_pager.getCurrentItem();
            confirmDeleteImg(currentItem, currentEntry.getPicPaths().get(currentItem));
        }
    }

    /**
     * Asks for confirmation, then remembers which path to drop and opens the picker for its
     * replacement.
     */
    public void confirmReplaceImg(final String imagePath) {
        new MaterialDialog.Builder(this)
                .title(R.string.am_replace_music)
                .content(R.string.am_replace_music_msg)
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        pendingImagePath = imagePath;
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_REPLACE_IMG);
                    }
                })
                .show();
    }

    /**
     * Asks for confirmation, then removes the picture by its path, persists the list and restarts
     * the screen.
     */
    public void confirmDeleteImg(final int index, final String imagePath) {
        new MaterialDialog.Builder(this)
                .title(R.string.am_delete_music)
                .content(R.string.am_delete_music_msg)
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        currentEntry.removePicPath(imagePath);
                        musicList.updateMusic(currentEntry);
                        category.setMusics(musicList.toString());
                        categoryDao.update(category);

                        // Restarting rebuilds the pager from scratch instead of calling
                        // refreshImages in place.
                        restartActivity();
                    }
                })
                .show();
    }

    /**
     * Finishes this instance and launches a new one, putting the category and uuid back under the
     * TempCache keys onCreate reads.
     */
    private void restartActivity() {
        finish();
        TempCache.put("KEY2", category);
        TempCache.put("KEY3", currentEntry.getUuid());
        startActivity(new Intent(this, MusicImgActivity.class));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only a touch-up while unlocked shows the buttons; the event is still passed on so the
        // pager and buttons keep working.
        if (ev.getAction() == MotionEvent.ACTION_UP && !touchLocked) {
            showFabs();
            touchLocked = true;
        }

        return super.dispatchTouchEvent(ev);
    }

    private void startHideTimer() {

        // Timers are never cancelled, so each fires on its own: a show at 0 s and another at 2 s
        // hide the buttons at 3 s and again at 5 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Clearing the lock lets the next touch-up show the buttons again.
                touchLocked = false;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideFabs();
                    }
                });
            }
        }, 3000);
    }

    private void showFabs() {
        avp_fab_add.setVisibility(View.VISIBLE);
        avp_fab_replace.setVisibility(View.VISIBLE);
        avp_fab_delete.setVisibility(View.VISIBLE);
        startHideTimer();
    }

    private void hideFabs() {
        avp_fab_add.setVisibility(View.GONE);
        avp_fab_replace.setVisibility(View.GONE);
        avp_fab_delete.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancelled picker returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_ADD_IMG) {
                // The returned content Uri is turned into a file path, the form stored in the
                // entry and decoded by the adapter.
                String imagePath = UriPathUtils.getPathFromUri(this, data.getData());
                saveImagePath(imagePath);
                showFabs();
            }

            if (requestCode == REQUEST_REPLACE_IMG) {
                String imagePath = UriPathUtils.getPathFromUri(this, data.getData());
                // Swaps the remembered path for the picked one in the entry, persists the list,
                // then restarts so the pager is rebuilt.
                currentEntry.removePicPath(pendingImagePath);
                currentEntry.addPicPath(imagePath);
                musicList.updateMusic(currentEntry);
                category.setMusics(musicList.toString());
                categoryDao.update(category);
                restartActivity();
            }
        }
    }

    /**
     * Builds one zoomable PhotoView per path, and uses that view itself as the page key object.
     */
    static class PagerImgAdapter extends PagerAdapter {

        private List<String> imagePaths = new ArrayList<>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        /**
         * Clears and refills its own list rather than keeping the caller's reference.
         */
        public void setImagePaths(List<String> imagePaths) {
            this.imagePaths.clear();
            this.imagePaths.addAll(imagePaths);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        public View createPhotoView(ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(container.getContext());
            // Decodes the whole file each time a page is created; decodeFile returns null for an
            // unreadable path, which leaves the page blank.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position));
            imageView.setImageBitmap(bitmap);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }
    }
}
