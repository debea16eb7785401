package app.viewmodel.factory;

import c.p.b.b_2;
import c.r.x;

import app.net.service.AreaRiverService;

import com.hm.river.platform.viewmodels.fragment.AreaRiverDataVM;

import g.a.a;

public final class AreaRiverDataVMFactory implements b_2<AreaRiverDataVM> {
    public final a<AreaRiverService> areaRiverRepository;

    public AreaRiverDataVMFactory(a<AreaRiverService> areaRiverRepository) {
        this.areaRiverRepository = areaRiverRepository;
    }

    /**
     * Each call builds a separate AreaRiverDataVM and calls get() again. The handle must come
     * before the service argument.
     */
    @Override
    public AreaRiverDataVM a(x handle) {
        return new AreaRiverDataVM(handle, this.areaRiverRepository.get());
    }
}
