/*
 * Shows a fixed, three-group expandable list of recommended free apps, paid apps and published
 * books, and opens an entry's link when a child row is tapped. The group titles double as the keys
 * of the child map, so groupNames, childData and the adapter must stay in step: a title added to
 * groupNames without a matching put has no list behind it. A tap resolves its group title by
 * position, fetches the entry at the child position and passes its url to the system, or shows a
 * toast when the url is empty.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import module.ActivityBase;
import module.Adapter.AdapterPortfolio;
import module.bean.Portfolio;

public class ActivityPortfolio extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio);

        adsinit();
        getSupportActionBar().setTitle("Portfolio");
        ExpandableListView listView_portfolio = findViewById(R.id.listView_portfolio);
        // Both collections are final because the anonymous click listener below reads them after
        // onCreate returns.
        final ArrayList<String> groupNames = new ArrayList<>();
        // Keyed by the exact group title strings, so each title must be unique; a repeated title
        // would make two groups resolve to the same list.
        final HashMap<String, ArrayList<Portfolio>> childData = new HashMap<>();
        groupNames.add("Recommended Free Android aps");
        groupNames.add("Recommended PaidAndroid aps");
        groupNames.add("Published books for Cameroonian Languages");
        ArrayList<Portfolio> freeApps = new ArrayList<>();
        // App entries pass 0 as the third constructor argument, while book entries pass a drawable
        // resource id.
        freeApps.add(new Portfolio("1)\tQuiz Cameroon Languages", "https://play.google.com/store/apps/details?id=com.bravotix.android.LangueCamQuiz", 0));
        freeApps.add(new Portfolio("2)\tCameroon History Quiz", "https://play.google.com/store/apps/details?id=com.bravotix.android.quizcam", 0));
        freeApps.add(new Portfolio("3)\tQuiz Programme Scolaire Cameroun", "https://play.google.com/store/apps/details?id=com.bravotix.android.QuizScolaireCam", 0));
        freeApps.add(new Portfolio("4)\tAlphabet General des Langues Camerounaises (AGLC)", "https://play.google.com/store/apps/details?id=com.bravotix.lalphabam_new", 0));
        freeApps.add(new Portfolio("5)\tNufi (f\u00e8\u2019\u00e9f\u011b\u2019\u00e8) Audio-Visual Dictionary\u00a0 ", "https://play.google.com/store/apps/details?id=com.bravotix.android.dualavisualvocabulary_free", 0));
        freeApps.add(new Portfolio("6)\tOther Lumora android aps on\u00a0Google Play", "https://play.google.com/store/apps/developer?id=Lumora", 0));
        // The paid group is built the same way as the free group, in its own list, so each group
        // can be put into the map separately.
        ArrayList<Portfolio> paidApps = new ArrayList<>();
        paidApps.add(new Portfolio("1)\tCameroun Phrasebook ", "https://play.google.com/store/apps/details?id=com.bravotix.android.cameroun_phrasebook", 0));
        paidApps.add(new Portfolio("2)\tDuala Phrasebook ", "https://play.google.com/store/apps/details?id=com.bravotix.android.duala_phrasebook", 0));
        paidApps.add(new Portfolio("3)\tEwondo (Fang) Phrasebook  ", "https://play.google.com/store/apps/details?id=com.bravotix.android.ewondo_phrasebook", 0));
        paidApps.add(new Portfolio("4)\tN\u00f9f\u012b (f\u00e8\u2019\u00e9f\u011b\u2019\u00e8) Audio Phrasebook Nufi ", "https://play.google.com/store/apps/details?id=com.bravotix.android.nufi_phrasebook", 0));
        paidApps.add(new Portfolio("5)\tNufi (f\u00e8\u2019\u00e9f\u011b\u2019\u00e8) Audio-Visual Dictionary\u00a0 ", "https://play.google.com/store/apps/details?id=com.bravotix.android.nufivisualvocabulary", 0));
        paidApps.add(new Portfolio("6)\tN\u00f9f\u012b (f\u00e8\u2019\u00e9f\u011b\u2019\u00e8) Dictionary  ", "https://play.google.com/store/apps/details?id=com.bravotix.android.NufiTchamna_nufi_francais_nufi", 0));
        paidApps.add(new Portfolio("7)\tDictionnaire français-bamiléké ", "https://play.google.com/store/apps/details?id=com.bravotix.android.francais_bamileke", 0));
        ArrayList<Portfolio> publishedBooks = new ArrayList<>();
        // Books are added with their numbers counting down from 10 to 1, and the list shows them
        // in that order.
        publishedBooks.add(new Portfolio("10)\tGuide de conversation trilingue français-anglais-douala, (174 pages), Jul 24 2016.", "https://www.createspace.com/6444559", R.drawable.a10_cover_phrasebook_douala_duala));
        publishedBooks.add(new Portfolio("9)\tÉtude Comparative des Variantes Dialectales de L'unique Langue Bamiléké Part I, (144 pages), May 01 2016.", "https://www.createspace.com/6243424", R.drawable.a9_hardcover_mulb));
        publishedBooks.add(new Portfolio("8)\tConversation de base en langue fe'efe'e, (142 pages), apr. 07 2016.", "https://www.createspace.com/6182293", R.drawable.a8_hardcover_conversation_de_base_nufi));
        publishedBooks.add(new Portfolio("7)\tGuide de conversation (phrasebook) en langue ewondo - part I, (136 pages), Jan 9 2016.", "https://www.createspace.com/5987054", R.drawable.a7_cover_phrasebook_ewondo));
        publishedBooks.add(new Portfolio("6)\tContes bamilekés racontés en medumba et traduits en français, (94 pages), Nov 10 2015.", "https://www.createspace.com/5855068", R.drawable.a6_conte_medumba_francais));
        publishedBooks.add(new Portfolio("5)\tAfrican tales, Bamiléké fairy tales, English-French version, (100 pages), Nov 05 2015.", "https://www.createspace.com/5813591", R.drawable.a5_conte_eng_french));
        publishedBooks.add(new Portfolio("4)\tGuide de conversation (phrasebook) en langue fe'efe'e (nufi) - part I, (178 pages), Aug 01 2015", "https://www.createspace.com/5996525", R.drawable.a4_cover_phrasebook_expressions_usuelles_nufi));
        publishedBooks.add(new Portfolio("3)\tExpressions idiomatiques en langue fe'efe'e (nufi), (194 pages), Jul 10 2015.", "https://www.createspace.com/5594834", R.drawable.a3_expressions_idiomatiques_nufi));
        publishedBooks.add(new Portfolio("2)\tLa grammaire des langues bamilekes : cas du nufi, (316 pages) , Jun 23 2015.", "https://www.createspace.com/5461173", R.drawable.a2_grammaire_nufi));
        publishedBooks.add(new Portfolio("1)\tContes africains, contes bamilekés racontés en nufi et traduits en francais (Full Color) (96 pages), May 23 2015.", "https://www.createspace.com/5493901", R.drawable.a1_conte_nufi_francais));
        // Positions 0, 1 and 2 of groupNames match the three lists in the order the titles were
        // added; the click listener relies on this when it maps a group position back to a list.
        childData.put(groupNames.get(0), freeApps);
        childData.put(groupNames.get(1), paidApps);
        childData.put(groupNames.get(2), publishedBooks);
        // The adapter receives the same title list and map that the click listener reads, so both
        // see identical data.
        AdapterPortfolio portfolioAdapter = new AdapterPortfolio(getApplicationContext(), groupNames, childData);
        listView_portfolio.setAdapter(portfolioAdapter);
        listView_portfolio.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // The group's title is the key back into childData.
                ArrayList<Portfolio> portfolios = childData.get(groupNames.get(groupPosition));
                // Example: groupPosition 1 with childPosition 0 looks up the second title, gets
                // the paid-app list and takes its first entry.
                String url = portfolios.get(childPosition).url;
                // An empty url shows a toast instead of launching ACTION_VIEW.
                if (url.length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "No detail available", Toast.LENGTH_LONG).show();

                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
    }
}
