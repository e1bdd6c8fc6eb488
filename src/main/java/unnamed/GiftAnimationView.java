package unnamed;

public class GiftAnimationView {
    /** True when s has at least one character (ViewModelHolder asks it of the user's vip id). */
    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }
}
