package com.hm.river.platform.viewmodels.activity;

import app.base.ui.BaseViewModel;

/**
 * APP消息
 */
public final class AppMsgVM extends BaseViewModel {
}
