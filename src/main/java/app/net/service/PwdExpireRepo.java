package app.net.service;

import d.g.a.b.net.api.UserApi;

/**
 * The user repository under the name the password-expiry check is built with; it asks
 * UserRepo.fetchPwdExpire.
 */
public final class PwdExpireRepo extends UserRepo {

    public PwdExpireRepo(UserApi userRetrofitMethod) {
        super(userRetrofitMethod);
    }
}
