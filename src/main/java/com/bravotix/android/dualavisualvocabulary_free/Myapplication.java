/*
 * A started service that plays the looping raw music track through one static MediaPlayer.
 * onStartCommand creates the player only when none exists and then resumes it, onPause pauses it
 * from any instance, and onDestroy stops, releases and clears it so the next start builds a new
 * one.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Background music. The player is static so that any instance can pause it.
 */
public class Myapplication extends Service {
    static MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.music);
            player.setLooping(true);
        }
        player.start();
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void onPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
