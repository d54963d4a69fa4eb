/*
 * Robolectric tests that drive the real screens, the music service and the settings, and check
 * their side effects. A shared ShadowApplication records started and stopped services and
 * activities, which the tests take off in order, and pref reads the same settings file the app
 * writes, so each assertion sees what the app stored.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.*;
import android.support.v7.widget.*;
import android.view.*;
import android.view.animation.*;
import android.widget.*;

import com.google.android.gms.ads.AdRequest;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import module.Preferences;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Records the services and activities the application starts and stops, so tests can take them
     * off with the getNext calls.
     */
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    Preferences preferences = new Preferences();

    /**
     * Reads through the app's Preferences, so an unset key comes back false just as the app sees
     * it.
     */
    boolean pref(String key) {
        return preferences.getbool(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void startScreenShowsButtonsAfterIconMoves() {
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        assertFalse(main.getSupportActionBar().isShowing());
        assertTrue(main.findViewById(R.id.adView).getTag() instanceof AdRequest);
        View panel = main.findViewById(R.id.rel_but);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // Advances the main looper by 3000 ms so the delayed icon animation runs and the button
        // panel becomes visible.
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertTrue(main.icon.getAnimation() instanceof TranslateAnimation);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void musicServiceLoopsPausesAndReleases() {
        // Gives every data source a 500 ms length and no prepare delay, so MediaPlayer.create can
        // prepare under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ServiceController<Myapplication> service = Robolectric.buildService(Myapplication.class).create().startCommand(0, 1);
        MediaPlayer player = Myapplication.player;
        assertTrue(player.isPlaying() && player.isLooping());
        // A fresh instance pauses the player the started service made, which works because the
        // player field is static.
        new Myapplication().onPause();
        assertFalse(player.isPlaying());
        service.destroy();
        assertNull(Myapplication.player);
        // After destroy the old player is in END, the state that release leaves it in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void musicSwitchesStoreInvertedSoundAndDriveService() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        assertTrue(controller.get().sound.isChecked());
        // Unchecking the switch stores sound as true, so the stored value is the inverse of the
        // switch: true means the music is off.
        controller.get().sound.setChecked(false);
        assertTrue(pref("sound"));
        assertNotNull(app.getNextStoppedService());
        // Clearing the queue makes the next started-service check see only what the following
        // change starts.
        app.clearStartedServices();
        controller.get().sound.setChecked(true);
        assertFalse(pref("sound"));
        assertNotNull(app.getNextStartedService());
        // Pausing the screen stops the music and resuming starts it again; the menu key also stops
        // it.
        controller.pause();
        assertNotNull(app.getNextStoppedService());
        controller.resume();
        assertNotNull(app.getNextStartedService());
        controller.get().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertNotNull(app.getNextStoppedService());

        // With sound stored as true, the score board's action-bar switch must open unchecked.
        preferences.setbool(RuntimeEnvironment.getApplication(), true, "sound");
        ActivityScoreBoard board = Robolectric.setupActivity(ActivityScoreBoard.class);
        // Rebuilding the menu and idling the looper creates the switch view so that findViewById
        // can reach it.
        board.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        SwitchCompat barSwitch = board.findViewById(R.id.switchForActionBar);
        assertFalse(barSwitch.isChecked());
        app.clearStartedServices();
        barSwitch.setChecked(true);
        assertFalse(pref("sound"));
        // The next started service must be the music service itself.
        assertEquals(Myapplication.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void settingsDialogFlipsEachPreference() {
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        main.findViewById(R.id.btn_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One click turns on sequential order, shows a toast and closes the dialog.
        dialog.findViewById(R.id.btn_changeRandomQuestion).performClick();
        assertTrue(pref("removeRandomeQuestion"));
        assertEquals("Sequential Question Updated", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Reopening the dialog checks that the button label now offers the opposite choice.
        main.showSettingDialog();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Set Random Question", ((Button) dialog.findViewById(R.id.btn_changeRandomQuestion)).getText());
        dialog.findViewById(R.id.btn_removeBackGround).performClick();
        assertTrue(pref("removebackground"));
        assertEquals("Simple Background Updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeShareAndInstruction() {
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        main.findViewById(R.id.btn_like).performClick();
        Intent like = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        // The like button opens a fixed page through a view intent.
        assertEquals("https://www.facebook.com/lumora/", like.getDataString());
        main.findViewById(R.id.btn_share).performClick();
        // The share intent is wrapped in a chooser, so the real one is the chooser's EXTRA_INTENT,
        // and its text must contain "id=" followed by the package name.
        Intent share = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + main.getPackageName()));
        main.findViewById(R.id.btn_instruction).performClick();
        // The instruction screen is built from the intent the button started, so the test checks
        // the screen that this click opens.
        ActivityInstruction instruction = Robolectric.buildActivity(ActivityInstruction.class, app.getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.instructions),
                ((TextView) instruction.findViewById(R.id.txt_instruction)).getText().toString());
    }

    @Test
    public void portfolioListsGroupsAndOpensLinks() {
        ActivityPortfolio portfolio = Robolectric.setupActivity(ActivityPortfolio.class);
        assertEquals("Portfolio", portfolio.getSupportActionBar().getTitle());
        ExpandableListView list = portfolio.findViewById(R.id.listView_portfolio);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Three groups are expected, and child 0 of group 2 has a cover, so getChildView gives it
        // a left drawable.
        assertEquals(3, adapter.getGroupCount());
        TextView book = (TextView) adapter.getChildView(2, 0, false, null, list);
        assertNotNull(book.getCompoundDrawables()[0]);
        list.expandGroup(0);
        list.expandGroup(2);
        // Flat positions count group headers and only the rows of expanded groups, here groups 0
        // and 2; each click is checked by the link it opens.
        list.performItemClick(null, 1, 0);
        assertTrue(app.getNextStartedActivity().getDataString().endsWith("LangueCamQuiz"));
        list.performItemClick(null, 9, 0);
        assertEquals("https://www.createspace.com/6444559", app.getNextStartedActivity().getDataString());
        list.performItemClick(null, 13, 0);
        assertEquals("https", app.getNextStartedActivity().getData().getScheme());
    }
}
