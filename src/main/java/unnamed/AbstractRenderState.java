/*
 * Abstract subclass of BaseRenderState that adds no members of its own.
 */
package unnamed;

public abstract class AbstractRenderState extends BaseRenderState {
}
