/*
 * Loads one board entry by id through BoardService for the notice detail screen. Callers set
 * boardId first, then call loadBoardDetail, which reads the id at call time and returns a LiveData
 * that is filled on success. Failures and the finish signal go to the base class results as
 * UiState values.
 */
package com.hm.river.platform.viewmodels.activity;

import android.content.Context;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.base.ui.BaseViewModel;
import app.net.service.BoardService;

import com.hm.river.platform.bean.BoardListBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 公告详情
 */
public final class BroadDetailVM extends BaseViewModel {
    public BoardService boardRepo;
	/**
	 * Empty string until setBoardId is called; loadBoardDetail sends whatever value it holds at
	 * that moment.
	 */
	public String boardId;


	public final void setBoardId(String boardId) {
		Intrinsics.checkNotNullParameter(boardId, "<set-?>");
		this.boardId = boardId;
	}

	public BroadDetailVM(Context context, SavedStateHandle savedStateHandle, BoardService broadRepo) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
		Intrinsics.checkNotNullParameter(broadRepo, "broadRepo");
		this.boardRepo = broadRepo;
		this.boardId = "";
	}

	/**
	 * Each call returns a new LiveData that gets a value only on success. An error is posted as the
	 * ERROR state. The Ref holder lets the callback reach the same instance.
	 */
	public final LiveData<BoardListBean> loadBoardDetail(){
		Ref.ObjectRef<MutableLiveData<BoardListBean>> result = new Ref.ObjectRef<>();
		result.element = new MutableLiveData<>();
		// The fetch goes through the list endpoint with the current boardId and delivers a single
		// BoardListBean.
		this.boardRepo.fetchBoardList(boardId, new ResultCallbackAdapter<BoardListBean>() {
			@Override
			public void onSuccess(BoardListBean t) {
				Intrinsics.checkNotNullParameter(t, "t");
				BroadDetailVM.this.onBoardLoaded(t);
				result.element.setValue(t);
			}
			@Override
			public void onErrorSpan(SpannableString error) {
				Intrinsics.checkNotNullParameter(error, "error");
				UiState state = UiState.ERROR;
				state.setErrorSpan(error);
				BroadDetailVM.this.getResults().setValue(state);
			}
			@Override
			public void onFinish() {
				// onFinish posts LOGINTIMEOUT to the shared results, not to the returned LiveData.
				BroadDetailVM.this.getResults().setValue(UiState.LOGINTIMEOUT);
			}
		});
		return result.element;
	}

	/**
	 * Called on success before the returned LiveData is set; its body is empty.
	 */
	public final void onBoardLoaded(BoardListBean bean) {

	}
}
