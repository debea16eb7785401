/*
 * Sends a new avatar value to UserApi.updateAvatar and relays the String result, errors and token
 * expiry to the caller's adapter through AvatarCallback.
 */
package app.net.service;

import app.network.ResultCallbackAdapter;
import d.g.a.b.net.api.UserApi;
import kotlin.jvm.internal.Intrinsics;

public final class UserAvatarRepo {
  public UserApi userApi;

  public UserAvatarRepo(UserApi userRetrofitMethod) {
    Intrinsics.checkNotNullParameter(userRetrofitMethod, "userRetrofitMethod");
    this.userApi = userRetrofitMethod;
  }

  public final void uploadAvatar(String avatar, ResultCallbackAdapter<String> onDataBackService) {
    Intrinsics.checkNotNullParameter(avatar, "avatar");
    Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
    // The avatar string is sent as passed; only null is refused.
    userApi.updateAvatar(avatar).subscribe(new AvatarCallback(onDataBackService));
  }
}
