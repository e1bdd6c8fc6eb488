@file:JvmName("RoomVipComponentsKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.nown.ciefq.R

/**
 * The room VIP screen's parts (VipInfoComposable and its list items): the VIP card, the room level row, the level
 * progress, the join button and the membership tasks.
 */

/** Sets the VIP card's "show more" state. */
fun setShowMore(showMore: MutableState<Boolean>, value: Boolean) {
    showMore.value = value
}

/**
 * The VIP card: its title and a "more" action that reports whether the card can expand (any status but 10, "none").
 */
@Composable
fun vipInfo(info: ErrorState, status: Int, onShowMore: (Boolean) -> Unit = {}) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp)
            .background(Color(AppColors.getHeaderColor().toULong()), RoundedCornerShape(10.dp))
            .clickable { onShowMore(status != 10) }
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.mihaa_room_vip_member_center), fontSize = 16.sp, modifier = Modifier.weight(1f))
        Text(text = ">", fontSize = 16.sp)
    }
}

/** The room's VIP name and level (statuses 100 and 200). */
@Composable
fun roomLevelRow(status: VipStatus?, roomInfo: MihaaRoomData?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = roomInfo?.vipName ?: stringResource(R.string.mihaa_vip_room), fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(text = stringResource(R.string.mihaa_lv_num, roomInfo?.levelInfo?.level ?: 0), fontSize = 12.sp)
    }
}

/** The member level and its progress towards the next one (status 500). */
@Composable
fun levelProgress(levelInfo: MihaaLevelInfo?) {
    val exp = levelInfo?.exp ?: 0L
    val next = levelInfo?.next ?: 0L
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp)) {
        Text(text = stringResource(R.string.mihaa_lv_num, levelInfo?.level ?: 0), fontSize = 12.sp)
        Spacer(modifier = Modifier.height(4.dp))
        LinearProgressIndicator(
            progress = { if (next > 0L) (exp.toFloat() / next).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The join button; it acts only while the status lets the user join, apply or cancel an apply. */
@Composable
fun joinButtonContent(status: JoinStatus, onClick: () -> Unit) {
    val enabled = status != JoinStatus.FULL && status != JoinStatus.BLOCK
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp).height(44.dp)
            .background(if (enabled) Color(AppColors.cursorColor().toULong()) else Color(0xFFCCCCCC), RoundedCornerShape(22.dp))
            .clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.mihaa_room_online_user_to_vip), color = Color.White, fontSize = 15.sp)
    }
}

/** The header of the membership tasks. */
@Composable
fun taskList(taskList: MembershipTaskList) {
    Text(
        text = stringResource(R.string.mihaa_room_vip_member_list),
        fontSize = 15.sp,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
    )
}

/** One membership task: title, subtitle and award; a tap on a task not yet done hands its jump link to [onClick] (TextSubmitAction). */
@Composable
fun taskItem(task: MembershipTask, role: Int, onClick: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = TextSubmitAction(task, onClick)::submit)
            .padding(horizontal = 15.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = task.title ?: "", fontSize = 14.sp)
            Text(text = task.subTitle ?: "", fontSize = 12.sp, color = Color(0xFF888888))
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = task.awardTitle ?: "", fontSize = 12.sp)
    }
}

/**
 * The room VIP panel (FullScreenComposeDialog's content): a title bar whose back button calls [onDismiss], then the
 * room's VIP info and tasks (VipInfoComposable over the room's ViewModelHolder); a task's link goes to [onLinkClick].
 */
@Composable
fun roomPanel(roomId: Int, onLinkClick: (String) -> Unit, onDismiss: () -> Unit) {
    val viewModel = viewModel(key = roomId.toString()) { ViewModelHolder(roomId) }
    val showMore = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        CommonTitleBar(
            Modifier,
            onDismiss,
            { Text(text = stringResource(R.string.mihaa_room_vip_member_center), fontSize = 17.sp, color = AppTheme.colors.textPrimary) },
            {},
            R.drawable.mihaa_ic_medal_back,
            Color.White,
        )
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            VipInfoComposable(viewModel.getRoomInfo().value, viewModel, onLinkClick, showMore).content(currentComposer, 0)
        }
    }
}

/** The awards of the room VIP: a row of their icons, dimmed until the level progress shows ([unlocked], status 500). */
@Composable
fun awardRow(unlocked: Boolean, awards: List<AwardInfo>?) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp).alpha(if (unlocked) 1f else 0.5f),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(awards ?: emptyList()) { award -> awardIcon(award) }
    }
}

/** One award: its icon and its name under it. */
@Composable
fun awardIcon(item: AwardInfo) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteImageKt.RemoteImage(item.icon, Modifier.size(40.dp), "", null, null, 1f, null, null, 0, 0, currentComposer, 0, 1016)
        Text(text = item.name ?: "", fontSize = 11.sp)
    }
}
