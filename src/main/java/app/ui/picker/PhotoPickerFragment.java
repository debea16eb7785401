/*
 * Fragment offering three buttons: pick photos from the album, take one with the camera, or
 * cancel. Both pickers go through PictureSelector, turn the returned LocalMedia list into a file
 * map with PictureUtils.buildFileMap, hand it to the callback if one is set, and then dismiss. The
 * album limit is maxSelectNum minus selectedCount, so selectedCount must be set before the album
 * opens to account for earlier picks. Views are looked up through a per-fragment id cache that is
 * emptied when the view is destroyed.
 */
package app.ui.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ruffian.library.widget.RTextView;

import app.R;
import app.base.ui.BaseFragment;
import app.system.device.GlideImageEngine;
import app.system.device.PictureUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PhotoPickerFragment extends BaseFragment {
    /**
     * Both static fields refer to the same Factory.
     */
    public static final PhotoPickerFragment.Factory factory = new PhotoPickerFragment.Factory((DefaultConstructorMarker) null);
    public static final PhotoPickerFragment.Factory Companion = factory;
    /**
     * Count of images already chosen elsewhere; it is subtracted from maxSelectNum to cap album
     * picks.
     */
    public int selectedCount;
    public OnImagesSelectedListener callback;
    /**
     * Default cap of 9; with selectedCount 4, the album allows 5 more.
     */
    public int maxSelectNum = 9;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((RTextView) this._$_findCachedViewById(R.id.bt_album)).setOnClickListener((new View.OnClickListener() {
            // The buttons are found through the cached lookup, so they must exist in the layout
            // returned by onCreateView.
            public final void onClick(View it) {
                PhotoPickerFragment.this.openGallery2();
            }
        }));
        ((RTextView) this._$_findCachedViewById(R.id.bt_camera)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                PhotoPickerFragment.this.openCamera2();

            }
        }));
        ((RTextView) this._$_findCachedViewById(R.id.cancel)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                // Cancel closes the fragment without calling the callback.
                PhotoPickerFragment.this.dismiss();
            }
        }));
    }

    public final void openCamera2() {

        // The camera path sets no count limit and no image engine.
        PictureSelector.create(PhotoPickerFragment.this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        // Keys and file choice come from PictureUtils; this code only forwards the
                        // map.
                        Map<String, File> fileMap = PictureUtils.INSTANCE.buildFileMap(result);
                        PhotoPickerFragment.OnImagesSelectedListener listener = PhotoPickerFragment.this.getCallback();
                        if (listener != null) {
                            listener.onImagesSelected(fileMap);
                        }

                        // The fragment closes after every result, whether or not a callback is
                        // set.
                        PhotoPickerFragment.this.dismissAllowingStateLoss();

                    }

                    // Cancelling the picker leaves this fragment open.
                    @Override
                    public void onCancel() {

                    }
                });

    }

    public final void openGallery2() {
        PictureSelector.create(PhotoPickerFragment.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.INSTANCE)
                .setMaxSelectNum(this.maxSelectNum - this.selectedCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Map<String, File> fileMap = PictureUtils.INSTANCE.buildFileMap(result);
                        PhotoPickerFragment.OnImagesSelectedListener listener = PhotoPickerFragment.this.getCallback();
                        if (listener != null) {
                            listener.onImagesSelected(fileMap);
                        }
                        PhotoPickerFragment.this.dismissAllowingStateLoss();

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    public final OnImagesSelectedListener getCallback() {
        return this.callback;
    }

    public final void setCallback(OnImagesSelectedListener callback) {
        this.callback = callback;
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Lazily filled map from view id to view, valid only for the current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void _$_clearFindViewByIdCache() {

        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views from a destroyed hierarchy being returned after the view is
        // recreated.
        _$_clearFindViewByIdCache();
    }

    /**
     * Returns the cached view, or else looks it up under getView and caches it. It returns null
     * when there is no view yet or the id is absent; a null is never cached, so a later call
     * retries the lookup.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        Integer key = id;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(key, view);
                }
            }
        }

        return view;
    }


    public interface OnImagesSelectedListener {
        void onImagesSelected(Map<String, ? extends File> files);
    }

    /**
     * Creates fragments with no arguments; callback, selectedCount and maxSelectNum are set on the
     * instance afterwards.
     */
    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PhotoPickerFragment newInstance() {
            return new PhotoPickerFragment();
        }
    }
}
