/*
 * Produces BootVMFactory instances from four stored providers. The constructor only records them,
 * and get passes them unchanged to the static create, which returns a new factory each time.
 * Separate factories therefore share the same providers, but none of them reads a dependency until
 * its own create call.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AppMsgRepo;
import app.net.service.BootRepo;
import app.net.service.RiverLogRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootVMProvider implements Factory<BootVMFactory> {

    /**
     * The argument order follows the BootVMFactory constructor: Context, BootRepo, RiverLogRepo,
     * AppMsgRepo. No provider is read here.
     */
    public static BootVMFactory create(Provider<Context> contextProvider, Provider<BootRepo> bootRepoProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<AppMsgRepo> appMsgRepoProvider) {
        return new BootVMFactory(contextProvider, bootRepoProvider, riverLogRepoProvider, appMsgRepoProvider);
    }

    private final Provider<Context> contextProvider;
    private final Provider<BootRepo> bootRepoProvider;
    private final Provider<RiverLogRepo> riverLogRepoProvider;
    private final Provider<AppMsgRepo> appMsgRepoProvider;

    public BootVMProvider(Provider<Context> contextProvider, Provider<BootRepo> bootRepoProvider, Provider<RiverLogRepo> riverLogRepoProvider, Provider<AppMsgRepo> appMsgRepoProvider) {
        this.contextProvider = contextProvider;
        this.bootRepoProvider = bootRepoProvider;
        this.riverLogRepoProvider = riverLogRepoProvider;
        this.appMsgRepoProvider = appMsgRepoProvider;
    }

    @Override
    public BootVMFactory get() {
        return create(contextProvider, bootRepoProvider, riverLogRepoProvider, appMsgRepoProvider);
    }
}
