/*
 * Drives one MainActivity under Robolectric without a real screen. Each frame draws DrawView onto
 * a fixed 640 by 360 bitmap through a Canvas that also records every string, then advances the
 * main looper 2 ms so timers posted by the frame can run. A tap is a DOWN/UP pair followed by one
 * frame, and the named taps take their coordinates from the view's canvX/canvY and hiding-spot
 * fields. Checks read back pixels, the recorded strings, the SoundPool shadow and the "Ads" log.
 */
package com.quanenex.findacat2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the game from its launcher intent and plays it as a player does: frames and taps. */
class Player {

    final MainActivity activity;
    final DrawView view;
    final View banner;
    final Bitmap screen = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
    /** The strings the last frame drew. */
    final List<String> texts = new ArrayList<String>();
    private final Canvas canvas = new Canvas(screen) {
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Strings are recorded in call order, so texts.get(0) is the frame's first string,
            // which hud() relies on.
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    };

    Player() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quanenex.findacat2");
        // setup() takes the activity through create, start and resume; the content frame's only
        // child is the FrameLayout that MainActivity built.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        view = (DrawView) layout.getChildAt(0);
        banner = layout.getChildAt(1);
        // One frame is drawn at once, so pixel checks work right after construction.
        frames(1);
    }

    /** Draws n frames, running the timer that each frame posts. */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            texts.clear();
            view.draw(canvas);
            // Each frame moves the looper clock 2 ms, so time-based game rules follow the frame
            // count: 250 frames are 500 ms.
            ShadowLooper.idleMainLooper(2, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits out the 50-unit guard, then taps. */
    void tapLater(float x, float y) {
        frames(26);
        tap(x, y);
    }

    void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        frames(1);
    }

    void tapStart() {
        tapLater(view.canvX / 2, view.canvY / 2);
    }

    void tapSound() {
        tapLater(46, 46);
    }

    void tapTime() {
        tapLater(view.canvY / 5 + 56, 46);
    }

    void tapExit() {
        tapLater(view.canvY / 10, view.canvY / 10);
    }

    void tapNext() {
        tapLater(view.canvX - view.canvY / 10, view.canvY / 2);
    }

    /** Taps the middle of the level's first hiding spot. */
    void findCat() {
        tapLater((view.minX + view.maxX) / 2, (view.minY + view.maxY) / 2);
    }

    /** Misses: taps the middle of the screen's bottom row, where no level hides its cat. */
    void miss() {
        tapLater(view.canvX / 2, view.canvY - 1);
    }

    /** Misses until the points run out and the end screen shows. */
    void loseLevel() {
        // Capped at 15 misses, and it stops as soon as action leaves 1 (playing).
        for (int i = 0; i < 15 && view.action == 1; i++) {
            miss();
        }
    }

    int pixel(float x, float y) {
        return screen.getPixel((int) x, (int) y);
    }

    /** The background's colour, read at the bottom-left corner. */
    int background() {
        return pixel(0, screen.getHeight() - 1);
    }

    /** A pixel of an unscaled drawable. */
    int art(int drawable, int x, int y) {
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(x, y);
    }

    /** The level whose background is on screen, 0 for the menu, -1 for none. */
    int level() {
        // Tries level_0 (the menu) through level_39 and compares each drawable's top-left pixel
        // with the screen's bottom-left one; the first match wins, so two backgrounds sharing that
        // colour would report the lower number.
        for (int n = 0; n <= 39; n++) {
            int id = activity.getResources().getIdentifier("level_" + n, "drawable",
                    activity.getPackageName());
            if (art(id, 0, 0) == background()) {
                return n;
            }
        }
        return -1;
    }

    /** EXIT stands in the top-left corner. */
    boolean exitShown() {
        return pixel(6, 36) == art(R.drawable.exit, 11, 64);
    }

    /** NEXT stands at the right edge once a cat is found. */
    boolean nextShown() {
        // Any colour at that point other than the background corner's counts as NEXT.
        return pixel(view.canvX - view.canvY / 5 + 6, view.canvY / 2) != background();
    }

    /** The number the top-right corner shows: points, cats found or the best score. */
    int hud() {
        // Throws if the last frame drew nothing, or drew something other than a number first.
        return Integer.parseInt(texts.get(0));
    }

    boolean played(int sound) {
        return shadowOf(view.soundPool).wasResourcePlayed(sound);
    }

    boolean playedAnySound() throws IllegalAccessException {
        // Each R.raw field is a static int resource id, hence getInt(null).
        for (java.lang.reflect.Field sound : R.raw.class.getFields()) {
            if (played(sound.getInt(null))) {
                return true;
            }
        }
        return false;
    }

    void clearSounds() {
        shadowOf(view.soundPool).clearPlayed();
    }

    int adsShown() {
        // Only InterstitialAd.show writes under this tag, and the log grows for the whole test.
        return ShadowLog.getLogsForTag("Ads").size();
    }
}
