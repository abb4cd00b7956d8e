/*
 * Lists music categories stored through greenDAO and lets the user open, add, rename or delete one
 * through dialogs, or restore a default category. refreshList is the hub: every change writes to
 * the database and then calls it to requery and hand the list to the adapter. When the table is
 * empty, refreshList inserts a default piano category unless a delete flag in shared preferences
 * is set. In that case it shows a restore button and a warning instead. The restore dialog clears
 * the flag and refreshes, which inserts the default category again.
 */
package cn.welnonex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.musics.MusicsActivity;
import cn.quarevex.CategoryAdapter;
import cn.model.Category;
import cn.calnovan.TempCache;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;
import cn.zhiyin.greendao.CategoryDao;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class ManageMusicActivity extends BaseActivity1
{
    //默认音乐
    private static final String defaultMusicJson="{\"musics\":[{\"uuid\":\"54bfc03b-e3b7-4142-93d3-4f185ba7d548\",\"authorName\":\"费加罗的婚礼\",\"picPaths\":[]}]}";

    @BindView(R.id.amm_root_view)
    RelativeLayout amm_root_view;

    @BindView(R.id.amm_recycler_view)
    RecyclerView amm_recycler_view;

    @BindView(R.id.amm_fab_add)
    FloatingActionButton amm_fab_add;

    @BindView(R.id.amm_progress)
    ProgressBar amm_progress;

    //初始曲目按钮
    @BindView(R.id.amm_fab_init)
    FloatingActionButton amm_fab_init;

    //恢复曲目警告
    @BindView(R.id.amm_fab_alert)
    TextView amm_fab_alert;

    //音乐类型适配器
    private CategoryAdapter musicAdapter;

    /**
     * The DAO and the query both come from the application's DAO session in onCreate. The query
     * selects every category, is built once, and is run again on each refresh on the UI thread
     * that built it.
     */
    private CategoryDao categoryDao;

    private Query<Category> categoryQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_music);
        ButterKnife.bind(this);

        configureTopBar(false,false);

        setTitle(getString(R.string.frg2_manage_music));

        amm_fab_add.setImageResource(R.drawable.act_main_add);

        amm_fab_init.setImageResource(R.drawable.amm_restore);

        //数据库获取
        categoryDao = ((MyApplication)getApplication()).getDaoSession().getCategoryDao();

        categoryQuery=categoryDao.queryBuilder().build();

        amm_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        musicAdapter=new CategoryAdapter(this,new CategoryAdapter.CategoryListener()
        {
            @Override
            public void onCategoryClick(Category category) {
                // The clicked category is handed to MusicsActivity through TempCache under "KEY1"
                // rather than through intent extras.
                TempCache.put("KEY1",category);
                startActivity(new Intent(ManageMusicActivity.this,MusicsActivity.class));
            }

            @Override
            public void onCategoryLongClick(Category category) {
                showCategoryMenu(category);
            }
        });

        amm_recycler_view.setAdapter(musicAdapter);

        refreshList();
    }

    //刷新类型列表
    private void refreshList()
    {
        // Both restore views are hidden first, so they show only in the empty-after-delete case
        // below.
        List<Category> data=categoryQuery.list();

        amm_fab_init.setVisibility(View.GONE);
        amm_fab_alert.setVisibility(View.GONE);

        if (data.size()<=0) {
            //查询是否删除过
            SharedPreferences prefs = getSharedPreferences("KEY_USER_OPER_INFO", Context
                    .MODE_PRIVATE);

            // Defaults to false, so on a first run an empty table gets the default category.
            boolean hasDeleted=prefs.getBoolean("VALUE_USER_OPER_INFO_DEL",false);

            if (hasDeleted == false) {
                // The default category uses the piano name string and the one-entry music JSON
                // above. The list is queried again so data holds the inserted row.
                Category category=new Category();

                category.setName(getString(R.string.com_piano_category));

                category.setMusics(defaultMusicJson);

                categoryDao.insert(category);

                data=categoryQuery.list();
            }
            else {
                // The user emptied the list by deleting, so nothing is inserted and the restore
                // button and warning appear instead.
                amm_fab_init.setVisibility(View.VISIBLE);
                amm_fab_alert.setVisibility(View.VISIBLE);
            }
        }

        musicAdapter.setCategories(data);
    }


    //设置用户是否手动删除的标志
    private void saveDeleteFlag(boolean hasDeleted) {
        //获取SP实例(指定文件名和模式):私有
        SharedPreferences prefs = getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);

        //获取编辑器
        SharedPreferences.Editor edit = prefs.edit();

        //存入用户是否手动删除的标志
        edit.putBoolean("VALUE_USER_OPER_INFO_DEL",hasDeleted);

        //提交修改
        edit.apply();
    }

    //添加新类型
    private void addCategory(String name)
    {
        // A new category gets only a name; unlike the default one, no music list is set.
        Category category=new Category();
        category.setName(name);
        categoryDao.insert(category);
        refreshList();
    }

    @OnClick(R.id.amm_root_view)
    public void rootViewClick(View v) {
        // Rebinds the visible rows from the adapter's current data without querying the database.
        musicAdapter.notifyDataSetChanged();
    }

    //初始化按钮
    @OnClick(R.id.amm_fab_init)
    public void initDefaultList() {
        //弹窗询问
        new MaterialDialog.Builder(ManageMusicActivity.this)
                .title(R.string.mm_dlg_init_default_lsit_title)
                .content(R.string.mm_dlg_init_default_lsit_content)
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog
                                                          dialog,@NonNull DialogAction which) {
                        //重置删除标志
                        saveDeleteFlag(false);
                        // With the flag false and the table empty, this refresh inserts the
                        // default category again.
                        refreshList();
                    }
                })
                .show();
    }

    @OnClick(R.id.amm_fab_add)
    public void showInputDialog()
    {
        // The dialog accepts names of 2 to 16 characters, and the typed text becomes a new
        // category.
        new MaterialDialog.Builder(this)
                .title(R.string.mm_add_category)
                .content(R.string.mm_dlg_input_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        addCategory(input.toString());
                    }
                })
                .show();
    }

    //显示重命名/删除菜单
    public void showCategoryMenu(final Category category)
    {
        // The menu is a custom layout with a rename entry and a delete entry; each opens its own
        // dialog and closes this one.
        View view=getLayoutInflater().inflate(R.layout.rename_del_layout,null);

        TextView rename=view.findViewById(R.id.rdl_rename);
        TextView delete=view.findViewById(R.id.rdl_delete);

        final MaterialDialog dialog=new MaterialDialog.Builder(this)
                .customView(view,false).show();

        dialog.dismiss();

        //重命名点击事件
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(category);
                dialog.dismiss();
            }
        });

        //删除点击事件
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(category);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void showRenameDialog(final Category category)
    {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.com_rename) + ":" + category.getName())
                .content(R.string.com_pls_input_new_name)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(2, 16)
                .positiveText(R.string.com_confirm)
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Renames the same entity in place; update writes it by its key, and then
                        // the list is reloaded.
                        category.setName(input.toString());
                        categoryDao.update(category);
                        refreshList();
                    }
                })
                .show();
    }

    public void showDeleteDialog(final Category category)
    {
        // On confirm the row is deleted and the delete flag is set before the refresh. The flag is
        // set even when other categories remain, so once the list is later empty, refreshList
        // shows the restore button instead of inserting the default.
        new MaterialDialog.Builder(this)
                .title(R.string.mm_delete_category)
                .content(getString(R.string.com_delete) + ":" + category.getName())
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog
                                                          dialog,@NonNull DialogAction which) {
                        //删除数据
                        categoryDao.delete(category);

                        //设置删除标志
                        saveDeleteFlag(true);

                        //刷新页面
                        refreshList();
                    }
                })
                .show();
    }

}
