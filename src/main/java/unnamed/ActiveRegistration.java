/*
 * Links a channel to an owner and forwards text-input calls to that channel only while the owner
 * reports this registration as its active one. Each send method checks isActive first and calls
 * the matching channel method only when it is true. It returns that flag, so the caller learns
 * whether the call went through. unregister hands this object back to the owner.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import androidx.annotation.Keep;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextLayoutResult;

@Keep
public final class ActiveRegistration {
    public final RegistrationOwner owner;
    public final SessionHost channel;

    public ActiveRegistration(RegistrationOwner owner, SessionHost channel) {
        this.owner = owner;
        this.channel = channel;
    }

    public final void unregister() {
        this.owner.unregister(this);
    }

    public final boolean isActive() {
        // areEqual is null-safe, so an owner with no active registration makes this false rather
        // than throwing.
        return Intrinsics.areEqual(this.owner.getActive(), this);
    }

    public final boolean sendEvent(Rect data) {
        boolean isActive = this.isActive();
        if (isActive) {
            this.channel.dispose(data);
        }
        return isActive;
    }

    public final boolean sendTransition(TextFieldValue physicsObject, OffsetMapping type, TextLayoutResult context, Function1<? super TransformMatrix, Unit> callback, Rect rect1, Rect rect2) {
        boolean isActive = this.isActive();
        if (isActive) {
            this.channel.configure(physicsObject, type, context, callback, rect1, rect2);
        }
        return isActive;
    }

    public final boolean sendUpdate(TextFieldValue physicsObject, TextFieldValue data) {
        boolean isActive = this.isActive();
        if (isActive) {
            this.channel.transfer(physicsObject, data);
        }
        return isActive;
    }
}
