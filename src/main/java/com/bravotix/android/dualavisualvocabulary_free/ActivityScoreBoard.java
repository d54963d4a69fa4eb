/*
 * Shows a high-score table as an expandable list, one group per category with one child per level
 * holding that level's classic and timer scores. onCreate builds the data through prepareListData,
 * which reads categories and levels from the inherited database helper and scores from ScoreDB,
 * and inserts zero rows for any missing pair. Sound follows the same inverted "sound" preference
 * as the main screen. onResume starts the Myapplication service when the flag is false, onPause
 * always stops it, and an action-bar switch toggles the flag.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.ActivityBase;
import module.Adapter.ExpandableListAdapter;
import module.LocalDB.ScoreDB;
import module.Preferences;
import module.bean.CategoryDetail;
import module.bean.LevelDetail;
import module.bean.ScoreDetails;

public class ActivityScoreBoard extends ActivityBase {

    /**
     * Both lists are filled once by prepareListData and passed straight to the adapter.
     */
    List<LevelDetail> levels = new ArrayList<>();
    List<CategoryDetail> listItem = new ArrayList<>();
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Maps each category_id to its per-level scores, in the order of the level list.
     */
    HashMap<String, List<ScoreDetails>> listDataChild;
    boolean click = true;

    @Override
    protected void onResume() {
        super.onResume();
        Preferences preferences = new Preferences();
        // False means sound on, matching the switch logic below.
        if (preferences.getbool(getApplicationContext(), "sound") != true) {
            startService(new Intent(getBaseContext(), Myapplication.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!click) {
            new Myapplication().onPause();
        }
        // The service is stopped on every pause, so it runs only while this screen is in front.
        stopService(new Intent(getBaseContext(), Myapplication.class));
        click = true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        //// menu for on and off sound
        MenuItem switchItem = menu.findItem(R.id.myswitch);
        switchItem.setActionView(R.layout.switchrel);
        SwitchCompat sb = switchItem.getActionView().findViewById(R.id.switchForActionBar);
        Preferences preferences = new Preferences();
        // The checked state is set before the listener is attached, so this first sync neither
        // writes the preference nor starts the service.
        if (preferences.getbool(getApplicationContext(), "sound") != true) {
            sb.setChecked(true);
        } else {
            sb.setChecked(false);
        }
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                Preferences preferences = new Preferences();
                if (isChecked) {


                    // Checked stores false and starts the service; unchecked stores true and stops
                    // it.
                    preferences.setbool(getApplicationContext(), false, "sound");
                    startService(new Intent(getBaseContext(), Myapplication.class));

                } else {

                    preferences.setbool(getApplicationContext(), true, "sound");
                    stopService(new Intent(getBaseContext(), Myapplication.class));
                }
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        click = true;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(getBaseContext(), Myapplication.class));
        Runtime.getRuntime().gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow finishes this screen, returning to the screen that started it.
            case android.R.id.home:
                click = true;
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscore);
        adsinit();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("High Scores");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        expListView = findViewById(R.id.lvExp);

        // Must run before the adapter is built, since the adapter receives listItem, listDataChild
        // and levels.
        prepareListData();
        listAdapter = new ExpandableListAdapter(this, listItem, listDataChild, levels);
        expListView.setAdapter(listAdapter);


    }


    private void prepareListData() {
        // Categories and levels come from the helper, which is closed before the score database
        // opens; both lists are appended to, so this must run only once per instance.
        listDataChild = new HashMap<String, List<ScoreDetails>>();
        dbHelper.open();
        listItem.addAll(dbHelper.getCategoryList());
        levels.addAll(dbHelper.getLevelList());
        dbHelper.close();
        ScoreDB scoreDB = new ScoreDB(getApplicationContext());
        scoreDB.open();
        for (int i = 0; i < listItem.size(); i++) {
            String categoryid = listItem.get(i).category_id;
            List<ScoreDetails> list = new ArrayList<>();
            for (int j = 0; j < levels.size(); j++) {
                // Each category and level pair needs two lookups, timer and classic; for example 3
                // categories and 4 levels give 12 children and 24 queries.
                Cursor cursorT = scoreDB.getColsById(categoryid, levels.get(j).level_id, "timer");
                int timerScore;
                int classicScore;
                // When no row exists yet, a zero score is stored so later visits find a row, and
                // this child shows 0.
                if (cursorT.getCount() == 0) {
                    scoreDB.insertScore(categoryid, levels.get(j).level_id, 0, "timer");
                    timerScore = 0;
                } else {
                    cursorT.moveToFirst();
                    // Only the first row is read if a pair has more than one.
                    timerScore = cursorT.getInt(cursorT.getColumnIndex("score"));
                }
                // Each cursor is closed before the next query, so no cursor stays open across loop
                // passes.
                cursorT.close();
                Cursor cursorC = scoreDB.getColsById(categoryid, levels.get(j).level_id, "classic");
                if (cursorC.getCount() == 0) {
                    scoreDB.insertScore(categoryid, levels.get(j).level_id, 0, "classic");
                    classicScore = 0;
                } else {
                    cursorC.moveToFirst();
                    classicScore = cursorC.getInt(cursorC.getColumnIndex("score"));
                }
                cursorC.close();
                // level_id is a string parsed to an int here, so it must hold only digits;
                // ScoreDetails takes the classic score before the timer score.
                ScoreDetails scoreDetails = new ScoreDetails(Integer.parseInt(levels.get(j).level_id),
                        classicScore, timerScore, "");
                list.add(scoreDetails);

            }
            // Children are keyed by category_id, not by the category's display text.
            listDataChild.put(listItem.get(i).category_id, list);

        }
        scoreDB.close();
    }
}
