package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BoardService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadDetailVMProvider implements Factory<BroadDetailVMFactory> {

   /**
    * Each call returns a distinct factory, and the holders are passed through unchanged.
    */
   public static BroadDetailVMFactory create(Provider<Context> contextProvider,
       Provider<BoardService> broadcastRepoProvider) {
      return new BroadDetailVMFactory(contextProvider, broadcastRepoProvider);
   }

   private final Provider<Context> contextProvider;
   private final Provider<BoardService> broadcastRepoProvider;

   public BroadDetailVMProvider(Provider<Context> contextProvider, Provider<BoardService> broadcastRepoProvider) {
      this.contextProvider = contextProvider;
      this.broadcastRepoProvider = broadcastRepoProvider;
   }

   @Override
   public BroadDetailVMFactory get() {
      return create(contextProvider, broadcastRepoProvider);
   }
}
