package unnamed;

/**
 * A DrawableSpan whose drawable is a SpanDrawable.
 */
public class DrawableSpanImpl extends DrawableSpan {

    public DrawableSpanImpl(SpanDrawable drawable, String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }

    @Override
    public SpanDrawable getDrawable() {
        return (SpanDrawable) super.getDrawable();
    }
}
