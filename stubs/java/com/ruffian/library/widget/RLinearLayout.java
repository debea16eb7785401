// Stand-in for RWidgetHelper's com.ruffian.library.widget.RLinearLayout (the library is not served here).
// The app's code and layouts use it only as a plain LinearLayout (no RWidgetHelper attribute or helper
// call), so it is one; layouts inflate it through the (Context, AttributeSet) constructor.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {
    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
