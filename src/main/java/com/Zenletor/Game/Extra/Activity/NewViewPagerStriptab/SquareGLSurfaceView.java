/*
 * A GL surface that forces its height to match its measured width.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class SquareGLSurfaceView extends GLSurfaceView {

    public SquareGLSurfaceView(Context context) {
        super(context);
    }

    public SquareGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The superclass measures first, and then the height is replaced by the width, so a view
        // 480 pixels wide becomes 480 by 480.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
