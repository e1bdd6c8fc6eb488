package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The language screen's content under its title bar (LanguageSettingKt): the language list over the selected
 * language and the list states it remembers.
 */
public final class LanguageSettingContent implements Function3 {
    private final MutableState selectedLanguage;
    private final MutableState languageList;

    public LanguageSettingContent(MutableState selectedLanguage, MutableState languageList) {
        this.selectedLanguage = selectedLanguage;
        this.languageList = languageList;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        LanguageSettingListKt.languageSettingList((PaddingValues) padding, selectedLanguage, languageList, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
