/*
 * Swings a view from one angle to another and back within each run of the animation, rotating
 * about the bottom centre of the view. initialize sets the pivot from the view size before
 * applyTransformation computes the angle for each frame.
 */
package com.cytedex.rhythm.utils;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RhythmAnim extends Animation {
    float mLeftDegrees;
    float mRightDegrees;
    float mPivotX, mPivotY;

    public RhythmAnim(float left, float right) {
        mLeftDegrees = left;
        mRightDegrees = right;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // width / 2 is integer division, so a width of 101 puts the pivot at 50, on the bottom
        // edge.
        mPivotX = width / 2;
        mPivotY = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degree;
        // With left -10 and right 10, time 0 gives -10, 0.25 gives 0, 0.5 gives 10, 0.75 gives 0
        // and 1 gives -10, so the swing ends where it began.
        if (interpolatedTime <= 0.5f) {
            degree = mLeftDegrees + (mRightDegrees - mLeftDegrees) * (2 * interpolatedTime);
        } else {
            degree = mRightDegrees + (mLeftDegrees - mRightDegrees) * (2 * (interpolatedTime - 0.5f));
        }
        Log.e("joker", "degrees: " + degree + "interpolatedTime: " + interpolatedTime);
        float sc = getScaleFactor();
        // Both pivot values are zero only when height is 0 and width is 0 or 1; otherwise the
        // pivot is multiplied by getScaleFactor before rotating.
        if (mPivotX == 0.0f && mPivotY == 0.0f) {
            t.getMatrix().setRotate(degree);
        } else {
            t.getMatrix().setRotate(degree, mPivotX * sc, mPivotY * sc);
        }
    }
}
