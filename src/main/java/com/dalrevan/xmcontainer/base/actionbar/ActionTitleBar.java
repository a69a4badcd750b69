/*
 * Lays out a horizontal bar that holds a white, single-line title. The title takes all the space
 * left after the action items, which are inserted before it so they sit to its left.
 */
package com.dalrevan.xmcontainer.base.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar: the action items on the left, then the title.
 */
public class ActionTitleBar extends LinearLayout {
    private final TextView titleView;

    public ActionTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setSingleLine(true);
        // A width of 0 with a weight of 1 lets the title fill whatever space the items leave.
        addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void addActionItem(ActionItem item) {
        View view = item.getTargetView();
        view.setVisibility(item.getVisibility());
        // Inserting at the title's current index puts each new item just before the title and
        // after the earlier items; the item's own visibility is applied first.
        addView(view, indexOfChild(titleView), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        setVisibility(GONE);
    }
}
