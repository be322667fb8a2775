package com.gartetro.utils;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * Reports drag progress through the callbacks. On release it springs to -1, 0 or 1 and fires the
 * step callback for that direction.
 */
public class SnappingOnTouchListener implements View.OnTouchListener {
    private static final float STIFFNESS = 1000f;
    /**
     * A ratio of 1 is critically damped, so there is no overshoot. skipToEnd on ACTION_DOWN also
     * needs a nonzero ratio.
     */
    private static final float DAMPING = 1.0f;

    /**
     * These thresholds use the normalized units the callbacks return. Velocity is per second
     * because of computeCurrentVelocity(1000).
     */
    private static final double THRESHOLD_VELOCITY = 0.3;
    private static final double THRESHOLD_PROGRESS = 0.5;

    public interface Callbacks {
        void onAnimationFrame(float normalizedProgress);

        void onAnimationComplete(float finalNormalizedProgress);

        void onSnapForward();

        void onSnapBackward();

        float getNormalizedProgress(float touchDownX, float touchDownY, float touchMoveX, float touchMoveY);

        float getNormalizedVelocity(float velocityX, float velocityY);

        boolean canSnapForward();

        boolean canSnapBackward();
    }

    private final Callbacks callbacks;

    private SpringAnimation springAnimation;

    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public SnappingOnTouchListener(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Asks any running spring to jump to its target, so it does not fight the new
                // drag.
                if (springAnimation != null) {
                    springAnimation.skipToEnd();
                    springAnimation = null;
                }
                downX = event.getX();
                downY = event.getY();
                // A fresh tracker per gesture. The down event is not added, so velocity comes only
                // from MOVE samples.
                velocityTracker = VelocityTracker.obtain();
                return true;

            // Cancel is handled like release, so the view always settles on -1, 0 or 1.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Calculate animation's starting progress and velocity.
                float startingProgress = callbacks.getNormalizedProgress(downX, downY, event.getX(), event.getY());
                velocityTracker.computeCurrentVelocity(1000);
                float startingVelocity = callbacks.getNormalizedVelocity(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());

                // Determine which step to move to based on progress and velocity.
                int finalNormalizedProgress = getSnapPosition(startingProgress, startingVelocity);
                // Update step.
                if (finalNormalizedProgress > 0) {
                    // Step callbacks fire at release, before the spring runs, not when it ends.
                    callbacks.onSnapForward();
                } else if (finalNormalizedProgress < 0) {
                    callbacks.onSnapBackward();
                }

                // Create and configure the animation.
                springAnimation = new SpringAnimation(new FloatValueHolder());
                // Progress spans about -1 to 1, so a finer change threshold than the pixel-scale
                // default keeps frames smooth.
                springAnimation.setMinimumVisibleChange(0.001f);
                springAnimation.setSpring(new SpringForce(finalNormalizedProgress));
                springAnimation.getSpring().setStiffness(STIFFNESS);
                springAnimation.getSpring().setDampingRatio(DAMPING);
                // Starts from the finger's last progress and release velocity, so there is no
                // visible jump.
                springAnimation.setStartValue(startingProgress);
                springAnimation.setStartVelocity(startingVelocity);

                springAnimation.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
                    @Override
                    public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                        callbacks.onAnimationFrame(value);
                    }
                });
                springAnimation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                        callbacks.onAnimationComplete(value);
                        // Clears the reference so the next ACTION_DOWN has nothing to skip.
                        springAnimation = null;
                    }
                });
                springAnimation.start();

                // The tracker goes back to the pool here. The next ACTION_DOWN obtains a new one.
                velocityTracker.recycle();
                velocityTracker = null;
                return true;

            case MotionEvent.ACTION_MOVE:
                float progress = callbacks.getNormalizedProgress(downX, downY, event.getX(), event.getY());
                callbacks.onAnimationFrame(progress);
                // The tracker is null after release, or if no ACTION_DOWN came first.
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                return true;
        }
        // Other actions, such as extra pointers, are not consumed.
        return false;
    }

    /**
     * Backward is checked first. Example: progress 0.2 with velocity 0.5 gives 1 if forward is
     * allowed, while 0.2 with velocity 0.1 gives 0.
     */
    private int getSnapPosition(float progress, float velocity) {
        final boolean canSnapBackward = callbacks.canSnapBackward();
        final boolean canSnapForward = callbacks.canSnapForward();

        // If we can move backward, we'll simply set the position to -1 to move one step backward only if:
        // 1. we've scrolled more than THRESHOLD_PROGRESS, or
        // 2. We've scrolled more than 0 and have a velocity of more than THRESHOLD_VELOCITY backward.
        if (canSnapBackward && (progress < -THRESHOLD_PROGRESS || (progress < 0 && velocity < -THRESHOLD_VELOCITY))) {
            return -1;
        }
        // If we can move forward, we'll simply set the position to 1 to move one step forward only if:
        // 1. we've scrolled more than THRESHOLD_PROGRESS, or
        // 2. We've scrolled more than 0 and have a velocity of more than THRESHOLD_VELOCITY forward.
        if (canSnapForward && (progress > THRESHOLD_PROGRESS || (progress > 0 && velocity > THRESHOLD_VELOCITY))) {
            return 1;
        }
        // If we didn't scroll enough in any backward/forward direction, return to original position.
        return 0;
    }
}
