/*
 * Stands in for a native crash component that may not be available yet. The constructor registers
 * a callback on the optional provider. Once a component arrives, bindNative stores it in an atomic
 * reference that every query reads. Until then, queries answer with the shared empty file provider
 * or false, so callers get no nulls at that level. openSession is not answered from the reference;
 * it is queued on the provider's availability, while runDeferredOpen fetches a component from the
 * provider it is given and opens the session there.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import com.google.firebase.inject.Provider;

public final class DeferredNativeCrashReporter implements NativeCrashComponent {
  /**
   * A single shared instance whose getters all return null. It is handed out for any session
   * before a component is bound.
   */
  public static final NullNativeFileProvider NO_OP = new NullNativeFileProvider();
  public final AtomicReference<NativeCrashComponent> nativeRef;
  public final Subscribable2<NativeCrashComponent> nativeProvider;

  public DeferredNativeCrashReporter(Subscribable2<NativeCrashComponent> nativeProvider) {

    // Null until bindNative runs. The atomic reference lets querying threads see the component as
    // soon as it is stored.
    this.nativeRef = new AtomicReference(null);
    this.nativeProvider = nativeProvider;
    ((OptionalProvider) nativeProvider).whenAvailable(new CallbackAdapter(this, 13));
  }

  public static void runDeferredOpen(String sessionId, String source, long startTime, SessionData sessionInfo, Provider provider) {

    openSessionNow(sessionId, source, startTime, sessionInfo, provider);
  }

  public static void onNativeAvailable(DeferredNativeCrashReporter reporter, Provider provider) {

    reporter.bindNative(provider);
  }

  private final void bindNative(Provider provider) {

    CrashlyticsLogger.getDefault().debug("Crashlytics native component now available.");
    this.nativeRef.set((NativeCrashComponent) provider.get());
  }

  private static void openSessionNow(String sessionId, String source, long startTime, SessionData sessionInfo, Provider provider) {

    NativeCrashComponent component = (NativeCrashComponent) provider.get();

    component.openSession(sessionId, source, startTime, sessionInfo);
  }

  @Override // unnamed.NativeCrashComponent
  public NativeSessionFileProvider getSessionFileProvider(String sessionId) {
    NativeCrashComponent component = this.nativeRef.get();
    // Before binding, this returns the shared empty provider, so the caller still gets an object
    // whose files are all null.
    return component == null ? NO_OP : component.getSessionFileProvider(sessionId);
  }

  @Override // unnamed.NativeCrashComponent
  public boolean hasCrashDataForCurrentSession() {
    NativeCrashComponent component = this.nativeRef.get();
    return component != null && component.hasCrashDataForCurrentSession();
  }

  @Override // unnamed.NativeCrashComponent
  public boolean hasCrashDataForSession(String sessionId) {
    NativeCrashComponent component = this.nativeRef.get();
    return component != null && component.hasCrashDataForSession(sessionId);
  }

  @Override
  public void openSession(String sessionId, String source, long startTime, SessionData sessionInfo) {
    // The log line is written at request time, but the session opens only once the provider
    // supplies a component, which may be later.
    CrashlyticsLogger.getDefault().info("Deferring native open session: " + sessionId);
    ((OptionalProvider) this.nativeProvider).whenAvailable(new ScheduledTaskWrapper(sessionId, source, startTime, sessionInfo, 0));
  }

  /**
   * The private constructor limits this type to the NO_OP instance. Callers must treat every file
   * and the exit info as absent.
   */
  public static final class NullNativeFileProvider implements NativeSessionFileProvider {
    private NullNativeFileProvider() {
    }

    @Override // unnamed.NativeSessionFileProvider
    public File getDumpFile() {
      return null;
    }

    @Override // unnamed.NativeSessionFileProvider
    public CrashReport.ExitInfo getExitInfo() {
      return null;
    }

    @Override // unnamed.NativeSessionFileProvider
    public File getMetadataFile() {
      return null;
    }

    @Override // unnamed.NativeSessionFileProvider
    public File getSessionFile() {
      return null;
    }

    @Override // unnamed.NativeSessionFileProvider
    public File getAppFile() {
      return null;
    }

    @Override // unnamed.NativeSessionFileProvider
    public File getDeviceFile() {
      return null;
    }

    @Override // unnamed.NativeSessionFileProvider
    public File getOsFile() {
      return null;
    }
  }
}
