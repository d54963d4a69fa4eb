/*
 * Lists every word from the content database and plays a word's sound when its row is tapped.
 * onCreate loads the words once, and both the adapter and the click listener index into that same
 * list, so row position i is always words.get(i). One MediaPlayer field is shared by the taps and
 * onDestroy, and each tap releases the previous player before making a new one.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import module.ActivityBase;
import module.bean.QuestionDetail;

/**
 * Every word with its picture and its local, English and French names. A tap plays its sound.
 */
public class ActivityDictionary extends ActivityBase {
    List<QuestionDetail> words;
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        adsinit();
        getSupportActionBar().setTitle("Dictionary");
        // open and close bracket the one query; the returned list stays in memory after the
        // database is closed.
        dbHelper.open();
        words = dbHelper.getWordList();
        dbHelper.close();
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<QuestionDetail>(this, android.R.layout.simple_list_item_1, words) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the platform row's TextView and only replaces its text and left icon, so
                // convertView recycling still works.
                TextView text = (TextView) super.getView(position, convertView, parent);
                QuestionDetail word = getItem(position);
                text.setText(word.nufi_name + "\n" + word.english_name + " / " + word.french_name);
                // The picture is a drawable id resolved from its resource name; 0 in the other
                // three slots means no drawable there.
                text.setCompoundDrawablesWithIntrinsicBounds(word.image, 0, 0, 0);
                return text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Releasing first keeps at most one player alive, so a quick second tap cuts the
                // earlier sound short.
                if (player != null) {
                    player.release();
                }
                player = MediaPlayer.create(getApplicationContext(), words.get(i).audio);
                player.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
