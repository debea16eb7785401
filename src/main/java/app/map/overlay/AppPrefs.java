/*
 * Keeps app settings and session strings in encrypted SharedPreferences, reached through the
 * singleton INSTANCE. When the class is initialized, it first gets a master key alias from
 * MasterKeys. Two lazy holders then each open an EncryptedSharedPreferences file on first use:
 * "huzhang" with the literal alias "masterkeyalias", and "huzhang2" with the alias just obtained.
 * Every typed getter and setter goes through getReadPrefs, so they all share the "huzhang2" file,
 * while clear works only on "huzhang" through getEditPrefs. MyAppcation's instance must exist by
 * the time either store is first touched, because both providers take their Context from it.
 */
package app.map.overlay;

import android.content.SharedPreferences;

import com.hm.river.platform.MyAppcation;

import kotlin.jvm.internal.Lambda;

/**
 * 应用配置管理器
 * 封装所有 SharedPreferences 的操作和加密配置
 */
public final class AppPrefs {

    public static final AppPrefs INSTANCE = new AppPrefs();

    private AppPrefs() {}

    /**
     * Set once by the static block below. The huzhang2 holder reads this value only when its lazy
     * is first resolved, so a later assignment has no effect on a store that is already open.
     */
    public static String masterKeyAlias;

    static {
        // Runs on first use of the class, for example the first access to INSTANCE. Because
        // rethrow lets a keystore GeneralSecurityException or IOException escape unchecked, such a
        // failure here surfaces as ExceptionInInitializerError, and the class then stays unusable
        // for the rest of the process.
        masterKeyAlias = getOrCreateMasterKey(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC);
    }

    /**
     * 获取主密钥别名
     */
    public static String getMasterKeyAlias() {
        return masterKeyAlias;
    }

    /**
     * huzhang 存储区（以固定别名 masterkeyalias 加密），仅用于清空
     */
    public static final kotlin.Lazy huzhangPrefs = kotlin.LazyKt.lazy(PrimaryPrefsProvider.INSTANCE);

    /**
     * huzhang2 存储区（以主密钥别名加密），保存所有配置项
     */
    public static final kotlin.Lazy huzhang2Prefs = kotlin.LazyKt.lazy(SecondaryPrefsProvider.INSTANCE);

    /**
     * 获取 huzhang 存储区
     */
    public SharedPreferences getReadPrefs() {
        // Resolves to the "huzhang2" file opened by SecondaryPrefsProvider. The first call opens
        // and decrypts it; the default kotlin lazy mode is synchronized, so concurrent first calls
        // still open it only once.
        return (SharedPreferences) huzhang2Prefs.getValue();
    }

    /**
     * 获取 huzhang 存储区（仅 clear 使用）
     */
    public SharedPreferences getEditPrefs() {
        // Resolves to the "huzhang" file opened by PrimaryPrefsProvider; within this class, clear
        // is its only user.
        return (SharedPreferences) huzhangPrefs.getValue();
    }

    /**
     * 清空 huzhang 存储区
     */
    public void clear() {
        // Removes every entry of the "huzhang" file only. Keys such as token, userInfo or
        // stopRivers are written by the setters to "huzhang2", so this call leaves them in place.
        SharedPreferences.Editor edit = getEditPrefs().edit();
        edit.clear();
        edit.commit();
    }

    // ==================== Token & 认证相关 ====================

    public String getToken() {
        // A missing key yields the "" default, and the null check maps any null result to "" as
        // well, so callers never receive null; the other string getters follow the same rule.
        String str = getReadPrefs().getString("token", "");
        return str == null ? "" : str;
    }

    public void setToken(String value) {
        // Each setter opens its own editor and commits one key. Saving token and refreshToken
        // together therefore means two separate synchronous writes on the calling thread, and the
        // boolean that commit returns is not checked.
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("token", value);
        edit.commit();
    }


    // ==================== 初始化相关 ====================

    public boolean getInitialization() {
        // Defaults to true, so this reads true on a fresh install or after the key is removed,
        // until setInitialization(false) has been committed.
        return getReadPrefs().getBoolean("initialization", true);
    }

    public void setInitialization(boolean value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putBoolean("initialization", value);
        edit.commit();
    }

    // ==================== 其他配置项 ====================


    public String getStopRivers() {
        // Holds the JSON array that LocalDataCache.getStopRiverList parses; "" means nothing is
        // stored, and that method turns it into an empty list.
        String str = getReadPrefs().getString("stopRivers", "");
        return str == null ? "" : str;
    }

    /**
     * The value must be "" or a JSON array of StopRiverReq objects; otherwise
     * LocalDataCache.getStopRiverList throws when it parses the string.
     */
    public void setStopRivers(String value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("stopRivers", value);
        edit.commit();
    }

    public String getRefreshToken() {
        String str = getReadPrefs().getString("refreshToken", "");
        return str == null ? "" : str;
    }

    public void setRefreshToken(String value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("refreshToken", value);
        edit.commit();
    }

    public String getUserInfo() {
        String str = getReadPrefs().getString("userInfo", "");
        return str == null ? "" : str;
    }

    public void setUserInfo(String value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("userInfo", value);
        edit.commit();
    }

    public void setUserId(String value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("userId", value);
        edit.commit();
    }

    public void setRPIdempotent(String value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("rPIdempotent", value);
        edit.commit();
    }

    public String getCrash() {
        String str = getReadPrefs().getString("crash", "");
        return str == null ? "" : str;
    }

    public void setCrash(String value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("crash", value);
        edit.commit();
    }

    /**
     * Holds the JSON array that LocalDataCache.getFindBroadList parses into FindBroadReq objects;
     * "" gives an empty list there.
     */
    public String getBillboardLog() {
        String str = getReadPrefs().getString("billboardLog", "");
        return str == null ? "" : str;
    }

    public void setBillboardLog(String value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("billboardLog", value);
        edit.commit();
    }

    /**
     * Holds the JSON array that LocalDataCache.getAddInsLogList parses into AddInsLogReq objects;
     * "" gives an empty list there.
     */
    public String getAddInsLog() {
        String str = getReadPrefs().getString("addInsLog", "");
        return str == null ? "" : str;
    }

    /**
     * The value must be "" or a JSON array of AddInsLogReq objects to stay readable by
     * LocalDataCache.getAddInsLogList.
     */
    public void setAddInsLog(String value) {
        SharedPreferences.Editor edit = getReadPrefs().edit();
        edit.putString("addInsLog", value);
        edit.commit();
    }

    // ==================== Provider 类 ====================

    /**
     * MasterKeys.getOrCreate and EncryptedSharedPreferences.create, with their checked exceptions
     * passed on unwrapped.
     */
    static String getOrCreateMasterKey(android.security.keystore.KeyGenParameterSpec spec) {
        try {
            // MasterKeys.getOrCreate creates a key under the spec's alias the first time and
            // returns the same alias on later runs, so data encrypted earlier stays readable.
            return androidx.security.crypto.MasterKeys.getOrCreate(spec);
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            // rethrow never returns; the throw in front of it only tells the compiler this branch
            // ends. The original exception reaches the caller unchanged, not wrapped.
            throw rethrow(e);
        }
    }

    static SharedPreferences createEncryptedPrefs(String fileName, String keyAlias, android.content.Context context,
            androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme,
            androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme) {
        try {
            // Opens the named prefs file, or creates it if absent. Key names are encrypted with
            // AES256_SIV, which is deterministic, so the same name always maps to the same stored
            // entry; values are encrypted with AES256_GCM.
            return androidx.security.crypto.EncryptedSharedPreferences.create(fileName, keyAlias, context, keyScheme, valueScheme);
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, and the unchecked cast erases to
        // Throwable. A checked exception therefore leaves without a throws clause, and the
        // RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }

    /**
     * 创建 huzhang 加密存储区
     */
    public static final class PrimaryPrefsProvider extends Lambda<SharedPreferences> implements kotlin.jvm.functions.Function0<SharedPreferences> {
        public static final PrimaryPrefsProvider INSTANCE = new PrimaryPrefsProvider();

        public PrimaryPrefsProvider() {
            // Arity 0 on Kotlin's Lambda base matches the no-argument invoke of Function0 that
            // kotlin.LazyKt.lazy calls.
            super(0);
        }

        @Override
        public final SharedPreferences invoke() {
            // Uses the fixed alias "masterkeyalias" rather than masterKeyAlias, so this store is
            // not tied to the alias the static block obtained.
            return createEncryptedPrefs("huzhang", "masterkeyalias",
                    MyAppcation.Companion.getInstance().getApplicationContext(),
                    androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }
    }

    /**
     * 创建 huzhang2 加密存储区
     */
    public static final class SecondaryPrefsProvider extends Lambda<SharedPreferences> implements kotlin.jvm.functions.Function0<SharedPreferences> {
        public static final SecondaryPrefsProvider INSTANCE = new SecondaryPrefsProvider();

        public SecondaryPrefsProvider() {
            super(0);
        }

        @Override
        public final SharedPreferences invoke() {
            // getMasterKeyAlias is read at the first resolution of the lazy, which comes after
            // class initialization, so it returns the alias set by the static block.
            return createEncryptedPrefs("huzhang2", getMasterKeyAlias(),
                    MyAppcation.Companion.getInstance().getApplicationContext(),
                    androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }
    }
}
