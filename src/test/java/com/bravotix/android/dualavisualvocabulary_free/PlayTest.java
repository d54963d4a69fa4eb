/*
 * Drives the app's screens under Robolectric to check play from start to stored score, the timed
 * mode, the appearance settings, the score board and the dictionary. The shared fields give every
 * test the app context, a shadow that records started activities, the preferences helper and the
 * score database. setUp runs before each test: it gives all media a fixed length, turns off random
 * question order so each round starts on a known word, and opens the database. The helpers launch
 * a question screen for a category and level, read the best score stored for category 1 level 1,
 * read a text view, and build the URI a sound should load from.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import module.LocalDB.ScoreDB;
import module.Preferences;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    Application context = RuntimeEnvironment.getApplication();
    /**
     * The shadow records each started activity, so tests follow a click into the next screen
     * through getNextStartedActivity.
     */
    ShadowApplication app = shadowOf(context);
    Preferences preferences = new Preferences();
    ScoreDB scoreDB = new ScoreDB(context);

    @Before
    public void setUp() {
        // Every data source reports a 500 ms length with no preparation delay, so the players can
        // load any raw sound without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        preferences.setbool(context, true, "removeRandomeQuestion");
        scoreDB.open();
    }

    /**
     * Starts the question screen straight from category and level id extras, skipping the pickers;
     * setup takes it through create, start and resume.
     */
    ActivityQuestion play(String category, String level) {
        Intent intent = new Intent(context, ActivityQuestion.class).putExtra("category_id", category).putExtra("level_id", level);
        return Robolectric.buildActivity(ActivityQuestion.class, intent).setup().get();
    }

    int best(String mode) {
        // Looks only at category "1", level "1" and the given mode, and returns -1 when no row
        // matches.
        Cursor cursor = scoreDB.getColsById("1", "1", mode);
        return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("score")) : -1;
    }

    String text(ActivityQuestion question, int id) {
        return ((TextView) question.findViewById(id)).getText().toString();
    }

    DataSource sound(int audio) {
        // Builds the android.resource URI from the package name and raw resource id, which is the
        // form compared against a player's data source.
        return DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + audio);
    }

    @Test
    public void classicPlayFromCategoryToBestScore() {
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        main.findViewById(R.id.btn_classic).performClick();
        ActivitySelectCategory select = Robolectric.buildActivity(ActivitySelectCategory.class, app.getNextStartedActivity()).setup().get();
        // The classic button leaves the "mode" preference false, and false selects the untimed
        // round.
        assertFalse(preferences.getbool(context, "mode"));
        ((ListView) select.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // The first category opens a dialog, and its first item starts the question screen with
        // that level.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ActivityQuestion question = Robolectric.buildActivity(ActivityQuestion.class, app.getNextStartedActivity()).setup().get();
        assertEquals("mbo", text(question, R.id.txt_word));
        assertEquals(sound(R.raw.dog), shadowOf(question.player).getDataSource());
        assertEquals(View.GONE, question.txt_timer.getVisibility());
        question.findViewById(R.id.btn_option1).performClick();
        assertEquals("kembe", text(question, R.id.txt_word));
        question.findViewById(R.id.btn_option1).performClick();
        // Answering option 1 on both words gives 1 right out of 2, so the best classic score
        // becomes 1 while no timer row appears.
        assertEquals("Score: 1 / 2", text(question, R.id.txt_word));
        assertEquals(1, best("classic"));
        assertEquals(-1, best("timer"));
    }

    @Test
    public void bestScoreOnlyRises() {
        ActivityQuestion question = play("1", "1");
        question.findViewById(R.id.btn_option1).performClick();
        question.findViewById(R.id.btn_option3).performClick();
        assertEquals(2, best("classic"));
        // The second round scores 0 of 2, which is lower than the stored 2, so the stored best
        // stays at 2.
        question = play("1", "1");
        question.findViewById(R.id.btn_option2).performClick();
        question.findViewById(R.id.btn_option2).performClick();
        assertEquals("Score: 0 / 2", text(question, R.id.txt_word));
        assertEquals(2, best("classic"));
    }

    @Test
    public void timerEndsRoundAndKeepsTimerScore() {
        preferences.setbool(context, true, "mode");
        ActivityQuestion question = play("1", "1");
        question.findViewById(R.id.btn_option1).performClick();
        // After 10 seconds of looper time the countdown reads 19 and the round is still on the
        // second word. A further 20 seconds ends the round, and the score is kept under "timer"
        // only.
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertEquals(View.VISIBLE, question.txt_timer.getVisibility());
        assertEquals("19", question.txt_timer.getText().toString());
        assertEquals("kembe", text(question, R.id.txt_word));
        ShadowLooper.idleMainLooper(20, SECONDS);
        assertEquals("Score: 1 / 2", text(question, R.id.txt_word));
        assertEquals(1, best("timer"));
        assertEquals(-1, best("classic"));
    }

    @Test
    public void playObeysOrderAndBackgroundSettings() {
        preferences.setbool(context, true, "removebackground");
        // With "removebackground" on, the question panel gets a plain colour drawable; with it
        // off, it gets a running animation.
        assertTrue(play("1", "1").findViewById(R.id.lin_question).getBackground() instanceof ColorDrawable);
        preferences.setbool(context, false, "removebackground");
        preferences.setbool(context, false, "removeRandomeQuestion");
        AnimationDrawable background = (AnimationDrawable) play("1", "1").findViewById(R.id.lin_question).getBackground();
        assertTrue(background.isRunning());
        boolean shuffled = false;
        // With shuffling on, up to 40 fresh rounds are tried, and the test passes once any of them
        // opens on the word that comes second in fixed order.
        for (int i = 0; i < 40 && !shuffled; i++) {
            shuffled = text(play("1", "1"), R.id.txt_word).equals("kembe");
        }
        assertTrue(shuffled);
    }

    @Test
    public void scoreBoardListsEveryCategoryLevelAndMode() {
        // The score is seeded before the board opens. Group 1, child 2 then shows category 2,
        // level 3 with Classic 5, while level 2 of the same category shows zeros.
        scoreDB.insertScore("2", "3", 5, "classic");
        ActivityScoreBoard board = Robolectric.setupActivity(ActivityScoreBoard.class);
        ExpandableListAdapter adapter = ((ExpandableListView) board.findViewById(R.id.lvExp)).getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        assertEquals("Nature", ((Map<?, ?>) adapter.getGroup(2)).get("text"));
        assertEquals(4, adapter.getChildrenCount(2));
        assertEquals("Classic: 5    Timer: 0", ((Map<?, ?>) adapter.getChild(1, 2)).get("score"));
        assertEquals("Classic: 0    Timer: 0", ((Map<?, ?>) adapter.getChild(1, 1)).get("score"));
        // 3 categories × 4 levels × 2 modes gives 24 rows, and this count includes the seeded row.
        // Opening the board again keeps 24, so only missing rows are filled.
        assertEquals(24, DatabaseUtils.queryNumEntries(scoreDB.getReadableDatabase(), "score"));
        Robolectric.setupActivity(ActivityScoreBoard.class);
        assertEquals(24, DatabaseUtils.queryNumEntries(scoreDB.getReadableDatabase(), "score"));
        shadowOf(board).clickMenuItem(android.R.id.home);
        assertTrue(board.isFinishing());
    }

    @Test
    public void scoreLookupMatchesCategoryLevelAndMode() {
        scoreDB.insertScore("1", "1", 3, "timer");
        scoreDB.insertScore("1", "2", 4, "classic");
        scoreDB.insertScore("2", "1", 6, "classic");
        // A match needs category, level and mode, so the rows for another level, another category
        // or another mode do not count.
        assertEquals(-1, best("classic"));
        assertEquals(3, best("timer"));
        // updateScore replaces the stored 3 with 7 for the same key.
        scoreDB.updateScore("1", "1", 7, "timer");
        assertEquals(7, best("timer"));
    }

    @Test
    public void dictionaryListsWordsAndPlaysEachSound() {
        ActivityDictionary dictionary = Robolectric.setupActivity(ActivityDictionary.class);
        ListView list = dictionary.findViewById(R.id.listView);
        assertEquals(24, list.getAdapter().getCount());
        // A row shows the word, a line break and its two translations, with an icon on the left.
        TextView row = (TextView) list.getAdapter().getView(2, null, list);
        assertEquals("sue\nfish / poisson", row.getText().toString());
        assertNotNull(row.getCompoundDrawables()[0]);
        list.performItemClick(null, 0, 0);
        assertEquals(sound(R.raw.dog), shadowOf(dictionary.player).getDataSource());
        list.performItemClick(null, 23, 0);
        assertEquals(sound(R.raw.stone), shadowOf(dictionary.player).getDataSource());
    }
}
