/*
 * Describes one animation segment: start and end values, the frame where it begins, an optional
 * end frame, and either one interpolator or separate x and y ones. Frames are converted to
 * fractions of the owning composition's duration. These are computed lazily and cached in
 * startProgress and endProgress, with Float.MIN_VALUE meaning not yet computed. containsProgress
 * tests a progress against the half-open range these getters yield, and getEndProgress builds on
 * getStartProgress.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    @Nullable
    public final LottieComposition composition;
    public final T startValue;
    public T endValue;

    @Nullable
    public final Interpolator interpolator;

    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;

    public final float startFrame;

    @Nullable
    public Float endFrame;
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE is the not-yet-computed marker checked by getStartProgress and
     * getEndProgress; the first call to each fills its value in.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;

    public float getStartProgress() {
        // Without a composition there is no duration to divide by, so the keyframe starts at
        // progress 0.
        if (this.composition == null) {
            return 0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: with a composition start frame of 10 and a duration of 100 frames,
            // startFrame 35 gives (35 - 10) / 100 = 0.25.
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgress;
    }

    public Keyframe(LottieComposition composition, @Nullable T startValue,
                    @Nullable T endValue, @Nullable Interpolator interpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets only the per-axis interpolators and leaves interpolator null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue,
                    @Nullable T endValue, @Nullable Interpolator xInterpolator,
                    @Nullable Interpolator yInterpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, @Nullable T startValue,
                    @Nullable T endValue, @Nullable Interpolator interpolator,
                    @Nullable Interpolator xInterpolator,
                    @Nullable Interpolator yInterpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: with no composition its progress range is always 0 to 1, and with no
     * interpolators isStatic returns true.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * The end is exclusive, so a progress exactly at one keyframe's end falls to the next
     * keyframe, and progress 1 lies outside a keyframe that has no composition.
     */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (this.endProgress == Float.MIN_VALUE) {
            // A null endFrame makes the keyframe run to the end of the composition.
            if (this.endFrame == null) {
                this.endProgress = 1f;
            } else {
                float startProgress = this.getStartProgress();
                float frameDelta = this.endFrame - this.startFrame;
                // Continuing the start example: endFrame 60 gives (60 - 35) / 100 = 0.25, so
                // endProgress = 0.25 + 0.25 = 0.5.
                float progressDelta = frameDelta / this.composition.getDurationFrames();
                this.endProgress = startProgress + progressDelta;
            }
        }
        return this.endProgress;
    }

    /**
     * True when none of the interpolators is set.
     */
    public boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return new StringBuilder("Keyframe{startValue=").append(this.startValue).append(", endValue=").append(this.endValue).append(", startFrame=").append(this.startFrame).append(", endFrame=").append(this.endFrame).append(", interpolator=").append(this.interpolator).append('}').toString();
    }
}
