/*
 * Moves the view in a straight line from offset (p0X, p0Y) to (p1X, p1Y), with the position linear
 * in interpolated time.
 */
package com.sybebex.ospcore.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class TraslateAnimation extends Animation {
    private float p0X, p0Y;
    private float p1X, p1Y;
    private float sx, sy;
    private float dx, dy;
    private double pi;
    public TraslateAnimation(float p0X, float p0Y,float p1X, float p1Y){
        this.p0X = p0X;
        this.p0Y = p0Y;
        this.p1X = p1X;
        this.p1Y = p1Y;
    }
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear interpolation: with p0X=0, p1X=100 and t=0.25, dx is 25; t=1 gives exactly p1X.
        dx = p0X + (p1X -p0X)*interpolatedTime;
        dy = p0Y + (p1Y -p0Y)*interpolatedTime;
        // postTranslate appends the shift after whatever the matrix already holds instead of
        // replacing it.
        t.getMatrix().postTranslate(dx,dy);
    }
    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
