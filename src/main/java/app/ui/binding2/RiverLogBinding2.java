/*
 * Binds a river log form to a RiverLogVM. Three ObservableField values and five LiveData values
 * are read into text views, edit fields and block visibility, while three edit fields write their
 * text back through InverseBindingListener callbacks. Each observed value owns one bit of
 * mDirtyFlags (0x1 to 0x80); setting the view model adds 0x100 and invalidateAll sets 0x200.
 * Change handlers OR bits in under the lock, and executeBindings takes and clears them,
 * re-registers observers and refreshes only views whose masks match. The constructor's
 * invalidateAll drives the first full pass, which also attaches the text watchers and the submit
 * button's click command.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.ClickCommand;
import app.ui.common.ClickUtils;

import com.hm.river.platform.R;
import com.hm.river.platform.ui.view.FlowRadioGroup;
import com.hm.river.platform.viewmodels.activity.RiverLogVM;
import com.ruffian.library.widget.REditText;

public class RiverLogBinding2 extends RiverLogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the slot, 11 to 30, for each view it must find by resource id. The
     * constructor reads slots 0, 1, 4, 5, 7, 8 and 10 into its own fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 11);
        sViewsWithIds.put(R.id.img_resh_loc, 12);
        sViewsWithIds.put(R.id.ins_layout, 13);
        sViewsWithIds.put(R.id.group_type, 14);
        sViewsWithIds.put(R.id.rb_ab, 15);
        sViewsWithIds.put(R.id.rb_nor, 16);
        sViewsWithIds.put(R.id.sp_big, 17);
        sViewsWithIds.put(R.id.sp_small, 18);
        sViewsWithIds.put(R.id.pic_list, 19);
        sViewsWithIds.put(R.id.group_issure_type, 20);
        sViewsWithIds.put(R.id.rb_evi, 21);
        sViewsWithIds.put(R.id.rb_not_handled_yet, 22);
        sViewsWithIds.put(R.id.rb_need_to_report, 23);
        sViewsWithIds.put(R.id.tv_zz_img, 24);
        sViewsWithIds.put(R.id.zz_list, 25);
        sViewsWithIds.put(R.id.video_layout, 26);
        sViewsWithIds.put(R.id.se_video, 27);
        sViewsWithIds.put(R.id.selectLayout, 28);
        sViewsWithIds.put(R.id.tv_name, 29);
        sViewsWithIds.put(R.id.btn_select_sender, 30);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Views updated by executeBindings: titleText3 shows the problem title and countText2 the
     * address. The two visible blocks follow isInspecting, and optionalBlock follows
     * isNeedReextract.
     */
    public final TextView titleText3;
    public final Button submitButton;
    public final LinearLayout visibleBlockA;
    public final TextView countText2;
    public final LinearLayout visibleBlockB;
    public final LinearLayout optionalBlock;
    // callbacks: write the edited text back into the view model
    public InverseBindingListener callbackEditContent = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes startTimeEdit's text into the solutionText LiveData, reading mViewModel at
            // call time. Nothing is written while the model or that LiveData is null. The other
            // two callbacks pair endTimeEdit with description and keywordEdit with title.
            String value = TextViewBindingAdapter.getTextString(startTimeEdit);
            RiverLogVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSolutionText = viewModel.getSolutionText();
                if (viewModelSolutionText != null) {
                    viewModelSolutionText.setValue(value);
                }
            }
        }
    };
    /**
     * Writes endTimeEdit's text into description, the same LiveData that executeBindings pushes
     * back into endTimeEdit under flag 0x8.
     */
    public InverseBindingListener callbackEditDetail = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(endTimeEdit);
            RiverLogVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    viewModelDescription.setValue(value);
                }
            }
        }
    };
    /**
     * Writes keywordEdit's text into title, the LiveData shown in keywordEdit under flag 0x40.
     */
    public InverseBindingListener callbackEditSecond = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(keywordEdit);
            RiverLogVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(value);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    public RiverLogBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 31-slot array, slots 0 to 30, one per bound or id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public RiverLogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the observed-field count, matching local ids 0 to 7 registered in executeBindings.
        // The casts are positional arguments, so their order must follow the superclass
        // constructor's parameters.
        super(bindingComponent, root, 8
            , (ImageView) bindings[11]
            , (ImageView) bindings[30]
            , (REditText) bindings[9]
            , (REditText) bindings[6]
            , (FlowRadioGroup) bindings[20]
            , (RadioGroup) bindings[14]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[19]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[22]
            , (ImageView) bindings[27]
            , (RelativeLayout) bindings[28]
            , (Spinner) bindings[17]
            , (Spinner) bindings[18]
            , (EditText) bindings[3]
            , (TextView) bindings[29]
            , (TextView) bindings[24]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[26]
            , (RecyclerView) bindings[25]
            );
        // Clears tags of the bound views after mapping, including the superclass fields
        // startTimeEdit, endTimeEdit, keywordEdit and countText.
        this.startTimeEdit.setTag(null);
        this.endTimeEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText3 = (TextView) bindings[1];
        this.titleText3.setTag(null);
        this.submitButton = (Button) bindings[10];
        this.submitButton.setTag(null);
        this.visibleBlockA = (LinearLayout) bindings[4];
        this.visibleBlockA.setTag(null);
        this.countText2 = (TextView) bindings[5];
        this.countText2.setTag(null);
        this.visibleBlockB = (LinearLayout) bindings[7];
        this.visibleBlockB.setTag(null);
        this.optionalBlock = (LinearLayout) bindings[8];
        this.optionalBlock.setTag(null);
        this.keywordEdit.setTag(null);
        this.countText.setTag(null);
        // Registers the binding on the root, then invalidateAll replaces the all-ones initial
        // mDirtyFlags with 0x200 so the first pass refreshes everything.
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 3 is accepted, cast to RiverLogVM, and a wrong type throws ClassCastException;
        // other ids return false. A null model is allowed: the next pass sets texts to null,
        // passes a null submit command with 0, and hides all three blocks because safeUnbox yields
        // false.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((RiverLogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 falls in every guard mask in executeBindings (0x3ff and each 0x3xx), so
                // the next pass rereads all values, re-registers all observers and reattaches the
                // text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit remains, until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(RiverLogVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 falls inside every 0x3xx mask but not the 0x200 watcher mask. A new model
            // therefore rereads every value and the submit command while the existing watchers
            // stay; they look up mViewModel when they fire.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match those passed to updateRegistration and updateLiveDataRegistration
        // in executeBindings: 0 originalDescription, 1 isInspecting, 2 problemTitle, 3
        // description, 4 isNeedReextract, 5 address, 6 title, 7 solutionText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextV((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelToggleA((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTextA((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTextD((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelToggleB((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTextB((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelTextS((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTextC((MutableLiveData<String>) object, fieldId);
            default :
                return false;
        }
    }
    public final boolean onChangeViewModelToggleA(ObservableField<Boolean> viewModelToggleA, int fieldId) {
        // Each handler sets its bit only for fieldId 0 and returns true so the base class
        // schedules a rebind; other fieldIds return false. Here isInspecting sets 0x2, which
        // refreshes both visible blocks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * title sets 0x40, which refreshes keywordEdit.
     */
    public final boolean onChangeViewModelTextS(MutableLiveData<String> viewModelTextS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * description sets 0x8, which refreshes endTimeEdit.
     */
    public final boolean onChangeViewModelTextD(MutableLiveData<String> viewModelTextD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * solutionText sets 0x80, which refreshes startTimeEdit.
     */
    public final boolean onChangeViewModelTextC(MutableLiveData<String> viewModelTextC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * originalDescription sets 0x1, which refreshes countText.
     */
    public final boolean onChangeViewModelTextV(ObservableField<String> viewModelTextV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * isNeedReextract sets 0x10, which refreshes optionalBlock's visibility.
     */
    public final boolean onChangeViewModelToggleB(ObservableField<Boolean> viewModelToggleB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * problemTitle sets 0x4, which refreshes titleText3.
     */
    public final boolean onChangeViewModelTextA(MutableLiveData<String> viewModelTextA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * address sets 0x20, which refreshes countText2.
     */
    public final boolean onChangeViewModelTextB(MutableLiveData<String> viewModelTextB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, so updates arriving during the pass set new bits
        // and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RiverLogVM viewModel = mViewModel;
        ClickCommand viewModelSubmitCallback;
        int visibleAGetVisibleTypeOrVisible;
        java.lang.String viewModelSolutionText;
        java.lang.String viewModelTextDGetValue1;
        long viewModelMaxRetriesGetValue;
        java.lang.String viewModelTextAGetValue;
        java.lang.String viewModelTitleGetValue;
        java.lang.String viewModelAddressGetValue1;
        java.lang.String viewModelTextVGet1;
        int visibleBGetVisibleTypeOrVisible;

        // 0x3ff covers flags 0x1 through 0x200. With none set, the defaults in the else branch are
        // used and every view update is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // submitCallback and maxRetries are read together, only on a model change or full
            // refresh. A null model gives a null command and 0.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel.submitCallback and viewModel.maxRetries
                viewModelSubmitCallback = viewModel.getSubmitCallback();
                viewModelMaxRetriesGetValue = viewModel.getMaxRetries();
            } else {
                viewModelMaxRetriesGetValue = 0L;
                viewModelSubmitCallback = null;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> viewModelTextV = null;
                if (viewModel != null) {
                    // read viewModel.getOriginalDescription()
                    viewModelTextV = viewModel.getOriginalDescription();
                }
                // Uses updateRegistration rather than the LiveData variant because
                // originalDescription is an ObservableField. Passing null drops the old
                // registration.
                updateRegistration(0, viewModelTextV);
                if (viewModelTextV != null) {
                    viewModelTextVGet1 = viewModelTextV.get();
                } else {
                    viewModelTextVGet1 = null;
                }
            } else {
                viewModelTextVGet1 = null;
            }
            long toggleAFlags = dirtyFlags & 0x302L;
            // GONE is preset for optionalBlock. Only a true isNeedReextract below changes it, and
            // when the 0x310 read is skipped it becomes VISIBLE, but optionalBlock is then not
            // updated either.
            visibleBGetVisibleTypeOrVisible = View.GONE;
            if (toggleAFlags != 0) {
                ObservableField<Boolean> viewModelToggleA = null;
                if (viewModel != null) {
                    // read viewModel.isInspecting()
                    viewModelToggleA = viewModel.isInspecting();
                }
                updateRegistration(1, viewModelToggleA);
                // safeUnbox maps a null field or null value to false. Example: isInspecting
                // holding true gives VISIBLE, while holding null gives false and GONE.
                boolean viewModelToggleAGet = ViewDataBinding.safeUnbox(viewModelToggleA != null ? viewModelToggleA.get() : null);
                if (toggleAFlags != 0) {
                    // Records the branch taken as 0x800 for true or 0x400 for false in the local
                    // snapshot; mDirtyFlags itself is not touched.
                    dirtyFlags |= viewModelToggleAGet ? 0x800L : 0x400L;
                }
                // read viewModel.isInspecting().get() ? View.VISIBLE : View.GONE
                if (!viewModelToggleAGet) {
                    visibleAGetVisibleTypeOrVisible = View.GONE;
                } else {
                    visibleAGetVisibleTypeOrVisible = View.VISIBLE;
                }
            } else {
                // With 0x302 clear this VISIBLE default goes unapplied, because the visibility
                // update below uses the same mask.
                visibleAGetVisibleTypeOrVisible = View.VISIBLE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.getProblemTitle()
                    viewModelTitle = viewModel.getProblemTitle();
                }
                // problemTitle feeds titleText3 under registration 2, which must stay in step with
                // case 2 of onFieldChange.
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTextAGetValue = viewModelTitle.getValue();
                } else {
                    viewModelTextAGetValue = null;
                }
            } else {
                viewModelTextAGetValue = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> viewModelTextDGet = null;
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    viewModelTextDGet = viewModel.getDescription();
                }
                // Registration 3 keeps endTimeEdit in step with description, the value
                // callbackEditDetail writes.
                updateLiveDataRegistration(3, viewModelTextDGet);
                if (viewModelTextDGet != null) {
                    viewModelTextDGetValue1 = viewModelTextDGet.getValue();
                } else {
                    viewModelTextDGetValue1 = null;
                }
            } else {
                viewModelTextDGetValue1 = null;
            }
            long toggleBFlags = dirtyFlags & 0x310L;
            if (toggleBFlags != 0) {
                ObservableField<Boolean> viewModelToggleB = null;
                if (viewModel != null) {
                    // read viewModel.isNeedReextract()
                    viewModelToggleB = viewModel.isNeedReextract();
                }
                updateRegistration(4, viewModelToggleB);
                // Example: isNeedReextract true gives VISIBLE; false or null keeps the preset
                // GONE.
                boolean viewModelToggleBGet = ViewDataBinding.safeUnbox(viewModelToggleB != null ? viewModelToggleB.get() : null);
                if (toggleBFlags != 0) {
                    dirtyFlags |= viewModelToggleBGet ? 0x2000L : 0x1000L;
                }
                if (viewModelToggleBGet) {
                    visibleBGetVisibleTypeOrVisible = View.VISIBLE;
                }
            } else {
                visibleBGetVisibleTypeOrVisible = View.VISIBLE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> viewModelAddress = null;
                if (viewModel != null) {
                    // read viewModel.getAddress()
                    viewModelAddress = viewModel.getAddress();
                }
                // address is shown in countText2 under registration 5.
                updateLiveDataRegistration(5, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGetValue1 = viewModelAddress.getValue();
                } else {
                    viewModelAddressGetValue1 = null;
                }
            } else {
                viewModelAddressGetValue1 = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> viewModelTextS = null;
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTextS = viewModel.getTitle();
                }
                // title goes to keywordEdit under registration 6.
                updateLiveDataRegistration(6, viewModelTextS);
                if (viewModelTextS != null) {
                    viewModelTitleGetValue = viewModelTextS.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> viewModelTextC = null;
                if (viewModel != null) {
                    // read viewModel.getSolutionText()
                    viewModelTextC = viewModel.getSolutionText();
                }
                // solutionText goes to startTimeEdit under registration 7.
                updateLiveDataRegistration(7, viewModelTextC);
                if (viewModelTextC != null) {
                    viewModelSolutionText = viewModelTextC.getValue();
                } else {
                    viewModelSolutionText = null;
                }
            } else {
                viewModelSolutionText = null;
            }
        } else {
            // Defaults for a pass with no known flag. None of them reaches a view, because every
            // update below needs a bit inside 0x3ff.
            viewModelMaxRetriesGetValue = 0L;
            viewModelSolutionText = null;
            viewModelSubmitCallback = null;
            visibleAGetVisibleTypeOrVisible = View.VISIBLE;
            visibleBGetVisibleTypeOrVisible = View.VISIBLE;
            viewModelTextVGet1 = null;
            viewModelAddressGetValue1 = null;
            viewModelTitleGetValue = null;
            viewModelTextAGetValue = null;
            viewModelTextDGetValue1 = null;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Each update reuses the exact mask of its read, so a view only receives a value read
            // in this pass.
            TextViewBindingAdapter.setText(this.startTimeEdit, viewModelSolutionText);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Watchers go on only in the full 0x200 pass, so a model swap keeps them. Each
            // callback reads mViewModel when it fires.
            TextViewBindingAdapter.setTextWatcher(this.startTimeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, callbackEditContent);
            TextViewBindingAdapter.setTextWatcher(this.endTimeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, callbackEditDetail);
            TextViewBindingAdapter.setTextWatcher(this.keywordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, callbackEditSecond);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeEdit, viewModelTextDGetValue1);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.titleText3, viewModelTextAGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The third argument is the view model's getMaxRetries() value, or 0 when the model is
            // null.
            ClickUtils.throttleClickDelayed(this.submitButton, viewModelSubmitCallback, viewModelMaxRetriesGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Both blocks take the isInspecting result: true shows both, and false or null hides
            // both.
            this.visibleBlockA.setVisibility(visibleAGetVisibleTypeOrVisible);
            this.visibleBlockB.setVisibility(visibleAGetVisibleTypeOrVisible);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.countText2, viewModelAddressGetValue1);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Follows isNeedReextract only. Guarded by 0x310, so the VISIBLE default from a
            // skipped read is never applied.
            this.optionalBlock.setVisibility(visibleBGetVisibleTypeOrVisible);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.keywordEdit, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // countText shows originalDescription, the ObservableField under registration 0.
            TextViewBindingAdapter.setText(this.countText, viewModelTextVGet1);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.getOriginalDescription()
    //   flag 1 (0x2L): viewModel.isInspecting()
    //   flag 2 (0x4L): viewModel.getProblemTitle()
    //   flag 3 (0x8L): viewModel.getDescription()
    //   flag 4 (0x10L): viewModel.isNeedReextract()
    //   flag 5 (0x20L): viewModel.getAddress()
    //   flag 6 (0x40L): viewModel.getTitle()
    //   flag 7 (0x80L): viewModel.getSolutionText()
    //   flag 8 (0x100L): viewModel
    //   flag 9 (0x200L): null
}
