/*
 * Tip screen that tells the user which notice boards are still unverified in the current
 * assessment period. The comma-separated names from the "msg" extra are placed into a fixed
 * sentence, and each name is colored with colorPrimary. Confirm, limited to one tap per second,
 * opens SelectionChannelActivity and closes this screen, while Cancel only closes it. Views are
 * found through a per-instance id cache.
 */
package com.hm.river.platform.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hm.river.platform.R;

import app.databinding.ViewIds;
import app.inject.activity.BoardTaskTipBaseActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 公示牌核实任务提示页
 */
public final class BoardTaskTipActivity extends BoardTaskTipBaseActivity {
    /**
     * Filled by findCachedViewById, and it lives only as long as this activity instance.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BoardTaskTipActivity() {
    }

    /**
     * Returns the cached view for the id, or looks it up and caches it. Only non-null results are
     * stored, so an id missing from the layout returns null and is looked up again on every call.
     */
    public View findCachedViewById(int id) {
        View cached = this.viewCache
                .get(id);
        View view = cached;
        if (cached == null) {
            cached = this.findViewById(id);
            view = cached;
            if (cached != null) {
                view = cached;
                this.viewCache.put(id, cached);
            }
        }

        return view;
    }

    public final void showTipText() {
        Intent intent = this.getIntent();
        String msg = intent.getStringExtra("msg");
        // When msg is null, string concatenation writes the word null into the text and the
        // highlighting below is skipped.
        CharSequence tipText = "本考核期内您还有" + msg + "内的公示牌未核实,请开始巡河后更新对应公示牌";
        SpannableString spannable = new SpannableString(tipText);
        if (msg != null) {
            // Limit 0 means no limit, so every comma-separated piece is kept. For example, "A,BC"
            // yields A and BC.
            List<String> names = StringsKt.split(msg, new String[]{","}, false, 0);
            if (names != null) {
                Iterator<String> iterator = names.iterator();
                // 高亮每个未核实的公示牌名称
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    // The search starts at index 0 with ignoreCase false, so it is case-sensitive
                    // and only the first occurrence of each name is colored.
                    int occurrenceIndex = StringsKt.indexOf(spannable, name, 0, false);
                    if (occurrenceIndex != -1) {
                        // The fixed prefix is 8 characters, so for msg "A,BC", A spans 8 to 9 and
                        // BC spans 10 to 12, with the end index exclusive.
                        int targetEnd = occurrenceIndex + name.length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                                ContextCompat.getColor(this, R.color.colorPrimary)
                        );
                        spannable.setSpan(colorSpan, occurrenceIndex, targetEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        TextView tvTip = (TextView) this.findCachedViewById(ViewIds.tv_tip);
        tvTip.setText(spannable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showTipText and the button lookups, otherwise
        // findCachedViewById returns null.
        setContentView(R.layout.activity_board_task_tip);
        showTipText();
        Button button = (Button) this.findCachedViewById(ViewIds.confirm);
        // throttleFirst passes only the first tap in each one-second window, so a double tap
        // cannot start two SelectionChannelActivity screens.
        com.jakewharton.rxbinding4.view.RxView.clicks(button).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> onConfirmClicked(this, unit));
        ((Button) this.findCachedViewById(ViewIds.cancel)).setOnClickListener(view -> onCancelClicked(this, view));
    }

    public static final void onConfirmClicked(BoardTaskTipActivity this$0, Unit it) {
        this$0.startActivity(new Intent(this$0, SelectionChannelActivity.class));
        this$0.finish();
    }

    public static final void onCancelClicked(BoardTaskTipActivity this$0, View it) {
        this$0.finish();

    }
}
