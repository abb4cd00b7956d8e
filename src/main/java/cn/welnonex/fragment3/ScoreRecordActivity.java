/*
 * Screen that lists saved practice scores in a vertical RecyclerView and lets the user erase them.
 * onCreate binds the views, sets up the top bar with an eraser icon, attaches the adapter and
 * loads records from ScoreStore. The top-bar action opens a confirmation dialog, and its positive
 * button clears the store and reloads the list, so the rows disappear at once.
 */
package cn.welnonex.fragment3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.raldanix.ScoreStore;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class ScoreRecordActivity extends BaseActivity1 {

	@BindView(R.id.asr_recycler)
	RecyclerView asr_recycler;

	private ScoreRecordAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_record);

		// Must run after setContentView so that asr_recycler exists in the inflated layout, and
		// before the field is used below.
		ButterKnife.bind(this);
		
		setTitle(getString(R.string.frg3_score));
		configureTopBar(false, true);
		setSettingImageRes(R.drawable.score_eraser);

		asr_recycler.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ScoreRecordAdapter(this);
		asr_recycler.setAdapter(adapter);

		loadRecords();
	}


	@Override
	public void onSettingAction() {
		showClearDialog();
	}
	
	private void loadRecords(){
		// Replaces the adapter's entire list on every call, so the same method serves both the
		// first load and the refresh after clearing.
		adapter.setRecords(ScoreStore.getScoreRecords(this));
	}

	/**
	 * 显示清空练习记录对话框
	 */
	public void showClearDialog() {
		new MaterialDialog.Builder(this)
                .title(R.string.activity_score_clear)
				.content(getString(R.string.activity_score_clear_alert))
                .positiveText(R.string.com_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						ScoreStore.clearScoreRecords(ScoreRecordActivity.this);
						// Reloading from the store, instead of emptying the adapter directly,
						// keeps the rows matching what ScoreStore actually holds.
						loadRecords();
					}
                })
                .show();
	}

}
