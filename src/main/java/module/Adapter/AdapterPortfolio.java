/*
 * Builds a two-level list from a list of titles and a map from each title to its entries. The
 * static helpers turn these into the maps SimpleExpandableListAdapter binds by the key "text": one
 * group per title and, per title, one row per entry name. getChildView uses the same title order
 * and entry order to find the entry again and put its image on the row's left. Every title must be
 * a key of the map, otherwise children and getChildView get a null list.
 */
package module.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.bean.Portfolio;

/**
 * Portfolio: a group per title, a child per entry, with its cover when it has one.
 */
public class AdapterPortfolio extends SimpleExpandableListAdapter {
    /**
     * Kept so that getChildView can map a group and child position back to the entry the row text
     * came from.
     */
    private final ArrayList<String> titles;
    private final HashMap<String, ArrayList<Portfolio>> entries;

    public AdapterPortfolio(Context context, ArrayList<String> titles, HashMap<String, ArrayList<Portfolio>> entries) {
        super(context, groups(titles), android.R.layout.simple_expandable_list_item_1, new String[]{"text"},
                new int[]{android.R.id.text1}, children(titles, entries), android.R.layout.simple_list_item_1,
                new String[]{"text"}, new int[]{android.R.id.text1});
        this.titles = titles;
        this.entries = entries;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView text = (TextView) super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        // An image of 0 sets no drawable, so an entry without a cover gets a text-only row.
        text.setCompoundDrawablesWithIntrinsicBounds(entries.get(titles.get(groupPosition)).get(childPosition).image, 0, 0, 0);
        return text;
    }

    /**
     * The helpers are static because they run inside the super call, before the fields are
     * assigned.
     */
    private static List<Map<String, String>> groups(ArrayList<String> titles) {
        List<Map<String, String>> groups = new ArrayList<>();
        for (String title : titles) {
            Map<String, String> group = new HashMap<>();
            group.put("text", title);
            groups.add(group);
        }
        return groups;
    }

    private static List<List<Map<String, String>>> children(ArrayList<String> titles,
                                                            HashMap<String, ArrayList<Portfolio>> entries) {
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (String title : titles) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Portfolio portfolio : entries.get(title)) {
                Map<String, String> row = new HashMap<>();
                row.put("text", portfolio.name);
                rows.add(row);
            }
            children.add(rows);
        }
        return children;
    }
}
