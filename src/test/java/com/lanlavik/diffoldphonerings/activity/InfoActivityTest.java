/*
 * Robolectric tests of InfoActivity for both ways in: opened with no extras, and opened from the
 * player's Info button with position and songs. openFromPlayer chains the real taps, from a
 * HomeScreen row to PlayerActivity to Info, and builds InfoActivity from the intent the player
 * recorded. assertBackOnPlayer relaunches the player from the back intent to prove that intent
 * carries enough.
 */
package com.lanlavik.diffoldphonerings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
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
public class InfoActivityTest {

    @Before
    public void setUp() throws Exception {
        RawSounds.register(RuntimeEnvironment.getApplication());
    }

    /** Opens InfoActivity the way the player's Info button does, on row position. */
    static InfoActivity openFromPlayer(int position) {
        PlayerActivity player = PlayerActivityTest.openFromHome(position).get();
        player.findViewById(R.id.info_btn).performClick();
        // Using the recorded intent gives InfoActivity exactly the extras a real tap would.
        return Robolectric.buildActivity(InfoActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
    }

    static void assertBackOnPlayer(InfoActivity info, int position) {
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
        assertTrue(info.isFinishing());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Row 5 is Classic phone, so this title shows the position survived both hops.
        assertEquals("Classic phone", PlayerActivityTest.title(player));
        assertEquals(31, player.songs.size());
    }

    @Test
    public void showsInfoAndPolicyLinkAndBackGoesHome() {
        // No intent extras here, which is the route whose back leads home.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        TextView infoText = info.findViewById(R.id.info_text);
        assertTrue(infoText.getText().length() > 0);
        TextView policy = info.findViewById(R.id.policy_text);
        assertEquals("Privacy policy", policy.getText().toString());
        // The policy text carries exactly one link span.
        assertEquals(1, ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class).length);
        // Without LinkMovementMethod, a tap on the span would not open the link.
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);

        info.onBackPressed();
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), intent.getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    @Test
    public void backFromPlayerReturnsThereAfterTheAdCloses() {
        InfoActivity info = openFromPlayer(5);
        assertTrue(info.interstitialAd.isLoaded());

        info.onBackPressed();

        // show() on the stub clears loaded and calls onAdClosed at once, so the back intent is
        // already recorded when assertBackOnPlayer reads it.
        assertFalse(info.interstitialAd.isLoaded());
        assertBackOnPlayer(info, 5);
    }

    @Test
    public void backFromPlayerReturnsThereDirectlyWithNoAdLoaded() {
        InfoActivity info = openFromPlayer(5);
        // A fresh instance that never loaded: isLoaded is false and show() would return without
        // calling any listener, so back has to navigate by itself.
        info.interstitialAd = new InterstitialAd(info);

        info.onBackPressed();

        assertBackOnPlayer(info, 5);
    }
}
