package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.nown.ciefq.R

/**
 * The game dialog's header while a diamond reward is loaded (data.getDiamond()): its rules, the
 * diamond activity and the copy action, each a tap on its label.
 */
@Composable
fun DiamondRewardContent(modifier: Modifier, data: SelectionState, actions: GameDialogActions) {
    if (data.getDiamond() == null) return
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        Text(stringResource(R.string.mihaa_diamond_rule), color = Color.White,
            modifier = Modifier.clickable { actions.onRulesRequested() })
        Text(stringResource(R.string.mihaa_play_game_win_diamond), color = Color.White,
            modifier = Modifier.clickable { actions.onOpenActivity() })
        Text(stringResource(R.string.mihaa_copy), color = Color.White,
            modifier = Modifier.clickable { actions.onCopyRequested() })
    }
}
