package module.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import module.bean.CategoryDetail;
import module.bean.LevelDetail;
import module.bean.ScoreDetails;

/**
 * High scores: a group per category, a child per level with its classic and timer best.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<CategoryDetail> categories;
    private final HashMap<String, List<ScoreDetails>> scores;
    private final List<LevelDetail> levels;

    public ExpandableListAdapter(Context context, List<CategoryDetail> categories,
                                 HashMap<String, List<ScoreDetails>> scores, List<LevelDetail> levels) {
        this.context = context;
        this.categories = categories;
        this.scores = scores;
        this.levels = levels;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return scores.get(categories.get(groupPosition).category_id).size();
    }

    @Override
    public CategoryDetail getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public ScoreDetails getChild(int groupPosition, int childPosition) {
        return scores.get(categories.get(groupPosition).category_id).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        }
        ScoreDetails score = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(levels.get(childPosition).name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("Classic: " + score.classic + "    Timer: " + score.timer);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
