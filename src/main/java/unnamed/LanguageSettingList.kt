@file:JvmName("LanguageSettingListKt")

package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat

/**
 * The language screen's list ([LanguageSettingContent]): each language of [languageList] (code, name) with a radio
 * mark on [selectedLanguage]. Tapping another one selects it and makes it the app's language.
 */
@Composable
fun languageSettingList(
    padding: PaddingValues,
    selectedLanguage: MutableState<Pair<String, String>>,
    languageList: MutableState<List<Pair<String, String>>>,
) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
        items(languageList.value) { language ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        if (language != selectedLanguage.value) {
                            selectedLanguage.value = language
                            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.first))
                        }
                    }
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = language.second, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                RadioButton(selected = language == selectedLanguage.value, onClick = null)
            }
            HorizontalDivider()
        }
    }
}
