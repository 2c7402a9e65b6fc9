/*
 * Each test plays from a fresh Player and reads DrawView's fields directly where taps alone can't
 * show a rule: the action code and the three hiding-spot boxes. Points and cat counts come from
 * the HUD, and ads are counted from the "Ads" log.
 */
package com.quanenex.findacat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rules the jobs rest on: miss penalties, hiding spots and ad thresholds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    @Test
    public void eachMissCostsTwoPointsUntilOneWouldLeaveNoneAndEndsTheLevel() {
        Player player = new Player();
        player.tapStart();
        int points = player.hud();
        // Without ticks, 15 points go 13, 11, 9, 7, 5, 3, 1; at 1 the loop stops, and that last
        // miss must end the level.
        while (points > 2) {
            player.clearSounds();
            player.miss();
            player.frames(1);
            assertTrue(player.played(R.raw.click));
            assertEquals(1, player.view.action);
            int left = player.hud();
            // A one-point tick may fall within the wait before the miss.
            assertTrue(points - left == 2 || points - left == 3);
            points = left;
        }
        player.miss();
        assertEquals(6, player.view.action);
    }

    @Test
    public void secondAndThirdHidingSpotsCountOnlyOnLevelsThatHaveThem() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("TIME", false).apply();
        Player player = new Player();
        DrawView view = player.view;
        player.tapStart();
        int refused = 0;
        for (int i = 0; i < 39; i++) {
            int level = player.level();
            // Level 11 has two hiding spots, levels 7, 31 and 35 have three, and all others have
            // one.
            int spots = level == 11 ? 2 : level == 7 || level == 31 || level == 35 ? 3 : 1;
            float[][] boxes = {
                    {view.minX, view.maxX, view.minY, view.maxY},
                    {view.minX1, view.maxX1, view.minY1, view.maxY1},
                    {view.minX2, view.maxX2, view.minY2, view.maxY2}};
            // A box this level lacks still holds an earlier level's spot: a tap there finds
            // nothing.
            for (int box = spots; box < 3; box++) {
                float x = (boxes[box][0] + boxes[box][1]) / 2;
                float y = (boxes[box][2] + boxes[box][3]) / 2;
                boolean inSpot = false;
                for (int spot = 0; spot < spots; spot++) {
                    inSpot |= x >= boxes[spot][0] && x <= boxes[spot][1]
                            && y >= boxes[spot][2] && y <= boxes[spot][3];
                }
                // A max x of 0 means the box has held no spot yet this run, and a centre inside
                // one of the level's real spots would find the cat, so both cases are skipped.
                if (boxes[box][1] > 0 && !inSpot) {
                    player.tapLater(x, y);
                    assertFalse("level " + level + " box " + box, player.nextShown());
                    refused++;
                }
            }
            // The last real spot is tapped: on one-spot levels that is the first box, and on the
            // others it shows that the second and third boxes find the cat too.
            float[] last = boxes[spots - 1];
            player.tapLater((last[0] + last[1]) / 2, (last[2] + last[3]) / 2);
            assertTrue("level " + level, player.nextShown());
            player.tapNext();
        }
        // Makes sure at least one stale box was actually tapped over the run.
        assertTrue(refused > 0);
    }

    @Test
    public void advancesShowAnInterstitialFromTheFifteenthCatAndSoDoesTheEndScreenExit() {
        Player player = new Player();
        player.tapStart();
        // No ad shows before any of the first 15 advances; the 15th NEXT shows the first ad.
        for (int cat = 1; cat <= 15; cat++) {
            assertEquals(0, player.adsShown());
            player.findCat();
            player.tapNext();
        }
        assertEquals(1, player.adsShown());
        player.loseLevel();
        player.tapExit();
        assertEquals(2, player.adsShown());
    }
}
