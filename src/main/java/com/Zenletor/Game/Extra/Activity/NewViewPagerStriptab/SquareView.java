/*
 * A square container for a single child: the first child's width under the parent's width spec
 * sets both sides, and the child then fills the result. It needs at least one child, since
 * getChildAt(0) would return null and throw; any further children are neither measured nor laid
 * out.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SquareView extends ViewGroup {

    public SquareView(Context context) {
        super(context);
    }

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        // Coordinates are relative to this view, so the child spans from 0,0 to this view's width
        // and height.
        child.layout(0, 0, r-l, b-t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);

        child.measure(widthMeasureSpec, widthMeasureSpec);

        int width = child.getMeasuredWidth();

        // With an at-most spec of 400 and a child wanting 250, resolveSize gives 250, so the child
        // is remeasured at exactly 250 by 250.
        width = resolveSize(width, widthMeasureSpec);
        int exactly = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        child.measure(exactly, exactly);
        setMeasuredDimension(width, width);
    }
    
}
