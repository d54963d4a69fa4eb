package module.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import module.bean.Portfolio;

/**
 * Portfolio: a group per title, a child per entry, with its cover when it has one.
 */
public class AdapterPortfolio extends BaseExpandableListAdapter {
    private final Context context;
    private final ArrayList<String> titles;
    private final HashMap<String, ArrayList<Portfolio>> entries;

    public AdapterPortfolio(Context context, ArrayList<String> titles, HashMap<String, ArrayList<Portfolio>> entries) {
        this.context = context;
        this.titles = titles;
        this.entries = entries;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return entries.get(titles.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Portfolio getChild(int groupPosition, int childPosition) {
        return entries.get(titles.get(groupPosition)).get(childPosition);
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
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        Portfolio portfolio = getChild(groupPosition, childPosition);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(portfolio.name);
        text.setCompoundDrawablesWithIntrinsicBounds(portfolio.image, 0, 0, 0);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
