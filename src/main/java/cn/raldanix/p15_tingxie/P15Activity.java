/*
 * Runs a note-dictation drill. A random melody becomes a list of practice nodes, the user builds a
 * matching list with the note panel, and submitting compares the two. Every panel callback edits
 * the node at currentIndex, which clicks on the left grid move, and each edit ends by pushing
 * userItems back into the left adapter. Two buttons replay either list on a background thread and
 * a third starts a new question. The lesson number and hide flag come from TempCache on first
 * start and from saved state after recreation, and are read before resetQuestions runs.
 */
package cn.raldanix.p15_tingxie;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.PianoKeys;
import cn.raldanix.SoundManager;
import cn.raldanix.node.NodeAdapter;
import cn.raldanix.node.NoteComparator;
import cn.raldanix.node.PractiseAdapter;
import cn.raldanix.node.PractiseNode;
import cn.raldanix.widget.NodePanelView;
import cn.calnovan.TempCache;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 听写练习：音符听写
 */
public class P15Activity extends BasePractiseActivity {
	@BindView(R.id.app15_linear1)
	LinearLayout app15_linear1;// 包含所有内容的布局
	@BindView(R.id.app15_linear2)
	LinearLayout app15_linear2;// 答案布局
	@BindView(R.id.app15_linear4)
	LinearLayout app15_linear4;// 结果布局
	@BindView(R.id.app15_linear5)
	LinearLayout app15_linear5;
	@BindView(R.id.app15_result_img)
	ImageView app15_result_img;// 判定对错图片指示
	@BindView(R.id.app15_subject_title)
	TextView app15_subject_title;// 副标题
	@BindView(R.id.app15_recycler1)
	RecyclerView app15_recycler1;// 答题 旋律显示界面
	@BindView(R.id.app15_answer)
	TextView app15_answer;// 答案 正确或错误
	@BindView(R.id.app15_score)
	TextView app15_score;// 对错给予相应的得分和积分
	@BindView(R.id.app15_btn1)
	Button app15_btn1;
	@BindView(R.id.app15_recycler2)
	RecyclerView app15_recycler2;// 答案旋律显示界面
	@BindView(R.id.app15_nodeview)
	NodePanelView app15_nodeview;// 音符输入面板
	/**
	 * Rebuilt for each question; userItems always has the same length as correctItems, so a
	 * position valid in the left grid is valid in both lists.
	 */
	private List<PractiseNode> correctItems;// 正确答案
	private List<PractiseNode> userItems;// 用户做出的选择
	/**
	 * The node in userItems that every panel callback edits; it starts at 0 when answers are
	 * hidden, otherwise at 1 because slot 0 holds the given first note.
	 */
	private int currentIndex;// 记录当前输入的音符位置
	private PractiseAdapter leftAdapter;
	private NodeAdapter rightAdapter;
	/**
	 * Set only when the KEY4 value is "hide0"; it decides whether the first note is given and
	 * where input starts.
	 */
	private boolean answersHidden = false;// 答案是否隐藏(true隐藏)
	private String lessonId = "";// 课程编号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_practise_p15);
		ButterKnife.bind(this);
		/***********************************初始化成员*********************************/
		app15_subject_title.setVisibility(View.GONE);// 隐藏副标题
		// Both cache keys are taken in order; lessonId must be non-null or equals throws. A cache
		// entry is taken only once, so a recreated screen reads its saved state instead.
		lessonId = savedInstanceState != null ? savedInstanceState.getString("KEY4_1") : (String) TempCache.take("KEY4_1");// 先传入课程号
		String key4str = savedInstanceState != null ? savedInstanceState.getString("KEY4") : (String) TempCache.take("KEY4");// 再传入显示隐藏
		if (lessonId.equals("15"))// 第15题
			setTitle(getString(R.string.frg1_jiezou_3));
		else
			setTitle(getString(R.string.frg1_jiezou_4));
		// initScoreKeys is called with the lesson number before the first score text is fetched.
		initScoreKeys(lessonId);// 根据课程编号初始化
		app15_score.setText(getScoreSummary());// 显示初始分数
		currentIndex = 1;// 默认从第二个音符开始输入
		if (key4str != null && key4str.equals("hide0")) {// 判断是否隐藏答案,默认显示
			answersHidden = true;
			currentIndex = 0;
		}
		/***********************************初始化成员*********************************/
		// 各视图适配器设定
		leftAdapter = new PractiseAdapter();
		rightAdapter = new NodeAdapter();
		// Both grids lay out seven nodes per row.
		app15_recycler1.setLayoutManager(new GridLayoutManager(this, 7));
		app15_recycler2.setLayoutManager(new GridLayoutManager(this, 7));
		app15_recycler1.setAdapter(leftAdapter);
		app15_recycler2.setAdapter(rightAdapter);
		leftAdapter.setOnItemClickListener(new PractiseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {// 点击条目时切换当前输入位置
				// Later panel input goes to the node clicked here.
				currentIndex = position;
				leftAdapter.notifyDataSetChanged();// 刷新选中状态
			}
		});
		app15_nodeview.setOnItemClickedListener(new NodePanelView.NodeClickListener() {
			@Override
			public void onNodeSelected(int value) {// 当输入按钮被点击时
				// The key index is built from the node's stored octave dots and accidental plus
				// the degree's semitone offset above C. Example: degree 2 (D) with one upper dot
				// and a sharp gives 39 + 12 + 2 + 1 = 54.
				int octave = userItems.get(currentIndex).getDotCount();// 取得八度
				int flag = userItems.get(currentIndex).getFlag();// 取得升降号
				int k = 39;// 初始为C1横坐标为39
				k = k + octave * 12;// *12表示+1*12表示八度
				// Offsets 0, 2, 4, 5, 7, 9, 11 are the major-scale steps above C for degrees 1 to
				// 7.
				switch (value) {
				case 1:
					k += (0 + flag);
					break;// 1─C:1加上升降号(1 0 -1)
				case 2:
					k += (2 + flag);
					break;// 2─D:3
				case 3:
					k += (4 + flag);
					break;// 3─E:5
				case 4:
					k += (5 + flag);
					break;// 4─F:6
				case 5:
					k += (7 + flag);
					break;// 5─G:8
				case 6:
					k += (9 + flag);
					break;// 6─A:10
				case 7:
					k += (11 + flag);
					break;// 7─B:12
				}
				// The value records the chosen degree, while the entity taken at k is what
				// playSequence sounds.
				userItems.get(currentIndex).setValue(value);// 当前音符节点获得当前按钮值
				userItems.get(currentIndex).setEntity(PianoKeys.PIANO_KEYS_INFO[k]);
				refreshUserView();// 刷新用户输入视图
			}

			@Override
			public void onShiftChanged(int direction) {// 当升降按钮被点击时，改变音符的entity
				// With no pitch chosen yet only the flag is recorded; onNodeSelected folds it into
				// the key index later.
				if (userItems.get(currentIndex).getEntity() == null) {// 若还没设置音符之前，只用改变升降号
					userItems.get(currentIndex).setFlag(direction);
					refreshUserView();
					return;
				}
				// The current key's index is the base for moving by semitones: going between flat
				// and sharp takes two steps, going to or from natural takes one.
				int k = PianoKeys.toKeyIndex(userItems.get(currentIndex).getEntity());// 获得当前横坐标
				AutoPlayEntity entity = null;// 新的音符对象
				// Example: a flat at index 50 pressed sharp moves to 52, and the same flat pressed
				// natural moves to 51.
				switch (direction) {
				case 1:
					if (userItems.get(currentIndex).getFlag() == 1) {
						return;
					}// 不允许连续往上升
					else if (userItems.get(currentIndex).getFlag() == 0) {
						entity = PianoKeys.PIANO_KEYS_INFO[k + 1];
					}// 当前为自然音时，升一个,比如C->升C
					else {
						entity = PianoKeys.PIANO_KEYS_INFO[k + 2];
					}// 降到自然音，再升，比如降C->升C
					break;
				case 0:
					if (userItems.get(currentIndex).getFlag() == 0) {
						return;
					}
					// 不允许连续还原
					else if (userItems.get(currentIndex).getFlag() == 1) {
						entity = PianoKeys.PIANO_KEYS_INFO[k - 1];
					}
					// 如果当前是升C，返回C，横坐标-1
					else {
						entity = PianoKeys.PIANO_KEYS_INFO[k + 1];
					}
					// 如果当前是降C，返回C，横坐标+1
					break;
				case -1:
					if (userItems.get(currentIndex).getFlag() == -1) {
						return;
					}// 不允许连续往下降
					else if (userItems.get(currentIndex).getFlag() == 0) {
						entity = PianoKeys.PIANO_KEYS_INFO[k - 1];
					}// 当前为自然音时，降一个,比如C->降C
					else {
						entity = PianoKeys.PIANO_KEYS_INFO[k - 2];
					}// 升到自然音，再降，比如升C->降C
					break;
				}

				// Setting the flag after the entity keeps getFlag in step with the new key,
				// which the next click relies on.
				userItems.get(currentIndex).setEntity(entity);
				userItems.get(currentIndex).setFlag(direction);
				refreshUserView();
			}

			@Override
			public void onStepChanged(boolean isUp) {// 当获得上下点击事件时
				if (userItems.get(currentIndex).getEntity() == null) {// 若还没设置音符之前，只用改变点数
					userItems.get(currentIndex).adjustDots(isUp);
					refreshUserView();
					return;
				}
				AutoPlayEntity entity;
				// Twelve indexes make one octave, so the key moves by k plus or minus 12; once a
				// pitch is set the dots stay within -2 to 2.
				int k = PianoKeys.toKeyIndex(userItems.get(currentIndex).getEntity());// 获得X坐标
				if (isUp) {// 增加音阶数
					if (userItems.get(currentIndex).getDotCount() == 2) {
						return;
					}// 不允许连续往上升
					entity = PianoKeys.PIANO_KEYS_INFO[k + 12];
				} else {
					if (userItems.get(currentIndex).getDotCount() == -2) {
						return;
					}// 不允许连续往下降
					entity = PianoKeys.PIANO_KEYS_INFO[k - 12];
				}
				userItems.get(currentIndex).setEntity(entity);
				userItems.get(currentIndex).adjustDots(isUp);
				refreshUserView();// 刷新用户输入视图
			}

			@Override
			public void onSubmit() {
				showResult();// 显示结果
			}
		});
		/***********************************初始化成员*********************************/
		resetQuestions();// 初始化题库，使得展开页面时即存在数据
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("KEY4_1", lessonId);// onCreate reads these back after a recreation
		// KEY4 is stored as null when answers are shown, which onCreate treats as the default
		// display.
		outState.putString("KEY4", answersHidden ? "hide0" : null);
	}

	private void refreshUserView() {
		leftAdapter.setNodes(userItems);// 更新用户输入到视图中
		leftAdapter.notifyDataSetChanged();// 刷新用户输入视图
	}

	@OnClick({ R.id.app15_btn1, R.id.app15_btn5, R.id.app15_btn3 })
	public void handleOnClick(View v) {
		switch (v.getId()) {
		case R.id.app15_btn1:
			// The touch block is sized at 500 ms per node plus 500, e.g. 3500 ms for six nodes, to
			// cover the replay.
			if(!isPlayable())return;
			else
			blockTouchFor(userItems.size()*500+500);
			playSequence(userItems);// 回放
			break;
		case R.id.app15_btn3:
			resetQuestions();
			break;
		case R.id.app15_btn5:
			if(!isPlayable())return;
			else
			blockTouchFor(correctItems.size()*500+500);
			playSequence(correctItems);// 正确显示
			break;
		}
	}

	/**
	 * Plays the nodes in order on a new thread so the UI thread is not held; each sound is centred
	 * in its entity's break time by sleeping half before and half after it, and nodes without an
	 * entity are skipped.
	 */
	private void playSequence(final List<PractiseNode> nodes) {
		List<AutoPlayEntity> items = new ArrayList<>();
		for (PractiseNode item : nodes) {
			if (item.getEntity() != null) {
				items.add(item.getEntity());
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for (PractiseNode item : nodes) {
						if (item.getEntity() == null) {
							continue;
						}
						Thread.sleep(item.getEntity().getCurrentBreakTime() / 2L);
						SoundManager.getInstance(P15Activity.this).playSoundByName(item.getEntity().getName());
						Thread.sleep(item.getEntity().getCurrentBreakTime() / 2L);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 提交答案后显示结果
	 */
	private void showResult() {
		// Whichever branch runs, the score text is replaced by the string returned from recordHit
		// or resetScore.
		boolean correct = NoteComparator.equalLists(correctItems, userItems);// 作对与否
		if (correct) {
			app15_result_img.setImageResource(R.drawable.practise_correct);// 是否正确显示对应图片
			app15_score.setText(recordHit());
			app15_answer.setText(getString(R.string.com_correct));
		} else {
			app15_result_img.setImageResource(R.drawable.practise_wrong);
			app15_score.setText(resetScore());
			app15_answer.setText(getString(R.string.com_error));
		}
		// The answer grid is filled and shown and the input panel hidden until resetQuestions
		// swaps them back.
		rightAdapter.setNodes(correctItems);// 输出到视图
		rightAdapter.notifyDataSetChanged();
		app15_linear2.setVisibility(View.VISIBLE);
		app15_linear4.setVisibility(View.VISIBLE);
		app15_nodeview.setVisibility(View.GONE);
		app15_linear5.setVisibility(View.GONE);
	}

	/**
	 * 重置题目：生成新题目，未隐藏答案时默认显示第一个音符，从第二个开始输入
	 */
	private void resetQuestions() {
		app15_linear2.setVisibility(View.GONE);
		app15_linear4.setVisibility(View.GONE);
		app15_nodeview.setVisibility(View.VISIBLE);
		app15_linear5.setVisibility(View.VISIBLE);
		// A new generator is made for each call, so every reset yields a fresh random list.
		correctItems = new TingxieQuestionGenerator().getQuestions();
		userItems = new ArrayList<>();
		// Each user slot starts as an empty PractiseNode(true), one per answer note, so the
		// callbacks can index any position.
		for (int i = 0; i < correctItems.size(); i++) {
			userItems.add(new PractiseNode(true));
		}
		if (answersHidden) {// 如果隐藏答案时
			currentIndex = 0;// 默认选中第一个单位
			leftAdapter.setNodesAndSelection(userItems, currentIndex);
		} else {// 正常显示时，直接显示第一个答案
			currentIndex = 1;// 第一个0时不可点击
			// The shown first note is a copy of the answer node, so editing it leaves the answer alone.
			PractiseNode first = correctItems.get(0);
			userItems.set(0, new PractiseNode(first.getEntity(), first.getFlag(), first.getDotCount()));
			userItems.get(0).setValue(first.getValue());
			leftAdapter.setNodesAndSelection(userItems, currentIndex);
		}
		leftAdapter.notifyDataSetChanged();// 重新绑定数据
	}
}
