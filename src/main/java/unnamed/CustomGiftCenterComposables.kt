/*
 * Builds the Compose UI for a two-tab gift center: a top bar, a tab strip bound to a horizontal
 * pager, one refreshable, pageable gift-card list per page, and an optional bottom banner.
 * renderCustomCenterScreen owns the only remembered state. It keeps the tab row, the pager and a
 * selectedPage integer in step through two snapshotFlow collectors. It also passes each page index
 * from PagerPageChangeEffect to handleTabSelection, which reloads the view model for page 0 or
 * page 1. Each page hands its view model's state to renderCustomGiftCenterState, which shows
 * either the empty page or one renderGiftCardList per card. A card's GiftStatus value picks its
 * label, time chip, action button and gray-out, while click callbacks travel unchanged from the
 * screen down to the card parts.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.launch
import org.nown.ciefq.R

/**
 * Declares no fields of its own. Every composable here takes its data and callbacks as parameters,
 * and all remembered state lives inside renderCustomCenterScreen.
 */
object CustomGiftCenterComposables {

    /**
     * Tab 选择处理函数
     * 功能：根据当前页码，刷新对应的列表。
     *
     * @param unUsedUiDelegate 未使用礼物列表的数据源
     * @param usedUiDelegate 已使用礼物列表的数据源
     * @param pageIndex 当前页码 (0 代表未使用，1 代表已使用)
     */
    private fun handleTabSelection(
        unUsedUiDelegate: CustomCenterViewModel,
        usedUiDelegate: CustomCenterViewModel,
        pageIndex: Int
    ) {
        // This is called from the page-change effect in renderCustomCenterScreen. The pager has
        // tabCount = 2 pages, so only 0 and 1 arrive here and the else branch does nothing.
        when (pageIndex) {
            0 -> unUsedUiDelegate.reload()  // 切换到未使用 Tab
            1 -> usedUiDelegate.reload()    // 切换到已使用 Tab
            else -> { }                     // 忽略其他页
        }
    }

    /**
     * uiState is read only for notice.unreadCount. The back, message and rule callbacks are handed
     * through without being wrapped in extra logic.
     */
    @Composable
    fun renderTopBar(
        uiState: RedDotLiveStore,
        onBack: () -> Unit,
        onNotify: () -> Unit,
        onRule: () -> Unit,
    ) {
        // The title slot is empty and the background transparent, so the banner image drawn
        // earlier in renderCustomCenterScreen stays visible behind the bar.
        CommonTitleBar(
            modifier = Modifier,
            onBack = { onBack() },
            title = {},
            actions = {
                // 右侧：消息 / 规则按钮
                Row(
                    modifier = Modifier.padding(end = 11.5.dp)
                ) {
                    // This Box takes its size from the 21dp icon. The red dot aligned to TopEnd
                    // therefore sits over the icon's top-right corner instead of taking space in
                    // the row.
                    Box {
                        Image(
                            painter = painterResource(R.drawable.mihaa_custom_center_icon_msg),
                            contentDescription = "",
                            modifier = Modifier
                                .size(21.dp)
                                .throttleClickable(time = 500L, onClick = onNotify)
                        )
                        // 有未读消息时显示红点
                        if (uiState.notice.unreadCount > 0) {
                            // The dot shows for any unreadCount above zero, and zero or below
                            // hides it. A 7dp corner radius on a 7dp square rounds it into a
                            // circle.
                            Box(
                                modifier = Modifier
                                    .size(7.dp)
                                    .background(Color(0xFFFF5155), RoundedCornerShape(7.dp))
                                    .align(Alignment.TopEnd)
                            )
                        }
                    }
                    // A 10dp gap separates the message and rule icons. The row around them adds
                    // 11.5dp of end padding.
                    Spacer(modifier = Modifier.width(10.dp))
                    Image(
                        painter = painterResource(R.drawable.mihaa_custom_center_icon_rule),
                        contentDescription = "",
                        modifier = Modifier
                            .size(21.dp)
                            .throttleClickable(time = 500L, onClick = onRule)
                    )
                }
            },
            backIcon = R.drawable.mihaa_white_icon_more_70,
            backgroundColor = Color.Transparent,
        )
    }

    @Composable
    fun renderTagChip(@DrawableRes tagRes: Int, content: String) {
        // widthIn comes before padding, so the 65dp minimum includes the 8dp end gap and leaves at
        // least 57dp for icon and text. The height is fixed at 13dp for every chip.
        Row(
            modifier = Modifier
                .widthIn(min = 65.dp)
                .height(13.dp)
                .padding(end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(tagRes),
                contentDescription = "",
                modifier = Modifier.size(10.dp)
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = content,
                modifier = Modifier.wrapContentWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

    /**
     * 礼物标签组件
     * 功能：根据礼物项数据，生成并展示最多 4 个不同类型的标签（时间、视频、图片、文字），每行最多 2 个。
     * @param modifier 修饰符，用于布局控制。
     * @param item 礼物项数据 (GiftItem)，用于获取各种标签的数量值。
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderGiftCardTags(
        modifier: Modifier,
        item: GiftItem
    ) {
        // --- 视频时长为毫秒，换算为秒 ----
        val time = item.timeCount
        // Integer division by 1000 drops the remainder. For example, 2500 gives 2, while 999 gives
        // 0 and hides the video tag. A null video also counts as 0.
        val videoSec = ((item.video?.duration ?: 0L) / 1000).toInt()
        // The picture and text counts are used as given. Zero or a negative value leaves their tag
        // out.
        val picCount = item.picCount
        val textCount = item.textCount
        // buildList is inline, so stringResource can be called inside it during composition. Tags
        // are added in a fixed order (time, video, pictures, text), each only when its value is
        // above zero, giving zero to four drawable/string pairs. For example, time 3, no video,
        // picCount 2 and textCount 0 give two pairs.
        val tags = buildList {
            // 1. 计时标签
            if (time > 0) {
                add(
                    Pair(
                        R.drawable.mihaa_gift_custom_card_time,
                        stringResource(R.string.mihaa_txt_gift_custom_item_time, time)
                    )
                )
            }

            // 2. 视频标签
            if (videoSec > 0) {
                add(
                    Pair(
                        R.drawable.mihaa_gift_custom_card_video,
                        stringResource(R.string.mihaa_txt_gift_custom_item_video, videoSec)
                    )
                )
            }

            // 3. 图片标签
            if (picCount > 0) {
                add(
                    Pair(
                        R.drawable.mihaa_gift_custom_card_pic,
                        stringResource(R.string.mihaa_txt_gift_custom_item_pic, picCount)
                    )
                )
            }

            // 4. 文字标签
            if (textCount > 0) {
                add(
                    Pair(
                        R.drawable.mihaa_gift_custom_card_txt,
                        stringResource(R.string.mihaa_txt_gift_custom_item_text, textCount)
                    )
                )
            }
        }
        // With maxItemsInEachRow = 2, four tags take two rows and an empty list draws nothing. The
        // caller's modifier carries the ConstraintLayout placement.
        FlowRow(
            modifier = modifier,
            maxItemsInEachRow = 2
        ) {
            tags.forEach { tag ->
                renderTagChip(tag.first, tag.second)
            }
        }
    }


    /**
     * 礼物状态标签
     * 功能：根据礼物的状态值，确定标签的背景图片资源和显示文本。
     * @param status 礼物的状态值，对应 GiftStatus 常量。
     */
    @Composable
    fun renderStatusLabelInner(status: Int) {
        // 1. 根据状态值，确定标签背景图片资源和显示文本
        val (tagLabelRes, tagText) = when (status) {
            // Each branch yields a label drawable and its text. The pair is destructured into
            // tagLabelRes and tagText for the Box below.
            GiftStatus.USED -> {
                Pair(
                    R.drawable.mihaa_gift_label_purple,
                    stringResource(R.string.mihaa_custom_center_status_to_used)
                )
            }
            GiftStatus.REVIEW -> {
                // 审核中
                Pair(
                    R.drawable.mihaa_gift_label_oragne,
                    stringResource(R.string.mihaa_custom_center_status_review)
                )
            }
            GiftStatus.NOT_PASSED -> {
                // 审核未通过
                Pair(
                    R.drawable.mihaa_gift_label_red,
                    stringResource(R.string.mihaa_custom_center_status_not_passed)
                )
            }
            GiftStatus.LISTED -> {
                // 已上架
                Pair(
                    R.drawable.mihaa_gift_label_green,
                    stringResource(R.string.mihaa_custom_center_status_listed)
                )
            }
            GiftStatus.EXPIRED_UNUSED -> {
                // 已过期未使用
                Pair(
                    R.drawable.mihaa_gift_label_gray,
                    stringResource(R.string.mihaa_custom_center_status_expired_unused)
                )
            }
            // EXPIRED and the else branch build the same gray pair, so an unrecognised status
            // looks expired on the label. Only EXPIRED and EXPIRED_UNUSED, however, are grayed by
            // renderGiftCardList.
            GiftStatus.EXPIRED -> {
                // 已过期
                Pair(
                    R.drawable.mihaa_gift_label_gray,
                    stringResource(R.string.mihaa_custom_center_status_expired)
                )
            }
            // ON_SHELF uses the same green label and text as LISTED, so the two look identical
            // here. They differ only in renderGiftCardActionButton, where ON_SHELF gets the
            // preview button.
            GiftStatus.ON_SHELF -> {
                Pair(
                    R.drawable.mihaa_gift_label_green,
                    stringResource(R.string.mihaa_custom_center_status_listed)
                )
            }
            else -> {
                // 其他状态按已过期显示
                Pair(
                    R.drawable.mihaa_gift_label_gray,
                    stringResource(R.string.mihaa_custom_center_status_expired)
                )
            }
        }

        // fillMaxSize fills the 97x28dp Box the caller supplies. That is the same size as the
        // background image, so the centered text lands on the label art.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // 2. 绘制标签背景
            Image(
                painter = painterResource(id = tagLabelRes),
                contentDescription = "",
                modifier = Modifier
                    .size(97.dp, 28.dp)
                    .autoMirror()
            )

            // 3. 绘制标签文本
            Text(
                text = tagText,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 7.dp, bottom = 3.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

    /**
     * 空页面 UI 组件
     * 功能：当列表数据为空时，显示图标和提示文本，点击整体触发回调。
     * @param onAction 用户点击提示区域时的回调动作。
     */
    @Composable
    fun renderEmptyStatePage(onAction: () -> Unit = {}) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The whole icon-plus-text column is one click target, with 500L passed to
            // noRepeatClick. The same onAction also drives the bottom banner in
            // renderCustomCenterScreen.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .noRepeatClick(500L) { onAction() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // 1. 绘制 Logo 图片
                Image(
                    painter = painterResource(R.drawable.mihaa_custom_center_empty_logo),
                    contentDescription = "",
                    modifier = Modifier.size(120.dp)
                )

                Spacer(modifier = Modifier.height(25.dp))

                // 2. 绘制提示文本，末尾附带内联内容
                val inlineId = StringDecoder.decode("BhEIQD0fFg1L=")
                // The tip string comes first and the inline slot is appended after it, so the
                // placeholder sits at the end of the last line of text.
                val tipText = buildAnnotatedString {
                    append(stringResource(R.string.mihaa_medal_custom_empty_tip))
                    appendInlineContent(inlineId)
                }
                // The placeholder reserves a 16sp by 16sp box centered on its text line. Its
                // content lambda is empty, so the space is kept but nothing is drawn in it.
                val inlineContent = mapOf(
                    inlineId to InlineTextContent(
                        Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                    ) {}
                )
                // The underline and gold color apply to the whole annotated string. The 10dp
                // horizontal padding keeps wrapped lines away from the Box edges.
                Text(
                    text = tipText,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    inlineContent = inlineContent,
                    style = TextStyle(
                        color = Color(0xFFFFD891),
                        fontSize = 14.sp
                    )
                )
            }
        }

    }

    // 管理 Tabs / Pager 逻辑的定制中心页面
    @Composable
    fun renderCustomCenterScreen(
        pageUiState: RedDotLiveStore,
        unUsedUiDelegate: CustomCenterViewModel,
        usedUiDelegate: CustomCenterViewModel,
        onBack: () -> Unit = {},
        onNotify: () -> Unit = {},
        onRule: () -> Unit = {},
        onItemClick: (Int) -> Unit = {},
        onItemDetail: (GiftItem) -> Unit = {},
        onItemSubmit: (GiftItem) -> Unit = {},
        onItemPrimary: (GiftItem) -> Unit = {},
        onAction: () -> Unit = {},
    ) {
        // 1. Tabs 标题
        val tabs = listOf(
            stringResource(R.string.mihaa_custom_center_unused),
            stringResource(R.string.mihaa_custom_center_used),
        )
        // tabCount drives both the pager's page count and the tab loop, so a third title would add
        // a page and a tab. That extra page would use usedUiDelegate, and handleTabSelection would
        // not reload it.
        val tabCount = tabs.size

        // 2. 初始化 Tab 状态和 Pager 状态
        val tabState = rememberTabRowState()

        // pageCount is a lambda the pager reads. It returns the captured tabCount, which is 2
        // here.
        val horizontalPagerState = rememberPagerState(pageCount = { tabCount })

        // This scope is bound to the screen's composition and runs the tab-click scrolling below.
        val scope = rememberCoroutineScope()

        // TabRowPager wraps the same remembered pager state. remember without keys keeps one
        // instance for as long as the screen stays composed.
        val tabRowPager = remember { TabRowPager(horizontalPagerState) }
        // targetPage is read through delegation, and its value is consumed only by the first
        // snapshotFlow collector below.
        val targetPage by rememberTabRowTargetPage(tabRowPager)
        // selectedPage is the hand-off between the two effects. The first effect writes it from
        // targetPage, and the second applies it to the tab row and the pager.
        var selectedPage by remember { mutableIntStateOf(0) }

        // LaunchedEffect(Unit) starts once when the screen enters composition and keeps collecting
        // until it leaves. snapshotFlow emits the current value first, then each change that
        // differs from the previous one.
        LaunchedEffect(Unit) {
            snapshotFlow { targetPage }.collect { page ->
                selectedPage = page
            }
        }
        // The first emission of 0 selects tab 0 and moves the pager to page 0. If targetPage later
        // becomes 1, selectedPage becomes 1, the tab row selects 1 and the pager jumps to page 1.
        // scrollToPage moves without animation, unlike the animated scroll used by tab clicks.
        LaunchedEffect(Unit) {
            snapshotFlow { selectedPage }.collect { page ->
                tabState.select(page)
                horizontalPagerState.scrollToPage(page)
            }
        }

        // 页面切换时刷新对应列表
        PagerPageChangeEffect(horizontalPagerState) { page ->
            handleTabSelection(
                unUsedUiDelegate,
                usedUiDelegate,
                page
            )
        }

        // 3. 组件主体布局
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF3A1C06))
                .navigationBarsPadding()
        ) {
            // Height is width divided by 2.7777777, so a 360dp-wide screen gets an image about
            // 129.6dp tall.
            Image(
                painter = painterResource(R.drawable.mihaa_custom_center_top_bg),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.7777777f)
            )
            // The Column is drawn after the background image inside the Box, so the top bar and
            // tabs overlap the image instead of starting below it.
            Column {
                // 渲染顶部导航栏
                renderTopBar(
                    pageUiState,
                    onBack = onBack,
                    onNotify = onNotify,
                    onRule = onRule
                )

                Spacer(modifier = Modifier.height(20.dp))

                // 4. Tabs 区域
                TabStrip(
                    Modifier,
                    Alignment.CenterVertically,
                    tabState,
                    {},
                    10.dp,
                    PaddingValues(start = 10.dp, end = 10.dp)
                ) {
                    // selected is recomputed from tabState.selectedIndex on every recomposition.
                    // The pill colors therefore follow whichever path last called select, whether
                    // a click or the selectedPage collector.
                    for (index in 0 until tabCount) {
                        val selected = tabState.selectedIndex == index
                        // Modifier order matters here. The background and click area come before
                        // the 20dp horizontal padding, so the padding widens both the colored pill
                        // and the clickable region around the text.
                        Box(
                            modifier = Modifier
                                .background(
                                    Color(if (selected) 0xFFFFCA1A else 0xFF613E0A),
                                    RoundedCornerShape(13.dp)
                                )
                                .height(26.5.dp)
                                .clickable(onClick = {
                                    tabRowPager.onTabClick()
                                    scope.launch {
                                        // tabRowPager.onTabClick runs synchronously before the
                                        // launch. Inside the coroutine the tab is selected before
                                        // the pager animates, so the highlight changes first.
                                        tabState.select(index)
                                        horizontalPagerState.animateScrollToPage(index)
                                    }
                                })
                                .padding(horizontal = 20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = tabs[index],
                                style = TextStyle(
                                    color = if (selected) Color(0xFF692000) else Color.White.copy(alpha = 0.6f),
                                    fontSize = 11.sp
                                )
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(13.dp))

                // 5. 内容 Pager 区域
                HorizontalPager(
                    state = horizontalPagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f, fill = false)
                ) { page ->
                    val delegate = if (page == 0) unUsedUiDelegate else usedUiDelegate
                    // Each page binds refresh and load-more to its own delegate: page 0 to
                    // unUsedUiDelegate and any other page to usedUiDelegate. All item callbacks
                    // and onAction are shared by both pages.
                    renderCustomGiftCenterState(
                        state = delegate.state,
                        onRefresh = { delegate.reload() },
                        onLoadMore = { delegate.loadNextPage() },
                        onItemClick = onItemClick,
                        onItemDetail = onItemDetail,
                        onItemSubmit = onItemSubmit,
                        onItemPrimary = onItemPrimary,
                        onAction = onAction,
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                // 6. 底部横幅，地址为空时不显示
                if (unUsedUiDelegate.state.message.value.isNotEmpty()) {
                    // Only the unused delegate's message is checked. A non-empty string shows the
                    // banner on both tabs and is passed to NetworkImage as the image source; an
                    // empty one hides it. Height is width divided by 3.2608695, so 360dp wide
                    // gives about 110.4dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(3.2608695f)
                            .noRepeatClick(500L) { onAction() }
                    ) {
                        // ContentScale.Crop fills the banner box and trims any overflow instead of
                        // leaving empty bands.
                        NetworkImage(
                            unUsedUiDelegate.state.message.value,
                            Modifier.fillMaxSize(),
                            "",
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }

    // 礼物列表（下拉刷新 / 加载更多 / 空页面）
    @Composable
    fun renderCustomGiftCenterState(
        state: GiftCardsViewModel,
        onRefresh: () -> Unit = {},
        onLoadMore: () -> Unit = {},
        onItemClick: (Int) -> Unit = {},
        onItemDetail: (GiftItem) -> Unit = {},
        onItemSubmit: (GiftItem) -> Unit = {},
        onItemPrimary: (GiftItem) -> Unit = {},
        onAction: () -> Unit = {},
    ) {

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // state.cards supplies the rows, and the whole state object is passed too. The empty
            // slot shows renderEmptyStatePage wired to onAction, while the loading and no-more
            // slots get empty lambdas, so nothing is drawn for them. The row lambda ignores its
            // first and third arguments.
            RefreshLoadMoreList(
                modifier = Modifier.fillMaxSize(),
                items = state.cards,
                state = state,
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                emptyContent = { renderEmptyStatePage(onAction) },
                loadingContent = {},
                noMoreContent = {},
            ) { _, item, _ ->
                renderGiftCardList(item, onItemClick, onItemDetail, onItemSubmit, onItemPrimary)
            }
        }
    }

    /**
     * 渲染单个礼物卡片
     * 功能：展示礼物预览图、标题、时间、标签列表、说明、操作按钮和状态标签；过期的卡片以灰色显示。
     * @param data 礼物项数据 (GiftItem)。
     * @param onItemClick 点击定制按钮时的回调。
     * @param onItemDetail 点击预览按钮时的回调。
     * @param onItemSubmit 点击查看按钮时的回调。
     * @param onItemPrimary 点击礼物图片时的回调。
     */
    @Composable
    fun renderGiftCardList(
        data: GiftItem,
        onItemClick: (Int) -> Unit = {},
        onItemDetail: (GiftItem) -> Unit = {},
        onItemSubmit: (GiftItem) -> Unit = {},
        onItemPrimary: (GiftItem) -> Unit = {},
    ) {
        val status = data.status
        // Only EXPIRED and EXPIRED_UNUSED count as expired. The flag goes to grayScale on the
        // outer Box, which wraps both the card and the status label.
        val isExpired = status == GiftStatus.EXPIRED || status == GiftStatus.EXPIRED_UNUSED

        Box(
            modifier = Modifier.grayScale(isExpired)
        ) {
            // The 4dp horizontal padding comes before width, so the card takes 375dp: 367dp of
            // content plus 4dp on each side. The height stays 142dp.
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .width(367.dp)
                    .height(142.dp)
            ) {
                // 2.584507 equals 367/142, so at the box's 367dp width the background image comes
                // out 142dp tall and fills the card exactly.
                Image(
                    painter = painterResource(R.drawable.mihaa_gift_custom_card_bg),
                    contentDescription = "",
                    modifier = Modifier.aspectRatio(2.584507f)
                )
                Row(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    Spacer(Modifier.width(8.dp))
                    // The 126dp-tall image is vertically centered in the 142dp row, which leaves
                    // 8dp above and below it.
                    renderGiftCardImage(
                        Modifier
                            .size(80.dp, 126.dp)
                            .align(Alignment.CenterVertically),
                        data,
                        onItemPrimary
                    )
                    Spacer(Modifier.width(8.dp))
                    // fillMaxWidth takes whatever the row has left after the two 8dp spacers and
                    // the 80dp image.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // 标题、时间、标签
                        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                            // The three refs stack vertically through constraints: the time chip
                            // links below the title, and the tags link below the time chip. The
                            // tags therefore depend on timeRef always having a placed layout.
                            val (titleRef, timeRef, tagsRef) = createRefs()
                            // A null title shows as an empty string. Long titles are cut to one
                            // line with an ellipsis.
                            Text(
                                text = data.title ?: "",
                                modifier = Modifier.constrainAs(titleRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            )
                            // In right-to-left layouts the time chip is anchored by its end edge
                            // to the parent's end. Otherwise it is anchored by its start to the
                            // parent's start.
                            val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                            renderGiftCardTime(
                                Modifier.constrainAs(timeRef) {
                                    top.linkTo(titleRef.bottom)
                                    if (isRtl) {
                                        end.linkTo(parent.end)
                                    } else {
                                        start.linkTo(parent.start)
                                    }
                                },
                                data
                            )
                            renderGiftCardTags(
                                modifier = Modifier
                                    .constrainAs(tagsRef) {
                                        top.linkTo(timeRef.bottom)
                                        start.linkTo(parent.start)
                                    }
                                    .fillMaxWidth(),
                                item = data,
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        // 虚线分隔
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .dashedLine(
                                    color = Color.White.copy(alpha = 0.2f),
                                    dashWidth = 3.dp,
                                    gapWidth = 5.dp
                                )
                        )
                        // 说明和操作按钮
                        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                            val (descRef, buttonRef) = createRefs()
                            // The description fills this ConstraintLayout but keeps 97.5dp free at
                            // the end. That is 15.5dp more than the button's 82dp minimum width,
                            // so the bottom-end button stays clear of the text unless it grows
                            // past that width.
                            renderGiftDescription(
                                Modifier
                                    .constrainAs(descRef) {
                                        top.linkTo(parent.top)
                                        start.linkTo(parent.start)
                                    }
                                    .fillMaxSize()
                                    .padding(end = 97.5.dp, bottom = 5.dp),
                                data
                            )
                            // The three callbacks are passed by position. onItemDetail and
                            // onItemSubmit share the type (GiftItem) -> Unit, so swapping their
                            // order would still compile but rewire preview and check. onItemClick
                            // receives data.id, not the item.
                            renderGiftCardActionButton(
                                Modifier
                                    .constrainAs(buttonRef) {
                                        end.linkTo(parent.end)
                                        bottom.linkTo(parent.bottom)
                                    }
                                    .widthIn(min = 82.dp)
                                    .height(27.dp),
                                data,
                                onItemClick,
                                onItemDetail,
                                onItemSubmit
                            )
                        }
                    }
                }
            }
            // 右上角状态标签
            Box(
                modifier = Modifier
                    .padding(end = 1.dp)
                    .size(97.dp, 28.dp)
                    .align(Alignment.TopEnd)
            ) {
                // The label sits in the outer Box, outside the 142dp card Box. It aligns to the
                // top end of the full 375dp width with 1dp end padding, over the card's corner.
                renderStatusLabelInner(status)
            }
        }
    }

    // 礼物图片：背景、预览图、播放图标和类型文字
    @Composable
    fun renderGiftCardImage(
        modifier: Modifier,
        data: GiftItem,
        onClick: (GiftItem) -> Unit = {},
    ) {
        // The whole image area is one click target that passes the full item to onClick.
        // renderGiftCardList supplies onItemPrimary here.
        ConstraintLayout(
            modifier = modifier.noRepeatClick(500L) { onClick(data) }
        ) {
            val (imageRef, playRef, typeRef) = createRefs()
            // This background has no constraints, so it is placed at the top start and fillMaxSize
            // stretches it over the caller's 80x126dp area.
            Image(
                painter = painterResource(R.drawable.mihaa_custom_gift_bg_gift),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
            // A null previewUrl becomes an empty string. The 68dp square is centered at the top,
            // leaving 126 - 68 = 58dp below it for the 28dp type text.
            NetworkImage(
                data.previewUrl ?: "",
                Modifier
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    .size(68.dp, 68.dp),
                ""
            )
            // The play icon is drawn at the top-end corner for every item, whatever its type.
            Image(
                painter = painterResource(R.drawable.mihaa_custom_gift_icon_play),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(playRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .size(16.dp, 16.dp)
            )
            // 按礼物类型显示文字
            val typeText = when (data.giftType) {
                // Only TYPE_GIFT, TYPE_MEDAL, and TYPE_PROP with propType 1 or 2 produce text.
                // Every other combination yields an empty string, and the Text below is still laid
                // out at 28dp tall.
                GiftStatus.TYPE_GIFT -> stringResource(R.string.mihaa_gift_card_gift)
                // propType is read only for TYPE_PROP: 1 and 2 pick the two prop strings, and any
                // other value leaves the label blank.
                GiftStatus.TYPE_PROP -> when (data.propType) {
                    1 -> stringResource(R.string.mihaa_gift_card_vehicle)
                    2 -> stringResource(R.string.mihaa_gift_card_headwear)
                    else -> ""
                }
                GiftStatus.TYPE_MEDAL -> stringResource(R.string.mihaa_gift_card_medal)
                else -> ""
            }
            // The fixed 28dp height pins the text box to the bottom of the image area.
            // wrapContentWidth sizes it to the string before it is centered horizontally.
            Text(
                text = typeText,
                modifier = Modifier
                    .constrainAs(typeRef) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .height(28.dp)
                    .wrapContentWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF582500),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

    // 上架天数 / 过期时间
    @Composable
    fun renderGiftCardTime(modifier: Modifier, data: GiftItem) {
        // USED, NOT_PASSED and REVIEW format listedDays with one string, while LISTED, EXPIRED and
        // ON_SHELF format expireTime with another. EXPIRED_UNUSED and unknown values fall to else.
        val text = when (data.status) {
            GiftStatus.USED, GiftStatus.NOT_PASSED ->
                stringResource(R.string.mihaa_custom_center_gift_listed_day, data.listedDays)
            GiftStatus.REVIEW ->
                stringResource(R.string.mihaa_custom_center_gift_listed_day, data.listedDays)
            GiftStatus.LISTED ->
                stringResource(R.string.mihaa_custom_center_gift_expired, data.expireTime)
            GiftStatus.EXPIRED ->
                stringResource(R.string.mihaa_custom_center_gift_expired, data.expireTime)
            GiftStatus.ON_SHELF ->
                stringResource(R.string.mihaa_custom_center_gift_expired, data.expireTime)
            else -> {
                // 其他状态只占位，不显示文字
                Box(modifier = modifier) {}
                // The else branch still emits a Box with the caller's modifier before returning.
                // That keeps timeRef attached to a layout, so the tags' link to timeRef.bottom
                // still resolves; the chip styling below is skipped.
                return
            }
        }
        // The caller's constraint modifier comes first. After it, the chip gets a minimum height
        // of 18dp and a rounded background of 19% white behind padded text.
        Text(
            text = text,
            modifier = modifier
                .heightIn(min = 18.dp)
                .background(Color.White.copy(alpha = 0.19f), RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 1.5.dp)
                .wrapContentWidth(),
            style = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }

    // 礼物说明
    @Composable
    fun renderGiftDescription(modifier: Modifier, data: GiftItem) {
        // Putting the single Text in a LazyColumn lets a description taller than its area scroll
        // vertically instead of being cut. A null description becomes an empty string, and the
        // Text uses default styling.
        LazyColumn(modifier = modifier) {
            item {
                Text(
                    text = data.description ?: "",
                    modifier = Modifier
                )
            }
        }
    }

    /**
     * 礼物卡片右下角的操作按钮。
     * 功能：根据礼物的状态，显示不同文字的按钮，并触发对应回调；其他状态不显示按钮。
     * @param modifier 修饰符，用于控制按钮的布局和位置。
     * @param data 礼物项数据 (GiftItem)，包含当前礼物状态。
     * @param onCustom 点击定制按钮时的回调。
     * @param onPreview 点击预览按钮时的回调。
     * @param onCheck 点击查看按钮时的回调。
     */
    @Composable
    fun renderGiftCardActionButton(
        modifier: Modifier,
        data: GiftItem,
        onCustom: (Int) -> Unit = {},
        onPreview: (GiftItem) -> Unit = {},
        onCheck: (GiftItem) -> Unit = {},
    ) {
        // Every button shares the same background art and text style; only the text and the
        // callback change. REVIEW, EXPIRED, EXPIRED_UNUSED and any other status reach else and
        // draw nothing, leaving buttonRef without a layout.
        when (data.status) {
            // USED and NOT_PASSED both show the custom button, which passes data.id rather than
            // the item.
            GiftStatus.USED, GiftStatus.NOT_PASSED -> {
                Box(
                    modifier = modifier.noRepeatClick(500L) { onCustom(data.id) }
                ) {
                    // matchParentSize with FillBounds stretches the button art over the whole Box.
                    // The Box's width is bounded only below by 82dp, so the art follows the text
                    // width.
                    Image(
                        painter = mirroredPainterResource(R.drawable.mihaa_custom_gift_btn_action),
                        contentDescription = "",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = stringResource(R.string.mihaa_custom_center_custom),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 10.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color(0xFF692000),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            // ON_SHELF is the only status with the preview button, and that button hands over the
            // whole item.
            GiftStatus.ON_SHELF -> {
                Box(
                    modifier = modifier.noRepeatClick(500L) { onPreview(data) }
                ) {
                    Image(
                        painter = mirroredPainterResource(R.drawable.mihaa_custom_gift_btn_action),
                        contentDescription = "",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = stringResource(R.string.mihaa_custom_center_preview),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 10.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color(0xFF692000),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            GiftStatus.LISTED -> {
                // For LISTED, customCount decides the button. Above zero (e.g. 3), it shows the
                // custom_x string formatted with 3 and calls onCustom(data.id). Zero or less shows
                // the check button, which calls onCheck(data).
                if (data.customCount > 0) {
                    Box(
                        modifier = modifier.noRepeatClick(500L) { onCustom(data.id) }
                    ) {
                        Image(
                            painter = mirroredPainterResource(R.drawable.mihaa_custom_gift_btn_action),
                            contentDescription = "",
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        Text(
                            text = stringResource(R.string.mihaa_custom_center_custom_x, data.customCount),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 10.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFF692000),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                } else {
                    Box(
                        modifier = modifier.noRepeatClick(500L) { onCheck(data) }
                    ) {
                        Image(
                            painter = mirroredPainterResource(R.drawable.mihaa_custom_gift_btn_action),
                            contentDescription = "",
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        Text(
                            text = stringResource(R.string.mihaa_custom_center_check),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 10.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFF692000),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
            else -> { }
        }
    }
}
