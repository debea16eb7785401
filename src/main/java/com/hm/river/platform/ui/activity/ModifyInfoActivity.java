/*
 * Lets the user replace their avatar. The current image is loaded from the "headUrl" extra. A tap
 * on the avatar row opens a one-photo picker whose result is kept in avatarFile and previewed, and
 * Save uploads that file through the view model. Save only shows a prompt until a photo has been
 * picked. Once the upload's LiveData emits, an AppConstants event is posted and the screen closes.
 */
package com.hm.river.platform.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.PeopleInfoVM;

import org.greenrobot.eventbus.EventBus;

import app.inject.activity.ModifyInfoBaseActivity;
import app.state.AppConstants;
import app.system.device.ImageLoader;
import app.system.device.ToastUtils;
import app.ui.binding2.LogoSaveBaseBinding;
import app.ui.common.AuthImageLoaderKt;
import app.ui.picker.PhotoPickerFragment;

import java.io.File;
import java.util.Map;

/**
 * 修改头像：shows the current avatar (extra "headUrl"), lets the user pick a photo and saves it as
 * the new avatar.
 */
public final class ModifyInfoActivity extends ModifyInfoBaseActivity<LogoSaveBaseBinding, PeopleInfoVM> {
    /**
     * The photo picked for the new avatar; null until one is picked.
     */
    public File avatarFile;

    @Override
    public int initContentView() {
        return R.layout.activity_modify_info;
    }

    @Override
    public PeopleInfoVM initViewModel() {
        return new ViewModelProvider(this).get(PeopleInfoVM.class);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public void initView() {
        AuthImageLoaderKt.loadImage(getBinding().imgMyLogo, getIntent().getStringExtra("headUrl"));
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().layoutMyLogo.setOnClickListener(v -> pickPhoto());
        getBinding().btSave.setOnClickListener(v -> {
            // Without a picked file there is nothing to upload, so the user is prompted and no
            // request is made.
            if (avatarFile == null) {
                ToastUtils.INSTANCE.showCustomToast(this, "请选择头像");
                return;
            }
            // The observer fires when the upload's result arrives; the returned URL is not used
            // here, because onAvatarSaved only notifies and closes.
            getViewModel().uploadAndGetUrl(avatarFile).observe(this, url -> onAvatarSaved());
        });
    }

    public void pickPhoto() {
        PhotoPickerFragment picker = PhotoPickerFragment.factory.newInstance();
        // The picker is limited to a single image, because only one avatar can be set.
        picker.maxSelectNum = 1;
        picker.setCallback(this::onPhotoPicked);
        picker.show(getSupportFragmentManager(), "");
    }

    public void onPhotoPicked(Map<String, ? extends File> files) {
        // An empty map, when the picker returns no choice, keeps the previous pick. Otherwise the
        // first file, the only one maxSelectNum allows, replaces it and the preview is reloaded
        // from that file.
        if (!files.isEmpty()) {
            avatarFile = files.values().iterator().next();
            ImageLoader.INSTANCE.loadFile(this, avatarFile, getBinding().imgMyLogo, ImageLoader.INSTANCE.getDefaultOptions());
        }
    }

    /**
     * The account tab reloads the user, and with it the new avatar, on this event.
     */
    public void onAvatarSaved() {
        EventBus.getDefault().post(new AppConstants());
        ToastUtils.INSTANCE.showCustomToast(this, "头像修改成功");
        finish();
    }
}
