/*
 * Starts a list of animators together in one AnimatorSet and puts a do-nothing animator at the
 * front, timed to last until the latest child animation ends.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorSets {
    public static void playSequentiallyWithDelay(AnimatorSet animatorSet, ArrayList animators) {
        int size = animators.size();
        long maxEndTime = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            long start = animator.getStartDelay();
            long end = start + animator.getDuration();
            maxEndTime = Math.max(maxEndTime, end);
        }
        // Each end is start delay plus duration. With delays 0 and 100 and durations 300 and 250,
        // the ends are 300 and 350, so the placeholder runs 350 ms. The caller's list is changed
        // in place.
        Animator placeHolder = ValueAnimator.ofInt(0, 0);
        placeHolder.setDuration(maxEndTime);
        animators.add(0, placeHolder);

        animatorSet.playTogether(animators);
    }
}
