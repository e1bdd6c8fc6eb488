package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry

/**
 * The screens of ComVisualCheckerActivity's routes after the first: the language setting (the settings page's
 * language row opens the third route), the medal editor (second) and a member's medals (the argument route, which
 * carries the member's id as an int).
 */
object CheckerScreens {
    fun thirdRouteScreen(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LanguageSettingKt.LanguageSetting(null, currentComposer, 0, 1)
    }

    fun secondRouteScreen(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MedalEditorScreen.INSTANCE.Content(PaddingValues(), currentComposer, 0)
    }

    fun argumentRouteScreen(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        MemberMedalScreen.MemberMedal(entry.arguments?.getInt(StringDecoder.decode("Gx0SRwo==")) ?: 0, currentComposer, 0)
    }
}
