/*
 * Holds two schema instances that are created when the class loads: fullSchema, built by
 * reflection from a class name, and liteSchema, constructed directly.
 */
package unnamed;

public final class SchemaHolder {
    public static final NewInstanceSchema fullSchema = loadSchemaForFullRuntime();
    public static final NewInstanceSchema liteSchema = new NewInstanceSchema();

    private static NewInstanceSchema loadSchemaForFullRuntime() {
        try {
            // Any exception, including a class that is not found, yields null, so callers of
            // getFullSchema must handle null.
            return (NewInstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public static NewInstanceSchema getFullSchema() {
        return fullSchema;
    }

    public static NewInstanceSchema getLiteSchema() {
        return liteSchema;
    }
}
