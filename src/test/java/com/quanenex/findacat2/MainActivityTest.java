/*
 * Checks a launcher start with BEST_SCORE preset to 42. The menu must show the start button, the
 * sound and time icons in their on state, 42 in the HUD corner and the visible banner. One tap on
 * Start must then open a real level (neither the menu's 0 nor the unknown -1) with 15 points and
 * the banner hidden.
 */
package com.quanenex.findacat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startShowsTheMenuAndStartOpensALevel() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("BEST_SCORE", 42).apply();
        Player player = new Player();
        // Confirms that Player came in through the launcher intent, the way the device opens the
        // app.
        assertTrue(player.activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));

        assertEquals(0, player.level());
        assertEquals(player.art(R.drawable.start, 9, 50), player.pixel(220, 180));
        assertEquals(player.art(R.drawable.sound_on, 11, 64), player.pixel(16, 46));
        assertEquals(player.art(R.drawable.time_on, 11, 64), player.pixel(98, 46));
        assertEquals(42, player.hud());
        assertEquals(View.VISIBLE, player.banner.getVisibility());

        player.tapStart();
        assertEquals(1, player.view.action);
        assertNotEquals(0, player.level());
        assertNotEquals(-1, player.level());
        assertEquals(15, player.hud());
        assertEquals(View.GONE, player.banner.getVisibility());
    }
}
