/*
 * Shows the detail page for one feed item (a LessonInfo), held by a TransferQueue view model that
 * createPresenter builds from the launch extras. onCreate binds the views, builds a two-tab pager
 * (comment list, like list) and a horizontal gift-rank strip, then observes three LiveData streams
 * of the view model (currentItem, finishedItems, loadedItems) to keep counts, tab titles and the
 * bottom bar current. It registers with TaskDispatcher for three event types handled in onEvent,
 * starts loadCurrentItem and loadItemList, and may replay a gift or comment click chosen by
 * EXTRA_ACTION. Clicks from the bottom bar and gift views go through onClick, while the
 * more-popup's nested helpers read the current item from the view model at click time; onDestroy
 * unregisters from TaskDispatcher and releases the share helper.
 */
package subarea.filepath.frames.fecth.zipcode.subheader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.core.util.Pair;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.ModuleSKUDetail25PublishCatalogLoadingViewLayout;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.FeatureConfigServiceProtocolActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.fecth.zipcode.exercise.NewGroupEntryViewView;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder;
import subarea.filepath.frames.registery.spalsh.LiveSaaSFeedPreviewAutoEnterRoomViewModelDelegateActivity;

import unnamed.ActivityRouter;
import unnamed.ApiEndpoints;
import unnamed.BaseFragment2;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewModel;
import unnamed.CommentDialog;
import unnamed.CommentListFragment;
import androidx.lifecycle.Observer;
import unnamed.CountdownDialog;
import unnamed.DialogCallback;
import unnamed.FeedLikeViewModel;
import unnamed.FollowTipsDialog;
import unnamed.GiftRankAdapter;
import unnamed.ItemBundle;
import unnamed.ItemPainter;
import unnamed.LessonInfo;
import unnamed.LikeListFragment;
import unnamed.MediaItem;
import unnamed.RankAdapter;
import unnamed.ResourceStrings;
import unnamed.RoomMemberInfo;
import unnamed.ShareDialogPresenter;
import unnamed.SharePresenterHost;
import unnamed.SharedPrefsHolder;
import unnamed.ViewModelUtils;
import unnamed.StringDecoder;
import unnamed.TabPagerAdapter;
import unnamed.TaskDispatcher;
import unnamed.ToolbarHelper;
import unnamed.TransferQueue;
import unnamed.UserBadgeUtils;
import unnamed.UserRank;
import unnamed.UserSession;
import kotlin.Unit;

/**
 * 动态详情页
 */
public class LiveSaaSFeedNoticeCellActivity extends LiveSaaSFeedPreviewAutoEnterRoomViewModelDelegateActivity implements TaskDispatcher.Listener, View.OnClickListener, NewGroupEntryViewView.RefreshListener {
    /**
     * Key for the serialized LessonInfo; every start method puts it, and createPresenter reads it
     * before falling back to the two sub keys.
     */
    public static final String EXTRA_ITEM = StringDecoder.decode( "HxMVTwMwHgBIDA===" );
    /**
     * Key for the caller's list index; startWithItem and startWithItemAndPosition put it.
     */
    public static final String EXTRA_POSITION = StringDecoder.decode( "HxMVTwMwBwJPGjYRDxwK=" );
    /**
     * Key for an action replayed after onCreate: 1 clicks the gift icon, 2 clicks the comment
     * text, and any other value does nothing.
     */
    public static final String EXTRA_ACTION = StringDecoder.decode( "HxMVTwMwBAZBFDYEBQUGHQk==" );

    static {
        StringDecoder.decode( "AxMJSgcBEDFHDQ0AHg===" );
    }

    /**
     * Fallback key read by createPresenter when EXTRA_ITEM is absent; its int value, default 0,
     * becomes the item's user id.
     */
    public static final String EXTRA_SUB_POSITION = StringDecoder.decode( "GhsD=" );
    /**
     * Fallback key read by createPresenter when EXTRA_ITEM is absent; its int value, default 0,
     * becomes the item's id.
     */
    public static final String EXTRA_SUB_ITEM = StringDecoder.decode( "GgEOSg===" );
    /**
     * Rebound to the current item on every currentItem change; its like animation and comment icon
     * send clicks to onClick, and onEvent updates its follow control.
     */
    public NewGroupEntryViewView bottomBar;
    /**
     * Emptied and refilled on each onPrepareOptionsMenu call.
     */
    public ActionMenuView actionMenu;

    public ViewPager viewPager;
    /**
     * Tab 0 carries the comment count and tab 1 the like count; both observers rewrite these
     * titles by index, so the order must match the fragment list.
     */
    public ModuleSKUDetail25PublishCatalogLoadingViewLayout tabLayout;

    public TextView giftTitleView;

    public TextView giftNumView;
    public TextView commentDescView;
    public ImageView giftImageView;

    public RecyclerView giftRecycler;
    /**
     * Seeded in onCreate from the item's gift users, then replaced whenever loadedItems emits.
     */
    public final GiftRankAdapter giftAdapter = new GiftRankAdapter();
    /**
     * Created lazily by ensureFeedViewModel, so its gift-sent observer is registered once per
     * activity.
     */
    public RankAdapter feedViewModel;
    /**
     * Only the newest comment dialog is tracked; showCommentDialog dismisses the old one before
     * replacing it, and onStop dismisses it.
     */
    public CommentDialog commentDialog;
    /**
     * Released before each replacement in ShareClickListener and again in onDestroy.
     */
    public ShareDialogPresenter shareHelper;
    /**
     * Last popup built by showMore; every menu handler dismisses it before acting.
     */
    public Popup morePopup;


    /**
     * The flag in SharedPrefsHolder is cleared before the tips dialog is shown, so the dialog
     * appears once and then stays hidden until something sets the flag again. Nothing happens
     * while the page is not visible.
     */
    private void showGuideIfNeeded( String link ) {
        if ( SharedPrefsHolder.getInstance().isNotifyEnabled() && isVisible() ) {
            SharedPrefsHolder.getInstance().setNotifyEnabled( false );
            FollowTipsDialog dialog = new FollowTipsDialog();
            dialog.showFollowTips( link, getSupportFragmentManager() );
        }
    }

    /**
     * 刷新礼物
     *
     * @param currentInfo 当前基本信息
     */
    private void refreshGift( LessonInfo currentInfo ) {
        // A null item is ignored; otherwise the lazily created RankAdapter opens the gift panel
        // for the item's feed id.
        if ( currentInfo != null ) {
            ensureFeedViewModel().openGiftPanel( currentInfo.getFeedId() );
        }
    }

    /**
     * 启动详情页
     *
     * @param context
     * @param subItem
     * @param subPosition
     */
    public static final void startDetails( Context context, int subItem, int subPosition ) {
        // Only id and user id are set on a fresh LessonInfo, and no position or action extra is
        // added, so onCreate replays no click.
        LessonInfo item = new LessonInfo();
        item.setId( subItem );
        item.setUserId( subPosition );
        Intent intent = new Intent( context, LiveSaaSFeedNoticeCellActivity.class );
        intent.putExtra( EXTRA_ITEM, item );
        ActivityRouter.startActivitySafely( context, intent );
    }

    /**
     * 启动详情页
     *
     * @param context 上下文
     * @param item    item
     * @param pos     列表数据下标
     */
    public static final void startWithItem( Context context, LessonInfo item, int pos ) {
        // No EXTRA_ACTION is added, so onCreate replays no click.
        Intent intent = new Intent( context, LiveSaaSFeedNoticeCellActivity.class );
        intent.putExtra( EXTRA_ITEM, item );
        intent.putExtra( EXTRA_POSITION, pos );
        ActivityRouter.startActivitySafely( context, intent );
    }

    /**
     * 启动详情页
     *
     * @param context     上下文
     * @param item        item
     * @param pos         列表数据下标
     * @param subPosition 打开后自动执行的动作（1 礼物，2 评论）
     */
    public static final void startWithItemAndPosition( Context context, LessonInfo item, int pos, int subPosition ) {
        Intent intent = new Intent( context, LiveSaaSFeedNoticeCellActivity.class );
        intent.putExtra( EXTRA_ITEM, item );
        intent.putExtra( EXTRA_POSITION, pos );
        // Stored as an int; onCreate checks hasExtra first, then reads it with default 0.
        intent.putExtra( EXTRA_ACTION, subPosition );
        ActivityRouter.startActivitySafely( context, intent );
    }

    @Override
    public void onEvent( TaskDispatcher.Event event ) {
        try {
            // Events that arrive after the page is inactive are dropped. Any exception below, such
            // as a null current item or a payload that is not an Integer, is printed by the catch
            // and leaves the page unchanged.
            if ( ! isActive() )
                return;
            // Read once per event; each case compares an id from the event with the author's user
            // id on this item.
            LessonInfo currentItem = ( ( TransferQueue ) viewModel ).currentItem.getValue();
            switch ( event.type ) {
                case 3103: {
                    //关注
                    int id = ( Integer ) event.payload;
                    // A zero id returns before handleError is called.
                    if ( id == 0 )
                        return;
                    // When handleError returns true, handling stops here.
                    if ( event.handleError() )
                        return;
                    if ( event.success ) {
                        // Only a follow of this feed's author changes state. Example: payload 42
                        // with author 42 sets follow status 1, passes 1 to the bottom bar, may
                        // show the guide and shows a toast; payload 7 changes nothing.
                        if ( currentItem.getUserId() == id ) {
                            currentItem.setFollowStatus( 1 );
                            bottomBar.setFollowVisible( 1 );
                            showGuideIfNeeded( currentItem.getLink() );
                            showToast( org.nown.ciefq.R.string.mihaa_focus_success );
                        }
                    }
                }
                break;
                case 3203: {
                    //取消关注
                    int id = ( Integer ) event.payload;
                    if ( id == 0 )
                        return;
                    if ( event.handleError() ) {
                        return;
                    }
                    // Mirrors the follow case with status 0, without the guide or toast.
                    if ( event.success && currentItem.getUserId() == id ) {
                        currentItem.setFollowStatus( 0 );
                        bottomBar.setFollowVisible( 0 );
                    }
                }
                break;
                case 3301: {
                    //删除
                    if ( event.success ) {
                        // Unlike the follow cases, the id here comes from event.targetId, not
                        // event.payload. A match with the author's user id closes the page.
                        int id = ( Integer ) event.targetId;
                        if ( id == 0 )
                            return;
                        if ( currentItem.getUserId() == id ) {
                            finish();
                        }
                    }
                }
                break;
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }


    /**
     * The send listener forwards the target id, text and reply id to the view model's sendCommand,
     * casting both ids to int. The dialog is shown with an empty tag.
     */
    public void showCommentDialog( CommentDialog.CommentInfo info ) {
        if ( commentDialog != null ) {
            commentDialog.dismissAllowingStateLoss();
        }
        commentDialog = CommentDialog.newInstance();
        commentDialog.setOnSendListener( new CommentDialog.OnSendListener() {
            @Override
            public void onSend( CommentDialog.CommentInfo comment ) {
                ( ( TransferQueue ) viewModel ).sendCommand( (int) comment.targetId, comment.content, (int) comment.replyId );
            }
        } );
        commentDialog.setCommentInfo( info );
        commentDialog.show( getSupportFragmentManager(), "" );
    }

    @Override
    public void onLoadFailed( ) { finish();  }

    @Override
    public BaseViewModel createDefaultViewModel( ) { return createPresenter();}

    /**
     * Uses the serialized item when present; otherwise builds one from the two fallback int
     * extras, so the view model always gets a non-null LessonInfo.
     */
    public TransferQueue createPresenter( ) {
        LessonInfo item = ( LessonInfo ) getIntent().getSerializableExtra( EXTRA_ITEM );
        if ( item == null ) {
            item = new LessonInfo();
            item.setId( getIntent().getIntExtra( EXTRA_SUB_ITEM, 0 ) );
            item.setUserId( getIntent().getIntExtra( EXTRA_SUB_POSITION, 0 ) );
        }
        return new TransferQueue( item );
    }


    @Override
    public void onClick( View v ) {
        // Read at click time and may be null; the gift-panel, gift-count and comment cases check
        // it for null.
        LessonInfo item = ( ( TransferQueue ) viewModel ).currentItem.getValue();
        switch ( v.getId() ) {
            case org.nown.ciefq.R.id.mihaa_ivGift:
                //刷新礼物
                refreshGift( item );
                break;
            case org.nown.ciefq.R.id.mihaa_tvGiftNum:
                //查看更多礼物
                if ( item != null ) {
                    // Opens the gift list screen with the feed id and the author's user id; the
                    // arrow case below does the same.
                    UStickerStatActivity.companion.launch( getActivity(), item.getFeedId(), item.getUserId() );
                }
                break;
            case org.nown.ciefq.R.id.mihaa_iv_dynamic_info_comment:
            case org.nown.ciefq.R.id.mihaa_tvCommentDesc:
                //评论
                if ( item != null ) {
                    ( ( LiveSaaSFeedNoticeCellActivity ) getActivity() ).showCommentDialog( new CommentDialog.CommentInfo( item.getUserId(), 0L, "" ) );
                }
                break;
            case org.nown.ciefq.R.id.mihaa_ivGiftNumMor:
                //查看更多礼物
                if ( item != null ) {
                    UStickerStatActivity.companion.launch( getActivity(), item.getFeedId(), item.getUserId() );
                }
                break;
            case org.nown.ciefq.R.id.mihaa_svga_like:
                //点赞
                if ( item.getLikeState() == 1 ) {
                    bottomBar.likeAnimation.setSelected( false );
                    bottomBar.likeAnimation.stepToPercentage( 0.0, false );
                } else {
                    bottomBar.likeAnimation.setSelected( true );
                    bottomBar.likeAnimation.startAnimation();
                }
                ( ( TransferQueue ) viewModel ).toggleCurrent();

                break;
        }
    }

    @Override
    public void onCreate( Bundle bundle ) {
        // super.onCreate runs first; setContentView must come before every findViewById below.
        super.onCreate( bundle );
        setContentView( org.nown.ciefq.R.layout.mihaa_activity_dynamic_the_details );
        ToolbarHelper.setBackAndTitle( getToolbar(), this, ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_dynamic_details ),
                getResources().getDrawable( org.nown.ciefq.R.drawable.mihaa_black_icon_more_70 ), backListener, 0 );
        LessonInfo lessonInfo = ( ( TransferQueue ) viewModel ).currentItem.getValue();
        // Without a current item the page finishes and returns before any views are bound or
        // listeners registered.
        if ( lessonInfo == null ) {
            finish();
            return;
        }
        actionMenu = findViewById( org.nown.ciefq.R.id.mihaa_action );
        giftTitleView = ( TextView ) findViewById( org.nown.ciefq.R.id.mihaa_tvGiftTitle );

        giftNumView = ( TextView ) findViewById( org.nown.ciefq.R.id.mihaa_tvGiftNum );
        findViewById( org.nown.ciefq.R.id.mihaa_ivGiftNumMor ).setOnClickListener( this );
        commentDescView = ( TextView ) findViewById( org.nown.ciefq.R.id.mihaa_tvCommentDesc );
        giftImageView = ( ImageView ) findViewById( org.nown.ciefq.R.id.mihaa_ivGift );
        giftRecycler = ( RecyclerView ) findViewById( org.nown.ciefq.R.id.mihaa_recyclerViewGift );
        bottomBar = findViewById( org.nown.ciefq.R.id.mihaa_dynamicDetailsView );
        // The like animation and comment icon share this activity's onClick with the gift views.
        bottomBar.likeAnimation.setOnClickListener( this );
        bottomBar.commentIcon.setOnClickListener( this );
        viewPager = ( ViewPager ) findViewById( org.nown.ciefq.R.id.mihaa_viewPager );
        tabLayout = ( ModuleSKUDetail25PublishCatalogLoadingViewLayout ) findViewById( org.nown.ciefq.R.id.mihaa_tabLayout );
        AppBarLayout appBarLayout = findViewById( org.nown.ciefq.R.id.mihaa_appBarLayout );
        appBarLayout.addOnOffsetChangedListener( new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged( AppBarLayout layout, int state ) {
                // The offset is taken as an absolute value. The toolbar line stays hidden while it
                // is below the total scroll range and shows once it reaches it.
                int offset = Math.abs( state );
                int s = layout.getTotalScrollRange();
                if ( offset < s ) {
                    ToolbarHelper.hideViewLine( LiveSaaSFeedNoticeCellActivity.this );
                } else {
                    ToolbarHelper.showViewLine( LiveSaaSFeedNoticeCellActivity.this );
                }
            }


        } );

        // The bottom bar reports refreshes back to this activity.
        bottomBar.setRefreshListener( LiveSaaSFeedNoticeCellActivity.this );
        commentDescView.setText( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_send_comments_make_friends ) );
        //列表设置
        ArrayList<BaseFragment2> fragmentList = new ArrayList<>();
        // Fragment 0 is the comment list for this feed id and fragment 1 the like list; the title
        // list below follows the same order.
        fragmentList.add( CommentListFragment.newInstance( lessonInfo.getFeedId() ) );
        fragmentList.add( LikeListFragment.companion.newInstance() );
        ArrayList<String> strings = new ArrayList<>();
        // Counts pass through formatCappedValue with a cap of 999 before going into the titles;
        // the comment title also formats with a decoded pattern.
        strings.add( UserBadgeUtils.formatSafe( StringDecoder.decode( "SgFHCx0==" ), ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_comment ), UserBadgeUtils.formatCappedValue( lessonInfo.getCommentCount(), 999 ) ) );
        strings.add( UserBadgeUtils.formatSafe( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_like_num ), UserBadgeUtils.formatCappedValue( lessonInfo.getLikeCount(), 999 ) ) );
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter( getSupportFragmentManager(), fragmentList );
        // The report description is shown only when SnsCapaAlbumExport.isEnabled() returns true.
        if ( SnsCapaAlbumExport.isEnabled() ) {
            TextView desc = ( TextView ) findViewById( org.nown.ciefq.R.id.mihaa_tvReportDesc );
            desc.setVisibility( View.VISIBLE );
            desc.setText( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_report_desc ) );
        }
        viewPager.setAdapter( pagerAdapter );
        // Titles are given as an array whose indexes match the pager's fragments, and tab 0 is
        // selected first.
        tabLayout.setViewPager( viewPager, strings.toArray( new String[strings.size()] ) );
        tabLayout.setCurrentTab( 0 );
        giftNumView.setOnClickListener( this );
        giftTitleView.setText( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_gift_list_rank ) );
        // Gift ranks scroll horizontally with the first item at the start.
        giftRecycler.setLayoutManager( new PanDownloadSettingHeaderManager( this, LinearLayoutManager.HORIZONTAL, false ) );
        giftRecycler.setAdapter( giftAdapter );
        commentDescView.setOnClickListener( this );
        giftImageView.setOnClickListener( this );
        // The item's own gift users seed the strip before the server list arrives; a null or empty
        // list leaves it empty.
        List<UserRank> rankList = new ArrayList<>();
        List<LessonInfo.Segment> list0 = lessonInfo.getGiftUsers();
        if ( list0 != null && list0.size() > 0 ) {
            for ( LessonInfo.Segment userVO : list0 ) {
                UserRank rank = new UserRank();
                rank.avatarUrl = userVO.getAvatar();
                rank.nickname = userVO.getNickname();
                // Each user id is converted through toIntSafe before it is stored.
                rank.userId = UserBadgeUtils.toIntSafe( userVO.getUserId() );
                rankList.add( rank );
            }
        }
        // The first count is the number of seeded users, for example 3 for three gift users;
        // loadedItems later replaces it with the bundle's count.
        giftNumView.setText( UserBadgeUtils.formatSafe( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_give_gifts ), rankList.size() ) );
        giftAdapter.setNewData( rankList );
        giftAdapter.setOnItemClickListener( new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseRecyclerAdapter baseRecyclerAdapter, View view, int pos ) {
                //头像
                UserRank item = ( UserRank ) giftAdapter.getItem( pos );
                if ( item == null ) {
                    refreshGift( ( ( TransferQueue ) viewModel ).currentItem.getValue() );
                } else {
                    AudioKit6AKDripActivity.start( getActivity(), item.userId );
                }
            }
        } );

        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

            }

            @Override
            public void onPageScrollStateChanged( int state ) {

            }

            @Override
            public void onPageSelected( int position ) {

            }
        } );

        //点赞列表的点赞改变
        ( ( TransferQueue ) viewModel ).finishedItems.observe( this, new Observer<LessonInfo>() {
            @Override
            public void onChanged( LessonInfo stat ) {
                // After each like result the like state goes to the shared FeedLikeViewModel and
                // tab 1's title gets the new count; a failure while setting the title is printed
                // and ignored.
                ViewModelUtils
                        .get( LiveSaaSFeedNoticeCellActivity.this, FeedLikeViewModel.class )
                        .setLikeState( stat.getLikeState() );
                try {
                    tabLayout.getTitleView( 1 )
                            .setText( UserBadgeUtils.formatSafe( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_like_num ),
                                    UserBadgeUtils.formatCappedValue( stat.getLikeCount(), 999 ) ) );
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
        } );
        //动态信息更新
        ( ( TransferQueue ) viewModel ).currentItem.observe( this, new Observer<LessonInfo>() {
            @Override
            public void onChanged( LessonInfo stat ) {
                // A null current item means the feed is gone: the page finishes and shows a toast.
                if ( stat == null ) {
                    finish();
                    showToast( org.nown.ciefq.R.string.mihaa_song_deleted );
                    return;
                }
                bottomBar.bind( stat );
                // Titles are rewritten only once the pager adapter is set; the catch prints errors
                // from missing title views.
                if ( viewPager.getAdapter() != null ) {
                    try {
                        tabLayout.getTitleView( 0 ).setText( UserBadgeUtils.formatSafe( StringDecoder.decode( "SgFHCx0==" )
                                , ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_comment ), UserBadgeUtils.formatCappedValue( stat.getCommentCount(), 999 ) ) );
                        tabLayout.getTitleView( 1 ).setText( UserBadgeUtils.formatSafe( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_like_num )
                                , UserBadgeUtils.formatCappedValue( stat.getLikeCount(), 999 ) ) );
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
        } );


        // 获取礼物信息
        ( ( TransferQueue ) viewModel ).loadedItems.observe( this, new Observer<ItemBundle>() {
            @Override
            public void onChanged( ItemBundle itemBundle ) {
                // A null bundle is ignored; otherwise the count and entries replace what onCreate
                // seeded.
                if ( itemBundle != null ) {
                    giftNumView.setText( UserBadgeUtils.formatSafe( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_give_gifts ), itemBundle.count ) );
                    giftAdapter.setNewData( itemBundle.entries );
                }
            }
        } );
        // Events of these three types go to onEvent until onDestroy unregisters this listener.
        TaskDispatcher.getInstance().register( this, 3103, 3203, 3301 );
        // The shared FeedLikeViewModel gets the launch item before the two loads start.
        ViewModelUtils.get( this, FeedLikeViewModel.class ).getFeed().setValue( lessonInfo );
        ( ( TransferQueue ) viewModel ).loadCurrentItem();
        ( ( TransferQueue ) viewModel ).loadItemList();
        //解析启动动作
        if ( getIntent().hasExtra( EXTRA_ACTION ) ) {
            // Action 1 clicks the gift icon after 100 ms, which runs refreshGift; action 2 clicks
            // the comment text after 200 ms, which opens the comment dialog; other values do
            // nothing.
            int action = getIntent().getIntExtra( EXTRA_ACTION, 0 );
            if ( action == 1 ) {
                giftImageView.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        giftImageView.callOnClick();
                    }
                }, 100 );
            } else if ( action == 2 ) {
                commentDescView.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        commentDescView.callOnClick();
                    }
                }, 200 );
            }
        }
    }

    @Override
    public void onDestroy( ) {
        // Unregistering and releasing the share helper happen before super.onDestroy.
        TaskDispatcher.getInstance().unregister( this );
        if ( shareHelper != null ) {
            shareHelper.release();
        }
        super.onDestroy();
    }


    @Override
    public boolean onPrepareOptionsMenu( Menu menu ) {
        // Clearing first keeps repeated calls from stacking duplicate items in the action menu.
        actionMenu.getMenu().clear();
        getMenuInflater().inflate( org.nown.ciefq.R.menu.mihaa_menu_action, actionMenu.getMenu() );
        // The inflated icon of the more item is swapped for another drawable.
        actionMenu.getMenu().findItem( org.nown.ciefq.R.id.mihaa_action_desc ).setIcon( org.nown.ciefq.R.drawable.mihaa_dynamic_more );
        actionMenu.setOnMenuItemClickListener( new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick( MenuItem item ) {
                if ( item.getItemId() == org.nown.ciefq.R.id.mihaa_action_desc ) {
                    showMore( actionMenu );
                    return true;
                }
                return false;
            }
        } );
        return super.onPrepareOptionsMenu( menu );
    }


    @Override
    public void onStop( ) {
        super.onStop();
        // dismissAllowingStateLoss is used because onStop can run after the state is saved, when a
        // plain dismiss on a DialogFragment throws.
        if ( commentDialog != null ) {
            commentDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 显示更多点击
     *
     * @param v
     */
    public void showMore( View v ) {
        // Builds a popup anchored to v with zero Y offset that closes on an outside touch;
        // MoreMenuHelper supplies its content, and morePopup keeps it so the handlers can dismiss
        // it.
        PopupBuilder builder = new PopupBuilder();
        builder.setDismissOnOutside( true )
                .setOffsetY( 0 )
                .setAnchorView( v );
        builder.setDelegate( new MoreMenuHelper( this ) );
        morePopup = builder.build();
        morePopup.setFocusable( true );
        morePopup.show( this );
    }


    /**
     * The observer is added only when the RankAdapter is created, so each gift-sent event reloads
     * the gift list once.
     */
    public RankAdapter ensureFeedViewModel( ) {
        if ( feedViewModel == null ) {
            feedViewModel = new RankAdapter( this );
            feedViewModel.getGiftSentEvent().observe( this, new Observer<Pair<Integer, RoomMemberInfo>>() {
                @Override
                public void onChanged( Pair<Integer, RoomMemberInfo> mk ) {
                    //礼物发送成功，刷新礼物列表
                    ( ( TransferQueue ) viewModel ).loadItemList();
                }
            } );
        }
        return feedViewModel;
    }

    /**
     * Cancel dismisses the dialog; confirm passes the given item to the view model's cancelItem.
     */
    public void confirmDelete( final LessonInfo stat ) {
        CountdownDialog bottomListDialog = new CountdownDialog( getActivity() );
        bottomListDialog.setMessage( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_sure_delete ) );
        bottomListDialog.setGravity( Gravity.CENTER );
        bottomListDialog.setNegativeButton(
                ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_cancel ), new ItemPainter() {
                    @Override
                    public void paint( DialogCallback dialog, int page ) {
                        dialog.dismiss();
                    }


                } );
        bottomListDialog.setPositiveButton(
                ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_confirm1 ), new ItemPainter() {
                    @Override
                    public void paint( DialogCallback dialog, int index ) {
                        ( ( TransferQueue ) viewModel ).cancelItem( stat );
                    }
                } );
        bottomListDialog.show();
    }

    /**
     * Popup delegate with fixed values: 10, 25, 16, and 3 columns on pad layouts or 1 otherwise.
     * It keeps the activity to read the current item and reach morePopup.
     */
    private static final class MoreMenuHelper implements GiftTipDelegate {

        private final LiveSaaSFeedNoticeCellActivity activity;


        private MoreMenuHelper( LiveSaaSFeedNoticeCellActivity activity ) { this.activity = activity; }

        @Override
        public int getMaxCount( ) {
            return 10;
        }

        @Override
        public int getPageSize( ) {
            return 25;
        }

        @Override
        public int getColumnCount( ) {
            return ApiEndpoints.isPadLayout() ? 3 : 1;
        }

        @Override
        public View createMoreView( LayoutInflater layoutInflater ) {
            View moreContent = layoutInflater.inflate( org.nown.ciefq.R.layout.mihaa_song_layout_song_details_more, null );
            TextView moreSatrt = ( TextView ) moreContent.findViewById( org.nown.ciefq.R.id.mihaa_tvReport );
            moreSatrt.setVisibility( View.VISIBLE );
            // The logged-in user id is compared with the author's. Others get report and shield
            // entries; the author gets a delete entry with an icon. Everyone gets share.
            if ( UserSession.getUserId() != ( ( TransferQueue ) activity.viewModel ).currentItem.getValue().getUserId() ) {
                moreSatrt.setText( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_report ) );
                // The report entry is handled by onShieldClick, which opens the report page, while
                // the shield entry uses ShieldClickListener.
                moreSatrt.setOnClickListener( v -> onShieldClick( v ) );
                TextView shield = ( TextView ) moreContent.findViewById( org.nown.ciefq.R.id.mihaa_tvShield );
                shield.setText( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_shield ) );
                shield.setOnClickListener( new ShieldClickListener( MoreMenuHelper.this ) );
                shield.setVisibility( View.VISIBLE );
            } else {
                moreSatrt.setText( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_delete ) );
                moreSatrt.setCompoundDrawablesRelativeWithIntrinsicBounds( org.nown.ciefq.R.drawable.mihaa_delete_more, 0, 0, 0 );
                moreSatrt.setOnClickListener( new DeleteClickListener( MoreMenuHelper.this ) );
            }

            TextView linkShare = ( TextView ) moreContent.findViewById( org.nown.ciefq.R.id.mihaa_tvShare );
            linkShare.setText( ResourceStrings.getString( org.nown.ciefq.R.string.mihaa_share ) );
            linkShare.setOnClickListener( new ShareClickListener( MoreMenuHelper.this ) );
            return moreContent;
        }

        @Override
        public int getItemHeight( ) {
            return 16;
        }

        /**
         * The URL joins ApiEndpoints.jsonUrl, the author's user id, two decoded fragments and the
         * feed id. It returns null as a Unit so it can serve as the callback for startOrRunOther.
         */
        private Unit openReport( ) {
            Intent intent = new Intent( activity.getActivity(), LinkAttrArrayEntityActivity.class );
            intent.putExtra( CelloObserverRegisteringView.EXTRA_TITLE_RES, org.nown.ciefq.R.string.mihaa_report_complain );
            intent.putExtra( CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.jsonUrl + ( ( TransferQueue ) activity.viewModel ).currentItem.getValue().getUserId() + StringDecoder.decode( "SQEIWxwMElMf=" ) + StringDecoder.decode( "SQcURwpS=" ) + ( ( TransferQueue ) activity.viewModel ).currentItem.getValue().getFeedId() );
            ActivityRouter.startActivitySafely( activity, intent );
            return null;
        }

        private void onShieldClick( View v ) {
            // The popup is dismissed before the user id check.
            if ( activity.morePopup != null ) {
                activity.morePopup.dismiss();
            }
            // Reporting is offered only for positive user ids. The report page itself opens only
            // through startOrRunOther's callback.
            if ( ( ( TransferQueue ) activity.viewModel ).currentItem.getValue().getUserId() > 0 ) {
                FeatureConfigServiceProtocolActivity.startOrRunOther( activity.getActivity(), () -> openReport() );
            }
        }


    }

    /**
     * Dismisses the popup and then closes the page, with no other action.
     */
    private static final class ShieldClickListener implements View.OnClickListener {
        private final MoreMenuHelper menuHelper;

        public ShieldClickListener( MoreMenuHelper menuHelper ) { this.menuHelper = menuHelper; }
        @Override
        public void onClick( View v ) {
            if ( menuHelper.activity.morePopup != null ) {
                menuHelper.activity.morePopup.dismiss();
            }
            menuHelper.activity.finish();
        }
    }

    /**
     * Dismisses the popup, then asks for confirmation for the item read at click time.
     */
    private static final class DeleteClickListener implements View.OnClickListener {
        private final MoreMenuHelper menuHelper;

        public DeleteClickListener( MoreMenuHelper menuHelper ) { this.menuHelper = menuHelper; }

        @Override
        public void onClick( View v ) {
            if ( menuHelper.activity.morePopup != null ) {
                menuHelper.activity.morePopup.dismiss();
            }
            menuHelper.activity.confirmDelete( ( ( TransferQueue ) menuHelper.activity.viewModel ).currentItem.getValue() );
        }
    }

    /**
     * Copies the current item into a MediaItem, with the feed id stored as the view count and the
     * cover URL built as path, a decoded separator and suffix. The old share helper is released
     * before a new one is made. An empty author reports share failure; otherwise the share host is
     * shown at the bottom of the window.
     */
    private static final class ShareClickListener implements View.OnClickListener {
        private final MoreMenuHelper menuHelper;

        public ShareClickListener( MoreMenuHelper menuHelper ) { this.menuHelper = menuHelper; }
        @Override
        public void onClick( View v ) {
            if ( menuHelper.activity.morePopup != null ) {
                menuHelper.activity.morePopup.dismiss();
            }
            LessonInfo currentInfo = ( ( TransferQueue ) menuHelper.activity.viewModel ).currentItem.getValue();
            MediaItem media = new MediaItem();
            media.setLink( currentInfo.getLink() );
            media.setViewCount( currentInfo.getFeedId() );
            media.setSummary( currentInfo.getSummary() );
            media.setAuthor( currentInfo.getAuthor() );
            media.setCoverUrl( currentInfo.getCoverPath() + StringDecoder.decode( "Qg===" ) + currentInfo.getCoverSuffix() );
            media.setSubtitle( currentInfo.getSubtitle() );
            media.setTags( currentInfo.getTags() );
            // The share host is created with null as its second argument.
            SharePresenterHost shareHost = new SharePresenterHost( menuHelper.activity.getActivity(), null );
            if ( menuHelper.activity.shareHelper != null ) {
                menuHelper.activity.shareHelper.release();
            }
            menuHelper.activity.shareHelper = ShareDialogPresenter.create( menuHelper.activity.getActivity(), shareHost );
            menuHelper.activity.shareHelper.setSongInfo( media );
            if ( TextUtils.isEmpty( media.getAuthor() ) ) {
                menuHelper.activity.shareHelper.onShareFailed();
            } else {
                // Shown at the bottom of the decor view with no offset.
                shareHost.showAtLocation( menuHelper.activity.getActivity().getWindow().getDecorView()
                        , Gravity.BOTTOM, 0, 0 );
            }
        }
    }



}
