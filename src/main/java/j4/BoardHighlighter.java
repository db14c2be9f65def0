/*
 * Tracks the highlight state of one board piece view and animates that view to new positions. The
 * inner and outer highlights are child views of boardView, shown and hidden by id, with boolean
 * flags mirroring them. animateMove runs an x/y ObjectAnimator and, when the context is a
 * GameActivity, plays a slide sound after the start delay. When the animation finishes it runs the
 * callback, posted after finishDelay in GameActivity or run at once in MultiplayerActivity. Each
 * move registers a Cancelable sharing a cancelled flag, so cancelAll stops the animators and turns
 * their pending callbacks into no-ops. boardView must be set before any of these calls.
 */
package j4;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;

import fx.Pair;

import ir.lorlevio.zalnovio.R;
import ir.lorlevio.zalnovio.ui.GameActivity;
import ir.lorlevio.zalnovio.ui.MultiplayerActivity;

import java.util.ArrayList;
import java.util.List;

import app.glide.SoundManager;

public class BoardHighlighter {

    public View boardView;
    public View overlayView;
    public boolean innerHighlighted;
    public boolean outerHighlighted;
    public int owner;
    public int pending;
    public BoardHighlighter parentHighlighter;
    /**
     * Guarded by its own monitor; animateMove appends to it, and cancelAll cancels every entry and
     * then empties it, so each move is cancelled at most once through cancelAll.
     */
    public final List<Cancelable> cancelables = new ArrayList<>();

    /** Slot in the tray once borne off. */
    public int homeIndex;

    public int lastX = -1000;
    public int lastY = -1000;

    public BoardHighlighter(int owner) {
        this.owner = owner;
    }

    public void cancelAll() {
        synchronized (cancelables) {
            for (Cancelable c : cancelables) {
                c.cancel();
            }
            cancelables.clear();
        }
    }

    public void hideInnerHighlight() {
        innerHighlighted = false;
        // GONE removes the inner highlight from layout, whereas hideOuterHighlight uses INVISIBLE
        // and keeps its space.
        boardView.findViewById(R.id.highlight_i).setVisibility(View.GONE);
    }

    public void hideOuterHighlight() {
        outerHighlighted = false;
        boardView.findViewById(R.id.highlight_o).setVisibility(View.INVISIBLE);
    }

    public void animateMove(Context context, Pair pair, int delay, int finishDelay, int duration, Runnable onEnd) {
        // Shared flag set once the animation is cancelled, so the pending callbacks do nothing
        final boolean[] cancelled = {
                false
        };

        PropertyValuesHolder xValue = PropertyValuesHolder.ofFloat("x", pair.getX());
        PropertyValuesHolder yValue = PropertyValuesHolder.ofFloat("y", pair.getY());

        List<PropertyValuesHolder> listValues = new ArrayList<>();
        listValues.add(xValue);
        listValues.add(yValue);

        PropertyValuesHolder[] arrayValues = listValues.toArray(new PropertyValuesHolder[listValues.size()]);

        ObjectAnimator itemAnimator = ObjectAnimator.ofPropertyValuesHolder(
                boardView,
                arrayValues
        );
        itemAnimator.setStartDelay(delay);
        itemAnimator.setDuration(duration);
        itemAnimator.start();
        itemAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Animator.cancel() also delivers onAnimationEnd, so without this check a
                // cancelled move would still run onEnd.
                if (cancelled[0])
                    return;
                try {
                    if (onEnd != null) {
                        // A context that is neither GameActivity nor MultiplayerActivity never
                        // runs onEnd, and exceptions from onEnd or from posting it are swallowed.
                        if (context instanceof GameActivity) {
                            ((GameActivity) context).postDelayedTask(onEnd, finishDelay);
                        } else if (context instanceof MultiplayerActivity) {
                            onEnd.run();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The sound is timed to the start delay rather than to the animator, and it checks the
        // shared flag in case the move was cancelled in the meantime.
        if (context instanceof GameActivity) {
            ((GameActivity) context).postDelayedTask(() -> playSlideIfNotCancelled(cancelled, context), delay);
        }
        synchronized (cancelables) {
            cancelables.add(() -> cancelAnimation(cancelled, itemAnimator));
        }
    }

    private static void playSlideIfNotCancelled(boolean[] cancelled, Context context) {
        if (cancelled[0])
            return;
        SoundManager.getInstance(context).playSlide();
    }

    private static void cancelAnimation(boolean[] cancelled, ObjectAnimator animator) {
        cancelled[0] = true;
        animator.cancel();
    }

    public void showInnerHighlight() {
        setInnerHighlight(false);
    }

    /**
     * With silent true only the flag is set, so innerHighlighted can be true while highlight_i
     * stays hidden.
     */
    public void setInnerHighlight(boolean silent) {
        innerHighlighted = true;
        if (silent) {
            return;
        }
        boardView.findViewById(R.id.highlight_i).setVisibility(View.VISIBLE);
    }

    public void showOuterHighlight() {
        outerHighlighted = true;
        boardView.findViewById(R.id.highlight_o).setVisibility(View.VISIBLE);
    }
}
