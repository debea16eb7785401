package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.ProblemDetailVM;

import app.net.service.ProblemDetailRepo;

import g.a.a;

/**
 * Builds a ProblemDetailVM per call from the Context and ProblemDetailRepo sources.
 */
public final class ProblemDetailVMFactory implements b_2<ProblemDetailVM> {
   public final a<Context> contextProvider;
   public final a<ProblemDetailRepo> problemDetailRepoProvider;

   public ProblemDetailVMFactory(
      a<Context> contextProvider, a<ProblemDetailRepo> problemDetailRepoProvider) {
      this.contextProvider = contextProvider;
      this.problemDetailRepoProvider = problemDetailRepoProvider;
   }

   @Override
   public ProblemDetailVM a(x savedStateHandle) {
      // Context comes before savedStateHandle. Both holders are queried anew on each call, not
      // once at construction.
      return new ProblemDetailVM(contextProvider.get(), savedStateHandle,
          problemDetailRepoProvider.get());
   }
}
