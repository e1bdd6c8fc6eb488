package unnamed;

/**
 * Base fragment with the visibility hooks and resource helpers of BaseFragment2.
 */
public abstract class BaseFragment6 extends BaseFragment2 {
}
