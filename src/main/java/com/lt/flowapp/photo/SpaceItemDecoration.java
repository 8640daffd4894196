/*
 * Adds spacing after every RecyclerView item: leftRight pixels on the right and topBottom pixels
 * below, with no left or top gap.
 */
package com.lt.flowapp.photo;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目的间距：每个条目右边留 leftRight，下边留 topBottom
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Applied to every item including the last one in a row, so a grid with leftRight 10 also
        // gets 10 px after its last column.
        outRect.right = leftRight;
        outRect.bottom = topBottom;
    }
}
