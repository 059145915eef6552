/*
 * A pulse animation in which the view grows by at most ten percent and shrinks back, following
 * half a sine wave over the run.
 */
package com.sybebex.ospcore.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ScaleAnimation extends Animation {
    private float sx, sy;
    private double pi, angle=0;
    public ScaleAnimation(float sx,float sy){
        this.sx = sx;
        this.sy = sy;
        pi=Math.PI;
    }
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        angle= (float) (pi*interpolatedTime);
        // At t=0.5 the angle is pi/2 and sin gives 1, so the scale is 1.10; at t=0 and t=1 it is
        // 1.0.
        sx = (float) (0.10*(Math.sin(angle))) + 1.0f;
        sy = (float) (0.10*(Math.sin(angle))) + 1.0f;
        // setScale replaces the matrix, scaling about its origin.
        t.getMatrix().setScale(sx, sy);
    }
    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
