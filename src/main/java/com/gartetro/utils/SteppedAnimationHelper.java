/*
 * Keeps a current step clamped between a minimum and maximum, and maps a continuous animated value
 * onto the two steps around it through the subclass hook setAnimatedValueForStep. setAnimatedValue
 * drives each frame, and updateStepForAnimatedValue moves the step once a value settles.
 */
package com.gartetro.utils;

public abstract class SteppedAnimationHelper {

    private final int minStep;
    private final int maxStep;
    private int step;

    public SteppedAnimationHelper(int maxStep) {
        this(0, 0, maxStep);
    }

    public SteppedAnimationHelper(int initialStep, int minStep, int maxStep) {
        step = initialStep;
        this.minStep = minStep;
        this.maxStep = maxStep;
    }

    public void setAnimatedValue(float value) {
        // A positive value animates the current step and holds the previous step full. Zero or
        // below holds the current step empty and rewinds the previous one, so -0.3 gives the
        // previous step 0.7.
        if (value > 0) {
            setAnimatedValueForStep(step - 1, 1.0f);
            setAnimatedValueForStep(step, value);
        } else {
            setAnimatedValueForStep(step, 0.0f);
            setAnimatedValueForStep(step - 1, value + 1.0f);
        }
    }

    public int getStep() {
        return step;
    }

    public boolean canMoveForward() {
        return step < maxStep;
    }

    public boolean canMoveBackward() {
        return step > minStep;
    }

    public void updateStepForAnimatedValue(float animatedValue) {
        // Rounds the settled value to a whole step and clamps it. For example, step 2 with max 3
        // and value 0.98 gives 3.
        step = Math.max(minStep, Math.min(maxStep, step + Math.round(animatedValue)));
    }

    protected abstract void setAnimatedValueForStep(int step, float value);

}
