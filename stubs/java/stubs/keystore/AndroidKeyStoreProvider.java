// Stand-in for a device's "AndroidKeyStore" JCA provider, which a phone has and Robolectric lacks
// (app/map/overlay/AppPrefs opens androidx.security-crypto's EncryptedSharedPreferences with
// MasterKeys, and both ask that provider for their AES master key). It offers the two services they
// use: KeyStore "AndroidKeyStore" and KeyGenerator "AES" initialised with a KeyGenParameterSpec,
// whose key is kept under the spec's alias. The keys live in an in-memory JDK PKCS12 key store for as
// long as this class is loaded, like keys in a device's key store outlive the app's files. Tests and
// the start command call install() before the app starts.
package stubs.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    /** Entries of the backing store are locked with this; callers pass null, as on a device. */
    private static final char[] ENTRY_PASSWORD = "in-memory".toCharArray();
    private static final KeyStore KEYS = newBackingStore();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "AndroidKeyStore stand-in: AES keys in memory");
        put("KeyStore." + NAME, KeyStoreImpl.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    /** Registers the provider once; a device's own AndroidKeyStore provider is left in place. */
    public static synchronized void install() {
        Provider present = Security.getProvider(NAME);
        if (present != null) {
            if (present.getClass() == AndroidKeyStoreProvider.class) return;
            // the same stand-in loaded by another class loader (another Robolectric sandbox) is
            // replaced; anything else is the platform's own provider
            if (!present.getClass().getName().equals(AndroidKeyStoreProvider.class.getName())) return;
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private static KeyStore newBackingStore() {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            return store;
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException("no in-memory key store: " + e, e);
        }
    }

    /** KeyStore "AndroidKeyStore": the backing store's entries; load(null) opens it, store is refused. */
    public static final class KeyStoreImpl extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) throws UnrecoverableKeyException {
            try {
                synchronized (KEYS) {
                    return KEYS.getKey(alias, ENTRY_PASSWORD);
                }
            } catch (UnrecoverableKeyException e) {
                throw e;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            synchronized (KEYS) {
                return call(() -> KEYS.getCertificateChain(alias));
            }
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            synchronized (KEYS) {
                return call(() -> KEYS.getCertificate(alias));
            }
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            synchronized (KEYS) {
                return call(() -> KEYS.getCreationDate(alias));
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            synchronized (KEYS) {
                KEYS.setKeyEntry(alias, key, ENTRY_PASSWORD, chain);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("protected key bytes are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            synchronized (KEYS) {
                KEYS.setCertificateEntry(alias, cert);
            }
        }

        @Override
        public void engineDeleteEntry(String alias) throws KeyStoreException {
            synchronized (KEYS) {
                KEYS.deleteEntry(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (KEYS) {
                return call(KEYS::aliases);
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            synchronized (KEYS) {
                return call(() -> KEYS.containsAlias(alias));
            }
        }

        @Override
        public int engineSize() {
            synchronized (KEYS) {
                return call(KEYS::size);
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            synchronized (KEYS) {
                return call(() -> KEYS.isKeyEntry(alias));
            }
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            synchronized (KEYS) {
                return call(() -> KEYS.isCertificateEntry(alias));
            }
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (KEYS) {
                return call(() -> KEYS.getCertificateAlias(cert));
            }
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the AndroidKeyStore cannot be written out");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) throw new IllegalArgumentException("the AndroidKeyStore is loaded with null");
        }

        private interface StoreCall<T> {
            T run() throws KeyStoreException;
        }

        private static <T> T call(StoreCall<T> call) {
            try {
                return call.run();
            } catch (KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** KeyGenerator "AES": a random key of the spec's size, kept under the spec's alias. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("an AndroidKeyStore key needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("an AndroidKeyStore key needs a KeyGenParameterSpec, not " + params);
            }
            KeyGenParameterSpec keySpec = (KeyGenParameterSpec) params;
            int size = keySpec.getKeySize() == -1 ? 256 : keySpec.getKeySize();
            if (size != 128 && size != 192 && size != 256) {
                throw new InvalidAlgorithmParameterException("AES keys are 128, 192 or 256 bits, not " + size);
            }
            this.spec = keySpec;
            if (random != null) this.random = random;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("an AndroidKeyStore key needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) throw new IllegalStateException("KeyGenerator not initialised with a KeyGenParameterSpec");
            int size = spec.getKeySize() == -1 ? 256 : spec.getKeySize();
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            try {
                synchronized (KEYS) {
                    KEYS.setKeyEntry(spec.getKeystoreAlias(), key, ENTRY_PASSWORD, null);
                }
            } catch (KeyStoreException e) {
                throw new IllegalStateException("key not kept under " + spec.getKeystoreAlias() + ": " + e, e);
            }
            return key;
        }
    }
}
