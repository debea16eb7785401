package app.viewmodels.factory;

import android.content.Context;

import com.hm.river.platform.db.AppDatabase;

import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.RiverLogRepo;
import app.net.service.RiverLogRepo2;

import e.b.c_2;

import g.a.a;

public final class RiverLogVMProvider implements c_2<RiverLogVMFactory> {

    /**
     * Returns a new factory on each call, with the eight holders passed through in constructor
     * order. A null holder is stored as it is and only throws once the factory calls get() on it.
     */
    public static RiverLogVMFactory create(a<Context> contextProvider, a<RiverLogRepo> deviceRepoProvider, a<RiverLogRepo2> riverLogRepoProvider, a<LocationRepo> logRepoProvider, a<FileUpRepo> appRepoProvider, a<MapBoxLocationRepo> sessionRepoProvider, a<LocationAddressService> profileRepoProvider, a<AppDatabase> appDatabaseProvider) {
        return new RiverLogVMFactory(contextProvider, deviceRepoProvider, riverLogRepoProvider, logRepoProvider, appRepoProvider, sessionRepoProvider,  profileRepoProvider, appDatabaseProvider);
    }

}
