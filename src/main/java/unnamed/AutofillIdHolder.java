/*
 * Wraps a platform AutofillId in a final holder; the public field is typed Object, so
 * getAutofillId casts it back to AutofillId.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillIdHolder {

    public final Object autofillId;

    private AutofillIdHolder(AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    public static AutofillIdHolder of(AutofillId autofillId) {
        return new AutofillIdHolder(autofillId);
    }

    public AutofillId getAutofillId() {
        return (AutofillId) autofillId;
    }
}
