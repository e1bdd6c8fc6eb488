/*
 * Creates a Wrapper by handing the given source to Wrapper.of.
 */
package unnamed;

public abstract class WrapperFactory {
	public static Wrapper create(WrapperSource utils) {
		return Wrapper.of(utils);
	}
}
