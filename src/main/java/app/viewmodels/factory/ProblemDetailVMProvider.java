package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ProblemDetailRepo;

import e.b.c_2;

import g.a.a;

public final class ProblemDetailVMProvider implements c_2<ProblemDetailVMFactory> {

   /**
    * Returns a new factory on each call, holding the same two source references.
    */
   public static ProblemDetailVMFactory create(a<Context> contextProvider,
       a<ProblemDetailRepo> problemDetailRepoProvider) {
      return new ProblemDetailVMFactory(contextProvider, problemDetailRepoProvider);
   }

}
