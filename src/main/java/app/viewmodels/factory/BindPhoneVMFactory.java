package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.BindPhoneVM;

import app.net.service.UserService;

import g.a.a;

/**
 * Builds a BindPhoneVM per call; bindPhoneRepoProvider supplies the UserService.
 */
public final class BindPhoneVMFactory implements b_2<BindPhoneVM> {
    public final a<Context> contextProvider;
    public final a<UserService> bindPhoneRepoProvider;

    public BindPhoneVMFactory(a<Context> contextProvider, a<UserService> bindPhoneRepoProvider) {
        this.contextProvider = contextProvider;
        this.bindPhoneRepoProvider = bindPhoneRepoProvider;
    }

    @Override
    public BindPhoneVM a(x savedStateHandle) {
        // Arguments go in the order Context, savedStateHandle, then the service, as BindPhoneVM
        // takes them.
        return new BindPhoneVM(contextProvider.get(), savedStateHandle, bindPhoneRepoProvider.get());
    }
}
