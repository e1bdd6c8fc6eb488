/*
 * Adds or removes an emoji input filter on one TextView and wraps or unwraps its transformation
 * method, depending on an enabled flag. The outer class forwards every call to a Helper chosen
 * once in the constructor. EnabledHelper computes arrays and updates the TextView directly.
 * DisabledHelper rechecks EmojiCompat on every call, so it starts forwarding as soon as
 * configuration completes.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * A false z yields DisabledHelper. It still holds an EnabledHelper but forwards to it only when
 * androidx.emoji2.text.EmojiCompat.isConfigured() returns true.
 */
public final class EmojiTextViewHelper {
    /**
     * Fixed at construction, so switching between the two helper kinds needs a new
     * EmojiTextViewHelper.
     */
    public final Helper helper;

    public EmojiTextViewHelper(TextView textView, boolean z) {
        wv3.h(textView, "textView cannot be null");
        if (!z) {
            this.helper = new DisabledHelper(textView);
        } else {
            this.helper = new EnabledHelper(textView);
        }
    }

    public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        return this.helper.filterInputs(inputFilterArr);
    }

    public boolean isEnabled() {
        return this.helper.isEnabled();
    }

    public void setEnabled(boolean z) {
        this.helper.setEnabled(z);
    }

    public void setEmojiEnabled(boolean z) {
        this.helper.setEmojiEnabled(z);
    }

    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        return this.helper.wrapTransformation(transformationMethod);
    }

    public static class Helper {
        public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void setEmojiEnabled(boolean z) {
            throw null;
        }

        public void setEnabled(boolean z) {
            throw null;
        }

        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            throw null;
        }
    }

    public static final class EnabledHelper extends Helper {
        public boolean enabled;
        /**
         * Each helper holds one f01 instance; addFilter looks for this exact object, not for any
         * f01.
         */
        public final f01 filter;
        public final TextView textView;

        public EnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.filter = new f01(textView);
        }

        /**
         * Returns the input unchanged when this helper's filter is already in it; otherwise it
         * returns a copy one element longer with the filter appended, so [A, B] becomes [A, B,
         * filter].
         */
        private InputFilter[] addFilter(InputFilter[] inputFilterArr) {
            int length = inputFilterArr.length;
            int i = 0;
            while (true) {
                f01 emojiFilter = this.filter;
                if (i >= length) {
                    InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
                    System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
                    inputFilterArr2[length] = emojiFilter;
                    return inputFilterArr2;
                } else if (inputFilterArr[i] == emojiFilter) {
                    return inputFilterArr;
                } else {
                    i++;
                }
            }
        }

        /**
         * Maps each index holding any f01 instance to that filter, which lets removeEmojiFilters
         * test positions with indexOfKey.
         */
        private SparseArray<InputFilter> collectEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof f01) {
                    sparseArray.put(i, inputFilter);
                }
            }
            return sparseArray;
        }

        /**
         * Drops every f01, not just this helper's own, and keeps the rest in order: [A, f, B]
         * gives key 1 and the result [A, B]. When none is found, the same array comes back.
         */
        private InputFilter[] removeEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> sparseArrayCollectEmojiFilters = collectEmojiFilters(inputFilterArr);
            if (sparseArrayCollectEmojiFilters.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArrayCollectEmojiFilters.size()];
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                if (sparseArrayCollectEmojiFilters.indexOfKey(i2) < 0) {
                    inputFilterArr2[i] = inputFilterArr[i2];
                    i++;
                }
            }
            return inputFilterArr2;
        }

        private TransformationMethod unwrapTransformation(TransformationMethod transformationMethod) {
            // Returns the transformation held inside an l01 wrapper; any other method passes
            // through.
            return transformationMethod instanceof l01 ? ((l01) transformationMethod).a() : transformationMethod;
        }

        private void applyFilters() {
            this.textView.setFilters(filterInputs(this.textView.getFilters()));
        }

        /**
         * Leaves existing l01 wrappers and password transformations as they are, so wrapping never
         * nests and password masking is untouched; anything else, null included, is wrapped in a
         * new l01.
         */
        private TransformationMethod wrapTransformationIfNeeded(TransformationMethod transformationMethod) {
            return transformationMethod instanceof l01 ? transformationMethod : transformationMethod instanceof PasswordTransformationMethod ? transformationMethod : new l01(transformationMethod);
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            // The enabled flag decides the direction, so the same call both installs and removes
            // the filter.
            return !this.enabled ? removeEmojiFilters(inputFilterArr) : addFilter(inputFilterArr);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Updates the flag without touching the TextView; DisabledHelper uses this while
         * EmojiCompat is unconfigured so the choice holds for later calls.
         */
        public void setEnabledFlag(boolean z) {
            this.enabled = z;
        }

        @Override
        public void setEnabled(boolean z) {
            // Only true reapplies the transformation; false leaves the TextView unchanged.
            if (z) {
                updateTransformation();
            }
        }

        @Override
        public void setEmojiEnabled(boolean z) {
            // The flag must change first, because updateTransformation and applyFilters both read
            // it to choose between wrap and unwrap, and between add and remove.
            this.enabled = z;
            updateTransformation();
            applyFilters();
        }

        public void updateTransformation() {
            this.textView.setTransformationMethod(wrapTransformation(this.textView.getTransformationMethod()));
        }

        @Override
        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            return this.enabled ? wrapTransformationIfNeeded(transformationMethod) : unwrapTransformation(transformationMethod);
        }
    }

    public static final class DisabledHelper extends Helper {
        /**
         * Holds the flag and does the TextView work once EmojiCompat is configured.
         */
        public final EnabledHelper enabledHelper;

        public DisabledHelper(TextView textView) {
            this.enabledHelper = new EnabledHelper(textView);
        }

        private boolean isEmojiUnsupported() {
            return !androidx.emoji2.text.EmojiCompat.isConfigured();
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            if (isEmojiUnsupported()) {
                return inputFilterArr;
            }
            return this.enabledHelper.filterInputs(inputFilterArr);
        }

        @Override
        public boolean isEnabled() {
            return this.enabledHelper.isEnabled();
        }

        @Override
        public void setEmojiEnabled(boolean z) {
            if (isEmojiUnsupported()) {
                this.enabledHelper.setEnabledFlag(z);
            } else {
                this.enabledHelper.setEmojiEnabled(z);
            }
        }

        @Override
        public void setEnabled(boolean z) {
            // Does nothing until EmojiCompat is configured, unlike setEmojiEnabled, which still
            // stores the flag.
            if (isEmojiUnsupported()) {
                return;
            }
            this.enabledHelper.setEnabled(z);
        }

        @Override
        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            return isEmojiUnsupported() ? transformationMethod : this.enabledHelper.wrapTransformation(transformationMethod);
        }
    }
}
