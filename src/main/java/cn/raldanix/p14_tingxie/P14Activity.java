/*
 * Runs a dictation drill. onCreate sets up two eight-column grids and a note panel, then
 * loadSubject picks a random song from PianoTestSongs. It keeps the song's nodes as the answer and
 * builds an equally long list of blank user nodes whose first entry copies the answer's. Panel
 * callbacks edit the node at selectedIndex, working out its piano key from degree, accidental flag
 * and dot count, and redraw the user grid through refreshAnswers. Submitting compares the two
 * lists, updates the score and shows the solution area. The reset button calls loadSubject again,
 * and the two play buttons sound either list on a background thread.
 */
package cn.raldanix.p14_tingxie;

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
import cn.raldanix.node.PractiseSection;
import cn.raldanix.widget.NodePanelView;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class P14Activity extends BasePractiseActivity {

    @BindView(R.id.app14_linear1)
    LinearLayout app14_linear1;
    /**
     * showResult makes app14_linear2 and app14_linear4 visible and hides app14_linear5 and the
     * note panel; loadSubject reverses all four.
     */
    @BindView(R.id.app14_linear2)
    LinearLayout app14_linear2;
    @BindView(R.id.app14_linear4)
    LinearLayout app14_linear4;
    @BindView(R.id.app14_linear5)
    LinearLayout app14_linear5;
    @BindView(R.id.app14_subject_title)
    TextView app14_subject_title;   //问题的小标题
    @BindView(R.id.app14_recycler1)
    RecyclerView app14_recycler1;   //用户的输入结果
    @BindView(R.id.app14_answer)
    TextView app14_answer;
    @BindView(R.id.app14_score)
    TextView app14_score;
    @BindView(R.id.app14_btn1)
    Button app14_btn1;  //播放学员答案
    @BindView(R.id.app14_recycler2)
    RecyclerView app14_recycler2;   //系统正确答案
    @BindView(R.id.app14_nodeview)
    NodePanelView app14_nodeview;

    @BindView(R.id.app14_result_img)
    ImageView app14_result_img;
    /**
     * Filled once in onCreate; loadSubject draws from it at random on every reset.
     */
    private List<PractiseSection> subjectList;
    /**
     * Points at the chosen section's own node list, which is only read here; every edit goes to
     * userItems instead.
     */
    private List<PractiseNode> correctItems;    //正确的音符列表
    /**
     * Rebuilt by each loadSubject with one node per answer node, so the two lists always start the
     * same length.
     */
    private List<PractiseNode> userItems;   //用户的音符列表

    /**
     * Shows userItems; its cell clicks move selectedIndex.
     */
    private PractiseAdapter answerAdapter;
    private NodeAdapter solutionAdapter;    //正确答案的Recycler适配器

    /**
     * Selection starts on the second node because the first is filled in from the answer, and
     * goes back there whenever a new subject loads.
     */
    private int selectedIndex = 1;    //第一个节点默认已经选中了，不用再选择了
    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_p14);
        // Binding has to follow setContentView because the fields are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        setTitle(getString(R.string.frg1_jiezou_2));
        // Called before getScoreSummary, which fills the score text for the first time on the next
        // line.
        initScoreKeys("14");
        app14_score.setText(getScoreSummary());

        answerAdapter = new PractiseAdapter();
        solutionAdapter = new NodeAdapter();
        subjectList = PianoTestSongs.loadSongs();
        // Both grids lay out eight notes per row.
        app14_recycler1.setLayoutManager(new GridLayoutManager(this, 8));
        app14_recycler2.setLayoutManager(new GridLayoutManager(this, 8));
        app14_recycler1.setAdapter(answerAdapter);
        app14_recycler2.setAdapter(solutionAdapter);

        answerAdapter.setOnItemClickListener(new PractiseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any cell can be chosen, including the pre-filled first one. Only selectedIndex
                // changes here; the adapter is redrawn without being given the new index.
                selectedIndex = position;
                answerAdapter.notifyDataSetChanged();
            }
        });

        app14_nodeview.setOnItemClickedListener(new NodePanelView.NodeClickListener() {
            @Override
            public void onNodeSelected(int num) {
                // The octave dots and accidental already stored on the node are reused, so
                // choosing them before the degree still takes effect when a degree is picked.
                int octave = userItems.get(selectedIndex).getDotCount();
                int flag = userItems.get(selectedIndex).getFlag();
                int keyIndex = 39 + octave * 12;

                // Degrees 1 to 7 map to semitone offsets 0, 2, 4, 5, 7, 9, 11 above the base.
                // Example: octave 1, accidental +1, degree 3 gives 39 + 12 + 1 + 4 = 56. Any other
                // num leaves keyIndex at the base and the note still gets degree num.
                switch (num) {
                    case 1:
                        keyIndex = keyIndex + flag;
                        break;
                    case 2:
                        keyIndex = keyIndex + (flag + 2);
                        break;
                    case 3:
                        keyIndex = keyIndex + (flag + 4);
                        break;
                    case 4:
                        keyIndex = keyIndex + (flag + 5);
                        break;
                    case 5:
                        keyIndex = keyIndex + (flag + 7);
                        break;
                    case 6:
                        keyIndex = keyIndex + (flag + 9);
                        break;
                    case 7:
                        keyIndex = keyIndex + (flag + 11);
                        break;
                }

                // Degree and key are stored together; the node's flag and dots are left as they
                // were.
                userItems.get(selectedIndex).setValue(num);
                userItems.get(selectedIndex).setEntity(PianoKeys.PIANO_KEYS_INFO[keyIndex]);
                refreshAnswers();
            }

            @Override
            public void onShiftChanged(int accidentalNum) {
                // With no note chosen yet there is no key to shift, so only the flag is stored,
                // for onNodeSelected to apply later.
                if (userItems.get(selectedIndex).getEntity() == null) {
                    //还未选择音符，只记录升降标志
                    userItems.get(selectedIndex).setFlag(accidentalNum);
                    refreshAnswers();
                } else {
                    int keyIndex = PianoKeys.toKeyIndex(userItems.get(selectedIndex).getEntity());    //获取一个号码便于计算

                    // Stays null only if accidentalNum is none of -1, 0 or 1.
                    AutoPlayEntity newNote = null;


                    // Moving from sharp to flat or flat to sharp is two semitones, because the
                    // current note already carries one semitone of shift. An index outside
                    // PIANO_KEYS_INFO at either end of the range throws.
                    switch (accidentalNum) {
                        case -1:    //降的按钮
                            if (userItems.get(selectedIndex).getFlag() == -1) {  //用户选择的是降
                                // Pressing the accidental the node already has returns early,
                                // without changing or redrawing anything.
                                return;
                            }

                            if (userItems.get(selectedIndex).getFlag() == 0) {
                                newNote = PianoKeys.PIANO_KEYS_INFO[keyIndex - 1]; //没有升降，变为降的力度
                                break;
                            }

                            // Example: a sharp note at index 50 with -1 pressed becomes index 48,
                            // and its flag becomes -1.
                            newNote = PianoKeys.PIANO_KEYS_INFO[keyIndex - 2]; //先升后降变为降的力度
                            break;
                        case 0:
                            if (userItems.get(selectedIndex).getFlag() == 0) {
                                return;
                            }

                            if (userItems.get(selectedIndex).getFlag() == 1) { //已经选了升,则去除升使其等于自然
                                newNote = PianoKeys.PIANO_KEYS_INFO[keyIndex - 1];
                            } else {  //已经选择了降，则去除降则等于自然音
                                newNote = PianoKeys.PIANO_KEYS_INFO[keyIndex + 1];
                            }
                            break;
                        case 1:
                            if (userItems.get(selectedIndex).getFlag() == 1) { //用户选择本来就是升，不需要改变状态
                                return;
                            }

                            if (userItems.get(selectedIndex).getFlag() == 0) { //不升不降变为升
                                newNote = PianoKeys.PIANO_KEYS_INFO[keyIndex + 1];
                                break;
                            }

                            newNote = PianoKeys.PIANO_KEYS_INFO[keyIndex + 2]; //先降后升变为升
                            break;
                    }

                    userItems.get(selectedIndex).setEntity(newNote);  //升或降都需要改变音符
                    userItems.get(selectedIndex).setFlag(accidentalNum);   //升或降都需要改变原标志
                    refreshAnswers();
                }
            }

            @Override
            public void onStepChanged(boolean isUpAction) {
                // With no note chosen only the dot count changes; the ±2 limits below are checked
                // only in the branch that has a note.
                if (userItems.get(selectedIndex).getEntity() == null) {   //还未选择音符，只记录八度标志
                    userItems.get(selectedIndex).adjustDots(isUpAction);
                    refreshAnswers();
                } else {  //已经选择了音符
                    int keyIndex = PianoKeys.toKeyIndex(userItems.get(selectedIndex).getEntity());    //获取一个号码便于计算
                    AutoPlayEntity newNote;
                    if (isUpAction) {
                        // At 2 dots up or -2 down the press is ignored; otherwise the key moves 12
                        // places. Example: index 50 with 1 dot, pressed up, becomes index 62 with
                        // 2 dots.
                        if (userItems.get(selectedIndex).getDotCount() == 2) {    //已经升到最高了，禁用掉
                            return;
                        }
                        newNote = PianoKeys.PIANO_KEYS_INFO[keyIndex + 12];
                    } else {  //点击的是降八度
                        if (userItems.get(selectedIndex).getDotCount() == -2) {    //已经降到最低了，禁用掉
                            return;
                        }
                        newNote = PianoKeys.PIANO_KEYS_INFO[keyIndex - 12];
                    }

                    userItems.get(selectedIndex).setEntity(newNote);  //升或降都需要改变音符
                    userItems.get(selectedIndex).adjustDots(isUpAction);   //升或降都需要改变原标志
                    refreshAnswers();
                }
            }

            @Override
            public void onSubmit() {
                showResult();
            }
        });

        loadSubject();
    }

    /**
     * The same list is passed again so the grid picks up in-place edits; the selection is not
     * re-sent.
     */
    private void refreshAnswers() {
        answerAdapter.setNodes(userItems);
        answerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.app14_btn1, R.id.app14_btn5, R.id.app14_btn3})
    public void handleOnClick(View v) {
        switch (v.getId()) {
            case R.id.app14_btn1:   //播放学员回答结果
                if (!isPlayable()) {
                    return;
                }

                // The block lasts 500 ms plus 500 ms per node, empty nodes included. For example,
                // 8 nodes block touch for 4500 ms.
                blockTouchFor(500 + userItems.size() * 500);
                playAnswers(userItems);
                break;

            case R.id.app14_btn3:   //重置按钮
                // Draws a new random song, which may be the same one, and discards all input.
                loadSubject();
                break;

            case R.id.app14_btn5:   //正确答案的播放按钮
                if (!isPlayable()) {
                    return;
                }

                blockTouchFor(500 + correctItems.size() * 500);
                playAnswers(correctItems);
                break;
        }
    }

    //在新线程中依次播放列表中的音符
    private void playAnswers(final List<PractiseNode> nodes) {
        final List<AutoPlayEntity> answers = new ArrayList<>();
        for (PractiseNode node : nodes) {
            if (node.getEntity() != null) {
                answers.add(node.getEntity());
            }
        }

        // Playback runs off the UI thread so the sleeps do not freeze the screen. Each note waits
        // half its break time, sounds, then waits the other half. Nodes with no entity are skipped
        // and add no time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (PractiseNode node : nodes) {
                        if (node.getEntity() == null)
                            continue;

                        Thread.sleep(node.getEntity().getCurrentBreakTime() / 2);
                        SoundManager.getInstance(P14Activity.this).playSoundByName(node.getEntity().getName());
                        Thread.sleep(node.getEntity().getCurrentBreakTime() / 2);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the rest of the playback.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showResult() {
        //判断用户回答的是否正确
        if (NoteComparator.equalLists(correctItems, userItems)) {
            app14_result_img.setImageResource(R.drawable.practise_correct);
            // Both score calls return the text that the score view then shows.
            app14_score.setText(recordHit());
            app14_answer.setText(getString(R.string.com_correct));
            solutionAdapter.setNodes(userItems);
        } else {
            app14_result_img.setImageResource(R.drawable.practise_wrong);
            app14_score.setText(resetScore());
            app14_answer.setText(getString(R.string.com_error));
            solutionAdapter.setNodes(correctItems);
        }

        solutionAdapter.notifyDataSetChanged();

        // Hides the input panel so the answer cannot be edited until loadSubject runs again.
        app14_linear2.setVisibility(View.VISIBLE);
        app14_linear4.setVisibility(View.VISIBLE);
        app14_linear5.setVisibility(View.GONE);
        app14_nodeview.setVisibility(View.GONE);
    }

    private void loadSubject() {
        app14_linear2.setVisibility(View.GONE);
        app14_linear4.setVisibility(View.GONE);
        app14_linear5.setVisibility(View.VISIBLE);
        app14_nodeview.setVisibility(View.VISIBLE);

        // Every song is equally likely, and the list must not be empty.
        int index = random.nextInt(subjectList.size());
        correctItems = subjectList.get(index).getNodes();   //正确答案
        // A fresh list each time, so edits from the last round do not carry over.
        userItems = new ArrayList<>();  //用户回答的结果

        app14_subject_title.setText(subjectList.get(index).getTitle());

        for (int i = 0; i < correctItems.size(); i++)   //首先通过正确答案的个数来添加回答中的节点
            userItems.add(new PractiseNode(true));

        // The first node is a copy of the answer's, shown pre-filled, so editing it leaves the song
        // alone. This is why selectedIndex starts at 1. A song with no nodes throws here.
        PractiseNode first = correctItems.get(0);
        userItems.set(0, new PractiseNode(first.getEntity(), first.getFlag(), first.getDotCount()));  //将回答的第一个节点设置为正确答案的第一个节点
        userItems.get(0).setValue(first.getValue());
        selectedIndex = 1;

        // This is the only place the selection index is handed to the adapter.
        answerAdapter.setNodesAndSelection(userItems, selectedIndex);
        answerAdapter.notifyDataSetChanged();
    }
}
