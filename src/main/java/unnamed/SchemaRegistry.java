/*
 * Process-wide cache that maps message classes to their schemas, built on demand by an xo2
 * factory. writeTo finds the schema for the message's runtime class and delegates the writing to
 * it.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    public final xo2 schemaFactory = new xo2();

    private SchemaRegistry() {}

    public static SchemaRegistry getInstance() {
        return DEFAULT;
    }

    public <T> void writeTo(T msg, d64 writer, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        schemaFor(msg).h(msg, writer, extensionRegistry);
    }

    public li4<?> putSchemaIfAbsent(Class<?> messageType, li4<?> schema) {
        iz1.b(messageType, "messageType");
        iz1.b(schema, "schema");
        // Returns null when this schema was stored; otherwise returns the schema already present
        // for the class, which stays in place.
        return (li4) schemaCache.putIfAbsent(messageType, schema);
    }

    public <T> li4<T> schemaForClass(Class<T> messageType) {
        iz1.b(messageType, "messageType");
        li4 schema = (li4) schemaCache.get(messageType);
        if (schema == null) {
            schema = schemaFactory.a(messageType);
            // Concurrent misses may each build a schema; putIfAbsent keeps the first, and later
            // callers adopt it, so all callers share one schema per class.
            li4<?> previous = putSchemaIfAbsent(messageType, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    public <T> li4<T> schemaFor(T message) {
        return schemaForClass((Class<T>) message.getClass());
    }
}
