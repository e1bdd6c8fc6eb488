/*
 * Abstract certificate-chain cleaner whose implementations come from the current Platform: callers
 * get one from Companion.newInstance with a trust manager, then call cleanChain with a peer chain
 * and hostname.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CertificateChainCleaner {
	public static final Companion Companion = new Companion(null);

	public abstract List<Certificate> cleanChain(List<? extends Certificate> chain, String hostname)
			throws SSLPeerUnverifiedException;

	public static final class Companion {
		private Companion() {
		}

		public final CertificateChainCleaner newInstance(X509TrustManager trustManager) {
			return Platform.Companion.get().newCertificateChainCleaner(trustManager);
		}

		/**
		 * Synthetic constructor taking a DefaultConstructorMarker, which only delegates to the
		 * private one and builds the static Companion field.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
