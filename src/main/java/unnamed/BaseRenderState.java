package unnamed;

/**
 * Base of render states (AbstractRenderState); it declares no members.
 */
public abstract class BaseRenderState {
}
