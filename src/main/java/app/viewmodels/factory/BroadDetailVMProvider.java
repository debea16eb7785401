package app.viewmodels.factory;

import android.content.Context;

import app.net.service.BoardService;

import e.b.c_2;

import g.a.a;

public final class BroadDetailVMProvider implements c_2<BroadDetailVMFactory> {

   /**
    * Each call returns a distinct factory, and the holders are passed through unchanged.
    */
   public static BroadDetailVMFactory create(a<Context> contextProvider,
       a<BoardService> broadcastRepoProvider) {
      return new BroadDetailVMFactory(contextProvider, broadcastRepoProvider);
   }

}
