package unnamed;

public final class CanvasDelegateFactory {

    public static final yv0 delegateFor(lv0 holder) {
        return createDelegate(holder);
    }

    private static final yv0 createDelegate(lv0 holder) {
        return new yv0() {
            @Override
            public void a(float[] values) {
                holder.f().n(values);
            }

            @Override
            public void b(km3 path, int alpha) {
                holder.f().b(path, alpha);
            }

            @Override
            public void c(float x, float y, float w, float h, int alpha) {
                holder.f().c(x, y, w, h, alpha);
            }

            @Override
            public void d(float dx, float dy) {
                holder.f().d(dx, dy);
            }

            @Override
            public void e(float x, float y, long bounds) {
                ty canvas = holder.f();
                float x2 = Float.intBitsToFloat((int) (bounds >> 32));
                float y2 = Float.intBitsToFloat((int) (bounds & 0xFFFFFFFFL));
                canvas.d(x2, y2);
                canvas.h(x, y);
                canvas.d(-x2, -y2);
            }

            @Override
            public void f(float width, float height, float widthK, float heightK2) {
                lv0 context = holder;
                ty canvas = context.f();
                float endOffsetX = Float.intBitsToFloat((int) (currentBounds() >> 32)) - (width + widthK);
                float endOffsetY = Float.intBitsToFloat((int) (currentBounds() & 0xFFFFFFFFL)) - (height + heightK2);
                long padding = os4.d((((long) Float.floatToRawIntBits(endOffsetX)) << 32) | (((long) Float.floatToRawIntBits(endOffsetY)) & 0xFFFFFFFFL));
                if (!(Float.intBitsToFloat((int) (padding >> 32)) >= 0.0f && Float.intBitsToFloat((int) (padding & 0xFFFFFFFFL)) >= 0.0f)) {
                    dw1.a("Width and height must be greater than or equal to zero");
                }
                context.c(padding);
                canvas.d(width, height);
            }

            @Override
            public void g(float offset, long paint) {
                ty canvas = holder.f();
                float x = Float.intBitsToFloat((int) (paint >> 32));
                float y = Float.intBitsToFloat((int) (paint & 0xFFFFFFFFL));
                canvas.d(x, y);
                canvas.i(offset);
                canvas.d(-x, -y);
            }

            public long currentBounds() {
                return holder.e();
            }
        };
    }
}
