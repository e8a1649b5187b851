/*
 * Robolectric tests of PlayerActivity, reached the way a user gets there: openFromHome taps a row
 * on a real HomeScreen and builds the player from the intent that tap recorded. It returns the
 * controller rather than the activity, so a test can drive later lifecycle steps, as the release
 * test does. RawSounds registration in @Before lets MediaPlayer.create prepare the raw sounds.
 */
package com.lanlavik.diffoldphonerings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavik.diffoldphonerings.R;
import com.lanlavik.diffoldphonerings.RawSounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void setUp() throws Exception {
        RawSounds.register(RuntimeEnvironment.getApplication());
    }

    /** Taps row position on a new HomeScreen and opens the player with the intent it sends. */
    static ActivityController<PlayerActivity> openFromHome(int position) {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ((ListView) home.findViewById(R.id.music_list)).performItemClick(null, position, position);
        return Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    static String title(PlayerActivity player) {
        return ((TextView) player.findViewById(R.id.player_title)).getText().toString();
    }

    @Test
    public void playsTappedSongAndPlayPauseToggles() {
        PlayerActivity player = openFromHome(3).get();

        // Row 3 of the list is Old phone real ring, and it starts playing without a tap.
        assertEquals("Old phone real ring", title(player));
        assertTrue(player.player.isPlaying());
        // getSourceResId confirms that the MediaPlayer was created from that row's raw resource.
        assertEquals(R.raw.old_phone_real_ring, shadowOf(player.player).getSourceResId());

        // The first tap pauses the running sound; the second resumes it.
        player.findViewById(R.id.play_pause_btn).performClick();
        assertFalse(player.player.isPlaying());
        player.findViewById(R.id.play_pause_btn).performClick();
        assertTrue(player.player.isPlaying());
    }

    @Test
    public void nextAndPreviousStepAndWrapAround() {
        PlayerActivity player = openFromHome(3).get();
        player.findViewById(R.id.next_btn).performClick();
        // Next from row 3 lands on row 4.
        assertEquals("Old fashioned phone", title(player));
        assertTrue(player.player.isPlaying());

        player = openFromHome(0).get();
        player.findViewById(R.id.previous_btn).performClick();
        // Previous from 0 wraps: (0 - 1 + 31) % 31 = 30, the last row.
        assertEquals(30, player.position);
        assertEquals("Old Classic phone ringtone", title(player));
        player.findViewById(R.id.next_btn).performClick();
        // Next from 30 wraps back: (30 + 1) % 31 = 0.
        assertEquals(0, player.position);
    }

    @Test
    public void infoKeepsPositionAndBackGoesHome() {
        PlayerActivity player = openFromHome(5).get();
        player.findViewById(R.id.info_btn).performClick();

        Intent info = shadowOf(player).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(5, info.getIntExtra("position", -1));
        assertEquals(31, ((java.util.ArrayList<?>) info.getSerializableExtra("songs")).size());
        assertTrue(player.isFinishing());

        // A new player is needed because the first one finished when Info was tapped.
        player = openFromHome(5).get();
        player.onBackPressed();
        Intent home = shadowOf(player).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerIsReleasedWhenScreenGoes() {
        ActivityController<PlayerActivity> controller = openFromHome(1);
        // The shadow is taken before destroy, since onDestroy sets the player field to null.
        ShadowMediaPlayer shadow = shadowOf(controller.get().player);
        controller.pause().stop().destroy();
        // END is the state ShadowMediaPlayer enters once release has been called.
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }
}
