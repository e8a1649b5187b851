/*
 * Shows the info text and a clickable policy link, and handles back navigation with an optional
 * interstitial. The "position" extra decides where back leads. With it, the screen returns to
 * PlayerActivity, passing the same "position" and "songs" extras back. That happens either
 * directly, or, once a loaded ad is shown, from onAdClosed after it is dismissed. Without it, back
 * starts HomeScreen. The ad is created and starts loading in onCreate.
 */
package com.lanlavik.diffoldphonerings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.data.model.SongModel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lanlavik.diffoldphonerings.R;

import java.util.ArrayList;

public class InfoActivity extends AppCompatActivity {

    TextView infoText;

    /**
     * Filled only just before returning to PlayerActivity, from the extras this screen was started
     * with.
     */
    int position;
    ArrayList<SongModel> songs;

    /**
     * Each instance holds its own ad, so the ad and its listener do not keep a finished screen alive.
     */
    InterstitialAd interstitialAd;

    /**
     * Uses the field, so it must only run after onCreate has assigned it.
     */
    public void loadInterstitialAd() {
        AdRequest req = new AdRequest.Builder().build();
        interstitialAd.loadAd(req);
    }

    @Override
    public void onBackPressed() {
        Intent intent;

        // Only a launch that carried "position" returns to the player. HomeScreen's info button
        // sends no extras, so that path falls to the else branch.
        if (getIntent().hasExtra("position")) {
            if (interstitialAd.isLoaded()) {
                // When the ad is shown, navigation is left to onAdClosed in onCreate, which
                // rebuilds the same intent.
                interstitialAd.show();
            } else {
                position = getIntent().getIntExtra("position", 0);
                intent = new Intent(this, PlayerActivity.class);
                Bundle bundle = getIntent().getExtras();
                songs = (ArrayList<SongModel>) bundle.getSerializable("songs");
                intent.putExtra("position", position);
                intent.putExtra("songs", songs);
                startActivity(intent);
                finish();
            }
        } else {
            intent = new Intent(this, HomeScreen.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);


        infoText = findViewById(R.id.info_text);
//      Code for the link line
        TextView textView = findViewById(R.id.policy_text);
        // LinkMovementMethod makes links in the policy text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.adunit_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Return to the player once the ad is dismissed
                if (getIntent().hasExtra("position")) {
                    position = getIntent().getIntExtra("position", 0);
                    Bundle bundle = getIntent().getExtras();
                    songs = (ArrayList<SongModel>) bundle.getSerializable("songs");
                    Intent i = new Intent(InfoActivity.this, PlayerActivity.class);
                    i.putExtra("position", position);
                    i.putExtra("songs", songs);
                    startActivity(i);
                    finish();
                }
            }
        });
        // If back is pressed before this load completes, isLoaded is false and the screen goes to
        // the player without an ad.
        loadInterstitialAd();
    }
}
