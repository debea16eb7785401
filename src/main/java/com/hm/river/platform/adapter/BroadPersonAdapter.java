/*
 * Lists river sections by level. Each row shows a level heading from buildLevelLabel and, below,
 * the chiefs and then the inspectors, one person per line. The person text comes from
 * ChiefLabelFormatter and InspectorLabelFormatter, which are passed to joinToString.
 */
package com.hm.river.platform.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.SectionSeatX;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BroadPersonAdapter extends BaseQuickAdapter<SectionSeatX, BaseViewHolder> {

    public BroadPersonAdapter() {
        super(R.layout.broad_person_list_item, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SectionSeatX item) {

        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView tvLevel = baseViewHolder.getView(R.id.tv_level);
        TextView tvNameDuty = baseViewHolder.getView(R.id.tv_name_duty);

        tvLevel.setText(buildLevelLabel(item));

        // Joins with newline separators, no prefix or postfix and a limit of -1, so every chief is
        // listed; a null list gives a null label.
        String chiefLabel = item.getChief() == null ? null : CollectionsKt.joinToString(item.getChief(), "\n", "", "", -1, "...", ChiefLabelFormatter.INSTANCE);

        String i_chiefLabel = item.getInspector() == null ? null : CollectionsKt.joinToString(item.getInspector(), "\n", "", "", -1, "...", InspectorLabelFormatter.INSTANCE);

        // The inspector block is added on its own line only when it has text; otherwise only the
        // chief lines are shown.
        if (i_chiefLabel == null || i_chiefLabel.length() == 0) {
            tvNameDuty.setText(chiefLabel);
        } else {
            tvNameDuty.setText(chiefLabel + "\n" + i_chiefLabel);
        }
    }

    /**
     * Levels 0 to 2 build a two-part heading: the chief heading only when chiefs exist, plus the
     * inspector heading on a new line only when inspectors exist. Levels 3 and 4 return a fixed
     * chief heading, and any other level returns "". Example: level 1 with no chiefs and two
     * inspectors gives "" followed by "\n市级督察长：".
     */
    public final String buildLevelLabel(SectionSeatX sectionSeatX) {
        String sb;
        StringBuilder sb2;
        String str;

        switch (sectionSeatX.getLevel()) {
            case 0:
                sb = sectionSeatX.getChief().size() == 0 ? "" : "省级河长：";
                if (sectionSeatX.getInspector().size() == 0) {
                    // No inspectors: the chief heading, or "", is the whole label.
                    return sb;
                }
 
                sb2 = new StringBuilder();
                sb2.append(sb);
                str = "\n省级督察长：";
                break;

            case 1:
                sb = sectionSeatX.getChief().size() == 0 ? "" : "市级河长：";
                if (sectionSeatX.getInspector().size() == 0) {
                    return sb;
                }
 
                sb2 = new StringBuilder();
                sb2.append(sb);
                str = "\n市级督察长：";
                break;

            case 2:
                sb = sectionSeatX.getChief().size() == 0 ? "" : "区级河长：";
                if (sectionSeatX.getInspector().size() == 0) {
                    return sb;
                }
 
                sb2 = new StringBuilder();
                sb2.append(sb);
                str = "\n区级督察长：";
                break;

            case 3:
                return "街级河长：";
            case 4:
                return "村级河长：";
            default:
                return "";
        }
        // The tail shared by levels 0 to 2 appends the inspector heading after the chief part.
        sb2.append(str);
        return sb2.toString();
    }

}
