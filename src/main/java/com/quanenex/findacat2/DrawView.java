/*
 * Runs a tap-to-find game in one custom View with three screens chosen by action: 0 is the menu, 1
 * a level and 6 the end summary. onDraw draws the current screen, applies the timed scoring and
 * posts a runnable that invalidates again, so frames keep coming and the shared counters advance.
 * onTouchEvent tests each press against rectangles scaled from the canvas size that onDraw
 * captured, picks an unused level at random and sets its cat boxes. When a level is left, touch
 * code recycles the background and clears levelLoaded, and the next onDraw decodes the new one.
 * Default SharedPreferences keep the music and timing switches and the best score.
 */
package com.quanenex.findacat2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Every shown reader and writer of the fields below runs on the main thread. The view system calls
 * onDraw and onTouchEvent there, and the Handler created inside onDraw posts back to the same
 * looper. Nothing is synchronized, so this holds only while all access stays on that thread. Each
 * screen's behavior is split between the two methods: drawing and per-frame rules are in onDraw,
 * and tap handling is in onTouchEvent. Changing a screen usually needs matching edits in both,
 * with the same rectangle arithmetic on each side.
 */
class DrawView extends View {

    /**
     * The hosting activity, seen through its banner interface. onDraw calls showBannerAd on every
     * menu frame and hideBannerAd on every other frame. These calls therefore repeat many times a
     * second rather than once per screen change.
     */
    private final MyAdListener myAdListener;
    /**
     * Index of the box that held the found cat: 0 for the minX..maxY box, 1 for the minX1 box and
     * 2 for the minX2 box. A find branch in onTouchEvent sets it together with findIt. onDraw
     * reads it only while findIt is true, to place the magnifier over that box. It is never
     * cleared, so its value is stale whenever findIt is false.
     */
    private int find;
    /**
     * Points left on the current level, kept within 0..15. It is set to 15 at every level load,
     * start tap, forward tap and return to the menu. Only the timed branch of onDraw lowers it:
     * one point per levelSpeed units and two per miss, clamped at 0. The forward tap adds what is
     * left to score, so a level solved with 11 points left adds 11.
     */
    private int levelScore;
    private Activity mActivity;

    /**
     * Every resource and preference call uses act as its context. Field initializers, including
     * the three preference reads, run after super(act) and before the statements below, so
     * getContext already returns act when they execute. The body loads every sound, decodes every
     * fixed image at its resource size and starts loading the first interstitial. Scaling waits
     * for onDraw, because the canvas size is unknown until the first frame.
     */
    public DrawView(Activity act) {
        super(act);
        // The cast throws ClassCastException unless the activity also implements MyAdListener. Any
        // activity that creates this view must therefore implement it.
        myAdListener = (MyAdListener) act;
        paint = new Paint();
        stbld = new StringBuilder();

        // At most one stream plays at a time. Every play call in this class passes priority 1, so
        // a sound started while another is playing stops the older one instead of mixing with it.
        // The stream type is music, so the media volume controls these sounds.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // load returns a sample ID at once and decodes the sample in the background, so a play
        // made before the sample has finished loading may be silent. Every later play call passes
        // volumes 1 and 1, priority 1, loop 0 so the sample plays once, and rate 1 for normal
        // speed.
        soundClick = soundPool.load(getContext(), R.raw.click, 1);
        // The five praise samples. After each find, while music is on, the find code plays one of
        // them chosen at random.
        soundBravo1 = soundPool.load(getContext(), R.raw.bravo1, 1);
        soundBravo2 = soundPool.load(getContext(), R.raw.bravo2, 1);
        soundBravo3 = soundPool.load(getContext(), R.raw.bravo3, 1);
        soundBravo4 = soundPool.load(getContext(), R.raw.bravo4, 1);
        soundBravo5 = soundPool.load(getContext(), R.raw.bravo5, 1);
        // soundWin plays when the forward tap after the last unused level ends the run. soundLose
        // plays when a timed level reaches zero points, either from onDraw or from a tap at zero
        // points.
        soundWin = soundPool.load(getContext(), R.raw.bravo_win, 1);
        soundLose = soundPool.load(getContext(), R.raw.bravo_lose, 1);
        // soundMeow is played only by the tap on the menu's left strip.
        soundMeow = soundPool.load(getContext(), R.raw.meow, 1);

        // The fixed images are decoded at their resource size here. onDraw replaces each field
        // with a scaled copy once the canvas size is known. The start button and the icons are
        // scaled once on the menu and the magnifier once in a level. Exit, forward and the end
        // picture are scaled at every level load.
        bitmap_start = BitmapFactory.decodeResource(getResources(), R.drawable.start);
        bitmap_exit = BitmapFactory.decodeResource(getResources(), R.drawable.exit);
        bitmap_forward = BitmapFactory.decodeResource(getResources(), R.drawable.forward);
        bitmap_on = BitmapFactory.decodeResource(getResources(), R.drawable.sound_on);
        bitmap_off = BitmapFactory.decodeResource(getResources(), R.drawable.sound_off);
        bitmap_timeon = BitmapFactory.decodeResource(getResources(), R.drawable.time_on);
        bitmap_timeoff = BitmapFactory.decodeResource(getResources(), R.drawable.time_off);
        // The magnifier drawn over a found cat. It keeps its resource size until the first level
        // frame scales it.
        bitmap_lupe = BitmapFactory.decodeResource(getResources(), R.drawable.lupe);
        bitmap_gameover = BitmapFactory.decodeResource(getResources(), R.drawable.gameover);

        // One interstitial object serves the whole view. Every show in onTouchEvent checks
        // isLoaded first, so a tap never waits on a load; when no ad is ready the show is simply
        // skipped.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                // Closing an ad starts loading the next one into the same object, so a later exit
                // tap may find a loaded ad.
                requestNewInterstitial();
            }
        });
        // Starts the first load now, so an ad may already be ready by the first exit tap.
        requestNewInterstitial();

    }

    /**
     * Starts loading a fresh ad into mInterstitialAd. It is called from the constructor, when an
     * ad is closed, on a start tap once catsFound >= 7 or gameOver >= 1, and on a forward tap once
     * catsFound >= 7. With catsFound at 7 or more, every forward tap starts another load.
     */
    private void requestNewInterstitial(){
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

        /**
         * One Paint is shared by all text. Its typeface, its size of canvY/8 and its stroke width
         * are set at each level load. Color and style are switched before every draw, and each
         * text routine below sets both, so no draw depends on what the previous one left behind.
         */
        Paint paint;
    Bitmap bitmap_start;
    /**
     * Background of the current screen: the menu picture when level is 0, otherwise the picture of
     * level 1..39. It is always stretched to canvX × canvY, which is what lets the cat boxes be
     * stored as fractions of the canvas.
     */
    Bitmap bitmap_level;
        Bitmap bitmap_exit;
        Bitmap bitmap_on;
        Bitmap bitmap_off;
        Bitmap bitmap_timeon;
        Bitmap bitmap_timeoff;
        Bitmap bitmap_forward;
        Bitmap bitmap_lupe;
        Bitmap bitmap_gameover;
        /**
         * One buffer is reused for every number and line of text. delete(0, 20) and delete(0, 80)
         * clamp their end to the current length, so each empties the buffer as long as its content
         * is no longer than that. The longest string built is the summary line, for example "Cats
         * found:   12 / 39" at 21 characters. The first menu frame after the end screen finds the
         * score line, for example "Score:   120" at 12 characters, which delete(0, 20) still
         * clears.
         */
        StringBuilder stbld;
        SoundPool soundPool;
    InterstitialAd mInterstitialAd;


        /**
         * touchX and touchY hold the first pointer's position from the latest ACTION_DOWN, in view
         * pixels, and every hit test reads them. widthText is scratch space. It usually holds the
         * measured width of the number just built, so the number can be drawn at canvX − widthText
         * and end flush with the right edge. On the end screen it holds the width of three spaces,
         * half of which becomes the left margin.
         */
        float touchX, touchY, widthText;
        /**
         * Current screen: 0 is the menu, 1 a level in play and 6 the end summary; no other value
         * is assigned. onDraw tests these values in separate if blocks in that order. When the
         * level block switches to 6, the end block still runs in the same call and draws the
         * summary over the level picture.
         */
        int action = 0;


        public int sound1, sound2, sound3, sound4, sound5;
        public int soundClick, soundBravo1, soundBravo2, soundBravo3,
                soundBravo4, soundBravo5, soundWin, soundLose, soundMeow;
        /**
         * Number of levelPlayedTime units that cost one point. onDraw recomputes it from
         * catsFound on every frame.
         */
        int levelSpeed = 300;
        int MAX_TOUCHPOINTS = 1; // количество пальцев для анализа
        int sound;
        /**
         * canvX and canvY are the canvas width and height from the last level load. The min and
         * max fields hold the current level's cat boxes in pixels. The unsuffixed box always
         * exists; the 1 box counts only while more1 is set and the 2 box only while more2 is set.
         * Levels with fewer boxes leave older values in the unused fields. This does no harm only
         * because every test and draw of those fields is guarded by more1, more2 or find.
         */
        float canvX, canvY, maxX, maxY, minX, minY, maxX1, maxX2, maxY1, maxY2,
                minX1, minX2, minY1, minY2;
        /**
         * flLevel1..flLevel39 mark the levels already used in this run, so a run never repeats a
         * level. flLevel40 is cleared but never set. missed is set by a tap that finds nothing and
         * consumed by onDraw.
         */
        private boolean missed = false, findIt = false, findFl = false,
                isExit = false, first = true, levelLoaded = false, menuScaled = false,
                lupeScaled = false, freshFind = false, fl4 = false, win = false, lose = false,
                flLevel1 = false, flLevel2 = false, flLevel3 = false,
                flLevel4 = false, flLevel5 = false, flLevel6 = false,
                flLevel7 = false, flLevel8 = false, flLevel9 = false,
                flLevel10 = false, flLevel11 = false, flLevel12 = false,
                flLevel13 = false, flLevel14 = false, flLevel15 = false,
                flLevel16 = false, flLevel17 = false, flLevel18 = false,
                flLevel19 = false, flLevel20 = false, flLevel21 = false,
                flLevel22 = false, flLevel23 = false, flLevel24 = false,
                flLevel25 = false, flLevel26 = false, flLevel27 = false,
                flLevel28 = false, flLevel29 = false, flLevel30 = false,
                flLevel31 = false, flLevel32 = false, flLevel33 = false,
                flLevel34 = false, flLevel35 = false, flLevel36 = false,
                flLevel37 = false, flLevel38 = false, flLevel39 = false,
                flLevel40 = false, more1 = false, more2 = false,
                randFl = false;
        /**
         * tapTime, menuTapTime, levelPlayedTime and allPlayedTime count in timeStep
         * steps, about 2 per frame. ads1 and ads2 only ever increase in this class, so once their
         * thresholds are reached they stay reached.
         */
        private int difficulty = 1, cat = 0, level = 0, bravo = 0, score = 0,
                ads1 = 0, ads2= 0, catsFound = 0, catsFoundShown = 0, gameOver =
                0, timeStep = 2, menuTapTime = 0, tapTime = 0,
                levelPlayedTime = 0, allPlayedTime = 0;
        /**
         * This is a field initializer, so it runs after the View constructor has stored the
         * context. Each later write opens the same default preferences again through
         * PreferenceManager.
         */
        SharedPreferences prefer = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        /**
         * Both values default to true when the key is missing. music gates every play call, and
         * isTime selects timed scoring. The menu toggles write the new value back, and this read
         * restores it when the view is built again.
         */
        private boolean music = prefer.getBoolean("MUSIC", true), isTime = prefer
                .getBoolean("TIME", true);
        /**
         * The stored best run score, shown at the top right of the menu. The end screen re-reads
         * it every frame and writes a higher run score back.
         */
        private int bestScore = prefer.getInt("BEST_SCORE", 0);

        /**
         * Each call runs these steps in order. It reloads and rescales the level assets if
         * levelLoaded is false, draws the background and shows or hides the banner. It then draws
         * and updates the menu, the level or the end screen, and posts a runnable that drives the
         * next frame. The screen blocks are separate ifs on action, and the level block can switch
         * to the end screen, which then draws in the same call.
         */
        protected void onDraw(final Canvas canvas) {

                // The typeface is fetched on every frame, but paint picks it up only inside the
                // load block below. A different typeface therefore takes effect at the next level
                // load.
                Typeface type = Typefaces.get(getContext(), "fonts/font.ttf");

                // levelLoaded is false on the first draw and after every level change. The canvas
                // size is captured here, and onTouchEvent builds every hit box from it, so taps
                // only line up after at least one draw.
                if (!levelLoaded) {
                        // The canvas size is read only here. Every scaled image and every touch
                        // rectangle derives from these two values. The pick tables in onTouchEvent
                        // also multiply their box fractions by them at the moment a level is
                        // chosen.
                        canvX = canvas.getWidth();
                        canvY = canvas.getHeight();

                        paint.setTypeface(type);
                        // Text is canvY/8 tall, 90 px at a height of 720. The numbers and summary
                        // lines place their baselines in steps of canvY/8 and canvY/16, so they
                        // scale with the screen height.
                        paint.setTextSize(canvY / 8);
                        // The stroke width matters only for the STROKE pass, which draws the
                        // outline around each white text fill.
                        paint.setStrokeWidth(4.1f);

                        // Maps level to its picture: 0 is the menu background and 1..39 are the
                        // level pictures. level must stay within 0..39. That holds because it is
                        // only ever set to 0 or to nextInt(39) + 1. With any other value no branch
                        // would match, and bitmap_level would keep its previous bitmap, which the
                        // touch code may already have recycled.
                        if (level == 0) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_0);
                        }
                        if (level == 1) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_1);
                        }
                        if (level == 2) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_2);
                        }
                        if (level == 3) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_3);
                        }
                        if (level == 4) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_4);
                        }
                        if (level == 5) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_5);
                        }
                        if (level == 6) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_6);
                        }
                        if (level == 7) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_7);
                        }
                        if (level == 8) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_8);
                        }
                        if (level == 9) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_9);
                        }
                        if (level == 10) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_10);
                        }
                        if (level == 11) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_11);
                        }
                        if (level == 12) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_12);
                        }
                        if (level == 13) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_13);
                        }
                        if (level == 14) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_14);
                        }
                        if (level == 15) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_15);
                        }
                        if (level == 16) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_16);
                        }
                        if (level == 17) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_17);
                        }
                        if (level == 18) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_18);
                        }
                        if (level == 19) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_19);
                        }
                        if (level == 20) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_20);
                        }
                        if (level == 21) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_21);
                        }
                        if (level == 22) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_22);
                        }
                        if (level == 23) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_23);
                        }
                        if (level == 24) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_24);
                        }
                        if (level == 25) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_25);
                        }
                        if (level == 26) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_26);
                        }
                        if (level == 27) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_27);
                        }
                        if (level == 28) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_28);
                        }
                        if (level == 29) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_29);
                        }
                        if (level == 30) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_30);
                        }
						// Each level number ties together its branch here, its flag, its branches
						// in both pick tables, the all-flags tests, the bound in nextInt(39) + 1
						// and the "/ 39" on the end screen. Adding or removing a level means
						// changing all of these together.
						if (level == 31) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_31);
                        }
                        if (level == 32) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_32);
                        }
                        if (level == 33) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_33);
                        }
                        if (level == 34) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_34);
                        }
                        if (level == 35) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_35);
                        }
                        if (level == 36) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_36);
                        }
                        if (level == 37) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_37);
                        }
                        if (level == 38) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_38);
                        }
                        if (level == 39) {
                                bitmap_level = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.level_39);
                        }

                        // The background is stretched to the full canvas without keeping the
                        // picture's aspect ratio. The cat boxes are fractions of canvX and canvY,
                        // so they follow the stretched picture on any screen. For example, a box
                        // edge at 0.5 of the width lands at 640 px on a 1280 px wide canvas,
                        // whatever the picture's own width.
                        bitmap_level = Bitmap.createScaledBitmap(
                                bitmap_level, (int) canvX, (int) canvY, true);
                        // Each load rescales the copy already in the field to the same canvY/5
                        // square, 144 px at a height of 720. This square matches the exit and
                        // forward hit tests in onTouchEvent exactly.
                        bitmap_exit = Bitmap.createScaledBitmap(
                                bitmap_exit, (int) (canvY / 5), (int) (canvY / 5),
                                true);
                        bitmap_forward = Bitmap.createScaledBitmap(
                                bitmap_forward, (int) (canvY / 5),
                                (int) (canvY / 5), true);
                        // The end picture is stretched to the full canvas like the background, so
                        // the end screen covers the level picture completely.
                        bitmap_gameover = Bitmap.createScaledBitmap(
                                bitmap_gameover, (int) canvX, (int) canvY, true);

                        // Setting levelLoaded makes later frames skip this block until a touch
                        // clears it again. Resetting the 15 points and both clocks here starts the
                        // level's time from the first frame that shows its picture, not from the
                        // tap that chose it.
                        levelLoaded = true;
                              levelScore = 15;
                              levelPlayedTime = 0;
                      tapTime = 0;

                }

                // The background is drawn first on every frame, so all later drawing lies on top
                // of it.
                canvas.drawBitmap(bitmap_level, 0, 0, null);

                // The banner is visible only on the menu. Both calls repeat on every frame.
                if (action == 0) {
                    myAdListener.showBannerAd();
                }
                else {
                    myAdListener.hideBannerAd();
                }

                // Menu screen: best score at the top right, the start button centered, and the
                // music and timing icons at the top left.
                if (action == 0) {

                        // menuScaled is never cleared in this class, so the menu images are scaled
                        // once from their full-size originals. The start button is canvX/3 wide and a
                        // third of that tall, about 426 × 142 at a width of 1280.
                        if (!menuScaled) {
                                bitmap_start = Bitmap.createScaledBitmap(
                                        bitmap_start, (int) (canvX / 3),
                                        (int) (canvX / 3) / 3, true);
                                // (int) canvY / 5 casts before dividing, so the icons are a whole
                                // number of pixels; a height of 720 gives 144. The touch code uses
                                // the float canvY / 5 + 10, and the extra 10 px cover the offset
                                // at which the icons are drawn.
                                bitmap_on = Bitmap.createScaledBitmap(
                                        bitmap_on, (int) canvY / 5,
                                        (int) canvY / 5, true);
                                bitmap_off = Bitmap.createScaledBitmap(
                                        bitmap_off, (int) canvY / 5,
                                        (int) canvY / 5, true);
                                bitmap_timeon = Bitmap.createScaledBitmap(
                                        bitmap_timeon, (int) canvY / 5,
                                        (int) canvY / 5, true);
                                bitmap_timeoff = Bitmap.createScaledBitmap(
                                        bitmap_timeoff, (int) canvY / 5,
                                        (int) canvY / 5, true);
                                // This runs only once, on the first menu frame, so the first run
                                // starts from a score of 0.
                                score = 0;
                                menuScaled = true;
                        }

                        // If a menu frame still sees lose set, the score is cleared as well, so
                        // the next run cannot start from the lost run's total.
                        if (lose) { score = 0; lose = false; }

                        stbld.delete(0, 20);

                        // The number is right-aligned by measuring it first: drawn at x = canvX −
                        // widthText, it ends at the right edge. The baseline at canvY/8 puts it in
                        // the top band, 90 px down at a height of 720.
                        widthText = paint
                                .measureText(Integer.toString(bestScore));
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Style.FILL);
                        stbld.append(bestScore);
                        canvas.drawText(stbld.toString(), canvX - widthText,
                                canvY / 8, paint);

                        // The same string is drawn again with STROKE in dark blue, which outlines
                        // the white fill. The fill has to come first, or it would paint over the
                        // inner half of the outline.
                        paint.setColor(Color.argb(255, 0, 93, 153));
                        paint.setStyle(Style.STROKE);
                        canvas.drawText(stbld.toString(), canvX - widthText,
                                canvY / 8, paint);

                        // The button is centered: its left edge is canvX/2 − canvX/6 and its top
                        // edge canvY/2 − canvX/18, because it is canvX/3 wide and about canvX/9
                        // tall. At 1280 × 720 the corner is (426.7, 288.9), and the start test in
                        // onTouchEvent covers the same rectangle.
                        canvas.drawBitmap(bitmap_start,
                                canvX / 2 - (canvX / 3) / 2,
                                canvY / 2 - (canvX / 3) / 2 / 3, null);

                        // One of the two music icons is drawn to match the current flag, so the
                        // icon changes on the frame after a toggle tap.
                        if (music)
                                canvas.drawBitmap(bitmap_on, 10, 10, null);
                        if (!music)
                                canvas.drawBitmap(bitmap_off, 10, 10, null);

                        // The timing icon sits at x = canvY/5 + 20, which is 164 at a height of
                        // 720. The music icon ends at 154, so 10 px separate the two icons.
                        if (isTime)
                                canvas.drawBitmap(bitmap_timeon, canvY / 5 + 20,
                                        10, null);
                        if (!isTime)
                                canvas.drawBitmap(bitmap_timeoff, canvY / 5 + 20,
                                        10, null);
                }

                // Level screen: the number at the top right, the scoring steps for this frame, and
                // after a find the exit button, forward button and magnifier. The scoring runs in
                // this order: choose levelSpeed, apply a pending miss, then take a point once
                // enough time has passed.
                if (action == 1) {
                                 
                        // The magnifier is scaled once to 2·canvY/5 by canvY/3, which is 288 × 240
                        // at a height of 720. lupeScaled is never cleared, so this size stays for
                        // the rest of the view's life.
                        if (!lupeScaled) {
                                bitmap_lupe = Bitmap.createScaledBitmap(
                                        bitmap_lupe, (int) (2 * canvY / 5),
                                        (int) (canvY / 3), true);
                                lupeScaled = true;
                        }

                        // Timed mode shows the points left. Untimed mode shows the run's find
                        // count instead, since points never fall there.
                        if (isTime) {
                                stbld.delete(0, 20);
                                widthText = paint.measureText(Integer
                                        .toString(levelScore));
                                stbld.append(levelScore);
                                paint.setColor(Color.WHITE);
                                paint.setStyle(Style.FILL);
                                canvas.drawText(stbld.toString(), canvX
                                        - widthText, canvY / 8, paint);

                                paint.setColor(Color.argb(255, 0, 93, 153));
                                paint.setStyle(Style.STROKE);
                                canvas.drawText(stbld.toString(), canvX
                                        - widthText, canvY / 8, paint);
                        } else {
                                stbld.delete(0, 20);
                                widthText = paint.measureText(Integer
                                        .toString(catsFoundShown));
                                stbld.append(catsFoundShown);
                                paint.setColor(Color.WHITE);
                                paint.setStyle(Style.FILL);
                                canvas.drawText(stbld.toString(), canvX
                                        - widthText, canvY / 8, paint);

                                paint.setColor(Color.argb(255, 0, 93, 153));
                                paint.setStyle(Style.STROKE);
                                canvas.drawText(stbld.toString(), canvX
                                        - widthText, canvY / 8, paint);
                        }

                        // Sets the interval per point, in timer units, from the cats found so far
                        // in the run. A count of 0 gives 290, 5..10 give 210, 11..19 give 170,
                        // 21..29 give 110 and 31..39 give 80. Counts 1..4, 20 and 30 match no test
                        // and keep the value set before. Every run starts at catsFound 0, so
                        // counts 1..4 run at 290, 20 at 170 and 30 at 110.
                        if (catsFound == 0)
                                levelSpeed = 290;
                        if (catsFound >= 5 && catsFound <=10)
                                levelSpeed = 210;
                        if (catsFound > 10 && catsFound <= 19)
                                levelSpeed = 170;
                        if (catsFound > 20 && catsFound <= 29)
                                levelSpeed = 110;
                        if (catsFound > 30 && catsFound <= 39)
                                levelSpeed = 80;

                        // Charges apply only while the level is unsolved and points remain. After
                        // a find, the number on screen stays as it was at the moment of the find.
                        if (levelScore > 0 && !findIt) {
                                if (isTime) {
                                        // A miss costs 2 points. If that would leave 0 or less,
                                        // the points are set to 0 and the level is lost just
                                        // below. For example, 5 becomes 3, but 2 becomes 0.
                                        // Either way the miss is used up.
                                        if (missed) {
                                                if (levelScore - 2 > 0) {
                                                        levelScore -= 2;
                                                        missed = false;
                                                } else { levelScore = 0; missed = false; }
                                        }
                                        // The !missed test always passes here, because the miss
                                        // branch above clears missed first. Each time
                                        // levelPlayedTime reaches levelSpeed, one point is taken
                                        // and the clock restarts. At 290 units, the full 15 points
                                        // last 4350 units: about 2175 frames, or roughly 36 s at
                                        // 60 frames per second.
                                        if (!missed && levelPlayedTime >= levelSpeed) {
                                                levelScore --; levelPlayedTime = 0;
                                        }
                                }
                                // In untimed mode a miss is dropped without penalty and the points
                                // stay at 15. Every solved level therefore adds exactly 15 to
                                // score; three finds give 45.
                                if (!isTime) {
                                        if (missed) {
                                                missed = false;
                                        }
                                        // After 900 units, about 450 frames, the exit button
                                        // appears and isExit lets the top-left tap leave the
                                        // level. levelPlayedTime is not reset here, so once past
                                        // 900 the button stays until a find or an exit restarts
                                        // the clock.
                                        if (levelPlayedTime >= 900) {
                                                canvas.drawBitmap(bitmap_exit, 0, 0, null);
                                                isExit = true;
                                        }
                                }
                        } 
                        // Only the timed branch lowers levelScore, so only a timed level can be
                        // lost. The clamp keeps the value, and the number shown, at 0 and never
                        // negative.
                        if (levelScore <= 0) {levelScore = 0; lose = true;}
                        // The exit button shows for a lost level or a solved one. The untimed exit
                        // is drawn separately above, after 900 units.
                        if (levelScore <= 0 || findIt) { canvas.drawBitmap(bitmap_exit, 0,
                                0, null); }

                        // win is set by the forward tap that completes all 39 levels, and that tap
                        // leaves findIt true, so the next frame reaches this test. Switching to 6
                        // means the level block does not run again for this run, so the win sound
                        // plays once.
                        if (findIt && win) {
                                action = 6;
                            if (music) {
                                    soundPool.play(soundWin, 1, 1, 1, 0, 1);
                            }
                        }
                        // A lost level goes to the end screen. The end block below runs in this
                        // same call and clears lose, so the next frame does not repeat this step
                        // and the lose sound plays once.
                        if (levelScore <= 0 && lose) {
                                action = 6;
                            if (music) {
                                soundPool.play(soundLose, 1, 1, 1, 0, 1);
                            }
                        }                        

                        // After a find: the forward button on the right edge and the magnifier
                        // over the box named by find.
                        if (findIt) {
                                // The forward button is drawn at x = canvX − canvY/5 and y =
                                // canvY/2 − canvY/10, so its right side meets the canvas edge and
                                // it is centered vertically. At 1280 × 720 its corner is (1136,
                                // 288).
                                canvas.drawBitmap(bitmap_forward, canvX
                                        - canvY / 5, canvY / 2 - canvY / 10, null);

                                // The magnifier's top-left corner is moved left by canvY/10 and up
                                // by canvY/12 from the box corner. For level 1 at 1280 × 720, the
                                // box corner is (37.1, 236.2), so the magnifier starts at (−34.9,
                                // 176.2). The part that falls off the canvas is clipped.
                                if (find == 0)
                                        canvas.drawBitmap(bitmap_lupe, minX - canvY
                                                / 10, minY - canvY / 12, null);
                                // The extra boxes use the same offset from their own corners. find
                                // is 0, 1 or 2, so exactly one of the three draws runs.
                                if (find == 1)
                                        canvas.drawBitmap(bitmap_lupe, minX1
                                                - canvY / 10, minY1 - canvY / 12,
                                                null);
                                if (find == 2)
                                        canvas.drawBitmap(bitmap_lupe, minX2
                                                - canvY / 10, minY2 - canvY / 12,
                                                null);
                        }
                }

                // End screen. The run counters are cleared on every frame here. catsFoundShown is
                // kept, so the summary can still show it until the exit tap.
                if (action == 6) {
                                
                        // Clearing randFl lets the next start tap run the pick loop. Clearing win
                        // and lose keeps the next run from starting with the last run's result.
                        catsFound = 0;
                        win = false;
                        lose = false;
                        randFl = false;

                        // The end picture covers the whole canvas. The exit button sits at the top
                        // left, where the end screen's exit tap is tested.
                        canvas.drawBitmap(bitmap_gameover, 0, 0, null);
                        canvas.drawBitmap(bitmap_exit, 0, 0, null);

                        // The summary uses the same fill-then-stroke outline as the menu. Its left
                        // margin is half the width of three spaces, and the first baseline is
                        // canvY/3 + canvY/8, which is 330 at a height of 720.
                        stbld.delete(0, 80);
                        widthText = paint.measureText("   ");
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Style.FILL);
                        // catsFoundShown is the number of finds in this run, shown against the
                        // fixed total of 39 levels.
                        stbld.append("Cats found:   " + catsFoundShown + " / 39");
                        canvas.drawText(stbld.toString(), widthText /2, canvY / 3 + canvY / 8,
                                paint);
                        
                        stbld.delete(0, 80);
                        paint.setColor(Color.argb(255, 0, 93, 153));
                        paint.setStyle(Style.STROKE);
                        stbld.append("Cats found:   " + catsFoundShown + " / 39");
                        canvas.drawText(stbld.toString(), widthText /2, canvY / 3 + canvY / 8,
                                paint);

                        // The stored best is re-read on every frame. A higher run score is written
                        // with apply, which updates the in-memory preferences at once. The next
                        // frame then reads the new value into bestScore, the comparison fails and
                        // the write is not repeated. The menu then shows the new best.
                        SharedPreferences pref = PreferenceManager
                                .getDefaultSharedPreferences(getContext());
                        bestScore = pref.getInt("BEST_SCORE", 0);
                        if (bestScore < score) {
                        SharedPreferences.Editor edit = pref.edit();
                                edit.putInt("BEST_SCORE", score);
                                edit.apply();
                        }  

                        // The score line sits canvY/16 + canvY/8 below the count line, at 465 for
                        // a height of 720.
                        stbld.delete(0, 80);
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Style.FILL);
                        stbld.append("Score:   " + score);
                        canvas.drawText(stbld.toString(), widthText /2, canvY / 3 + canvY / 8 + canvY / 16 + canvY / 8,
                                paint);
                        
                        stbld.delete(0, 80);
                        paint.setColor(Color.argb(255, 0, 93, 153));
                        paint.setStyle(Style.STROKE);
                        stbld.append("Score:   " + score);
                        canvas.drawText(stbld.toString(), widthText /2, canvY / 3 + canvY / 8 + canvY / 16 + canvY / 8,
                                paint);

                }

                // onDraw runs on the UI thread, so this Handler posts to the UI thread's looper.
                // The runnable invalidates again after timeStep (2) ms, which keeps onDraw
                // running in a loop. One runnable is posted per onDraw, so every timer grows by
                // about 2 per drawn frame rather than per millisecond. For example, at 60 frames
                // per second a levelSpeed of 290 lasts roughly 2.4 s. levelPlayedTime grows only
                // while a level is in play. The other three counters grow on every screen.
                new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                                // postInvalidate may be called from any thread; here it runs on
                                // the main looper. It schedules the next onDraw, and that onDraw
                                // posts the next runnable, which keeps the loop going.
                                DrawView.this.postInvalidate();
                                // Only level play advances the level clock, so time spent on the
                                // menu or the end screen never costs points.
                                if (action == 1)
                                        levelPlayedTime += timeStep;
                                // tapTime is the guard clock for finds, misses and forward taps,
                                // and menuTapTime guards the menu toggles and the meow. Both are
                                // compared with fixed counts of 40 or 50 units, so their speed
                                // depends on the frame rate, like every clock here.
                                tapTime += timeStep;
                                allPlayedTime += timeStep;
                                menuTapTime += timeStep;
                        }
                }, timeStep);
        }

        /**
         * Only ACTION_DOWN changes game state; the up cases only ask for a redraw. Within one
         * press the tests run in a fixed order, and several can match the same tap. First come the
         * start tap, the menu toggles and the meow; then, during a level, the find, miss, loss,
         * exit and forward tests; last, the end screen's exit. Each branch relies on the state
         * that the earlier ones left.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
                // Masking removes the pointer index bits. A second finger therefore arrives as
                // ACTION_POINTER_DOWN and matches no case.
                int actionMask = event.getActionMasked();

                        switch (actionMask) {

                        case MotionEvent.ACTION_DOWN:
                                // Only the first pointer's position is read. A tap with a second
                                // finger already down is still judged by the first finger.
                                touchX = event.getX(0);
                                touchY = event.getY(0);
                                // A new Random is made for each press. It picks the next level and
                                // the praise sound.
                                Random random = new Random();

                                // The start rectangle spans canvX/6 either side of the center
                                // horizontally and canvX/18 either side vertically, the same box
                                // onDraw draws the button in. At 1280 × 720 that is x 426.7..853.3
                                // and y 288.9..431.1. Both directions are measured with canvX
                                // because the button's height is a third of its width.
                                if (action == 0
                                        && touchX >= canvX / 2 - (canvX / 3) / 2
                                        && touchX <= canvX / 2 + (canvX / 3) / 2
                                        && touchY >= canvY / 2 - (canvX / 3) / 2
                                        / 3
                                        && touchY <= canvY / 2 + (canvX / 3) / 2
                                        / 3) {
                                                              // The level clock, the guard and the points are
                                                              // reset before the level exists. onDraw resets them
                                                              // again when it loads the level, so the level's
                                                              // first frame starts clean either way.
                                                              levelPlayedTime = 0;
                                        tapTime = 0;
                                        levelScore = 15;
                                        // A new ad is requested once any earlier exit has
                                        // happened, or once seven cats have been found in the run.
                                        if (catsFound >= 7 || gameOver >= 1)
                                                requestNewInterstitial();
                                        if (music) {
                                                soundPool.play(soundClick, 1,
                                                        1, 1, 0, 1);
                                        }

                                        // action is set before the pick, but both happen within
                                        // this one press. The next frame therefore already sees
                                        // the chosen level and its boxes.
                                        action = 1;

                                        // If all 39 flags are already set, the run counts as
                                        // complete. win is raised, randFl = true makes the pick
                                        // loop below skip, and the flags are cleared for reuse.
                                        if (flLevel1 == true
                                                && flLevel2 == true
                                                && flLevel3 == true
                                                && flLevel4 == true
                                                && flLevel5 == true
                                                && flLevel6 == true
                                                && flLevel7 == true
                                                && flLevel8 == true
                                                && flLevel9 == true
                                                && flLevel10 == true
                                                && flLevel11 == true
                                                && flLevel12 == true
                                                && flLevel13 == true
                                                && flLevel14 == true
                                                && flLevel15 == true
                                                && flLevel16 == true
                                                && flLevel17 == true
                                                && flLevel18 == true
                                                && flLevel19 == true
                                                && flLevel20 == true
                                                && flLevel21 == true
                                                && flLevel22 == true
                                                && flLevel23 == true
                                                && flLevel24 == true
                                                && flLevel25 == true
                                                && flLevel26 == true
                                                && flLevel27 == true
                                                && flLevel28 == true
                                                && flLevel29 == true
                                                && flLevel30 == true
                                                && flLevel31 == true
                                                && flLevel32 == true
                                                && flLevel33 == true
                                                && flLevel34 == true
                                                && flLevel35 == true
                                                && flLevel36 == true
                                                && flLevel37 == true
                                                && flLevel38 == true
                                                && flLevel39 == true) {
                                                win = true;
                                                randFl = true;
                                                flLevel1 = false;
                                                flLevel2 = false;
                                                flLevel3 = false;
                                                flLevel4 = false;
                                                flLevel5 = false;
                                                flLevel6 = false;
                                                flLevel7 = false;
                                                flLevel8 = false;
                                                flLevel9 = false;
                                                flLevel10 = false;
                                                flLevel11 = false;
                                                flLevel12 = false;
                                                flLevel13 = false;
                                                flLevel14 = false;
                                                flLevel15 = false;
                                                flLevel16 = false;
                                                flLevel17 = false;
                                                flLevel18 = false;
                                                flLevel19 = false;
                                                flLevel20 = false;
                                                flLevel21 = false;
                                                flLevel22 = false;
                                                flLevel23 = false;
                                                flLevel24 = false;
                                                flLevel25 = false;
                                                flLevel26 = false;
                                                flLevel27 = false;
                                                flLevel28 = false;
                                                flLevel29 = false;
                                                flLevel30 = false;
                                                flLevel31 = false;
                                                flLevel32 = false;
                                                flLevel33 = false;
                                                flLevel34 = false;
                                                flLevel35 = false;
                                                flLevel36 = false;
                                                flLevel37 = false;
                                                flLevel38 = false;
                                                flLevel39 = false;
                                        }                                      

                                        // The pick draws a number and accepts it only if that
                                        // level's flag is clear, drawing again otherwise. The loop
                                        // ends because at least one flag is clear whenever randFl
                                        // is false here. With k levels used, each draw succeeds
                                        // with probability (39 − k)/39, so the last level of a run
                                        // takes 39 draws on average.
                                        while (randFl == false) {
                                                // nextInt(39) returns 0..38, so level is 1..39 and
                                                // never 0, the menu picture.
                                                level = random.nextInt(39) + 1;
                                                // Each branch marks its level as used, records how
                                                // many boxes it has and scales its box fractions to
                                                // pixels. Level 1 at 1280 × 720 gives x 37.1..158.7
                                                // and y 236.2..367.2.
                                                if (level == 1
                                                        && flLevel1 == false) {
                                                                randFl = true;
                                                                flLevel1 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.029 * canvX);
                                                                maxX = (float) (0.124 * canvX);
                                                                minY = (float) (0.328 * canvY);
                                                                maxY = (float) (0.510 * canvY);
                                                }
                                                if (level == 2
                                                        && flLevel2 == false) {
                                                                randFl = true;
                                                                flLevel2 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.210 * canvX);
                                                                maxX = (float) (0.283 * canvX);
                                                                minY = (float) (0.450 * canvY);
                                                                maxY = (float) (0.628 * canvY);
                                                }
                                                // This box reaches the right edge. At 1280 × 720 it
                                                // spans x 1205.8..1280 and y 398.9..502.6, so it
                                                // overlaps the forward button's square (x
                                                // 1136..1280, y 288..432) in the band y 398.9..432.
                                                // A find inside that band also lies inside the
                                                // forward area.
                                                if (level == 3
                                                        && flLevel3 == false) {
                                                                randFl = true;
                                                                flLevel3 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.942 * canvX);
                                                                maxX = (float) (1.000 * canvX);
                                                                minY = (float) (0.554 * canvY);
                                                                maxY = (float) (0.698 * canvY);
                                                }
                                                if (level == 4
                                                        && flLevel4 == false) {
                                                                randFl = true;
                                                                flLevel4 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.402 * canvX);
                                                                maxX = (float) (0.460 * canvX);
                                                                minY = (float) (0.652 * canvY);
                                                                maxY = (float) (0.834 * canvY);
                                                }
                                                if (level == 5
                                                        && flLevel5 == false) {
                                                                randFl = true;
                                                                flLevel5 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.755 * canvX);
                                                                maxX = (float) (0.824 * canvX);
                                                                minY = (float) (0.310 * canvY);
                                                                maxY = (float) (0.444 * canvY);
                                                }
                                                if (level == 6
                                                        && flLevel6 == false) {
                                                                randFl = true;
                                                                flLevel6 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.226 * canvX);
                                                                maxX = (float) (0.281 * canvX);
                                                                minY = (float) (0.350 * canvY);
                                                                maxY = (float) (0.500 * canvY);
                                                }
                                                // Level 7 has three boxes, so more1 and more2 are
                                                // both set and both extra boxes are filled. A tap in
                                                // any of the three counts as the find.
                                                if (level == 7
                                                        && flLevel7 == false) {
                                                                randFl = true;
                                                                flLevel7 = true;
                                                                more1 = true;
                                                                more2 = true;
                                                                minX = (float) (0.566 * canvX);
                                                                maxX = (float) (0.608 * canvX);
                                                                minY = (float) (0.244 * canvY);
                                                                maxY = (float) (0.336 * canvY);
                                                                minX1 = (float) (0.402 * canvX);
                                                                maxX1 = (float) (0.469 * canvX);
                                                                minY1 = (float) (0.010 * canvY);
                                                                maxY1 = (float) (0.124 * canvY);
                                                                minX2 = (float) (0.535 * canvX);
                                                                maxX2 = (float) (0.577 * canvX);
                                                                minY2 = (float) (0.680 * canvY);
                                                                maxY2 = (float) (0.760 * canvY);
                                                }
                                                if (level == 8
                                                        && flLevel8 == false) {
                                                                randFl = true;
                                                                flLevel8 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.908 * canvX);
                                                                maxX = (float) (0.967 * canvX);
                                                                minY = (float) (0.522 * canvY);
                                                                maxY = (float) (0.678 * canvY);
                                                }
                                                if (level == 9
                                                        && flLevel9 == false) {
                                                                randFl = true;
                                                                flLevel9 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.845 * canvX);
                                                                maxX = (float) (0.919 * canvX);
                                                                minY = (float) (0.220 * canvY);
                                                                maxY = (float) (0.290 * canvY);
                                                }
                                                if (level == 10
                                                        && flLevel10 == false) {
                                                                randFl = true;
                                                                flLevel10 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.774 * canvX);
                                                                maxX = (float) (0.825 * canvX);
                                                                minY = (float) (0.742 * canvY);
                                                                maxY = (float) (0.858 * canvY);
                                                }
                                                // Level 11 has two boxes: more1 is set and more2
                                                // cleared. The minX2 fields keep whatever an earlier
                                                // level left, and they go unread because more2 is
                                                // false.
                                                if (level == 11
                                                        && flLevel11 == false) {
                                                                randFl = true;
                                                                flLevel11 = true;
                                                                more1 = true;
                                                                more2 = false;
                                                                minX = (float) (0.423 * canvX);
                                                                maxX = (float) (0.470 * canvX);
                                                                minY = (float) (0.286 * canvY);
                                                                maxY = (float) (0.360 * canvY);
                                                                minX1 = (float) (0.488 * canvX);
                                                                maxX1 = (float) (0.620 * canvX);
                                                                minY1 = (float) (0.790 * canvY);
                                                                maxY1 = (float) (0.964 * canvY);
                                                }
                                                if (level == 12
                                                        && flLevel12 == false) {
                                                                randFl = true;
                                                                flLevel12 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                // A fraction of 0.000 or 1.000 puts the box edge on
                                                                // the canvas edge. This box reaches the left and
                                                                // bottom edges, so taps right at the border still
                                                                // count.
                                                                minX = (float) (0.000 * canvX);
                                                                maxX = (float) (0.071 * canvX);
                                                                minY = (float) (0.844 * canvY);
                                                                maxY = (float) (1.000 * canvY);
                                                }
                                                if (level == 13
                                                        && flLevel13 == false) {
                                                                randFl = true;
                                                                flLevel13 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.076 * canvX);
                                                                maxX = (float) (0.147 * canvX);
                                                                minY = (float) (0.890 * canvY);
                                                                maxY = (float) (1.000 * canvY);
                                                }
                                                if (level == 14
                                                        && flLevel14 == false) {
                                                                randFl = true;
                                                                flLevel14 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.719 * canvX);
                                                                maxX = (float) (0.796 * canvX);
                                                                minY = (float) (0.010 * canvY);
                                                                maxY = (float) (0.136 * canvY);
                                                }
                                                if (level == 15
                                                        && flLevel15 == false) {
                                                                randFl = true;
                                                                flLevel15 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.732 * canvX);
                                                                maxX = (float) (0.813 * canvX);
                                                                minY = (float) (0.792 * canvY);
                                                                maxY = (float) (0.942 * canvY);
                                                }
                                                if (level == 16
                                                        && flLevel16 == false) {
                                                                randFl = true;
                                                                flLevel16 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.890 * canvX);
                                                                maxX = (float) (0.991 * canvX);
                                                                minY = (float) (0.596 * canvY);
                                                                maxY = (float) (0.798 * canvY);
                                                }
                                                if (level == 17
                                                        && flLevel17 == false) {
                                                                randFl = true;
                                                                flLevel17 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.042 * canvX);
                                                                maxX = (float) (0.190 * canvX);
                                                                minY = (float) (0.672 * canvY);
                                                                maxY = (float) (0.856 * canvY);
                                                }
                                                if (level == 18
                                                        && flLevel18 == false) {
                                                                randFl = true;
                                                                flLevel18 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.732 * canvX);
                                                                maxX = (float) (0.822 * canvX);
                                                                minY = (float) (0.728 * canvY);
                                                                maxY = (float) (0.904 * canvY);
                                                }
                                                if (level == 19
                                                        && flLevel19 == false) {
                                                                randFl = true;
                                                                flLevel19 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.094 * canvX);
                                                                maxX = (float) (0.170 * canvX);
                                                                minY = (float) (0.788 * canvY);
                                                                maxY = (float) (0.932 * canvY);
                                                }
                                                if (level == 20
                                                        && flLevel20 == false) {
                                                                randFl = true;
                                                                flLevel20 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.527 * canvX);
                                                                maxX = (float) (0.659 * canvX);
                                                                // This box spans 0.000..0.870 of the height, the
                                                                // tallest in the table: 626 px at a height of 720.
                                                                minY = (float) (0.000 * canvY);
                                                                maxY = (float) (0.870 * canvY);
                                                }
                                                if (level == 21
                                                        && flLevel21 == false) {
                                                                randFl = true;
                                                                flLevel21 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.024 * canvX);
                                                                maxX = (float) (0.125 * canvX);
                                                                minY = (float) (0.706 * canvY);
                                                                maxY = (float) (0.822 * canvY);
                                                }
                                                if (level == 22
                                                        && flLevel22 == false) {
                                                                randFl = true;
                                                                flLevel22 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.674 * canvX);
                                                                maxX = (float) (0.735 * canvX);
                                                                minY = (float) (0.558 * canvY);
                                                                maxY = (float) (0.664 * canvY);
                                                }
                                                if (level == 23
                                                        && flLevel23 == false) {
                                                                randFl = true;
                                                                flLevel23 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.281 * canvX);
                                                                maxX = (float) (0.342 * canvX);
                                                                minY = (float) (0.790 * canvY);
                                                                maxY = (float) (0.900 * canvY);
                                                }
                                                if (level == 24
                                                        && flLevel24 == false) {
                                                                randFl = true;
                                                                flLevel24 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.029 * canvX);
                                                                maxX = (float) (0.134 * canvX);
                                                                minY = (float) (0.648 * canvY);
                                                                maxY = (float) (0.950 * canvY);
                                                }
                                                if (level == 25
                                                        && flLevel25 == false) {
                                                                randFl = true;
                                                                flLevel25 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.879 * canvX);
                                                                maxX = (float) (0.945 * canvX);
                                                                minY = (float) (0.720 * canvY);
                                                                maxY = (float) (0.940 * canvY);
                                                }
                                                if (level == 26
                                                        && flLevel26 == false) {
                                                                randFl = true;
                                                                flLevel26 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.000 * canvX);
                                                                maxX = (float) (0.109 * canvX);
                                                                minY = (float) (0.724 * canvY);
                                                                maxY = (float) (1.000 * canvY);
                                                }
                                                if (level == 27
                                                        && flLevel27 == false) {
                                                                randFl = true;
                                                                flLevel27 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.019 * canvX);
                                                                maxX = (float) (0.073 * canvX);
                                                                minY = (float) (0.568 * canvY);
                                                                maxY = (float) (0.716 * canvY);
                                                }
                                                if (level == 28
                                                        && flLevel28 == false) {
                                                                randFl = true;
                                                                flLevel28 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.808 * canvX);
                                                                maxX = (float) (0.868 * canvX);
                                                                minY = (float) (0.206 * canvY);
                                                                maxY = (float) (0.348 * canvY);
                                                }
                                                if (level == 29
                                                        && flLevel29 == false) {
                                                                randFl = true;
                                                                flLevel29 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.021 * canvX);
                                                                maxX = (float) (0.098 * canvX);
                                                                minY = (float) (0.712 * canvY);
                                                                maxY = (float) (0.810 * canvY);
                                                }
                                                if (level == 30
                                                        && flLevel30 == false) {
                                                                randFl = true;
                                                                flLevel30 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.716 * canvX);
                                                                maxX = (float) (0.771 * canvX);
                                                                minY = (float) (0.764 * canvY);
                                                                maxY = (float) (0.844 * canvY);
                                                }
																								// Level 31 fills all three boxes, like level 7. Its
																								// third box (y 0.320..0.472) shares a height band
																								// with the first (y 0.334..0.436), but their x
																								// ranges, 0.259..0.299 and 0.447..0.550, do not
																								// meet. One tap therefore cannot fall in both.
																								if (level == 31
                                                        && flLevel31 == false) {
                                                                randFl = true;
                                                                flLevel31 = true;
                                                                more1 = true;
                                                                more2 = true;
                                                                minX = (float) (0.259 * canvX);
                                                                maxX = (float) (0.299 * canvX);
                                                                minY = (float) (0.334 * canvY);
                                                                maxY = (float) (0.436 * canvY);
																minX1 = (float) (0.805 * canvX);
                                                                maxX1 = (float) (0.908 * canvX);
                                                                minY1 = (float) (0.830 * canvY);
                                                                maxY1 = (float) (1.000 * canvY);
																minX2 = (float) (0.447 * canvX);
                                                                maxX2 = (float) (0.550 * canvX);
                                                                minY2 = (float) (0.320 * canvY);
                                                                maxY2 = (float) (0.472 * canvY);
                                                }
														if (level == 32
                                                        && flLevel32 == false) {
                                                                randFl = true;
                                                                flLevel32 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.479 * canvX);
                                                                maxX = (float) (0.530 * canvX);
                                                                minY = (float) (0.700 * canvY);
                                                                maxY = (float) (0.788 * canvY);
                                                }
														if (level == 33
                                                        && flLevel33 == false) {
                                                                randFl = true;
                                                                flLevel33 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.724 * canvX);
                                                                maxX = (float) (0.800 * canvX);
                                                                minY = (float) (0.108 * canvY);
                                                                maxY = (float) (0.288 * canvY);
                                                }
														if (level == 34
                                                        && flLevel34 == false) {
                                                                randFl = true;
                                                                flLevel34 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.871 * canvX);
                                                                maxX = (float) (0.916 * canvX);
                                                                minY = (float) (0.586 * canvY);
                                                                maxY = (float) (0.686 * canvY);
                                                }
														// Level 35 is the last three-box level. The find
														// code tests boxes in the order 0, 1, 2, so if boxes
														// ever overlapped, the lowest index would be the one
														// recorded in find.
														if (level == 35
                                                        && flLevel35 == false) {
                                                                randFl = true;
                                                                flLevel35 = true;
                                                                more1 = true;
                                                                more2 = true;
                                                                minX = (float) (0.687 * canvX);
                                                                maxX = (float) (0.794 * canvX);
                                                                minY = (float) (0.186 * canvY);
                                                                maxY = (float) (0.316 * canvY);
                                                                minX1 = (float) (0.368 * canvX);
                                                                maxX1 = (float) (0.426 * canvX);
                                                                minY1 = (float) (0.658 * canvY);
                                                                maxY1 = (float) (0.780 * canvY);
																minX2 = (float) (0.182 * canvX);
                                                                maxX2 = (float) (0.232 * canvX);
                                                                minY2 = (float) (0.494 * canvY);
                                                                maxY2 = (float) (0.596 * canvY);
                                                }
														if (level == 36
                                                        && flLevel36 == false) {
                                                                randFl = true;
                                                                flLevel36 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                // This is the narrowest box in the table: 0.039 of
                                                                // the width, about 50 px on a 1280 px canvas, flush
                                                                // with the left edge.
                                                                minX = (float) (0.000 * canvX);
                                                                maxX = (float) (0.039 * canvX);
                                                                minY = (float) (0.658 * canvY);
                                                                maxY = (float) (0.768 * canvY);
                                                }
														if (level == 37
                                                        && flLevel37 == false) {
                                                                randFl = true;
                                                                flLevel37 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.728 * canvX);
                                                                maxX = (float) (0.830 * canvX);
                                                                minY = (float) (0.388 * canvY);
                                                                maxY = (float) (0.580 * canvY);
                                                }
														if (level == 38
                                                        && flLevel38 == false) {
                                                                randFl = true;
                                                                flLevel38 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.349 * canvX);
                                                                maxX = (float) (0.415 * canvX);
                                                                minY = (float) (0.618 * canvY);
                                                                maxY = (float) (0.790 * canvY);
                                                }
														if (level == 39
                                                        && flLevel39 == false) {
                                                                randFl = true;
                                                                flLevel39 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.900 * canvX);
                                                                maxX = (float) (0.964 * canvX);
                                                                minY = (float) (0.682 * canvY);
                                                                maxY = (float) (0.850 * canvY);
                                                }
                                        }                                       

                                        // levelLoaded = false makes the next onDraw decode the
                                        // picked level and reset its 15 points. tapTime = 0 starts
                                        // the 50-unit guard, so the tap that started the level
                                        // counts neither as a find nor as a miss.
                                        levelLoaded = false;
                                        tapTime = 0;
                                                                       
                                }

                                // Music toggle on the top-left icon. The hit area is the icon
                                // square plus 10 px. At canvY = 720 the icon is 144 px drawn at
                                // (10, 10), so the area runs 0..154 on both axes. menuTapTime >=
                                // 50 ignores taps that come too soon after the last toggle or
                                // meow.
                                if (action == 0 && music && menuTapTime >= 50 &&
																				touchX >= 0 && touchX <= canvY / 5 + 10
                                        && touchY >= 0 && touchY <= canvY / 5 + 10)
                                {
                                        music = false;
                                        menuTapTime = 0;
                                         // The choice is stored with apply, so it survives the
                                         // view being built again; the MUSIC read in the field
                                         // initializers restores it.
                                         SharedPreferences pref = PreferenceManager
                                                .getDefaultSharedPreferences(getContext());
                                        SharedPreferences.Editor edit = pref.edit();
                                                edit.putBoolean("MUSIC", false);
                                                edit.apply();
                                }
                                // Both music branches test the same tap area. The branch above
                                // sets menuTapTime to 0, so on that same tap this check fails its
                                // menuTapTime >= 50 test and the flip is not undone at once. Both
                                // branches must keep that reset, or one tap would switch music off
                                // and straight back on.
                                if (action == 0 && !music && menuTapTime >= 50 &&
																				touchX >= 0 && touchX <= canvY / 5 + 10
                                        && touchY >= 0 && touchY <= canvY / 5 + 10)
                                {
                                        music = true;
                                        menuTapTime = 0;
                                         SharedPreferences pref = PreferenceManager
                                                .getDefaultSharedPreferences(getContext());
                                        SharedPreferences.Editor edit = pref.edit();
                                                edit.putBoolean("MUSIC", true);
                                                edit.apply();
                                }

                                // Time toggle. Its area starts where the music area ends, at
                                // canvY/5 + 10, and spans another canvY/5 + 10. At canvY = 720
                                // that is x 154..308, y 0..154, which covers the icon drawn at x =
                                // 164. Both toggles share the menuTapTime counter, so a tap just
                                // after a music toggle is ignored here too.
                                if (action == 0 && isTime && menuTapTime >= 50 &&
																				touchX >= canvY / 5 + 10 && touchX <= canvY
                                        / 5 + 10 + canvY / 5 + 10 && touchY >= 0
                                        && touchY <= canvY / 5 + 10) {
                                        // Only the menu can change isTime, and onDraw reads it on
                                        // every frame. The new mode therefore applies to the whole
                                        // of the next level.
                                        isTime = false;
                                        menuTapTime = 0;
                                        SharedPreferences pref = PreferenceManager
                                                .getDefaultSharedPreferences(getContext());
                                        SharedPreferences.Editor edit = pref.edit();
                                                edit.putBoolean("TIME", false);
                                                edit.apply();
                                }

                                // This is the same pairing as the music toggle. The branch above
                                // zeroes menuTapTime, so this branch cannot set isTime back to
                                // true on the same tap.
                                if (action == 0 && !isTime && menuTapTime >= 50 &&
																				touchX >= canvY / 5 + 10 && touchX <= canvY
                                        / 5 + 10 + canvY / 5 + 10 && touchY >= 0
                                        && touchY <= canvY / 5 + 10) {
                                        isTime = true;
                                        menuTapTime = 0;
                                        SharedPreferences pref = PreferenceManager
                                                .getDefaultSharedPreferences(getContext());
                                        SharedPreferences.Editor edit = pref.edit();
                                                edit.putBoolean("TIME", true);
                                                edit.apply();
                                }

                                // The meow area is the left strip below the icon row: x up to
                                // 0.244 * canvX, y from 0.25 to 0.95 * canvY. At canvY = 720 the
                                // icon areas end at y = 154 and this strip starts at y = 180, so
                                // one tap cannot hit both. After any toggle menuTapTime is 0,
                                // which is below the 40 needed here.
                                if (action == 0 && music && menuTapTime >= 40 &&
																				touchX >= 0 && touchX <= 0.244*canvX
                                        && touchY >= 0.25 * canvY &&
																					touchY <= 0.95 * canvY) {

                                        // The meow plays only while music is on. Apart from the
                                        // sound, its only effect is restarting the menu guard that
                                        // the toggles share.
                                        soundPool.play(soundMeow, 1 ,1, 1, 0, 1);
																				menuTapTime = 0;
                                }

                                // Level taps run in this order: the three find tests, the praise
                                // sound, the miss test, the loss test, the three exit squares and
                                // the forward button. Earlier branches change findIt, tapTime,
                                // missed and action, and later tests in the same press read those
                                // new values.
                                if (action == 1) {
                                        // Boxes are tested in order 0, 1, 2. The first match sets
                                        // findIt, and the !findIt test stops a later box from
                                        // overwriting find. tapTime > 50 ignores taps right
                                        // after a level starts.
                                        if (!findIt && levelScore > 0 && tapTime >
                                                50 && touchX >= minX
                                                && touchX <= maxX && touchY >= minY
                                                && touchY <= maxY) {
                                                findIt = true;
                                                // Box 0 is the main box, which every level has.
                                                find = 0;
                                                freshFind = true;
                                                // Zeroing tapTime makes the forward button wait
                                                // 50 units, so this same tap cannot also advance.
                                                // isExit is cleared so the time-off exit no longer
                                                // applies to a solved level.
                                                tapTime = 0;
                                                levelPlayedTime = 0;
                                                isExit = false;
                                        }
                                        // Box 1 counts only while more1 is set. For levels without
                                        // it, the stale coordinates are never tested.
                                        if (!findIt && levelScore > 0 && tapTime >
                                                50 && more1 && touchX >= minX1
                                                && touchX <= maxX1 && touchY >= minY1
                                                && touchY <= maxY1) {
                                                findIt = true;
                                                find = 1;
                                                freshFind = true;
                                                tapTime = 0;
                                                levelPlayedTime = 0;
                                                isExit = false;

                                        }
                                        // Box 2 likewise counts only while more2 is set.
                                        if (!findIt && levelScore > 0 && tapTime >
                                                50 && more2 && touchX >= minX2
                                                && touchX <= maxX2 && touchY >= minY2
                                                && touchY <= maxY2) {
                                                findIt = true;
                                                freshFind = true;
                                                find = 2;
                                                tapTime = 0;
                                                levelPlayedTime = 0;
                                                isExit = false;

                                        }
                                        // freshFind marks a fresh find, so the praise sound plays
                                        // once and is then cleared. nextInt(5) + 1 picks one of five
                                        // sounds, 1..5.
                                        if (findIt && music && freshFind) {
                                                // nextInt(5) returns 0..4, so bravo is 1..5 and
                                                // exactly one of the five tests below plays.
                                                bravo = random.nextInt(5) + 1;
                                                if (bravo == 1)
                                                        soundPool.play(soundBravo1,
                                                                1, 1, 1, 0, 1);
                                                if (bravo == 2)
                                                        soundPool.play(soundBravo2,
                                                                1, 1, 1, 0, 1);
                                                if (bravo == 3)
                                                        soundPool.play(soundBravo3,
                                                                1, 1, 1, 0, 1);
                                                if (bravo == 4)
                                                        soundPool.play(soundBravo4,
                                                                1, 1, 1, 0, 1);
                                                if (bravo == 5)
                                                        soundPool.play(soundBravo5,
                                                                1, 1, 1, 0, 1);
                                                freshFind = false;
                                        }

                                // A tap that found nothing, while points remain and outside the
                                // 50-unit guard, plays a click and sets missed. onDraw takes the
                                // penalty on its next frame. A tap that just found a cat has
                                // findIt set and is never counted as a miss.
                                if (levelScore > 0 && tapTime > 50 &&
                                                        !findIt) {
                                        if (music)
                                                soundPool.play(soundClick, 1, 1,
                                                        1, 0, 1);
                                        // Restarting the guard means any tap in the next 50 units,
                                        // about 25 frames, is ignored: no click and no penalty.
                                        tapTime = 0;
                                        missed = true;
                                }

                                // A tap at zero points ends the run in the same way as the timed
                                // loss in onDraw: counters updated, the end screen and the lose
                                // sound. The exit test just below then sees action 6.
                                if (levelScore == 0) {
                                        // gameOver is read only by the start tap's preload test,
                                        // so all that matters is whether it is zero.
                                        gameOver++;
                                        catsFound = 0;
                                        action = 6;
                                        ads1++;
                                       if (music)
                                                soundPool.play(soundLose, 1, 1, 1,
                                                         0, 1);                                                
                                }

                                // This runs in the same press as the loss branch above when the
                                // tap also lands in the top-left square. One tap can then end the
                                // run and return to the menu, and gameOver and ads1 each grow by
                                // 2.
                                if (levelScore == 0 && action == 6 && touchX >= 0
                                        && touchX <= canvY / 5 && touchY >= 0
                                        && touchY <= canvY / 5) {
                                        catsFound = 0;
                                        catsFoundShown = 0;
                                        gameOver++;
                                        ads1++;

                                        // During a level, the exits show an interstitial from the
                                        // third counted exit on, and only if one has finished
                                        // loading.
                                        if (mInterstitialAd.isLoaded() && ads1 >= 3)
                                        {
                                        mInterstitialAd.show();
                                        }
                                        // The old background is recycled before leaving the level.
                                        // Every recycle site also sets levelLoaded = false, which
                                        // makes the next onDraw decode a fresh bitmap_level before
                                        // drawing it. onDraw draws bitmap_level every frame, and a
                                        // recycled bitmap cannot be drawn, so this pairing must be
                                        // kept. With level set to 0 below, the next frame loads
                                        // the menu background.
                                        bitmap_level.recycle();
                                        if (music)
                                                soundPool.play(soundClick, 1, 1, 1,
                                                        0, 1);
                                        // Back to the menu: level 0 with levelLoaded cleared loads
                                        // the menu picture on the next frame. Score, points and
                                        // the run's flags are cleared, so the next start begins a
                                        // fresh run.
                                        action = 0;
                                        level = 0;
                                        levelLoaded = false;
                                        tapTime = 0;
                                        score = 0;
                                        levelScore = 15;
                                        findIt = false;
                                        missed = false;
                                        win = false;
                                        randFl = false;
                                        // All level flags are cleared so the next run can use
                                        // every level.
                                        flLevel1 = false;
                                        flLevel2 = false;
                                        flLevel3 = false;
                                        flLevel4 = false;
                                        flLevel5 = false;
                                        flLevel6 = false;
                                        flLevel7 = false;
                                        flLevel8 = false;
                                        flLevel9 = false;
                                        flLevel10 = false;
                                        flLevel11 = false;
                                        flLevel12 = false;
                                        flLevel13 = false;
                                        flLevel14 = false;
                                        flLevel15 = false;
                                        flLevel16 = false;
                                        flLevel17 = false;
                                        flLevel18 = false;
                                        flLevel19 = false;
                                        flLevel20 = false;
                                        flLevel21 = false;
                                        flLevel22 = false;
                                        flLevel23 = false;
                                        flLevel24 = false;
                                        flLevel25 = false;
                                        flLevel26 = false;
                                        flLevel27 = false;
                                        flLevel28 = false;
                                        flLevel29 = false;
                                        flLevel30 = false;
										flLevel31 = false;
										flLevel32 = false;
										flLevel33 = false;
										flLevel34 = false;
										flLevel35 = false;
										flLevel36 = false;
										flLevel37 = false;
										flLevel38 = false;
										flLevel39 = false;
										flLevel40 = false;
                                }
                                // After a find, the top-left square returns to the menu. This test
                                // has no tapTime guard, so it works right after the finding tap.
                                // catsFoundShown is cleared and the end screen is skipped, so this
                                // run's finds are never summarized.
                                if (findIt && touchX >= 0
                                        && touchX <= canvY / 5 && touchY >= 0
                                        && touchY <= canvY / 5) {
                                        catsFound = 0;
                                        catsFoundShown = 0;
                                        gameOver++;
                                        ads1++;
                                        // isExit is cleared here too, although the find branches
                                        // have already cleared it.
                                        isExit = false;

                                        if (mInterstitialAd.isLoaded() && ads1 >= 3)
                                        {
                                        mInterstitialAd.show();
                                        }
                                        bitmap_level.recycle();
                                        if (music)
                                                soundPool.play(soundClick, 1, 1, 1,
                                                        0, 1);
                                        action = 0;
                                        level = 0;
                                        levelLoaded = false;
                                        tapTime = 0;
                                        score = 0;
                                        levelScore = 15;
                                        findIt = false;
                                        missed = false;
                                        win = false;
                                        randFl = false;
										levelPlayedTime = 0;
                                        flLevel1 = false;
                                        flLevel2 = false;
                                        flLevel3 = false;
                                        flLevel4 = false;
                                        flLevel5 = false;
                                        flLevel6 = false;
                                        flLevel7 = false;
                                        flLevel8 = false;
                                        flLevel9 = false;
                                        flLevel10 = false;
                                        flLevel11 = false;
                                        flLevel12 = false;
                                        flLevel13 = false;
                                        flLevel14 = false;
                                        flLevel15 = false;
                                        flLevel16 = false;
                                        flLevel17 = false;
                                        flLevel18 = false;
                                        flLevel19 = false;
                                        flLevel20 = false;
                                        flLevel21 = false;
                                        flLevel22 = false;
                                        flLevel23 = false;
                                        flLevel24 = false;
                                        flLevel25 = false;
                                        flLevel26 = false;
                                        flLevel27 = false;
                                        flLevel28 = false;
                                        flLevel29 = false;
                                        flLevel30 = false;
										flLevel31 = false;
										flLevel32 = false;
										flLevel33 = false;
										flLevel34 = false;
										flLevel35 = false;
										flLevel36 = false;
										flLevel37 = false;
										flLevel38 = false;
										flLevel39 = false;
										flLevel40 = false;
                                }

                                // This is the untimed exit: once isExit is set after 900 units,
                                // the top-left square leaves the level. The miss test above
                                // usually fires on this same tap and sets missed. missed = false
                                // below cancels it before onDraw can see it.
                                if (isExit && touchX >= 0 && touchX <= canvY/5 &&
                                        touchY >= 0 && touchY <= canvY/5 ) {

                                        isExit = false;
                                      levelPlayedTime = 0;
                                        catsFound = 0;
                                        catsFoundShown = 0;
                                        gameOver++;
                                        ads1++;

                                        if (mInterstitialAd.isLoaded() && ads1 >= 3)
                                        {
                                        mInterstitialAd.show();
                                        }
                                        bitmap_level.recycle();
                                        if (music)
                                                soundPool.play(soundClick, 1, 1, 1,
                                                        0, 1);
                                        action = 0;
                                        level = 0;
                                        levelLoaded = false;
                                        tapTime = 0;
                                        score = 0;
                                        levelScore = 15;
                                        findIt = false;
                                        missed = false;
                                        win = false;
                                        randFl = false;
                                        flLevel1 = false;
                                        flLevel2 = false;
                                        flLevel3 = false;
                                        flLevel4 = false;
                                        flLevel5 = false;
                                        flLevel6 = false;
                                        flLevel7 = false;
                                        flLevel8 = false;
                                        flLevel9 = false;
                                        flLevel10 = false;
                                        flLevel11 = false;
                                        flLevel12 = false;
                                        flLevel13 = false;
                                        flLevel14 = false;
                                        flLevel15 = false;
                                        flLevel16 = false;
                                        flLevel17 = false;
                                        flLevel18 = false;
                                        flLevel19 = false;
                                        flLevel20 = false;
                                        flLevel21 = false;
                                        flLevel22 = false;
                                        flLevel23 = false;
                                        flLevel24 = false;
                                        flLevel25 = false;
                                        flLevel26 = false;
                                        flLevel27 = false;
                                        flLevel28 = false;
                                        flLevel29 = false;
                                        flLevel30 = false;
										flLevel31 = false;
										flLevel32 = false;
										flLevel33 = false;
										flLevel34 = false;
										flLevel35 = false;
										flLevel36 = false;
										flLevel37 = false;
										flLevel38 = false;
										flLevel39 = false;
										flLevel40 = false;

                                }

                                // Forward button: x from canvX − canvY/5 to canvX, y at canvY/2 ±
                                // canvY/10. At 1280 × 720 that is x 1136..1280 and y 288..432, the
                                // same square onDraw draws. tapTime > 50 stops the finding tap
                                // itself from advancing, since a find has just zeroed it.
                                if (findIt && action == 1 && tapTime > 50
                                        && touchX >= canvX - canvY / 5
                                        && touchX <= canvX
                                        && touchY >= canvY / 2 - canvY / 10
                                        && touchY <= canvY / 2 + canvY / 10) {
                                        // win is cleared first, so only the all-flags test below
                                        // can raise it during this press.
                                        win = false;
                                        // catsFound drives the point interval and ad reloading
                                        // and is cleared on the end screen. catsFoundShown is the
                                        // count shown on the HUD and the end screen.
                                        catsFound++;
                                        catsFoundShown++;
                                        // ads2 counts forward taps and end-screen exits over the
                                        // whole life of the view. From the 15th on, each forward
                                        // tap shows an ad whenever one is loaded.
                                        ads2++;

                                        if (catsFound >= 7)
                                                requestNewInterstitial();
                                        if (mInterstitialAd.isLoaded() && ads2 >= 15)
                                        {
                                        mInterstitialAd.show();
                                        }

                                        // The solved level's background is recycled. levelLoaded =
                                        // false further down makes onDraw decode the newly picked level
                                        // before the next draw.
                                        bitmap_level.recycle();
                                        // The points left are added to score before levelScore is
                                        // reset. The other order would always add 15.
                                        score += levelScore;
                                        randFl = false;
                                        levelScore = 15;

                                        // If this forward completes all 39 levels, win is set, the
                                        // flags are cleared and randFl = true skips the pick.
                                        // level keeps the solved level and findIt stays true, so
                                        // onDraw reaches its win test on the next frame.
                                        if (flLevel1 == true && flLevel2 == true
                                                && flLevel3 == true
                                                && flLevel4 == true
                                                && flLevel5 == true
                                                && flLevel6 == true
                                                && flLevel7 == true
                                                && flLevel8 == true
                                                && flLevel9 == true
                                                && flLevel10 == true
                                                && flLevel11 == true
                                                && flLevel12 == true
                                                && flLevel13 == true
                                                && flLevel14 == true
                                                && flLevel15 == true
                                                && flLevel16 == true
                                                && flLevel17 == true
                                                && flLevel18 == true
                                                && flLevel19 == true
                                                && flLevel20 == true
                                                && flLevel21 == true
                                                && flLevel22 == true
                                                && flLevel23 == true
                                                && flLevel24 == true
                                                && flLevel25 == true
                                                && flLevel26 == true
                                                && flLevel27 == true
                                                && flLevel28 == true
                                                && flLevel29 == true
                                                && flLevel30 == true
                                                && flLevel31 == true
                                                && flLevel32 == true
                                                && flLevel33 == true
                                                && flLevel34 == true
                                                && flLevel35 == true
                                                && flLevel36 == true
                                                && flLevel37 == true
                                                && flLevel38 == true
                                                && flLevel39 == true) {
                                                win = true;
                                                randFl = true;
                                                flLevel1 = false;
                                                flLevel2 = false;
                                                flLevel3 = false;
                                                flLevel4 = false;
                                                flLevel5 = false;
                                                flLevel6 = false;
                                                flLevel7 = false;
                                                flLevel8 = false;
                                                flLevel9 = false;
                                                flLevel10 = false;
                                                flLevel11 = false;
                                                flLevel12 = false;
                                                flLevel13 = false;
                                                flLevel14 = false;
                                                flLevel15 = false;
                                                flLevel16 = false;
                                                flLevel17 = false;
                                                flLevel18 = false;
                                                flLevel19 = false;
                                                flLevel20 = false;
                                                flLevel21 = false;
                                                flLevel22 = false;
                                                flLevel23 = false;
                                                flLevel24 = false;
                                                flLevel25 = false;
                                                flLevel26 = false;
                                                flLevel27 = false;
                                                flLevel28 = false;
                                                flLevel29 = false;
                                                flLevel30 = false;
												flLevel31 = false;
												flLevel32 = false;
												flLevel33 = false;
												flLevel34 = false;
												flLevel35 = false;
												flLevel36 = false;
												flLevel37 = false;
												flLevel38 = false;
												flLevel39 = false;
                                        }
                                        // This is the same pick loop and box table as the start
                                        // tap. The two tables must hold the same boxes, or a
                                        // level's hit area would depend on whether it was picked
                                        // at the start of a run or after a forward tap.
                                        while (randFl == false) {
                                                level = random.nextInt(39) + 1;
                                                if (level == 1
                                                        && flLevel1 == false) {
                                                                randFl = true;
                                                                flLevel1 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.029 * canvX);
                                                                maxX = (float) (0.124 * canvX);
                                                                minY = (float) (0.328 * canvY);
                                                                maxY = (float) (0.510 * canvY);
                                                }
                                                if (level == 2
                                                        && flLevel2 == false) {
                                                                randFl = true;
                                                                flLevel2 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.210 * canvX);
                                                                maxX = (float) (0.283 * canvX);
                                                                minY = (float) (0.450 * canvY);
                                                                maxY = (float) (0.628 * canvY);
                                                }
                                                if (level == 3
                                                        && flLevel3 == false) {
                                                                randFl = true;
                                                                flLevel3 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.942 * canvX);
                                                                maxX = (float) (1.000 * canvX);
                                                                minY = (float) (0.554 * canvY);
                                                                maxY = (float) (0.698 * canvY);
                                                }
                                                if (level == 4
                                                        && flLevel4 == false) {
                                                                randFl = true;
                                                                flLevel4 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.402 * canvX);
                                                                maxX = (float) (0.460 * canvX);
                                                                minY = (float) (0.652 * canvY);
                                                                maxY = (float) (0.834 * canvY);
                                                }
                                                if (level == 5
                                                        && flLevel5 == false) {
                                                                randFl = true;
                                                                flLevel5 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.755 * canvX);
                                                                maxX = (float) (0.824 * canvX);
                                                                minY = (float) (0.310 * canvY);
                                                                maxY = (float) (0.444 * canvY);
                                                }
                                                if (level == 6
                                                        && flLevel6 == false) {
                                                                randFl = true;
                                                                flLevel6 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.226 * canvX);
                                                                maxX = (float) (0.281 * canvX);
                                                                minY = (float) (0.350 * canvY);
                                                                maxY = (float) (0.500 * canvY);
                                                }
                                                if (level == 7
                                                        && flLevel7 == false) {
                                                                randFl = true;
                                                                flLevel7 = true;
                                                                more1 = true;
                                                                more2 = true;
                                                                minX = (float) (0.566 * canvX);
                                                                maxX = (float) (0.608 * canvX);
                                                                minY = (float) (0.244 * canvY);
                                                                maxY = (float) (0.336 * canvY);
                                                                minX1 = (float) (0.402 * canvX);
                                                                maxX1 = (float) (0.469 * canvX);
                                                                minY1 = (float) (0.010 * canvY);
                                                                maxY1 = (float) (0.124 * canvY);
                                                                minX2 = (float) (0.535 * canvX);
                                                                maxX2 = (float) (0.577 * canvX);
                                                                minY2 = (float) (0.680 * canvY);
                                                                maxY2 = (float) (0.760 * canvY);
                                                }
                                                if (level == 8
                                                        && flLevel8 == false) {
                                                                randFl = true;
                                                                flLevel8 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.908 * canvX);
                                                                maxX = (float) (0.967 * canvX);
                                                                minY = (float) (0.522 * canvY);
                                                                maxY = (float) (0.678 * canvY);
                                                }
                                                if (level == 9
                                                        && flLevel9 == false) {
                                                                randFl = true;
                                                                flLevel9 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.845 * canvX);
                                                                maxX = (float) (0.919 * canvX);
                                                                minY = (float) (0.220 * canvY);
                                                                maxY = (float) (0.290 * canvY);
                                                }
                                                if (level == 10
                                                        && flLevel10 == false) {
                                                                randFl = true;
                                                                flLevel10 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.774 * canvX);
                                                                maxX = (float) (0.825 * canvX);
                                                                minY = (float) (0.742 * canvY);
                                                                maxY = (float) (0.858 * canvY);
                                                }
                                                if (level == 11
                                                        && flLevel11 == false) {
                                                                randFl = true;
                                                                flLevel11 = true;
                                                                more1 = true;
                                                                more2 = false;
                                                                minX = (float) (0.423 * canvX);
                                                                maxX = (float) (0.470 * canvX);
                                                                minY = (float) (0.286 * canvY);
                                                                maxY = (float) (0.360 * canvY);
                                                                minX1 = (float) (0.488 * canvX);
                                                                maxX1 = (float) (0.620 * canvX);
                                                                minY1 = (float) (0.790 * canvY);
                                                                maxY1 = (float) (0.964 * canvY);
                                                }
                                                if (level == 12
                                                        && flLevel12 == false) {
                                                                randFl = true;
                                                                flLevel12 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.000 * canvX);
                                                                maxX = (float) (0.071 * canvX);
                                                                minY = (float) (0.844 * canvY);
                                                                maxY = (float) (1.000 * canvY);
                                                }
                                                if (level == 13
                                                        && flLevel13 == false) {
                                                                randFl = true;
                                                                flLevel13 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.076 * canvX);
                                                                maxX = (float) (0.147 * canvX);
                                                                minY = (float) (0.890 * canvY);
                                                                maxY = (float) (1.000 * canvY);
                                                }
                                                if (level == 14
                                                        && flLevel14 == false) {
                                                                randFl = true;
                                                                flLevel14 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.719 * canvX);
                                                                maxX = (float) (0.796 * canvX);
                                                                minY = (float) (0.010 * canvY);
                                                                maxY = (float) (0.136 * canvY);
                                                }
                                                if (level == 15
                                                        && flLevel15 == false) {
                                                                randFl = true;
                                                                flLevel15 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.732 * canvX);
                                                                maxX = (float) (0.813 * canvX);
                                                                minY = (float) (0.792 * canvY);
                                                                maxY = (float) (0.942 * canvY);
                                                }
                                                if (level == 16
                                                        && flLevel16 == false) {
                                                                randFl = true;
                                                                flLevel16 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.890 * canvX);
                                                                maxX = (float) (0.991 * canvX);
                                                                minY = (float) (0.596 * canvY);
                                                                maxY = (float) (0.798 * canvY);
                                                }
                                                if (level == 17
                                                        && flLevel17 == false) {
                                                                randFl = true;
                                                                flLevel17 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.042 * canvX);
                                                                maxX = (float) (0.190 * canvX);
                                                                minY = (float) (0.672 * canvY);
                                                                maxY = (float) (0.856 * canvY);
                                                }
                                                if (level == 18
                                                        && flLevel18 == false) {
                                                                randFl = true;
                                                                flLevel18 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.732 * canvX);
                                                                maxX = (float) (0.822 * canvX);
                                                                minY = (float) (0.728 * canvY);
                                                                maxY = (float) (0.904 * canvY);
                                                }
                                                if (level == 19
                                                        && flLevel19 == false) {
                                                                randFl = true;
                                                                flLevel19 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.094 * canvX);
                                                                maxX = (float) (0.170 * canvX);
                                                                minY = (float) (0.788 * canvY);
                                                                maxY = (float) (0.932 * canvY);
                                                }
                                                if (level == 20
                                                        && flLevel20 == false) {
                                                                randFl = true;
                                                                flLevel20 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.527 * canvX);
                                                                maxX = (float) (0.659 * canvX);
                                                                minY = (float) (0.000 * canvY);
                                                                maxY = (float) (0.870 * canvY);
                                                }
                                                if (level == 21
                                                        && flLevel21 == false) {
                                                                randFl = true;
                                                                flLevel21 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.024 * canvX);
                                                                maxX = (float) (0.125 * canvX);
                                                                minY = (float) (0.706 * canvY);
                                                                maxY = (float) (0.822 * canvY);
                                                }
                                                if (level == 22
                                                        && flLevel22 == false) {
                                                                randFl = true;
                                                                flLevel22 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.674 * canvX);
                                                                maxX = (float) (0.735 * canvX);
                                                                minY = (float) (0.558 * canvY);
                                                                maxY = (float) (0.664 * canvY);
                                                }
                                                if (level == 23
                                                        && flLevel23 == false) {
                                                                randFl = true;
                                                                flLevel23 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.281 * canvX);
                                                                maxX = (float) (0.342 * canvX);
                                                                minY = (float) (0.790 * canvY);
                                                                maxY = (float) (0.900 * canvY);
                                                }
                                                if (level == 24
                                                        && flLevel24 == false) {
                                                                randFl = true;
                                                                flLevel24 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.029 * canvX);
                                                                maxX = (float) (0.134 * canvX);
                                                                minY = (float) (0.648 * canvY);
                                                                maxY = (float) (0.950 * canvY);
                                                }
                                                if (level == 25
                                                        && flLevel25 == false) {
                                                                randFl = true;
                                                                flLevel25 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.879 * canvX);
                                                                maxX = (float) (0.945 * canvX);
                                                                minY = (float) (0.720 * canvY);
                                                                maxY = (float) (0.940 * canvY);
                                                }
                                                if (level == 26
                                                        && flLevel26 == false) {
                                                                randFl = true;
                                                                flLevel26 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.000 * canvX);
                                                                maxX = (float) (0.109 * canvX);
                                                                minY = (float) (0.724 * canvY);
                                                                maxY = (float) (1.000 * canvY);
                                                }
                                                if (level == 27
                                                        && flLevel27 == false) {
                                                                randFl = true;
                                                                flLevel27 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.019 * canvX);
                                                                maxX = (float) (0.073 * canvX);
                                                                minY = (float) (0.568 * canvY);
                                                                maxY = (float) (0.716 * canvY);
                                                }
                                                if (level == 28
                                                        && flLevel28 == false) {
                                                                randFl = true;
                                                                flLevel28 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.808 * canvX);
                                                                maxX = (float) (0.868 * canvX);
                                                                minY = (float) (0.206 * canvY);
                                                                maxY = (float) (0.348 * canvY);
                                                }
                                                if (level == 29
                                                        && flLevel29 == false) {
                                                                randFl = true;
                                                                flLevel29 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.021 * canvX);
                                                                maxX = (float) (0.098 * canvX);
                                                                minY = (float) (0.712 * canvY);
                                                                maxY = (float) (0.810 * canvY);
                                                }
                                                if (level == 30
                                                        && flLevel30 == false) {
                                                                randFl = true;
                                                                flLevel30 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.716 * canvX);
                                                                maxX = (float) (0.771 * canvX);
                                                                minY = (float) (0.764 * canvY);
                                                                maxY = (float) (0.844 * canvY);
                                                }
																if (level == 31
                                                        && flLevel31 == false) {
                                                                randFl = true;
                                                                flLevel31 = true;
                                                                more1 = true;
                                                                more2 = true;
                                                                minX = (float) (0.259 * canvX);
                                                                maxX = (float) (0.299 * canvX);
                                                                minY = (float) (0.334 * canvY);
                                                                maxY = (float) (0.436 * canvY);
																minX1 = (float) (0.805 * canvX);
                                                                maxX1 = (float) (0.908 * canvX);
                                                                minY1 = (float) (0.830 * canvY);
                                                                maxY1 = (float) (1.000 * canvY);
																minX2 = (float) (0.447 * canvX);
                                                                maxX2 = (float) (0.550 * canvX);
                                                                minY2 = (float) (0.320 * canvY);
                                                                maxY2 = (float) (0.472 * canvY);
                                                }
														if (level == 32
                                                        && flLevel32 == false) {
                                                                randFl = true;
                                                                flLevel32 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.479 * canvX);
                                                                maxX = (float) (0.530 * canvX);
                                                                minY = (float) (0.700 * canvY);
                                                                maxY = (float) (0.788 * canvY);
                                                }
														if (level == 33
                                                        && flLevel33 == false) {
                                                                randFl = true;
                                                                flLevel33 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.724 * canvX);
                                                                maxX = (float) (0.800 * canvX);
                                                                minY = (float) (0.108 * canvY);
                                                                maxY = (float) (0.288 * canvY);
                                                }
														if (level == 34
                                                        && flLevel34 == false) {
                                                                randFl = true;
                                                                flLevel34 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.871 * canvX);
                                                                maxX = (float) (0.916 * canvX);
                                                                minY = (float) (0.586 * canvY);
                                                                maxY = (float) (0.686 * canvY);
                                                }
														if (level == 35
                                                        && flLevel35 == false) {
                                                                randFl = true;
                                                                flLevel35 = true;
                                                                more1 = true;
                                                                more2 = true;
                                                                minX = (float) (0.687 * canvX);
                                                                maxX = (float) (0.794 * canvX);
                                                                minY = (float) (0.186 * canvY);
                                                                maxY = (float) (0.316 * canvY);
                                                                minX1 = (float) (0.368 * canvX);
                                                                maxX1 = (float) (0.426 * canvX);
                                                                minY1 = (float) (0.658 * canvY);
                                                                maxY1 = (float) (0.780 * canvY);
																minX2 = (float) (0.182 * canvX);
                                                                maxX2 = (float) (0.232 * canvX);
                                                                minY2 = (float) (0.494 * canvY);
                                                                maxY2 = (float) (0.596 * canvY);
                                                }
														if (level == 36
                                                        && flLevel36 == false) {
                                                                randFl = true;
                                                                flLevel36 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.000 * canvX);
                                                                maxX = (float) (0.039 * canvX);
                                                                minY = (float) (0.658 * canvY);
                                                                maxY = (float) (0.768 * canvY);
                                                }
														if (level == 37
                                                        && flLevel37 == false) {
                                                                randFl = true;
                                                                flLevel37 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.728 * canvX);
                                                                maxX = (float) (0.830 * canvX);
                                                                minY = (float) (0.388 * canvY);
                                                                maxY = (float) (0.580 * canvY);
                                                }
														if (level == 38
                                                        && flLevel38 == false) {
                                                                randFl = true;
                                                                flLevel38 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.349 * canvX);
                                                                maxX = (float) (0.415 * canvX);
                                                                minY = (float) (0.618 * canvY);
                                                                maxY = (float) (0.790 * canvY);
                                                }
														if (level == 39
                                                        && flLevel39 == false) {
                                                                randFl = true;
                                                                flLevel39 = true;
                                                                more1 = false;
                                                                more2 = false;
                                                                minX = (float) (0.900 * canvX);
                                                                maxX = (float) (0.964 * canvX);
                                                                minY = (float) (0.682 * canvY);
                                                                maxY = (float) (0.850 * canvY);
                                                }
                                        }                                                                               

                                        // tapTime = 0 restarts the guard, so the tap that advanced
                                        // cannot also count as a find or a miss in the new level.
                                        // The new level's points and clock are reset when onDraw
                                        // loads it.
                                        levelLoaded = false;
                                        tapTime = 0;
                                        // Only a forward that does not end the run clears findIt
                                        // and plays the click. On a win, findIt stays true so that
                                        // onDraw's win test fires.
                                        if (win == false) {
                                                findIt = false;
                                                if (music)
                                                        soundPool.play(soundClick,
                                                                1, 1, 1, 0, 1);
                                        }
                                }

                        }
                        // Exit square on the end screen, top-left and canvY/5 on a side. The
                        // background is not recycled here. levelLoaded = false with level 0 makes the
                        // next frame load the menu background.
                        if (action == 6 && touchX >= 0 && touchX <= canvY /
                                        5 && touchY >= 0 && touchY <= canvY / 5) {
                                // Counts this exit toward both ad counters and clears the find
                                // counts for the next run.
                                catsFound = 0;
                                gameOver++;
                                ads1++;
                                ads2++;
                                catsFoundShown = 0;
                                // The end-screen exit has its own thresholds: ads1 at 5 or ads2 at
                                // 15. Both counters only grow, so once either is reached, every
                                // later end-screen exit shows an ad whenever one is loaded.
                                if (mInterstitialAd.isLoaded() && (ads1 >= 5 ||
                                        ads2>=15))
                                {
                                        mInterstitialAd.show();
                                }
                                if (music)
                                        soundPool.play(soundClick, 1, 1, 1, 0, 1);
                                // Back to the menu with all level flags cleared, so the next run
                                // can use every level, and with the score cleared, so it starts
                                // at score 0 and 15 points.
                                action = 0;
                                level = 0;
                                levelLoaded = false;
                                findIt = false;
                                randFl = false;
                                win = false;
                                score = 0;
                                levelScore = 15;
                                randFl = false;
                                flLevel1 = false;
                                flLevel2 = false;
                                flLevel3 = false;
                                flLevel4 = false;
                                flLevel5 = false;
                                flLevel6 = false;
                                flLevel7 = false;
                                flLevel8 = false;
                                flLevel9 = false;
                                flLevel10 = false;
                                flLevel11 = false;
                                flLevel12 = false;
                                flLevel13 = false;
                                flLevel14 = false;
                                flLevel15 = false;
                                flLevel16 = false;
                                flLevel17 = false;
                                flLevel18 = false;
                                flLevel19 = false;
                                flLevel20 = false;
                                flLevel21 = false;
                                flLevel22 = false;
                                flLevel23 = false;
                                flLevel24 = false;
                                flLevel25 = false;
                                flLevel26 = false;
                                flLevel27 = false;
                                flLevel28 = false;
                                flLevel29 = false;
                                flLevel30 = false;
								flLevel31 = false;
								flLevel32 = false;
								flLevel33 = false;
								flLevel34 = false;
								flLevel35 = false;
								flLevel36 = false;
								flLevel37 = false;
								flLevel38 = false;
								flLevel39 = false;
                        }
                        // Asks for a redraw at once, so the result of the tap shows without
                        // waiting for the timer runnable.
                        this.postInvalidate();
                        break;

                // There is no break here, so an ACTION_UP falls through and also runs the
                // postInvalidate of the next case.
                case MotionEvent.ACTION_UP:

                        this.postInvalidate();

                case MotionEvent.ACTION_POINTER_UP:
                        this.postInvalidate();
                        break;
                }

                // Returning true for every event keeps the rest of each gesture coming to this
                // view. Returning false on ACTION_DOWN would stop the gesture's later events from
                // arriving here.
                return true;
        }

}
