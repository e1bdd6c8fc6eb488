package unnamed;

/** The animation callback (AnimationCallback) under the name that its callers use. */
public interface SvgaCallback extends AnimationCallback {
}
