package app.viewmodel.factory;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.fragment.ProblemListFragVM;

public final class ProblemListFragVMFactory implements b_2<ProblemListFragVM> {
    public ProblemListFragVMFactory() {
    }

    /**
     * Needs no dependencies. Each call wraps only the given handle.
     */
    @Override
    public ProblemListFragVM a(x handle) {
        return new ProblemListFragVM(handle);
    }
}
