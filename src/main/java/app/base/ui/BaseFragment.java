package app.base.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the choice sheets that slide up from the bottom (the photo picker). Subclasses keep a
 * view cache and clear it through _$_clearFindViewByIdCache.
 */
public abstract class BaseFragment extends BottomSheetDialogFragment {

    public void _$_clearFindViewByIdCache() {
    }
}
