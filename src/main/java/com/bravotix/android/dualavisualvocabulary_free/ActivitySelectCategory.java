/*
 * Lets the user pick a category and then a level, and starts the quiz screen for that pair.
 * onCreate reads categories and levels once, and the list shows the category names in the same
 * order as categories, so a tapped row index picks the category directly. selectLevel offers every
 * level in a dialog for whichever category was chosen, and the chosen index picks the level whose
 * id is sent with the category id in the extras that ActivityQuestion reads.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import module.ActivityBase;
import module.bean.CategoryDetail;
import module.bean.LevelDetail;

/**
 * Lists the categories. Picking one asks for a level, and the level opens the play screen.
 */
public class ActivitySelectCategory extends ActivityBase {
    List<CategoryDetail> categories;
    List<LevelDetail> levels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        adsinit();
        getSupportActionBar().setTitle("Select Category");
        dbHelper.open();
        categories = dbHelper.getCategoryList();
        levels = dbHelper.getLevelList();
        dbHelper.close();
        // Names are copied out in order, so list row i matches categories.get(i).
        List<String> names = new ArrayList<>();
        for (CategoryDetail category : categories) {
            names.add(category.name);
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectLevel(categories.get(i));
            }
        });
    }

    /**
     * The dialog rows follow levels in order, so which indexes straight into levels; every
     * category is offered the same levels.
     */
    private void selectLevel(final CategoryDetail category) {
        String[] names = new String[levels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = levels.get(i).name;
        }
        new AlertDialog.Builder(this).setTitle(category.name).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), ActivityQuestion.class);
                // Both ids go in as strings under the keys ActivityQuestion reads back with
                // getStringExtra.
                intent.putExtra("category_id", category.category_id);
                intent.putExtra("level_id", levels.get(which).level_id);
                startActivity(intent);
            }
        }).show();
    }
}
