package app.viewmodels.factory;

import android.content.Context;

import c.p.b.b_2;
import c.r.x;

import com.hm.river.platform.viewmodels.activity.BroadDetailVM;

import app.net.service.BoardService;

import g.a.a;

/**
 * Builds a BroadDetailVM per call; broadcastRepoProvider supplies the BoardService.
 */
public final class BroadDetailVMFactory implements b_2<BroadDetailVM> {
   public final a<Context> contextProvider;
   public final a<BoardService> broadcastRepoProvider;

   public BroadDetailVMFactory(
      a<Context> contextProvider, a<BoardService> broadcastRepoProvider) {
      this.contextProvider = contextProvider;
      this.broadcastRepoProvider = broadcastRepoProvider;
   }

   @Override
   public BroadDetailVM a(x savedStateHandle) {
      // Context comes before savedStateHandle. get() runs on every call and nothing is kept.
      return new BroadDetailVM(contextProvider.get(), savedStateHandle,
          broadcastRepoProvider.get());
   }
}
