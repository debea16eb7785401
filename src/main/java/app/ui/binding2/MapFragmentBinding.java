/*
 * Binds a map fragment layout to a StarPatrolMapBoxFragVM. Three ObservableFields and one LiveData
 * feed four text views, and the view model's location callback is set as a delayed throttled click
 * on subtitleText. Each watched value has its own dirty bit, set by an onChange method that
 * onFieldChange reaches. executeBindings snapshots and clears the bits, re-reads only the matching
 * values and writes only the matching views. mCallback pushes edits of locationText back into the
 * view model's timeObservable.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.common.ClickCommand;
import app.ui.common.ClickUtils;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.fragment.StarPatrolMapBoxFragVM;

public class MapFragmentBinding extends StarPatrolMapBoxBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.mMapView, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(R.id.img_track, 11);
        // Slots 7 to 12 are found through these view ids; slots 0 to 6 are left to mapBindings to
        // fill by their binding tags.
        sViewsWithIds.put(R.id.log_bt, 12);
    }
    // listeners
    public androidx.databinding.InverseBindingListener mCallback = new androidx.databinding.InverseBindingListener() {
        // Runs from the TextWatcher that executeBindings attaches to locationText on a full
        // rebind.
        @Override
        public void onChange() {
            // Inverse binding: locationText's text goes back into viewModel.timeObservable
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            StarPatrolMapBoxFragVM viewModel = MapFragmentBinding.this.viewModel;
            // viewModel.timeObservable != null
            boolean viewModelTimeTextJavaLangObjectNull = false;
            // viewModel.timeObservable
            androidx.databinding.ObservableField<String> viewModelTimeText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model or a null timeObservable drops the edit.
            if (viewModelJavaLangObjectNull) {

                viewModelTimeText = viewModel.getTimeObservable();

                viewModelTimeTextJavaLangObjectNull = (viewModelTimeText) != (null);
                if (viewModelTimeTextJavaLangObjectNull) {

                    // The set triggers onChangeTimeObservable (bit 0x4) and a rebind that rewrites
                    // locationText; setText sees matching text and leaves it.
                    viewModelTimeText.set((callbackArg_0));
                }
            }
        }
    };
    // pending binding flags
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final TextView locationText;
    public final TextView distanceText;
    public final TextView addressText;

    public MapFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: 0 is the root, 1 contentLayout, 2 to 4 the three TextViews, 5 and 6 two views
        // handed to the base, and 7 to 12 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MapFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves registration indices 0 to 3 for nameObservable, addressObservable,
        // timeObservable and issueTitle. The base receives frameLayout, img_back, img_track,
        // iv_location, log_bt, the map view and slots 5 and 6, in its own parameter order.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (com.mapbox.maps.MapView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.locationText = (android.widget.TextView) bindings[2];
        this.locationText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[3];
        this.distanceText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x20; every mask in executeBindings includes it, so the first pass reads every
        // value, attaches mCallback and sets the click handler.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 routes to setViewModel; other ids return false.
        if (3 == variableId) {
            setViewModel((StarPatrolMapBoxFragVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Bits: 0x1 nameObservable, 0x2 addressObservable, 0x4 timeObservable, 0x8 issueTitle, 0x10
     * view model replaced, 0x20 full rebind. Each onChange method ORs in its bit and returns true
     * only when fieldId is 0, which lets ViewDataBinding schedule a rebind.
     */
    public final boolean onChangeNameObservable(androidx.databinding.ObservableField<String> NameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAddressObservable(androidx.databinding.ObservableField<String> AddressObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for localFieldId 3, the index issueTitle is registered under, so its bit is 0x8,
     * while timeObservable at index 2 uses 0x4.
     */
    public final boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeObservable(androidx.databinding.ObservableField<String> TimeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(StarPatrolMapBoxFragVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new view model makes executeBindings re-read
            // and re-register all four values and re-read pollInterval and locationCallback.
            // mCallback's watcher is left as it is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // applies the pending view model values to the views
    @Override
    public void executeBindings() {
        // Example: addressObservable changes, so dirtyFlags is 0x2. Only masks 0x3f and 0x32
        // match, so addressObservable is re-read and distanceText updated while the other views
        // keep their text.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a change that arrives during the
            // pass start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long viewModelPollInterval = 0;
        String nameObservableGet = null;
        String addressObservableGet = null;
        String timeObservableGet = null;
        String viewModelIssueTitleGetValue = null;
        // Read once so that a concurrent setViewModel cannot mix two view models in one pass.
        StarPatrolMapBoxFragVM viewModel = this.viewModel;
        LiveData viewModelIssueTitle = null;
        ClickCommand viewModelLocationCallback = null;
        androidx.databinding.ObservableField<String> nameObservable = null;
        androidx.databinding.ObservableField<String> addressObservable = null;
        androidx.databinding.ObservableField<String> timeObservable = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {
                    // pollInterval and locationCallback come from plain getters with no
                    // registration, so they refresh only on a new view model or a full rebind.
                    // With no view model they stay 0 and null.
                    if (viewModel != null) {
                        // read viewModel.pollInterval
                        viewModelPollInterval = viewModel.getPollInterval();
                        // read viewModel.locationCallback
                        viewModelLocationCallback = viewModel.getLocationCallback();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nameObservable
                        nameObservable = viewModel.getNameObservable();
                    }
                    // A null target also drops any earlier registration at index 0, so an old view
                    // model's field no longer triggers rebinds.
                    updateRegistration(0, nameObservable);


                    if (nameObservable != null) {
                        // read viewModel.nameObservable's value
                        nameObservableGet = nameObservable.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.addressObservable
                        addressObservable = viewModel.getAddressObservable();
                    }
                    updateRegistration(1, addressObservable);


                    if (addressObservable != null) {
                        // read viewModel.addressObservable's value
                        addressObservableGet = addressObservable.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timeObservable
                        timeObservable = viewModel.getTimeObservable();
                    }
                    updateRegistration(2, timeObservable);


                    if (timeObservable != null) {
                        // read viewModel.timeObservable's value
                        timeObservableGet = timeObservable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.issueTitle
                        viewModelIssueTitle = viewModel.getIssueTitle();
                    }
                    // issueTitle changes reach onChangeLiveData only once a LifecycleOwner is set
                    // on this binding, because LiveData is observed through that owner.
                    updateLiveDataRegistration(3, viewModelIssueTitle);

                if(viewModelIssueTitle != null) {
                    // read viewModel.issueTitle's value
                    viewModelIssueTitleGetValue = (java.lang.String) viewModelIssueTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // locationText shows timeObservable, distanceText shows addressObservable and
            // addressText shows nameObservable, as the branches below pair them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, timeObservableGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind; the watcher survives view model changes because
            // mCallback reads the current viewModel field at each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationText, null, null, null, mCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, addressObservableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, nameObservableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelIssueTitleGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // pollInterval is passed as the delay; with no view model the callback is null and the
            // delay is 0.
            ClickUtils.throttleClickDelayed(this.subtitleText, viewModelLocationCallback, viewModelPollInterval);
        }
    }

    // true while bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used in the registration calls of executeBindings: 0 is name,
        // 1 address, 2 time and 3 issueTitle. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAddressObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTimeObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
}
