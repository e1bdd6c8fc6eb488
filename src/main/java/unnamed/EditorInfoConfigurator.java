/*
 * Fills an EditorInfo for a text field from a TextFieldConfig. It maps the config's IME action to
 * an imeOptions action code and the keyboard type to an inputType class. For types whose lowest
 * bit is set, it adds multi-line, capitalization and autocorrect flags. It then copies the initial
 * selection, hint text and hint locales, and turns handwriting on or off by API level. An
 * unrecognised action or keyboard type throws IllegalStateException.
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoConfigurator {
    /**
     * True only when every bit of flag is set in value; with flag 1 it tests just the lowest bit.
     */
    private static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    public static final void configure(EditorInfo info, CharSequence text, long selection, TextFieldConfig config, String[] hintLocales) {
        int imeAction = config.getImeAction();
        // 3 is the phone input class, kept when the keyboard type is the phone type
        int inputType = 3;
        // 6 is IME_ACTION_DONE; it is kept for the unspecified action and for done on a
        // single-line field, while done on a multi-line field becomes 0, IME_ACTION_UNSPECIFIED.
        int imeOptions = 6;
        if (ImeActionCodes.matches(imeAction, ImeActionCodes.actions.getDone())) {
            if (!config.isSingleLine()) {
                imeOptions = 0;
            }
        } else if (ImeActionCodes.matches(imeAction, ImeActionCodes.actions.getNone())) {
            // The remaining branches use the platform action codes: 1 none, 2 go, 3 search, 4
            // send, 5 next, 7 previous.
            imeOptions = 1;
        } else if (ImeActionCodes.matches(imeAction, ImeActionCodes.actions.getGo())) {
            imeOptions = 2;
        } else if (ImeActionCodes.matches(imeAction, ImeActionCodes.actions.getNext())) {
            imeOptions = 5;
        } else if (ImeActionCodes.matches(imeAction, ImeActionCodes.actions.getPrevious())) {
            imeOptions = 7;
        } else if (ImeActionCodes.matches(imeAction, ImeActionCodes.actions.getSearch())) {
            imeOptions = 3;
        } else if (ImeActionCodes.matches(imeAction, ImeActionCodes.actions.getSend())) {
            imeOptions = 4;
        } else if (!ImeActionCodes.matches(imeAction, ImeActionCodes.actions.getUnspecified())) {
            throw new IllegalStateException("invalid ImeAction");
        }

        info.imeOptions = imeOptions;
        config.prepare();
        // Locales are applied to the EditorInfo only from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            ImeLocaleUpdater.INSTANCE.applyLocales(info, config.getLocales());
        }

        int keyboardType = config.getKeyboardType();
        if (!KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getNull())) {
            if (!KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getText())) {
                if (KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getNumber())) {
                    // 2 is TYPE_CLASS_NUMBER; email 33, password 129 and decimal 8194 combine a
                    // class with a variation or flag, e.g. 8194 = 8192 (decimal flag) + 2 (number
                    // class).
                    inputType = 2;
                } else if (!KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getPhone())) {
                    if (KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getDatetime())) {
                        inputType = 17;
                    } else if (KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getEmail())) {
                        inputType = 33;
                    } else if (KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getPassword())) {
                        inputType = 129;
                    } else if (KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getUri())) {
                        inputType = 18;
                    } else {
                        if (!KeyboardTypeCodes.matchesType(keyboardType, KeyboardTypeCodes.keyboards.getDecimal())) {
                            throw new IllegalStateException("Invalid Keyboard Type");
                        }

                        inputType = 8194;
                    }
                }
            } else {
                // force ASCII input
                info.imeOptions |= Integer.MIN_VALUE;
                inputType = 1;
            }
        } else {
            // A null keyboard type falls back to plain text class 1, without the ASCII flag.
            inputType = 1;
        }

        info.inputType = inputType;
        if (!config.isSingleLine()) {
            // Only bit 0 is tested, so inputTypes 1, 3, 17, 33 and 129 pass, while 2, 18 and 8194
            // do not.
            if (hasFlag(info.inputType, 1)) {
                // multi-line text; no enter action for the done action
                info.inputType = info.inputType | 131072;
                if (ImeActionCodes.matches(config.getImeAction(), ImeActionCodes.actions.getDone())) {
                    info.imeOptions = info.imeOptions | 1073741824;
                }
            }
        }

        if (hasFlag(info.inputType, 1)) {
            // At most one capitalization flag is added, checked in order: characters, then words,
            // then sentences.
            int capitalization = config.getCapitalization();
            if (TextCapitalizationCodes.hasMode(capitalization, TextCapitalizationCodes.capitalizations.getCharacters())) {
                info.inputType = info.inputType | 4096;
            } else if (TextCapitalizationCodes.hasMode(capitalization, TextCapitalizationCodes.capitalizations.getWords())) {
                info.inputType = info.inputType | 8192;
            } else if (TextCapitalizationCodes.hasMode(capitalization, TextCapitalizationCodes.capitalizations.getSentences())) {
                info.inputType = info.inputType | 16384;
            }

            if (config.isAutoCorrect()) {
                info.inputType = info.inputType | 32768;
            }
        }

        // The start and end of the initial selection are both unpacked from the single long by
        // SelectionRange.
        info.initialSelStart = SelectionRange.getStart(selection);
        info.initialSelEnd = SelectionRange.getEnd(selection);
        EditorInfoHelper.setHintText(info, text);
        // With null, no hint locales are set here.
        if (hintLocales != null) {
            EditorInfoHelper.setHintLocales(info, hintLocales);
        }

        // 33554432 is IME_FLAG_NO_FULLSCREEN, added for every field.
        info.imeOptions = info.imeOptions | 33554432;
        // Handwriting is enabled only on API 34 and above, and never for password or URI keyboard
        // types; every other case explicitly disables it.
        if (SdkLevel.getAtLeastApi34() && !KeyboardTypeCodes.matchesType(config.getKeyboardType(), KeyboardTypeCodes.keyboards.getPassword()) && !KeyboardTypeCodes.matchesType(config.getKeyboardType(), KeyboardTypeCodes.keyboards.getUri())) {
            EditorInfoHelper.setHandwritingEnabled(info, true);
            HandwritingGestureConfigurer.INSTANCE.configureHandwriting(info);
        } else {
            EditorInfoHelper.setHandwritingEnabled(info, false);
        }
    }

    // Bit 8 of the mask means the hint locales were omitted and default to null.
    public static void configureWithDefaults(EditorInfo info, CharSequence text, long selection, TextFieldConfig config, String[] hintLocales, int mask, Object marker) {
        if ((mask & 8) != 0) {
            hintLocales = null;
        }

        configure(info, text, selection, config, hintLocales);
    }
}
