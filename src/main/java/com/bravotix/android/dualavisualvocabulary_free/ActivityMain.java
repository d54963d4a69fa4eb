/*
 * Main menu screen: it wires the sound switch, the two play-mode buttons and the navigation
 * buttons, and it reveals the button panel after a delayed icon animation. One shared Preferences
 * helper holds the flags used here. The "sound" flag is inverted, so false means sound on. The
 * "mode" flag is written just before category selection opens. The two display flags are flipped
 * by the settings dialog. onCreate and onResume start the Myapplication service when the sound
 * flag allows it, while onPause, onDestroy and the menu key stop it, so the service runs only
 * while this screen is visible.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import module.ActivityBase;
import module.Preferences;
import module.font.App_font;

public class ActivityMain extends ActivityBase {
    boolean click = true;
    /**
     * Shared by every listener and lifecycle method below; each read or write names a string key
     * and passes the application context.
     */
    Preferences preferences = new Preferences();
    ImageView icon;
    RelativeLayout rel;
    SwitchCompat sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        adsinit();
        // Starting a service that is already started only delivers another start request, so the
        // repeated startService calls in this class do not create a second instance.
        startService(new Intent(getBaseContext(), Myapplication.class));
        getSupportActionBar().hide();
        icon = findViewById(R.id.icon);
        rel = findViewById(R.id.rel_but);
        Button btn_classic = findViewById(R.id.btn_classic);
        Button btn_timer = findViewById(R.id.btn_timer);
        Button btn_highscore = findViewById(R.id.btn_highscore);
        Button btn_more = findViewById(R.id.btn_more);
        Button btn_like = findViewById(R.id.btn_like);
        Button btn_dictionary = findViewById(R.id.btn_dictionary);
        Button btn_setting = findViewById(R.id.btn_setting);
        Button btn_instruction = findViewById(R.id.btn_instruction);
        Button btn_share = findViewById(R.id.btn_share);

        sound = findViewById(R.id.switc);
        // The stored "sound" value is the opposite of the switch: checked writes false and starts
        // the service, unchecked stops the service and writes true. Every other check in this
        // class likewise treats false as sound on.
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton btnView, boolean isChecked) {

                if (isChecked) {
                    preferences.setbool(getApplicationContext(), false,
                            "sound");
                    startService(new Intent(getBaseContext(), Myapplication.class));


                } else {

                    stopService(new Intent(getBaseContext(), Myapplication.class));
                    preferences.setbool(getApplicationContext(), true, "sound");


                }


            }
        });

        // Writing false just before the read makes the check below take its first branch on every
        // creation, so the screen opens with the switch checked and the service started whatever
        // was stored before.
        preferences.setbool(getApplicationContext(), false,
                "sound");
        if (preferences.getbool(getApplicationContext(), "sound") != true) {
            // The listener is already attached, so if this call changes the switch state the
            // listener also runs, repeating the write and the service start.
            sound.setChecked(true);
            startService(new Intent(getBaseContext(), Myapplication.class));

        } else {
            sound.setChecked(false);
        }

        btn_classic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = true;
                // Classic play is stored as false under "mode" and timed play as true; both
                // buttons then open the same category-selection screen.
                preferences.setbool(getApplicationContext(), false,
                        "mode");
                Intent intent = new Intent(getApplicationContext(), ActivitySelectCategory.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btn_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = true;
                // Same path as the classic button, differing only in the stored mode value.
                preferences.setbool(getApplicationContext(), true, "mode");
                Intent intent = new Intent(getApplicationContext(), ActivitySelectCategory.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
        btn_dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = true;
                Intent intent = new Intent(getApplicationContext(), ActivityDictionary.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btn_highscore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = true;
                Intent intent = new Intent(getApplicationContext(), ActivityScoreBoard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ActivityPortfolio.class);
                startActivity(intent);
            }
        });
        btn_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = true;
                // Hands the web page to whichever installed app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/lumora/")));
            }
        });
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApplication();
            }
        });
        btn_instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click = true;
                Intent intent = new Intent(getApplicationContext(), ActivityInstruction.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The handler is bound to the main looper so the runnable may touch views; it fires once,
        // 2000 ms after onCreate posts it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The icon plays the move animation first, and only when that animation ends is
                // the button container made visible and faded in, so the buttons appear about two
                // seconds plus the animation's length after creation.
                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.move);
                icon.startAnimation(animation);
                // Attaching the listener right after startAnimation still catches the end, because
                // the animation only advances on later frames.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Animation animFade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
                        rel.setVisibility(View.VISIBLE);
                        rel.startAnimation(animFade);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 2000);


    }

    /**
     * Builds a plain-text share intent whose body holds a French and an English recommendation
     * plus a store link ending in this app's package name, then lets the user pick a target
     * through a chooser.
     */
    private void shareApplication() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Taking the package name at run time keeps the store link pointing at whichever build
            // is installed.
            String appName = getPackageName();

            intent.setType("text/plain");
            String shareBody = "";
            String subject = "Duālā Visual Vocabulary";
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareBody = "Je vous recommande vivement cette application pour l'apprentissage de la langue Sawa-duālā " +
                    "de manière Audio-visuelle.\n\n I highly recommend you this Audio and visual application for learning Sawa-Duālā" +
                    " language to your kids.\n\nhttps://play.google.com/store/apps/details?id=" + appName + " \n\n";

            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Any exception while building or launching the share is caught and dropped, so a
            // failed share leaves the screen unchanged.
            startActivity(Intent.createChooser(intent, "choose Option"));
        } catch (Exception e) {

        }
    }

    /**
     * Builds a fresh dialog on each call with two toggle buttons; each label names the setting a
     * tap will switch to, not the current one.
     */
    public void showSettingDialog() {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_setting);
        d.setCancelable(true);
        // The transparent window background and full-width layout let the dialog layout's own
        // background fill the screen width.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final Button changeRandomQuestion = d.findViewById(R.id.btn_changeRandomQuestion);
        final Button removeBackground = d.findViewById(R.id.btn_removeBackGround);
        // Example: with "removeRandomeQuestion" true, which this dialog's toasts call sequential,
        // the button offers "Set Random Question".
        if (preferences.getbool(getApplicationContext(), "removeRandomeQuestion")) {
            changeRandomQuestion.setText("Set Random Question");
        } else {
            changeRandomQuestion.setText("Set Sequential Question");

        }
        if (preferences.getbool(getApplicationContext(), "removebackground")) {
            removeBackground.setText("Set Animated Background");
        } else {
            removeBackground.setText("Set Simple Background");
        }


        // Each tap flips the stored flag, shows a toast naming the new setting and dismisses the
        // dialog, so the labels are recomputed the next time the dialog opens.
        removeBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getbool(getApplicationContext(), "removebackground")) {
                    Toast.makeText(getApplicationContext(), "Animated Background Updated", Toast.LENGTH_LONG)
                            .show();
                    preferences.setbool(getApplicationContext(), false,
                            "removebackground");
                } else {
                    preferences.setbool(getApplicationContext(), true,
                            "removebackground");
                    Toast.makeText(getApplicationContext(), "Simple Background Updated", Toast.LENGTH_LONG).show();
                }
                d.dismiss();

            }
        });

        // Same flip as the background button: true becomes false with the "Random" toast, and
        // false becomes true with the "Sequential" toast.
        changeRandomQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getbool(getApplicationContext(), "removeRandomeQuestion")) {
                    Toast.makeText(getApplicationContext(), "Random Question Updated", Toast.LENGTH_LONG)
                            .show();
                    preferences.setbool(getApplicationContext(), false,
                            "removeRandomeQuestion");
                } else {
                    preferences.setbool(getApplicationContext(), true,
                            "removeRandomeQuestion");
                    Toast.makeText(getApplicationContext(), "Sequential Question Updated", Toast.LENGTH_LONG).show();
                }
                d.dismiss();

            }
        });

        changeRandomQuestion.setTypeface(App_font.getRoboto(getApplicationContext()));
        removeBackground.setTypeface(App_font.getRoboto(getApplicationContext()));

        d.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the switch and restarts the service that onPause stopped; when the flag is true
        // the switch is only unchecked.
        if (preferences.getbool(getApplicationContext(), "sound") != true) {
            sound.setChecked(true);
            startService(new Intent(getBaseContext(), Myapplication.class));
        } else {
            sound.setChecked(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping a service that is not running has no effect, so this call is harmless after
        // onPause has already stopped it.
        stopService(new Intent(getBaseContext(), Myapplication.class));
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping on every pause means the service runs only while this screen is in front, and
        // onResume restarts it when sound is on.
        stopService(new Intent(getBaseContext(), Myapplication.class));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key stops the service, but the event still reaches the superclass, so its
        // default handling is kept.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            stopService(new Intent(getBaseContext(), Myapplication.class));
        }
        return super.onKeyDown(keyCode, event);

    }


}
