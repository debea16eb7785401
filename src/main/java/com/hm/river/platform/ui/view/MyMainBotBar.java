package com.hm.river.platform.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hm.river.platform.R;

/**
 * The home screen's bottom bar: one equal-width item per tab. Tapping an item selects it; the
 * selected item is drawn in the primary colour and reported to the listener.
 */
public class MyMainBotBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public OnTabSelectedListener listener;
    public int selectedIndex = -1;

    public MyMainBotBar(Context context) {
        this(context, null);
    }

    public MyMainBotBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the items with one per title, in order; nothing is selected afterwards.
     */
    public void setTabs(String... titles) {
        removeAllViews();
        selectedIndex = -1;
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(titles[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(14);
            item.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            item.setOnClickListener(v -> select(index));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Selects the item at index and reports it, also when it is already selected. An index outside
     * the items is ignored.
     */
    public void select(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == index ? R.color.colorPrimary : R.color.text_gray));
        }
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }
}
