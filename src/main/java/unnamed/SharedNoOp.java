/*
 * Stateless singleton Marker whose private constructor leaves INSTANCE as the only object.
 */
package unnamed;

public final class SharedNoOp implements Marker {


    public static final SharedNoOp INSTANCE = new SharedNoOp();

    private SharedNoOp() {
    }

}
