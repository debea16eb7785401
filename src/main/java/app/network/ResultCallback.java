/*
 * Callback contract for request outcomes: success data, a styled error, completion.
 */
package app.network;

import android.text.SpannableString;

/**
 * 此接口定义了网络请求完毕一些通用操作
 */
public interface ResultCallback<T> {

     void onSuccess(T data);

     void onErrorSpan(SpannableString msg);

     void onFinish();

}
