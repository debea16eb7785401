package app.viewmodels.factory;

import android.content.Context;

import app.net.service.FileUpRepo;
import app.net.service.UserAvatarRepo;

import e.b.c_2;

import g.a.a;

public final class PeopleInfoVMProvider implements c_2<PeopleInfoVMFactory> {

    /**
     * Creates a new factory on each call. The holders are stored by reference, so they are shared
     * between factories.
     */
    public static PeopleInfoVMFactory create(a<Context> contextProvider, a<UserAvatarRepo> peopleInfoRepoProvider, a<FileUpRepo> appRepoProvider) {
        return new PeopleInfoVMFactory(contextProvider, peopleInfoRepoProvider, appRepoProvider);
    }

}
