/*
 * Returns a new ProblemDetailVMFactory from each get call, built by the static create from the
 * Context and ProblemDetailRepo providers kept since construction.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ProblemDetailRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemDetailVMProvider implements Factory<ProblemDetailVMFactory> {

   /**
    * Only wraps the providers in a factory; no dependency is fetched until that factory's create
    * runs.
    */
   public static ProblemDetailVMFactory create(Provider<Context> contextProvider,
       Provider<ProblemDetailRepo> problemDetailRepoProvider) {
      return new ProblemDetailVMFactory(contextProvider, problemDetailRepoProvider);
   }

   private final Provider<Context> contextProvider;
   private final Provider<ProblemDetailRepo> problemDetailRepoProvider;

   public ProblemDetailVMProvider(Provider<Context> contextProvider, Provider<ProblemDetailRepo> problemDetailRepoProvider) {
      this.contextProvider = contextProvider;
      this.problemDetailRepoProvider = problemDetailRepoProvider;
   }

   @Override
   public ProblemDetailVMFactory get() {
      return create(contextProvider, problemDetailRepoProvider);
   }
}
