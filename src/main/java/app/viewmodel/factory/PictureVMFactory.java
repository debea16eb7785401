package app.viewmodel.factory;

import c.p.b.b_2;
import c.r.x;

import app.net.service.BoardListRepo;
import app.net.service.RiverLogRepo;

import com.hm.river.platform.viewmodels.fragment.APictureVM;

import g.a.a;

/**
 * Each call to a(...) calls get() on both fields, so every new APictureVM gets what they return at
 * that moment, plus the handle.
 */
public final class PictureVMFactory implements b_2<APictureVM> {
    public final a<BoardListRepo> repository;
    public final a<RiverLogRepo> dataSource;

    public PictureVMFactory(a<BoardListRepo> repository, a<RiverLogRepo> dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override
    public APictureVM a(x handle) {
        return new APictureVM(this.repository.get(), this.dataSource.get(), handle);
    }
}
