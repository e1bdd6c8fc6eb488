/*
 * Composable settings screen that lists eleven languages, with the current choice placed first.
 * buildLanguageOptions works out the current choice from the stored language key, or from the
 * system locale when none is stored. LanguageSetting remembers the choice and the list as snapshot
 * states and passes both to LanguageSettingContent inside AppTheme and ScreenScaffold.
 * restartLanguageSetting re-enters LanguageSetting when Compose recomposes its scope.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Pair;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.annotation.SuppressLint;

import java.util.List;
import java.util.Locale;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

public final class LanguageSettingKt {
    /**
     * Each pair holds a LanguagePrefs key and a display label from ResourceStrings, read once at
     * class load. buildLanguageOptions matches keys against these exact pairs, so the list removal
     * there finds them by equality.
     */
    public static final Pair<String, String> languageEnglish = PairsKt.pairOf(LanguagePrefs.keyPhone, ResourceStrings.getString(R.string.mihaa_language_en));
    public static final Pair<String, String> languageIndonesian = PairsKt.pairOf(LanguagePrefs.keyToken, ResourceStrings.getString(R.string.mihaa_language_in));
    public static final Pair<String, String> languageVietnamese = PairsKt.pairOf(LanguagePrefs.keyType, ResourceStrings.getString(R.string.mihaa_language_vi));
    public static final Pair<String, String> languageArabic = PairsKt.pairOf(LanguagePrefs.keyCode, ResourceStrings.getString(R.string.mihaa_language_ar));
    public static final Pair<String, String> languageTurkish = PairsKt.pairOf(LanguagePrefs.keyState, ResourceStrings.getString(R.string.mihaa_language_tr));
    public static final Pair<String, String> languageChinese = PairsKt.pairOf(LanguagePrefs.keyTag, ResourceStrings.getString(R.string.mihaa_language_zh));
    public static final Pair<String, String> languageBengali = PairsKt.pairOf(LanguagePrefs.keyRegion, ResourceStrings.getString(R.string.mihaa_language_bn));
    public static final Pair<String, String> languageSpanish = PairsKt.pairOf(LanguagePrefs.keyLang, ResourceStrings.getString(R.string.mihaa_language_es));
    public static final Pair<String, String> languagePortuguese = PairsKt.pairOf(LanguagePrefs.keyModel, ResourceStrings.getString(R.string.mihaa_language_pt));
    public static final Pair<String, String> languageUrdu = PairsKt.pairOf(LanguagePrefs.keyVersion, ResourceStrings.getString(R.string.mihaa_language_ur));
    public static final Pair<String, String> languageHindi = PairsKt.pairOf(LanguagePrefs.keyDevice, ResourceStrings.getString(R.string.mihaa_language_hi));

    /**
     * Bridge that forwards the restart arguments to restartLanguageSetting in the same order.
     */
    public static Unit invokeRestart(Pair pair, int i, int i2, Composer composer, int changed) {
        return restartLanguageSetting(pair, i, i2, composer, changed);
    }

    /**
     * Compose entry point; defaults bit 1 set means the caller left pair out, and
     * buildLanguageOptions fills it in.
     */
    @SuppressLint({"UnusedMaterial3ScaffoldPaddingParameter", "UnrememberedMutableState"})
    public static final void LanguageSetting(Pair<Pair<String, String>, ? extends List<Pair<String, String>>> pair, Composer composer, int changed, int defaults) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Composer startRestartGroup = composer.startRestartGroup(-1643354014);
        // Without caller change bits, pair counts as changed (4) or unchanged (2); for example
        // changed=0, defaults=0 and an equal pair gives 2, so a skipping composer skips the whole
        // body.
        if ((((changed & 6) == 0 ? ((defaults & 1) == 0 && startRestartGroup.changedInstance(pair) ? 4 : 2) | changed : changed) & 3) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // On a restart (bit 1 set) with valid defaults, the group is skipped so earlier
            // default values are kept; otherwise a missing pair is rebuilt.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
            } else if ((defaults & 1) != 0) {
                pair = buildLanguageOptions();
            }
            startRestartGroup.endDefaults();
            Pair options = pair;
            // The content lambda is remembered under a fixed key, so recomposition reuses it
            // rather than making a new one.
            AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1566503596, true, new Function2() {
                public static final Pair readSelectedLanguage(MutableState mutableState) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getSelectedLanguage(mutableState);
                }

                public static final void writeSelectedLanguage(MutableState mutableState, Pair language) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    setSelectedLanguage(mutableState, language);
                }

                public static final List readLanguageList(MutableState mutableState) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return getLanguageList(mutableState);
                }

                private static final Pair<String, String> getSelectedLanguage(MutableState<Pair<String, String>> mutableState) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return mutableState.getValue();
                }

                private static final void setSelectedLanguage(MutableState<Pair<String, String>> mutableState, Pair<String, String> language) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    mutableState.setValue(language);
                }

                private static final List<Pair<String, String>> getLanguageList(MutableState<List<Pair<String, String>>> mutableState) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return mutableState.getValue();
                }

                // Creates or reuses the two states and renders the scaffold; it skips when its
                // change bits say nothing changed and the composer allows skipping.
                public final void invoke(Composer composer2, int changed2) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        composer2.startReplaceGroup(16063983);
                        Object rememberedValue = composer2.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        Object empty = companion.getEmpty();
                        Pair<Pair<String, String>, List<Pair<String, String>>> languageOptions = options;
                        // State is made only on the first composition; later recompositions reuse
                        // it, so a selection made by the user survives and a new options value
                        // does not reset it.
                        if (rememberedValue == empty) {
                            rememberedValue = SnapshotStateKt.mutableStateOf(languageOptions.getFirst(), SnapshotStateKt.structuralEqualityPolicy());
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        MutableState selectedLanguage = (MutableState) rememberedValue;
                        composer2.endReplaceGroup();
                        // A separate replace group keeps the list state in its own remembered
                        // slot, apart from the selection state.
                        composer2.startReplaceGroup(16067024);
                        Object rememberedList = composer2.rememberedValue();
                        if (rememberedList == companion.getEmpty()) {
                            rememberedList = SnapshotStateKt.mutableStateOf(languageOptions.getSecond(), SnapshotStateKt.structuralEqualityPolicy());
                            composer2.updateRememberedValue(rememberedList);
                        }
                        MutableState languageList = (MutableState) rememberedList;
                        composer2.endReplaceGroup();
                        // The title comes from a string resource, and both states go to
                        // LanguageSettingContent, which can read or change them.
                        ScreenScaffold.render(StringResources_androidKt.stringResource(R.string.mihaa_setting_language, composer2, 0), null, false, 0, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-365068940, true, new LanguageSettingContent(selectedLanguage, languageList), composer2, 54), composer2, 196608, 30);
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), startRestartGroup, 48, 1);
        }
        // A null scope means nothing can trigger recomposition, so no restart lambda is
        // registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // It captures pair after any default has been filled in, along with the original
            // change and default bits.
            endRestartGroup.updateScope(new SwitchFunction(pair, changed, defaults, 2));
        }
    }

    /**
     * Sets the lowest change bit before re-entering, which LanguageSetting treats as a restart.
     */
    private static final Unit restartLanguageSetting(Pair pair, int i, int i2, Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LanguageSetting(pair, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Returns the selected pair and all eleven pairs, with the selected pair moved to the front.
     */
    public static final Pair<Pair<String, String>, List<Pair<String, String>>> buildLanguageOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String str = "";
        // A null stored key becomes an empty string, so the locale fallback below takes over.
        String sessionKey = LanguagePrefs.getSelectedLanguage(false);
        if (sessionKey != null) {
            str = sessionKey;
        }
        // English is the fallback choice and also heads the initial list order.
        Pair selected = languageEnglish;
        Pair<String, String> vietnamese = languageVietnamese;
        Pair<String, String> indonesian = languageIndonesian;
        Pair<String, String> arabic = languageArabic;
        Pair<String, String> turkish = languageTurkish;
        Pair<String, String> chinese = languageChinese;
        Pair<String, String> bengali = languageBengali;
        Pair<String, String> spanish = languageSpanish;
        Pair<String, String> portuguese = languagePortuguese;
        Pair<String, String> urdu = languageUrdu;
        Pair<String, String> hindi = languageHindi;
        List languages = kotlin.collections.CollectionsKt.arrayListOf(new Pair[]{selected, vietnamese, indonesian, arabic, turkish, chinese, bengali, spanish, portuguese, urdu, hindi});
        Locale locale = LocaleProvider.getLocale();
        // Without a stored language the system locale decides
        if (android.text.TextUtils.isEmpty(str)) {
            String languageTag = LocaleHelper.getLanguageTag(locale);
            // Throws NullPointerException if no tag can be derived from the locale.
            Intrinsics.checkNotNull(languageTag);
            str = languageTag;
        }
        PairsKt.pairOf("", "");
        // English stays selected when no other language matches
        if (Intrinsics.areEqual(str, LanguagePrefs.keyType)) {
            selected = vietnamese;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyToken)) {
            selected = indonesian;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyCode)) {
            selected = arabic;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyState)) {
            selected = turkish;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyTag)) {
            selected = chinese;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyRegion)) {
            selected = bengali;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyLang)) {
            selected = spanish;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyModel)) {
            selected = portuguese;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyVersion)) {
            selected = urdu;
        } else if (Intrinsics.areEqual(str, LanguagePrefs.keyDevice)) {
            selected = hindi;
        }
        // The selected language is listed first
        languages.remove(selected);
        languages.add(0, selected);
        return PairsKt.pairOf(selected, languages);
    }
}
