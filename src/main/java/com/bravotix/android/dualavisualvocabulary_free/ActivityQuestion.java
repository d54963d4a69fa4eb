/*
 * Runs one quiz round for the category and level passed in the intent extras "category_id" and
 * "level_id". onCreate reads the settings, loads and maybe shuffles the questions, wires the three
 * option buttons and, in timer mode, starts a 30-second countdown; showQuestion then fills the
 * screen from questions.get(index). Each button click scores, advances index, and either shows the
 * next question or calls finishRound, which the timer's onFinish also calls, so the round ends on
 * whichever comes first. finishRound stores the best score per category, level and mode in the
 * score database.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import module.ActivityBase;
import module.LocalDB.ScoreDB;
import module.Preferences;
import module.bean.QuestionDetail;

/**
 * Play screen for one category and level; "mode" true plays against a countdown.
 */
public class ActivityQuestion extends ActivityBase {
    Preferences preferences = new Preferences();
    List<QuestionDetail> questions;
    /**
     * index is the current question's position in questions; score counts correct answers so far,
     * from 0 up to questions.size().
     */
    int index = 0;
    int score = 0;
    boolean timerMode;
    String categoryId;
    String levelId;
    CountDownTimer timer;
    /**
     * Holds the current question's sound; it is replaced on each question and released in
     * onDestroy.
     */
    MediaPlayer player;
    TextView txt_timer;
    TextView txt_description;
    TextView txt_word;
    /**
     * Three buttons in fixed order; showQuestion gives button i the name, picture and tag of
     * option i.
     */
    Button[] options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        adsinit();
        timerMode = preferences.getbool(getApplicationContext(), "mode");
        getSupportActionBar().setTitle(timerMode ? "Timer" : "Classic");
        categoryId = getIntent().getStringExtra("category_id");
        levelId = getIntent().getStringExtra("level_id");
        dbHelper.open();
        questions = dbHelper.getQuestionList(categoryId, levelId);
        dbHelper.close();
        // true means sequential order, as the settings dialog stores it.
        if (!preferences.getbool(getApplicationContext(), "removeRandomeQuestion")) {
            // The shuffle happens before the first showQuestion, so index walks the shuffled
            // order.
            Collections.shuffle(questions);
        }
        View root = findViewById(R.id.lin_question);
        if (preferences.getbool(getApplicationContext(), "removebackground")) {
            root.setBackgroundResource(R.color.background);
        } else {
            root.setBackgroundResource(R.drawable.bg_animated);
            ((AnimationDrawable) root.getBackground()).start();
        }
        txt_timer = findViewById(R.id.txt_timer);
        txt_description = findViewById(R.id.txt_description);
        txt_word = findViewById(R.id.txt_word);
        options = new Button[]{findViewById(R.id.btn_option1), findViewById(R.id.btn_option2),
                findViewById(R.id.btn_option3)};
        for (Button option : options) {
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the option's drawable id set in showQuestion, and an answer
                    // counts as right when it equals the question word's own picture id. For
                    // example, if question.image equals img_option2, only the second button
                    // scores.
                    if ((Integer) v.getTag() == questions.get(index).image) {
                        score++;
                    }
                    // index advances on every click, right or wrong, so each click answers exactly
                    // one question.
                    index++;
                    if (index < questions.size()) {
                        showQuestion();
                    } else {
                        finishRound();
                    }
                }
            });
        }
        if (timerMode) {
            // 30000 ms in total with a tick every 1000 ms; the label shows whole seconds through
            // integer division, so 29999 ms left displays 29.
            timer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    txt_timer.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    finishRound();
                }
            }.start();
        } else {
            // In classic mode timer stays null, which is why finishRound and onDestroy check it
            // before cancelling.
            txt_timer.setVisibility(View.GONE);
        }
        showQuestion();
    }

    private void showQuestion() {
        QuestionDetail question = questions.get(index);
        txt_description.setText(question.description);
        txt_word.setText(question.nufi_name);
        int[] images = {question.img_option1, question.img_option2, question.img_option3};
        String[] names = {question.name_option1, question.name_option2, question.name_option3};
        for (int i = 0; i < options.length; i++) {
            options[i].setText(names[i]);
            options[i].setTag(images[i]);
            options[i].setCompoundDrawablesWithIntrinsicBounds(0, images[i], 0, 0);
        }
        if (player != null) {
            player.release();
        }
        // Each question's sound starts as soon as it is shown, and the old player is released
        // first so only one plays at a time.
        player = MediaPlayer.create(this, question.audio);
        player.start();
    }

    // Shows the score and keeps it as the mode's best for this category and level when it is higher.
    private void finishRound() {
        // Cancelling stops the countdown from calling finishRound a second time once the last
        // question has been answered.
        if (timer != null) {
            timer.cancel();
        }
        findViewById(R.id.lin_options).setVisibility(View.GONE);
        txt_description.setText("Round over");
        txt_word.setText("Score: " + score + " / " + questions.size());
        String mode = timerMode ? "timer" : "classic";
        ScoreDB scoreDB = new ScoreDB(getApplicationContext());
        scoreDB.open();
        Cursor cursor = scoreDB.getColsById(categoryId, levelId, mode);
        // When no row exists yet for this category, level and mode, the score is inserted whatever
        // its value; otherwise it replaces the stored one only when strictly higher. For example,
        // a stored 7 stays against a new 7 and is updated by a new 8.
        if (cursor.getCount() == 0) {
            scoreDB.insertScore(categoryId, levelId, score, mode);
        } else {
            cursor.moveToFirst();
            if (score > cursor.getInt(cursor.getColumnIndex("score"))) {
                scoreDB.updateScore(categoryId, levelId, score, mode);
            }
        }
        cursor.close();
        scoreDB.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from running finishRound after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (player != null) {
            player.release();
        }
    }
}
