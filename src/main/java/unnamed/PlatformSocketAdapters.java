/*
 * Supplies an OkHttp Platform for Android 10 (API 29) and later. The constructor keeps only the
 * TLS socket adapters that report support, and both TLS methods use the first kept adapter that
 * accepts the given socket. Companion.create builds an instance only when the static
 * platformSupported flag, set once at class load, is true. Certificate chain cleaning tries
 * CertificateChainCleanerHolder first and falls back to the base Platform, while cleartext checks
 * go to the system NetworkSecurityPolicy.
 */
package unnamed;

import okhttp3.internal.platform.Platform;
import okhttp3.Protocol;
import kotlin.collections.CollectionsKt;
import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/// Android device platform.
public final class PlatformSocketAdapters extends Platform {
    /**
     * Set in the static initializer together with platformSupported.
     */
    public static final Companion Companion;
    /// Socket adapters supported on this device, used for TLS configuration.
    public final ArrayList<TlsPlatformAdapter> providers;
    public static final boolean platformSupported;

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        CertificateChainCleaner cleaner = CertificateChainCleanerHolder.INSTANCE.build(trustManager);
        // A null from the holder means it could not build a cleaner for this trust manager, so the
        // base Platform's cleaner is used instead.
        if (cleaner != null) {
            return cleaner;
        } else {
            return super.buildCertificateChainCleaner(trustManager);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The answer comes from the app's network security configuration for this host name.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        TlsPlatformAdapter selectedProvider;
        // Finds the first adapter, in list order, that accepts this socket; when none does,
        // selectedProvider is null and no TLS extensions are configured.
        Iterator<TlsPlatformAdapter> iterator = this.providers.iterator();
        do {
            if (!iterator.hasNext()) {
                selectedProvider = null;
                break;
            }
            selectedProvider = iterator.next();
        } while(!selectedProvider.isCompatibleSocket(sslSocket));

        if (selectedProvider != null) {
            selectedProvider.configureProtocols(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        TlsPlatformAdapter selectedProvider;
        // Same first-match search as configureTlsExtensions, so both methods use the same adapter
        // for a given socket.
        Iterator<TlsPlatformAdapter> iterator = this.providers.iterator();
        do {
            if (!iterator.hasNext()) {
                selectedProvider = null;
                break;
            }
            selectedProvider = iterator.next();
        } while(!selectedProvider.isCompatibleSocket(sslSocket));

        // Returns null when no kept adapter accepts the socket.
        return selectedProvider != null ? selectedProvider.selectProtocol(sslSocket) : null;
    }

    public PlatformSocketAdapters() {
        // List order is priority order: the Android 10 adapter comes first, and the wrapped
        // Conscrypt and Bouncy Castle factories are only reached if earlier adapters reject a
        // socket.
        List<TlsPlatformAdapter> candidates = CollectionsKt.listOf(new TlsPlatformAdapter[]{Android10SocketAdapterFactory.Companion.create(), new LazySocketAdapter(Android10Provider.Companion.create()), new LazySocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new LazySocketAdapter(BcAlpnSupport.Companion.getFactory())});
        ArrayList<TlsPlatformAdapter> supported = new ArrayList<>();

        // isSupported is checked once here; providers does not change afterwards, so an adapter
        // that fails this check is never consulted.
        for (TlsPlatformAdapter candidate : candidates) {
            if (candidate.isSupported()) {
                supported.add(candidate);
            }
        }

        this.providers = supported;
    }

    public static final boolean getPlatformSupported() {
        return platformSupported;
    }

    static {
        Companion = new Companion(null);
        // Both conditions must hold: a non-Android runtime or any SDK below 29 leaves this false
        // for the life of the class.
        platformSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    public static final class Companion {
        public final Platform create() {
            Platform platform;
            // Callers must handle null, which is returned whenever platformSupported is false.
            if (this.isSupported()) {
                platform = new PlatformSocketAdapters();
            } else {
                platform = null;
            }

            return platform;
        }

        public final boolean isSupported() {
            return PlatformSocketAdapters.getPlatformSupported();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
