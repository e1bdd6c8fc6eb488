package unnamed;

/**
 * Exposes a string key and a label. matches accepts any object.
 */
public interface StringKeyed<T> extends DeclarationContainer, Annotatable {
    String getKey();

    String getLabel();

    int hashCode();

    boolean matches(Object obj);
}
