package app.viewmodel.factory;

import c.p.b.b_2;
import c.r.x;

import app.net.service.AreaService;

import com.hm.river.platform.viewmodels.fragment.AreaDataVM;

import g.a.a;

public final class AreaDataVMFactory implements b_2<AreaDataVM> {
    public final a<AreaService> areaRepository;

    public AreaDataVMFactory(a<AreaService> areaRepository) {
        this.areaRepository = areaRepository;
    }

    /**
     * The handle goes first, matching AreaDataVM's constructor. get() runs again on every
     * creation.
     */
    @Override
    public AreaDataVM a(x handle) {
        return new AreaDataVM(handle, this.areaRepository.get());
    }
}
