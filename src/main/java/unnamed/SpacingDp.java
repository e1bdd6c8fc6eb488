/*
 * Fixed spacing values, converted by Dimens.dp once at class load; the instance getters return the
 * same static constants, reached through INSTANCE.
 */
package unnamed;

public final class SpacingDp {

    private SpacingDp() {}

    public static final float ZERO = Dimens.dp(0f);
    public static final float ONE  = Dimens.dp(1f);
    public static final float THREE= Dimens.dp(3f);
    public static final float SIX  = Dimens.dp(6f);

    static {
        Dimens.dp(8f);
        Dimens.dp(12f);
    }

    public final float getZero() { return ZERO; }
    public final float getOne()  { return ONE;  }
    public final float getThree(){ return THREE;}
    public final float getSix()  { return SIX; }

    /**
     * Created after the constants, so it sees them already initialized.
     */
    public static final SpacingDp INSTANCE = new SpacingDp();
}
