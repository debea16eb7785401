// Stand-in for the app's backend: the account side (OAuth token, logout, current user, SMS codes, mobile
// binding, avatar, password change/reset/expiry, feedback, crash reports, idempotent tokens).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;

import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Resp;

import static stubs.server.BackendServer.fail;
import static stubs.server.Store.DAY;
import static stubs.server.Store.b;
import static stubs.server.Store.millis;
import static stubs.server.Store.now;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

final class AccountHandlers {

    private AccountHandlers() { }

    static void register(BackendServer srv) {
        Store st = srv.store;
        srv.api("POST", "oauth/oauth-server/oauth/token", Access.PUBLIC, r -> token(st, r));
        srv.api("POST", "oauth/oauth-server/logout", Access.USER, r -> {
            Store.Token t = st.accessTokens.remove(r.token);
            st.refreshTokens.remove(t.refresh);
            st.accessTokens.values().removeIf(other -> other.refresh.equals(t.refresh));
            return Resp.json(obj("msg", "退出成功", "msgCode", 200));
        });
        srv.api("POST", "core/core-server/officials/me", Access.USER, r -> Resp.json(st.userView(r.user)));

        srv.api("POST", "uc/uc-server/sms/sms-bind-code", Access.USER, r -> {
            String mobile = mobile(r.jsonObject());
            JsonObject owner = st.userByMobile(mobile);
            if (owner != null && owner != r.user) throw fail(400, "该手机号已绑定其他账号");
            st.sendSms(mobile, "bind-mobile");
            return Resp.text("验证码已发送");
        });
        srv.api("POST", "uc/uc-server/sysuser/bind-mobile", Access.USER, r -> {
            JsonObject body = r.jsonObject();
            String mobile = mobile(body);
            JsonObject owner = st.userByMobile(mobile);
            if (owner != null && owner != r.user) throw fail(400, "该手机号已绑定其他账号");
            st.checkSms(mobile, "bind-mobile", s(body, "smsCode"));
            r.user.addProperty("mobile", mobile);
            r.user.addProperty("mobileBound", true);
            return Resp.text("绑定成功");
        });
        srv.api("POST", "uc/uc-server/sysuser/avatar", Access.USER, r -> {
            String avatar = r.form().getOrDefault("avatar", "").trim();
            if (avatar.isEmpty()) throw fail(400, "头像地址不能为空");
            r.user.addProperty("avatar", avatar);
            return Resp.text(avatar);
        });

        srv.api("POST", "uc/uc-server/sms/sms-forget-pwd-code", Access.PUBLIC, r -> {
            String mobile = mobile(r.jsonObject());
            if (st.userByMobile(mobile) == null) throw fail(400, "该手机号未绑定账号");
            st.sendSms(mobile, "forget-pwd");
            return Resp.json(obj("msg", "验证码已发送", "msgCode", 200));
        });
        srv.api("POST", "uc/uc-server/sysuser/forget-pwd", Access.PUBLIC, r -> {
            JsonObject body = r.jsonObject();
            String mobile = mobile(body);
            JsonObject user = st.userByMobile(mobile);
            if (user == null) throw fail(400, "该手机号未绑定账号");
            String pwd = newPassword(body);
            st.checkSms(mobile, "forget-pwd", s(body, "smsCode"));
            setPassword(user, pwd);
            return Resp.json(obj("msg", "密码重置成功", "msgCode", 200));
        });
        srv.api("POST", "uc/uc-server/sysuser/change-pwd", Access.USER, r -> {
            JsonObject body = r.jsonObject();
            if (!s(r.user, "password").equals(s(body, "password"))) throw fail(400, "原密码错误");
            String pwd = newPassword(body);
            if (pwd.equals(s(body, "password"))) throw fail(400, "新密码不能与原密码相同");
            setPassword(r.user, pwd);
            return Resp.json(obj("msg", "密码修改成功", "msgCode", 200));
        });
        srv.api("POST", "uc/uc-server/sysuser/pwd-expire", Access.USER, r -> {
            long days = st.settings.get("pwdExpireDays").getAsLong(), warn = st.settings.get("pwdWarnDays").getAsLong();
            long left = days - (System.currentTimeMillis() - millis(s(r.user, "pwdChangedAt"))) / DAY;
            if (left <= 0) return Resp.json(obj("message", "您的密码已过期，请立即修改密码", "mode", 2));
            if (b(r.user, "mustChangePwd")) return Resp.json(obj("message", "您正在使用初始密码，请尽快修改", "mode", 1));
            if (left <= warn) return Resp.json(obj("message", "您的密码将在" + left + "天后过期，请尽快修改", "mode", 1));
            return Resp.json(obj("message", "", "mode", 0));
        });

        srv.api("POST", "uc/uc-server/sysfeedback", Access.USER, r -> {
            JsonObject body = r.jsonObject();
            if (s(body, "content").isBlank()) throw fail(400, "反馈内容不能为空");
            st.feedback.add(obj("id", Store.newId(), "username", s(r.user, "username"), "content", s(body, "content"),
                    "email", s(body, "email"), "mobile", s(body, "mobile"), "createTime", now()));
            return Resp.json(obj("message", "感谢您的反馈", "status", "200"));
        });
        srv.api("POST", "uc/uc-server/crash", Access.USER, r -> {
            JsonObject body = r.jsonObject();
            if (s(body, "errorLog").isBlank()) throw fail(400, "崩溃日志不能为空");
            JsonObject rec = obj("id", Store.newId(), "username", s(body, "username"), "appVersion", s(body, "appVersion"),
                    "crashTime", s(body, "crashTime"), "errorLog", s(body, "errorLog"), "mobileInfo", s(body, "mobileInfo"),
                    "reportedBy", s(r.user, "username"), "receivedTime", now());
            st.crashes.add(rec);
            return Resp.json(obj("data", s(rec, "id"), "msgCode", 200));
        });
        srv.api("GET", "uc/uc-server/idempotent/token", Access.USER,
                r -> Resp.json(obj("data", st.newIdempotentToken(r.user), "msgCode", 200)));
    }

    /** Password and refresh-token grants; errors use the {code,error,message,path,timestamp} body. */
    private static Resp token(Store st, Req r) {
        Map<String, String> f = r.form();
        String grant = f.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            JsonObject user = st.users.get(f.getOrDefault("username", ""));
            if (user == null || !s(user, "password").equals(f.getOrDefault("password", ""))) {
                throw authError("invalid_grant", "Bad credentials");
            }
            return Resp.json(st.issueTokens(user, null));
        }
        if (grant.equals("refresh_token")) {
            String refresh = f.getOrDefault("refresh_token", "");
            Store.Token t = st.refreshTokens.get(refresh);
            if (t == null) throw authError("invalid_grant", "Invalid refresh token: " + refresh);
            if (t.expiresAt <= System.currentTimeMillis()) {
                st.refreshTokens.remove(refresh);
                throw authError("invalid_grant", "Invalid refresh token (expired): " + refresh);
            }
            // the old access tokens of this login stop working, the refresh token is kept
            st.accessTokens.values().removeIf(a -> a.refresh.equals(refresh));
            return Resp.json(st.issueTokens(st.users.get(t.username), refresh));
        }
        throw authError("unsupported_grant_type", "Unsupported grant type: " + grant);
    }

    private static ApiError authError(String error, String message) {
        return new ApiError(400, obj("code", "400", "error", error, "message", message,
                "path", "/oauth/token", "timestamp", String.valueOf(System.currentTimeMillis())));
    }

    private static String mobile(JsonObject body) {
        String m = s(body, "mobile").trim();
        if (!m.matches("1\\d{10}")) throw fail(400, "手机号格式不正确");
        return m;
    }

    private static String newPassword(JsonObject body) {
        String pwd = s(body, "plainPassword");
        if (pwd.length() < 6) throw fail(400, "新密码长度不能少于6位");
        if (!pwd.equals(s(body, "confirmPlainPassword"))) throw fail(400, "两次输入的密码不一致");
        return pwd;
    }

    private static void setPassword(JsonObject user, String pwd) {
        user.addProperty("password", pwd);
        user.addProperty("pwdChangedAt", now());
        user.addProperty("mustChangePwd", false);
    }
}
