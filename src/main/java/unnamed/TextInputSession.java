package unnamed;

/**
 * Redeclares a and b from wd4, each taking an xq3 argument.
 */
public interface TextInputSession extends wd4 {
    vj0 getLayoutCoordinates();

    gh.e getTransformer();

    @Override
    int a(xq3 placeable);

    @Override
    int b(xq3 placeable);

    int readSource(xq3 placeable, int size, p72 layoutDirection, int offset);

    gh.m getRequestHandler();

    boolean isActive();
}
