/*
 * Plays the game end to end through Player and checks what a player would notice: icon and
 * background pixels, drawn strings, sounds sent to the view's SoundPool, banner visibility, saved
 * preferences and the number of interstitials shown. In these checks view.action reads 0 on the
 * menu, 1 while a level is played and 6 on the end screen. Preferences written before a Player is
 * built set how the game starts, and a second Player in one test starts from what the first one
 * saved.
 */
package com.quanenex.findacat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/** One test for each of the game's jobs after the start, played through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

    /**
     * The app's default preferences, where the game keeps MUSIC, TIME and BEST_SCORE; Robolectric
     * gives each test a fresh application, so no test sees another's values.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void soundIconSwitchesSoundOffForThisAndTheNextStart() throws Exception {
        Player player = new Player();
        player.tapSound();
        assertFalse(prefs.getBoolean("MUSIC", true));
        assertEquals(player.art(R.drawable.sound_off, 11, 64), player.pixel(16, 46));
        player.tapSound();
        assertTrue(prefs.getBoolean("MUSIC", false));
        assertEquals(player.art(R.drawable.sound_on, 11, 64), player.pixel(16, 46));
        // The third tap leaves sound off for the second Player below.
        player.tapSound();

        Player next = new Player();
        assertEquals(next.art(R.drawable.sound_off, 11, 64), next.pixel(16, 46));
        // Goes through every event that makes a sound (menu meow, start, miss, find, next,
        // losing), so any sound played despite MUSIC being false would be caught.
        next.tapLater(60, 200);
        next.tapStart();
        next.miss();
        next.findCat();
        next.tapNext();
        next.loseLevel();
        assertEquals(6, next.view.action);
        // Only the second Player's SoundPool is checked, so the first one's sounds don't count.
        assertFalse(next.playedAnySound());
    }

    @Test
    public void untimedPlayCountsCatsIgnoresMissesAndOffersAnExitAfterAWait() {
        Player player = new Player();
        player.tapTime();
        assertFalse(prefs.getBoolean("TIME", true));
        assertEquals(player.art(R.drawable.time_off, 11, 64), player.pixel(98, 46));

        player.tapStart();
        // With time off, the HUD counts cats from 0 instead of showing points.
        assertEquals(0, player.hud());
        for (int i = 0; i < 8; i++) {
            player.miss();
        }
        assertEquals(1, player.view.action);
        assertFalse(player.exitShown());
        // EXIT comes only with time: 250 frames advance the looper by 500 ms.
        player.frames(250);
        assertTrue(player.exitShown());
        player.tapExit();
        assertEquals(0, player.view.action);
        assertEquals(0, player.level());
    }

    @Test
    public void tapOnTheLeftStripOfTheMenuMeows() {
        Player player = new Player();
        player.tapLater(60, 200);
        assertTrue(player.played(R.raw.meow));
    }

    @Test
    public void levelIgnoresEarlyTapsAndLosesPointsWithTime() {
        Player player = new Player();
        player.tapStart();
        player.clearSounds();
        // A plain tap, without the guard frames that tapLater waits, lands on the hiding spot
        // right after the level opens, yet it finds nothing and makes no click.
        player.tap((player.view.minX + player.view.maxX) / 2,
                (player.view.minY + player.view.maxY) / 2);
        assertFalse(player.nextShown());
        assertFalse(player.played(R.raw.click));

        // The timed level starts at 15 points, and these 150 frames must cost exactly one.
        player.frames(150);
        assertEquals(14, player.hud());
    }

    @Test
    public void tapOnTheHidingSpotShowsTheFind() {
        Player player = new Player();
        player.tapStart();
        player.findCat();
        assertTrue(player.nextShown());
        assertTrue(player.exitShown());
        assertTrue(player.played(R.raw.bravo1) || player.played(R.raw.bravo2)
                || player.played(R.raw.bravo3) || player.played(R.raw.bravo4)
                || player.played(R.raw.bravo5));
        // The colour of the lupe drawable at (60, 8); the find counts as shown if that colour
        // appears anywhere on the 640 by 360 screen.
        int ring = player.art(R.drawable.lupe, 60, 8);
        boolean magnifier = false;
        for (int x = 0; x < player.screen.getWidth(); x++) {
            for (int y = 0; y < player.screen.getHeight(); y++) {
                magnifier |= player.pixel(x, y) == ring;
            }
        }
        assertTrue(magnifier);
    }

    @Test
    public void nextCountsTheCatAndOpensAnotherLevel() {
        prefs.edit().putBoolean("TIME", false).apply();
        Player player = new Player();
        player.tapStart();
        int first = player.level();
        player.findCat();
        player.tapNext();
        assertNotEquals(first, player.level());
        assertEquals(1, player.hud());
    }

    @Test
    public void lostRunShowsTheEndScreenKeepsTheBestAndTheNextRunStartsAfresh() {
        Player player = new Player();
        player.tapStart();
        player.findCat();
        player.tapNext();
        player.loseLevel();
        assertTrue(player.played(R.raw.bravo_lose));
        assertEquals(player.art(R.drawable.gameover, 0, 0), player.background());
        assertTrue(player.texts.contains("Cats found:   1 / 39"));
        assertTrue(player.texts.contains("Score:   15"));
        assertEquals(View.GONE, player.banner.getVisibility());
        // BEST_SCORE is saved on a frame after the one that first shows the end screen, so one
        // more frame is drawn before reading it.
        player.frames(1);
        assertEquals(15, prefs.getInt("BEST_SCORE", 0));
        player.tapExit();
        assertEquals(15, player.hud());
        assertEquals(View.VISIBLE, player.banner.getVisibility());

        // The new run starts at 15 points, and the same play scores 15 again, so neither the score
        // nor the cat count carried over from the last run.
        player.tapStart();
        assertEquals(15, player.hud());
        player.findCat();
        player.tapNext();
        player.loseLevel();
        assertTrue(player.texts.contains("Score:   15"));
    }

    @Test
    public void findingAllLevelsOfARunWinsWithNoLevelTwice() {
        Player player = new Player();
        player.tapStart();
        Set<Integer> levels = new HashSet<Integer>();
        // Records each level's number before its cat is found; 39 distinct numbers, none of them
        // the menu's 0, means no level came twice.
        for (int i = 0; i < 39; i++) {
            levels.add(player.level());
            player.findCat();
            player.tapNext();
        }
        assertEquals(39, levels.size());
        assertFalse(levels.contains(0));
        assertEquals(6, player.view.action);
        assertTrue(player.played(R.raw.bravo_win));
        assertTrue(player.texts.contains("Cats found:   39 / 39"));
    }

    @Test
    public void exitAfterAFindReturnsToTheMenuAndClearsTheRun() {
        prefs.edit().putBoolean("TIME", false).apply();
        Player player = new Player();
        player.tapStart();
        player.findCat();
        player.tapNext();
        player.findCat();
        player.tapExit();
        assertEquals(0, player.level());
        assertEquals(View.VISIBLE, player.banner.getVisibility());
        player.tapStart();
        assertEquals(0, player.hud());
    }

    @Test
    public void interstitialIsRequestedAtStartAndShownFromTheThirdExit() {
        Player player = new Player();
        assertTrue(player.view.mInterstitialAd.isLoaded());
        // Each pass is one start, one find and one EXIT to the menu; neither of the first two
        // exits may show an ad.
        for (int exit = 1; exit <= 3; exit++) {
            assertEquals(0, player.adsShown());
            player.tapStart();
            player.findCat();
            player.tapExit();
        }
        assertEquals(1, player.adsShown());
        // Loaded again after being shown, so the game requests another ad once one has been shown.
        assertTrue(player.view.mInterstitialAd.isLoaded());
    }
}
