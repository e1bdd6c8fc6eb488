/*
 * Immutable settings object put together through its Builder. The builder's setters fill public
 * fields, and build passes them to the constructor, which copies them into final fields read
 * through getters. The builder fixes the scale at 1.0 and passes null for the optional source and
 * the endpoint.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClientConfig {
    public final Context context;
    public final boolean debugEnabled;
    public final double sampleRate;
    public final EventSink eventSink;
    public final String endpoint;
    public final float scale;
    public final SessionStore sessionStore;
    public final ExecutorService executor;

    private ClientConfig(Context context, OptionalSource optionalSource, SessionStore sessionStore, ExecutorService executorService, boolean z, String str, double d, EventSink eventSink, float f) {
        this.context = context;
        this.sessionStore = sessionStore;
        this.executor = executorService;
        this.debugEnabled = z;
        this.endpoint = str;
        this.sampleRate = d;
        this.eventSink = eventSink;
        this.scale = f;
    }

    /**
     * The extra marker argument is ignored; this overload passes everything else unchanged to the
     * private constructor, which Builder.build reaches through it.
     */
    public ClientConfig(Context context, OptionalSource optionalSource, SessionStore sessionStore, ExecutorService executorService, boolean z, String str, double d, EventSink eventSink, float f, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, optionalSource, sessionStore, executorService, z, str, d, eventSink, f);
    }

    public final Context getContext() {
        return this.context;
    }

    public final OptionalSource getOptionalSource() {
        return null;
    }

    public final SessionStore getSessionStore() {
        return this.sessionStore;
    }

    public final ExecutorService getExecutor() {
        return this.executor;
    }

    public final boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final double getSampleRate() {
        return this.sampleRate;
    }

    public final EventSink getEventSink() {
        return this.eventSink;
    }

    public final float getScale() {
        return this.scale;
    }

    public static final class Builder {
        public Context context;
        public boolean debugEnabled;
        public EventSink eventSink;
        public ExecutorService executor;
        public SessionStore sessionStore;
        /**
         * The 0.1 default lasts only until setContext runs, which replaces it.
         */
        public double sampleRate = 0.1d;

        /**
         * Stores the application context rather than the given one, so the config does not keep an
         * activity alive. It also overwrites sampleRate with
         * HeapSizeCalculator.instance.getMemoryFraction(context), so call setSampleRate after
         * setContext if an explicit rate must survive. A null context throws from the null check.
         */
        public final Builder setContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "application");
            this.context = context.getApplicationContext();
            this.sampleRate = HeapSizeCalculator.instance.getMemoryFraction(context);
            return this;
        }

        public final Builder setExecutor(ExecutorService executorService) {
            this.executor = executorService;
            return this;
        }

        public final Builder setDebugEnabled(boolean z) {
            this.debugEnabled = z;
            return this;
        }

        public final Builder setEventSink(EventSink eventSink) {
            this.eventSink = eventSink;
            return this;
        }

        public final Builder setSessionStore(SessionStore sessionStore) {
            this.sessionStore = sessionStore;
            return this;
        }

        public final Builder setSampleRate(double sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        /**
         * Fields never set stay null or false. build runs no checks, so a missing context or
         * executor shows up only when something reads it.
         */
        public final ClientConfig build() {
            return new ClientConfig(this.context, null, this.sessionStore, this.executor, this.debugEnabled, null, this.sampleRate, this.eventSink, 1.0f, null);
        }
    }
}
