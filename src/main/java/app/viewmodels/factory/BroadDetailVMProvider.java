/*
 * Yields BroadDetailVMFactory objects: get hands the stored Context and BoardService providers to
 * create, which wraps them in a new factory on every call.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BoardService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadDetailVMProvider implements Factory<BroadDetailVMFactory> {

   /**
    * Static shortcut that builds the factory straight from the providers and reads neither of
    * them.
    */
   public static BroadDetailVMFactory create(Provider<Context> contextProvider,
       Provider<BoardService> boardServiceProvider) {
      return new BroadDetailVMFactory(contextProvider, boardServiceProvider);
   }

   private final Provider<Context> contextProvider;
   private final Provider<BoardService> boardServiceProvider;

   public BroadDetailVMProvider(Provider<Context> contextProvider, Provider<BoardService> boardServiceProvider) {
      this.contextProvider = contextProvider;
      this.boardServiceProvider = boardServiceProvider;
   }

   @Override
   public BroadDetailVMFactory get() {
      return create(contextProvider, boardServiceProvider);
   }
}
