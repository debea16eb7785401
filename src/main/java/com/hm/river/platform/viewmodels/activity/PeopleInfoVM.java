/*
 * Changes the user's avatar in two network steps. uploadFileToServer sends the image file through
 * FileUpRepo and, on success, passes the returned string to uploadAvatar, which registers it
 * through UserAvatarRepo. Only after both steps succeed is that string posted to avatarUrl.
 * avatarUrl is the one holder created in the constructor and returned by every uploadAndGetUrl
 * call, so observers see the latest avatar. A failure at either step posts UiState.ERROR with its
 * error span to the shared results holder.
 */
package com.hm.river.platform.viewmodels.activity;

import android.content.Context;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.base.ui.BaseViewModel;
import app.net.service.FileUpRepo;
import app.net.service.UserAvatarRepo;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

public final class PeopleInfoVM extends BaseViewModel {

    public UserAvatarRepo userAvatarRepo;
    public FileUpRepo fileUpRepo;
    public MutableLiveData<String> avatarUrl;

    public PeopleInfoVM(Context context,
                        SavedStateHandle savedStateHandle,
                        UserAvatarRepo peopleInfoRepo,
                        FileUpRepo fileUpRepo) {
        super();
        this.userAvatarRepo = peopleInfoRepo;
        this.fileUpRepo = fileUpRepo;
        avatarUrl = new MutableLiveData<String>();
    }

    /**
     * 上传文件后再上传头像
     */
    public final LiveData<String> uploadAndGetUrl(File file){
        uploadFileToServer(file);
        // The returned holder is updated later, and only if both uploads succeed. A failed step
        // leaves it with its previous value.
        return avatarUrl;
    }

    public final MutableLiveData<String> getAvatarUrl() {
        return avatarUrl;
    }

    public final void uploadAvatar(String imgStr){
        userAvatarRepo.uploadAvatar(imgStr, new ResultCallbackAdapter<String>() {
            @Override
            public void onErrorSpan(SpannableString error) {
                MutableLiveData<UiState> results = getResults();
                UiState state = UiState.ERROR;
                state.setErrorSpan(error);
                results.postValue(state);
            }

            @Override
            public void onSuccess(String t_in) {
                // Posts the string it was asked to register, not the reply t_in, so avatarUrl
                // receives the string returned by the file upload.
                getAvatarUrl().postValue(imgStr);
            }

            @Override
            public void onFinish() {
                getResults().postValue(UiState.LOGINTIMEOUT);
            }
        });
    }

    public final void uploadFileToServer(File file) {
        fileUpRepo.uploadFile(file, new ResultCallbackAdapter<String>(){
            @Override
            public void onErrorSpan(SpannableString error) {
                MutableLiveData<UiState> results = getResults();
                UiState state = UiState.ERROR;
                state.setErrorSpan(error);
                results.postValue(state);
            }

            @Override
            public void onSuccess(String str) {
                uploadAvatar(str);
            }

            @Override
            public void onFinish() {
                getResults().postValue(UiState.LOGINTIMEOUT);
            }

        });
    }


}
