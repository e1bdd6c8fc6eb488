package unnamed;

public final class NamedContentPair {

    public final SpanStyle2 scope;
    public final SuspendFunction3<String, Composer, Integer, Unit> content;

    public NamedContentPair(SpanStyle2 scope, SuspendFunction3<? super String, ? super Composer, ? super Integer, Unit> content) {
        this.scope = scope;
        this.content = (SuspendFunction3<String, Composer, Integer, Unit>) content;
    }

    public final SuspendFunction3<String, Composer, Integer, Unit> getContent() {
        return content;
    }

    public final SpanStyle2 getScope() {
        return scope;
    }

}
