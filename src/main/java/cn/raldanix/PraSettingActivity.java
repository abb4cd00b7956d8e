/*
 * Settings screen for the practice range. On creation it reads the lowest and highest key indexes
 * from the KEY_USER_OPER_INFO preferences and shows their names from the piano_key_names array,
 * where a name's position is its global key index. Tapping either row opens a single-choice
 * dialog, limited so the two keys stay at least ten places apart. A choice is mapped back to its
 * global index, shown, saved to preferences and copied into NoteRange and MyApplication.
 */
package cn.raldanix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.zhiyin.MyApplication;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.List;

public class PraSettingActivity extends BaseActivity1 {
    @BindView(R.id.aps_tv_high)
    TextView aps_tv_high;
    @BindView(R.id.aps_tv_low)
    TextView aps_tv_low;


    private List<String> pianoKeyNames;// 鋼琴按鍵音名陣列
    private int lowIndex;// 最低音全域索引
    private int highIndex;// 最高音全域索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_setting);
        ButterKnife.bind(this);
        // The position of each name in this list is its global key index; loadSavedRange and both
        // pickers use it to convert between names and indexes.
        pianoKeyNames = Arrays.asList(
                getResources().getStringArray(R.array.piano_key_names));
        configureTopBar(false, false);
        setTitle(getString(R.string.pp_yinyu));// 設置當前頂部欄标題
        loadSavedRange();
    }

    @OnClick({R.id.aps_high_rel,R.id.aps_low_rel}
    )
    public void selectNote(View view){
        switch (view.getId()){
            case R.id.aps_high_rel:
                // The high choices start ten keys above the current low key: with low 27 the list
                // begins at global index 37, so positions in the dialog are offset from global
                // indexes.
                List<String> list = pianoKeyNames.subList(lowIndex+10, pianoKeyNames.size());
                showHighPicker(list);
                break;
            case R.id.aps_low_rel:
                // The low choices stop ten keys under the current high key: with high 75 the list
                // holds global indexes 0 to 64.
                showLowPicker(pianoKeyNames.subList(0, highIndex-10));
                break;


        }
    }

    /**
     * 讀取已保存的最高最低音索引並顯示
     */
    private void loadSavedRange() {
        SharedPreferences sp = getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
        // Without saved values the defaults 27 and 75 from NoteRange are used; the stored ints
        // index directly into pianoKeyNames.
        lowIndex = sp.getInt("VALUE_PIANO_LOW", NoteRange.DEFAULT_LOW_KEY);
        highIndex = sp.getInt("VALUE_PIANO_HIGH", NoteRange.DEFAULT_HIGH_KEY);
        aps_tv_low.setText(pianoKeyNames.get(lowIndex));
        aps_tv_high.setText(pianoKeyNames.get(highIndex));
    }

    /**
     * 設置最低值
     */
    private void showLowPicker(final List<String> list) {
        new MaterialDialog.Builder(this)
                .title(R.string.pp_select)
                .items(list)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // A negative which means no item is chosen, and nothing is saved.
                        if (which >= 0) {
                            String selectedName = list.get(which);
                            int globalIndex = NoteRange.DEFAULT_LOW_KEY;
                            // The dialog position is relative to the sublist, so the name is
                            // looked up again in the full list. The first equal name wins, and the
                            // default low key stays if none matches.
                            for (int i = 0; i < pianoKeyNames.size(); i++) {
                                if (selectedName.equals(pianoKeyNames.get(i))) {
                                    globalIndex = i;
                                    break;
                                }
                            }
                            lowIndex = globalIndex;
                            SharedPreferences sp = getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
                            aps_tv_low.setText(pianoKeyNames.get(lowIndex));
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("VALUE_PIANO_LOW", lowIndex);
                            editor.apply();
                            // The new low key goes to three places: preferences for later
                            // launches, the NoteRange field and MyApplication. Screens reading any
                            // of them see the same value.
                            NoteRange.lowKey = lowIndex;
                            MyApplication.setPianoLow(lowIndex);
                            return true;
                        }
                        return true;
                    }
                })
                .positiveText(R.string.com_confirm)
                .show();
    }

    /**
     * 設置最高值
     */
    private void showHighPicker(final List<String> list) {
        new MaterialDialog.Builder(this)
                .title(R.string.pp_select)
                .items(list)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which >= 0) {
                            String selectedName = list.get(which);
                            int globalIndex = NoteRange.DEFAULT_HIGH_KEY;
                            // Same name-to-index mapping as the low picker, falling back to the
                            // default high key.
                            for (int i = 0; i < pianoKeyNames.size(); i++) {
                                if (selectedName.equals(pianoKeyNames.get(i))) {
                                    globalIndex = i;
                                    break;
                                }
                            }
                            highIndex = globalIndex;
                            SharedPreferences sp = getSharedPreferences("KEY_USER_OPER_INFO", Context.MODE_PRIVATE);
                            aps_tv_high.setText(pianoKeyNames.get(highIndex));
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("VALUE_PIANO_HIGH", highIndex);
                            editor.apply();
                            NoteRange.highKey = highIndex;
                            MyApplication.setPianoHigh(highIndex);
                            return true;
                        }
                        return true;
                    }
                })
                .positiveText(R.string.com_confirm)
                .show();
    }
}
