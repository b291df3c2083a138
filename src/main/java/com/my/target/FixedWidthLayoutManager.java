/*
 * LinearLayoutManager whose S override overwrites each child's layout-params width with a value
 * computed from n, then passes the view on to the superclass S.
 */
package com.my.target;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedWidthLayoutManager extends LinearLayoutManager {
    
    @Override
    public final void S(View view) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int cellWidth = (int) (n * 0.0F);
        layoutParams.width = cellWidth;
        super.S(view);
    }
}
