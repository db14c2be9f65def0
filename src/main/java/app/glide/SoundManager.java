/*
 * Plays game sound effects through one SoundPool held by a lazily built singleton, which loads
 * twelve raw resources in its constructor. A sound plays only while enabled is true, which stays
 * false until setEnabled(true), and muted is false. muted is read from the sfx_mute preference at
 * construction and written by setMuted. Both flags are static, so they apply to the single
 * instance.
 */
package app.glide;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import ir.lorlevio.zalnovio.R;

import java.util.Random;

import prefs.AppPreferences;

public class SoundManager {

    private final Random random = new Random();

    private SoundPool soundPool;

    private final int diceRollId;
    private final int clickCheckId;
    private final int tapEmptyId;
    private final int slideOneId;
    private final int slideTwoId;
    private final int slideThreeId;
    private final int scoreId;
    private final int winId;
    private final int loseId;
    private final int yesId;
    private final int noId;
    private final int clickId;

    private static SoundManager instance;
    private static boolean enabled = false;
    private static boolean muted = false;

    /**
     * Not synchronized; the first context passed is the one used to load sounds, and later ones
     * are ignored.
     */
    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context);
        }
        return instance;
    }

    private void createSoundPool() {
        // Up to five streams at once; the last argument, sample-rate quality, has no effect on
        // Android.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    private void init() {
        createSoundPool();
    }

    private SoundManager(Context context) {
        init();

        // load returns an id at once and decodes in the background; a play call before a sample is
        // ready plays nothing.
        diceRollId = soundPool.load(context, R.raw.dice_roll, 1);
        clickCheckId = soundPool.load(context, R.raw.click_chk, 1);
        tapEmptyId = soundPool.load(context, R.raw.tap_empty, 1);
        slideOneId = soundPool.load(context, R.raw.slide_1, 1);
        slideTwoId = soundPool.load(context, R.raw.slide_2, 1);
        slideThreeId = soundPool.load(context, R.raw.slide_3, 1);
        scoreId = soundPool.load(context, R.raw.score, 1);
        winId = soundPool.load(context, R.raw.win, 1);
        loseId = soundPool.load(context, R.raw.you_lose, 1);
        yesId = soundPool.load(context, R.raw.yes, 1);
        noId = soundPool.load(context, R.raw.no, 1);
        clickId = soundPool.load(context, R.raw.click, 1);

        // Read only here; setMuted keeps it in step afterwards.
        muted = AppPreferences.get(context).getBoolean("sfx_mute", false);
    }

    public static boolean isMuted() {
        return muted;
    }

    public static void setEnabled(boolean enabled) {
        SoundManager.enabled = enabled;
    }

    public void playClickCheck() {
        if (!muted && enabled) {
            soundPool.play(clickCheckId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playClick() {
        if (!muted && enabled) {
            // Priority 3 versus 1 for taps and slides: when all five streams are busy, SoundPool
            // stops the lowest-priority stream to make room.
            soundPool.play(clickId, 1.0f, 1.0f, 3, 0, 1.0f);
        }
    }

    public void playDiceRoll() {
        if (!muted && enabled) {
            soundPool.play(diceRollId, 1.0f, 1.0f, 3, 0, 1.0f);
        }
    }

    public void playScore() {
        if (!muted && enabled) {
            // Volume 0.2 on both channels, a fifth of the other effects.
            soundPool.play(scoreId, 0.2f, 0.2f, 2, 0, 1.0f);
        }
    }

    public void playSlide() {
        if (!muted && enabled) {
            // nextInt(3) returns 0, 1 or 2, so one of the three slide samples plays, each about a
            // third of the time.
            switch (random.nextInt(3)) {
                case 0:
                    soundPool.play(slideOneId, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 1:
                    soundPool.play(slideTwoId, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 2:
                    soundPool.play(slideThreeId, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
            }
        }
    }

    public void playTapEmpty() {
        if (!muted && enabled) {
            soundPool.play(tapEmptyId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playNo() {
        if (!muted && enabled) {
            soundPool.play(noId, 1.0f, 1.0f, 3, 0, 1.0f);
        }
    }

    public void playYes() {
        if (!muted && enabled) {
            soundPool.play(yesId, 1.0f, 1.0f, 3, 0, 1.0f);
        }
    }

    public void playWin() {
        if (!muted && enabled) {
            soundPool.play(winId, 1.0f, 1.0f, 3, 0, 1.0f);
        }
    }

    public void playLose() {
        if (!muted && enabled) {
            soundPool.play(loseId, 1.0f, 1.0f, 3, 0, 1.0f);
        }
    }

    /**
     * Persists the value before changing the static flag; it affects later play calls, not sounds
     * already playing.
     */
    public void setMuted(Context context, boolean muted) {
        AppPreferences.get(context).putBoolean("sfx_mute", muted).apply();
        SoundManager.muted = muted;
    }
}
