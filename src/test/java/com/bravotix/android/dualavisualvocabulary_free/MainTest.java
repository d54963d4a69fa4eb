package com.bravotix.android.dualavisualvocabulary_free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startScreenShowsButtonsAfterIconMoves() {
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        assertFalse(main.getSupportActionBar().isShowing());
        assertTrue(main.findViewById(R.id.adView).getTag() instanceof AdRequest);
        View panel = main.findViewById(R.id.rel_but);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertTrue(main.icon.getAnimation() instanceof TranslateAnimation);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
