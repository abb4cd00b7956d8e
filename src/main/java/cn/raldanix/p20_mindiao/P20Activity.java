/*
 * Runs a mode-identification drill. A PentatonicQuiz holds a note sequence and a mode number, and
 * the play button sounds every note on a background thread. Each of five answer buttons passes 0
 * to 4 to showResult, which compares it with getMode(). showResult then shows a correct or wrong
 * image and text, the mode name and the start note, and updates the score through the base class.
 * The next-question button builds a fresh quiz and restores the question panel.
 */
package cn.raldanix.p20_mindiao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.SoundManager;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

/**
 * 五声调式的识别
 */

public class P20Activity extends BasePractiseActivity {
  @BindView(R.id.app20_linear1) LinearLayout app20_linear1;
  @BindView(R.id.app20_linear2) LinearLayout app20_linear2;
  @BindView(R.id.app20_linear3) LinearLayout app20_linear3;
  @BindView(R.id.app20_result_1) TextView app20_result_1;
  @BindView(R.id.app20_result_2) TextView app20_result_2;
  @BindView(R.id.app20_result_3) TextView app20_result_3;
  @BindView(R.id.app20_result_img) ImageView app20_result_img;
  @BindView(R.id.app20_score) TextView app20_score;

  private PentatonicQuiz quiz;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_practise_p20);
    ButterKnife.bind(this);

    setTitle(getString(R.string.frg1_diaoshi_2));
    initScoreKeys("20");
    app20_score.setText(getScoreSummary());

    // The first quiz is built without setting panel visibility, so the layout decides which panels
    // show at start; later quizzes come from startNewQuestion.
    quiz = new PentatonicQuiz(this);
  }

  @OnClick({ R.id.app20_btn1, R.id.app20_btn2, R.id.app20_btn3, R.id.app20_btn4, R.id.app20_btn5,
      R.id.app20_btn7, R.id.app20_btn11 }) public void handleOnClick(View view) {
    switch (view.getId()) {
      // Buttons 1 to 5 map to answer codes 0 to 4, matched against PentatonicQuiz.getMode().
      case R.id.app20_btn1:
        showResult(0);
        break;
      case R.id.app20_btn2:
        showResult(1);
        break;
      case R.id.app20_btn3:
        showResult(2);
        break;
      case R.id.app20_btn4:
        showResult(3);
        break;
      case R.id.app20_btn5:
        showResult(4);
        break;
      case R.id.app20_btn7:
        startNewQuestion();
        break;
      case R.id.app20_btn11:
        if (!isPlayable()) {
          return;
        }
        // The blocking span is sized as two 500 ms pauses per note plus 1000 ms; for five notes
        // that is 5 * 500 * 2 + 1000 = 6000 ms.
        blockTouchFor(quiz.getEntities().size() * 500 * 2 + 1000);
        playAllEntities();
        break;
    }
  }

  private void playAllEntities() {
    new Thread(new Runnable() {
      @Override public void run() {
        try {
          for (AutoPlayEntity entity : quiz.getEntities()) {
            // The full break time is slept both before and after each note, so a note with a 500
            // ms break occupies 1000 ms.
            Thread.sleep(entity.getCurrentBreakTime());
            SoundManager.getInstance(P20Activity.this).playSoundByName(entity.getName());
            Thread.sleep(entity.getCurrentBreakTime());
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  private void showResult(int index) {
    app20_linear1.setVisibility(View.GONE);
    app20_linear2.setVisibility(View.VISIBLE);
    app20_linear3.setVisibility(View.VISIBLE);

    // A match replaces the score text with recordHit()'s result, anything else with
    // resetScore()'s; the mode name and start note are shown in both cases.
    if (index == quiz.getMode()) {
      app20_result_img.setImageResource(R.drawable.practise_correct);
      app20_score.setText(recordHit());
      app20_result_1.setText(getString(R.string.com_correct_1));
    } else {
      app20_result_img.setImageResource(R.drawable.practise_wrong);
      app20_score.setText(resetScore());
      app20_result_1.setText(getString(R.string.com_error_1));
    }
    app20_result_2.setText(getString(R.string.com_answer_is) + quiz.getModeName());
    app20_result_3.setText(quiz.getStartNote());
  }

  private void startNewQuestion() {
    this.quiz = new PentatonicQuiz(this);

    app20_linear1.setVisibility(View.VISIBLE);
    app20_linear2.setVisibility(View.GONE);
    app20_linear3.setVisibility(View.GONE);
  }
}
