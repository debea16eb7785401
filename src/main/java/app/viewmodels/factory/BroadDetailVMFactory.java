/*
 * Pairs each SavedStateHandle with a Context and a BoardService obtained through providers,
 * yielding a BroadDetailVM.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.BroadDetailVM;

import app.net.service.BoardService;

import javax.inject.Provider;

/**
 * Builds a BroadDetailVM per call.
 */
public final class BroadDetailVMFactory implements ViewModelAssistedFactory<BroadDetailVM> {
   public final Provider<Context> contextProvider;
   public final Provider<BoardService> boardServiceProvider;

   public BroadDetailVMFactory(
      Provider<Context> contextProvider, Provider<BoardService> boardServiceProvider) {
      this.contextProvider = contextProvider;
      this.boardServiceProvider = boardServiceProvider;
   }

   @Override
   public BroadDetailVM create(SavedStateHandle savedStateHandle) {
      // Providers are read here rather than in the constructor. The handle sits between the
      // Context and the BoardService, as the BroadDetailVM constructor expects.
      return new BroadDetailVM(contextProvider.get(), savedStateHandle,
          boardServiceProvider.get());
   }
}
