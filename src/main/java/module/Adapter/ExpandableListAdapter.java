/*
 * Builds a category-by-level score list for SimpleExpandableListAdapter from categories, a score
 * map and the level list. groups makes one row per category name; children looks up each
 * category's scores by category_id and makes one two-line row per score, with the level name above
 * and both best scores below. The i-th score of a category is labelled with levels.get(i).name, so
 * each score list must be in level order and no longer than levels.
 */
package module.Adapter;

import android.content.Context;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.bean.CategoryDetail;
import module.bean.LevelDetail;
import module.bean.ScoreDetails;

/**
 * High scores: a group per category, a child per level with its classic and timer best.
 */
public class ExpandableListAdapter extends SimpleExpandableListAdapter {

    public ExpandableListAdapter(Context context, List<CategoryDetail> categories,
                                 HashMap<String, List<ScoreDetails>> scores, List<LevelDetail> levels) {
        // The keys "text" and "score" bind to text1 and text2 of the two-line child layout.
        super(context, groups(categories), android.R.layout.simple_expandable_list_item_1,
                new String[]{"text"}, new int[]{android.R.id.text1}, children(categories, scores, levels),
                android.R.layout.simple_expandable_list_item_2, new String[]{"text", "score"},
                new int[]{android.R.id.text1, android.R.id.text2});
    }

    private static List<Map<String, String>> groups(List<CategoryDetail> categories) {
        List<Map<String, String>> groups = new ArrayList<>();
        for (CategoryDetail category : categories) {
            Map<String, String> group = new HashMap<>();
            group.put("text", category.name);
            groups.add(group);
        }
        return groups;
    }

    private static List<List<Map<String, String>>> children(List<CategoryDetail> categories,
                                                            HashMap<String, List<ScoreDetails>> scores,
                                                            List<LevelDetail> levels) {
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (CategoryDetail category : categories) {
            List<Map<String, String>> rows = new ArrayList<>();
            // Every category_id must have a list in scores; a missing key gives null here.
            List<ScoreDetails> list = scores.get(category.category_id);
            for (int i = 0; i < list.size(); i++) {
                Map<String, String> row = new HashMap<>();
                row.put("text", levels.get(i).name);
                // A classic best of 7 and a timer best of 4 show as "Classic: 7    Timer: 4".
                row.put("score", "Classic: " + list.get(i).classic + "    Timer: " + list.get(i).timer);
                rows.add(row);
            }
            children.add(rows);
        }
        return children;
    }
}
