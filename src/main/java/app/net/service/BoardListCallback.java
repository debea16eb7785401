/*
 * Receives the nearby billboard list and keeps only boards whose river code matches one of the
 * current user's seats. The seats are read from the user JSON stored in AppPrefs. Only the
 * filtered list reaches the adapter's onSuccess; errors go to onErrorSpan and token expiry to
 * onFinish.
 */
package app.net.service;

import android.text.SpannableString;

import com.google.gson.Gson;
import com.hm.river.platform.bean.BoardListBean;
import com.hm.river.platform.bean.Seat;
import com.hm.river.platform.bean.UserBean;

import app.map.overlay.AppPrefs;
import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoardListCallback extends ErrorHandlingObserver<List<BoardListBean>> {
  public final ResultCallbackAdapter<List<BoardListBean>> callback;

  public BoardListCallback(ResultCallbackAdapter< List<BoardListBean>> callback) {
    this.callback = callback;
  }

  @Override public void onTokenExpired() {
    this.callback.onFinish();
  }

  @Override
  public void showError(SpannableString error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.callback.onErrorSpan(error);
  }


  @Override public void onData(List<BoardListBean> t) {

    Intrinsics.checkNotNullParameter(t, "t");

    // The stored user record is parsed again on every response, so seat changes saved to AppPrefs
    // take effect on the next result.
    Iterable seats = new Gson().fromJson(AppPrefs.INSTANCE.getUserInfo(), UserBean.class).getSeats();

    // 当前用户座席所属的河道编码
    List<String> riverCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seats, 10));
    // Duplicate river codes are kept; they do not change the contains check below.
    for (Seat seat : (Iterable<Seat>) seats) {
      riverCodes.add(seat.getRiverCode());
    }

    // 只保留属于这些河道的看板
    List<BoardListBean> filtered = new ArrayList<>();
    Iterator<BoardListBean> iterator = t.iterator();
    while (iterator.hasNext()) {
      BoardListBean board = iterator.next();
      // The check uses equals. For seats R1 and R2 and boards R1, R3, R2, the boards R1 and R2
      // remain, in their original order.
      if (riverCodes.contains(board.getRiverCode())) {
        filtered.add(board);
      }
    }

    // An empty list is still delivered when no board matches.
    this.callback.onSuccess(filtered);

  }
}
