/*
 * Robolectric tests of HomeScreen's song list, its ad setup and the intents its taps start.
 * @Before registers the raw sound lengths and builds a fresh, resumed HomeScreen for every test.
 * Each tap is then checked through shadowOf(home).getNextStartedActivity, which hands back the
 * recorded intent instead of launching anything. The ad checks run against the stub
 * InterstitialAd, whose loadAd marks it loaded at once.
 */
package com.lanlavik.diffoldphonerings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ringtone.data.model.SongModel;

import com.lanlavik.diffoldphonerings.R;
import com.lanlavik.diffoldphonerings.RawSounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    HomeScreen home;
    ListView list;

    @Before
    public void setUp() throws Exception {
        RawSounds.register(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        list = home.findViewById(R.id.music_list);
    }

    @Test
    public void listShowsEveryRowWithItsTitleAndLength() {
        // 31 rows, so valid row indices run from 0 to 30.
        assertEquals(31, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so rows off screen can be
        // checked too.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Old time phone ringtone", ((TextView) row.findViewById(R.id.music_title)).getText().toString());
        // old_time_phone_ringtone.wav lasts 2460 ms.
        assertEquals("0:02", ((TextView) row.findViewById(R.id.music_duration)).getText().toString());
        // Index 30 is the last row; 0:01 means its sound lasts from 1000 to 1999 ms, since whole
        // seconds are truncated.
        row = list.getAdapter().getView(30, null, list);
        assertEquals("Old Classic phone ringtone", ((TextView) row.findViewById(R.id.music_title)).getText().toString());
        assertEquals("0:01", ((TextView) row.findViewById(R.id.music_duration)).getText().toString());
    }

    @Test
    public void adsLoadOnStart() {
        assertTrue(home.findViewById(R.id.adBanner) instanceof com.google.android.gms.ads.AdView);
        // With the stub, isLoaded is true as soon as loadAd runs, so this only shows that
        // HomeScreen asked for an interstitial while starting.
        assertTrue(home.interstitialAd.isLoaded());
    }

    @Test
    public void tappingRowOpensPlayerWithItsSongAndFinishes() {
        // Position and id 3 select the fourth row.
        list.performItemClick(null, 3, 3);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("position", -1));
        // Both a single song_model and the full songs list are sent; PlayerActivity itself reads
        // only songs and position.
        SongModel song = (SongModel) intent.getSerializableExtra("song_model");
        assertEquals("Old phone real ring", song.getTitle());
        assertEquals(R.raw.old_phone_real_ring, song.getSoundRes());
        ArrayList<SongModel> songs = (ArrayList<SongModel>) intent.getSerializableExtra("songs");
        assertEquals(31, songs.size());
        // HomeScreen finishes itself, which is why PlayerActivity's back starts a new one.
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutOpensInfoAndFinishes() {
        home.findViewById(R.id.aboutImageView_home).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        // Unlike the player's Info button, this launch carries no position; InfoActivityTest shows
        // that back then goes to HomeScreen.
        assertFalse(intent.hasExtra("position"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        home.findViewById(R.id.shareImageView).performClick();

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlavik.diffoldphonerings",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsAndRateOpenStorePages() {
        home.findViewById(R.id.moreApps_Btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", intent.getDataString());

        home.findViewById(R.id.rateApps_Btn).performClick();
        // The first intent was already taken off the shadow, so this read gets the rate click's
        // intent.
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlavik.diffoldphonerings",
                intent.getDataString());
    }
}
