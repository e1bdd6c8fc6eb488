/*
 * Full-screen viewer for the photos of one post, passed in as a serialized LessonInfo together
 * with a starting page. onCreate reads the extras, builds the views, loads the photo URLs into the
 * pager and binds the poster's details, text, topic and like state, then subscribes to
 * TaskDispatcher event 3103 and RecordActionDispatcher callbacks until onDestroy. Clicks start
 * follow, like, comment, gift and download actions, and the dispatcher callbacks write the results
 * back into item and the views. Downloads pass through DownloadCallback, WatermarkTask and
 * SaveResultTask, which call back into saveBitmap, scanMediaFile and the public view fields.
 */
package subarea.filepath.axis.dete.talent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.deadline.SFLayerVideoCollectionViewCellLayout;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.sized.NameCardServiceImplView;

import unnamed.ActionInfoRequest;
import unnamed.ApiResponse2;
import unnamed.BlacklistManager;
import unnamed.Comment;
import unnamed.CommentDialog;
import unnamed.DialogUtils;
import unnamed.DynamicPicTopicAdapter;
import unnamed.ImageLoaderProxy;
import unnamed.JsonHelper;
import unnamed.LessonInfo;
import unnamed.PhotoPagerAdapter;
import unnamed.RankAdapter;
import unnamed.RecordActionDispatcher;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.TextDrawables;
import unnamed.ToastUtil2;
import unnamed.UserSession;

public class TLSModalHostViewInteractorActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener, TaskDispatcher.EventSubscriber, RecordActionDispatcher.RecordActionListener {

    /**
     * Intent extra keys, decoded once when the class loads; start writes EXTRA_ITEM and
     * EXTRA_POSITION and onCreate reads them back.
     */
    public static final String EXTRA_ITEM = StringDecoder.decode("HxMVTwMwHgBIDA===");
    public static final String EXTRA_FLAG = StringDecoder.decode("HxMVTwMwBwJPGjYRDxwK=");
    public static final String EXTRA_POSITION = StringDecoder.decode("CgoTXA8wBwdNPAALAhQX=");

    public LinearLayout toolBar;
    public RelativeLayout bottomLayout;
    public TextView titleView;
    /**
     * Public so DownloadCallback and SaveResultTask can change its visibility after a download
     * attempt.
     */
    public ImageView downloadButton;
    public RankAdapter moreMenu;
    /**
     * Also read by the download classes to check whether the user is still on the page that was
     * downloaded.
     */
    public ViewPager2 pager;
    public PhotoPagerAdapter photoAdapter;
    /**
     * Index of the page being shown, first taken from the intent and then updated by
     * onPageSelected.
     */
    public int position;
    /**
     * The field is final, so the list object handed to photoAdapter never changes; onCreate
     * refills it in place and then calls notifyDataSetChanged.
     */
    public final ArrayList<String> photoUrls = new ArrayList<>();
    /**
     * True while the selected page is the last one; together with isPageSettled and resumed2 it
     * gates the launch in onPageScrolled.
     */
    public boolean isLastPage = false;
    /**
     * True only while the scroll state is 1, which is ViewPager2.SCROLL_STATE_DRAGGING, meaning
     * the user's finger is moving the pager.
     */
    public boolean isPageSettled = false;
    /**
     * Read from EXTRA_ITEM in onCreate; if the extra is missing, the activity finishes before any
     * view is built.
     */
    public LessonInfo item;
    /**
     * Set on every onResume and cleared by the launch in onPageScrolled, so a drag past the end
     * launches only once per resume.
     */
    public boolean resumed2;
    public VSVoiceBusinessUIDataSourceView likeView;
    public QOfflineMapView avatarView;
    public SFLayerVideoCollectionViewCellLayout nickLayout;
    public TextView sexView;
    public TextView areaView;
    public TextView followView;
    public NameCardServiceImplView dynamicTextView;
    public RecyclerView topicList;
    public TextView commentView;
    public DynamicPicTopicAdapter topicAdapter;
    /**
     * Target id of the last comment sent from the dialog; onCommentResult shows a toast only for a
     * result carrying this id.
     */
    public int lastResultId;
    public ImageView inRoomView;
    public ImageView onlineView;
    /**
     * The most recent dialog, dismissed before a new one is created so that only one is open from
     * here.
     */
    public CommentDialog commentDialog;

    /**
     * Asks the server for the follow status of one user, wrapping the id as a one-element JSON
     * array, so "123" becomes "[123]". On a non-empty reply it stores the status in item and shows
     * the follow button only when the status is not 1. An empty id sends nothing, and failures are
     * ignored.
     */
    private void fetchUserInfo(String userId) {
        // 获取用户信息
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        ActionInfoRequest.queryFollowStatus(JsonHelper.parseArray("[" + userId + "]"), new RequestCallback<ApiResponse2<HashMap<Integer, Integer>>>() {
            @Override
            public void onFailure(int code, String message, int cookie, Object extra) {

            }

            @Override
            public void onResult(int resultCode, ApiResponse2<HashMap<Integer, Integer>> response, int cookie, Object extra) {

                HashMap<Integer, Integer> userInfoMap = response.data;
                if(userInfoMap.size() > 0) {
                    // The reply map is keyed by the numeric user id, so the string id is parsed
                    // back to int for the lookup.
                    item.setFollowStatus(userInfoMap.get(Integer.parseInt(userId)));
                    followView.setVisibility(item.getFollowStatus() == 1 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the saved-file path the same way WatermarkTask does: the Pictures directory, then the
     * dynamic id, the page index and a fixed suffix. For example, id 42 and page 3 give the name
     * "423" plus the suffix. An existing file makes the button INVISIBLE and a missing one
     * VISIBLE, unless downloads are hidden, which gives GONE.
     */
    private void updateDownloadButton(int position) {
        if (SnsCapaAlbumExport.isDownloadHidden()) {
            downloadButton.setVisibility(View.GONE);
        } else {
            File track = null;
            // If building the path throws, track stays null and the button is shown.
            try {
                track = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + item.getDynamicId() + position + StringDecoder.decode("QRgXSQ==="));
            } catch (Exception e) {
                e.printStackTrace();
            }
            downloadButton.setVisibility(track != null && track.exists() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * The page index travels with the callback, so the result only touches the button if that page
     * is still current; DownloadCallback dismisses the loading dialog.
     */
    private void downloadPhoto(String url, int itemId, int pageIndex) {
        DialogUtils.showLoading(this);
        ImageLoaderProxy.getInstance().fetchAsync(url, new DownloadCallback(this, itemId, pageIndex));
    }


    /**
     * Triggered by the follow button. It submits request 3103 for the poster, and onTaskEvent
     * hides the follow button when the request succeeds.
     */
    private void sendLike() {
        BlacklistManager.getInstance().submitRequest(item.getUserId(), 3103);
    }

    /**
     * Slides both bars out by animating scroll offsets. The bottom layout goes from 0 to minus its
     * height, which moves its content down, and the tool bar goes from 0 to plus its height, which
     * moves its content up. Because measured heights are used, a view that has not been laid out
     * animates from 0 to 0.
     */
    private void hideBars() {
        ValueAnimator va = ValueAnimator.ofInt(0, -bottomLayout.getMeasuredHeight());

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                bottomLayout.scrollTo(0, currentValue);
            }
        });

        va.start();

        ValueAnimator va1 = ValueAnimator.ofInt(0, toolBar.getMeasuredHeight());

        va1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                toolBar.scrollTo(0, currentValue);
            }
        });

        va1.start();
    }

    /**
     * Looks up and configures all views and listeners. onCreate relies on it to create
     * photoAdapter before the URL list is filled and notified.
     */
    private void initViews() {
        inRoomView = (ImageView) findViewById(R.id.mihaa_iv_in_the_room);
        onlineView = (ImageView) findViewById(R.id.mihaa_tv_on_line);
        toolBar = findViewById(R.id.mihaa_tool_bar);
        ImageView back = findViewById(R.id.mihaa_iv_back);
        back.setOnClickListener(this);
        titleView = findViewById(R.id.mihaa_tv_title);

        downloadButton = findViewById(R.id.mihaa_iv_download);
        downloadButton.setOnClickListener(this);
        // Starts hidden; bindData calls updateDownloadButton to choose the real state.
        downloadButton.setVisibility(SnsCapaAlbumExport.isDownloadHidden() ? View.GONE : View.INVISIBLE);

        pager = findViewById(R.id.mihaa_vp_pic);
        photoAdapter = new PhotoPagerAdapter(this, photoUrls);
        pager.setAdapter(photoAdapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires when the user drags past the end: on the last page or the only one, while
                // dragging, with a pixel offset of 0 because the pager cannot move further.
                // resumed2 is cleared first, so repeated scroll callbacks during the same drag
                // launch only once.
                if ((isLastPage || photoUrls.size() == 1) && isPageSettled && positionOffsetPixels == 0 && resumed2) {
                    resumed2 = false;
                    AudioKit6AKDripActivity.launch(TLSModalHostViewInteractorActivity.this, item.getUserId(), 1);
                }
            }

            @Override
            public void onPageSelected(int position) {
                TLSModalHostViewInteractorActivity.this.position = position;
                // The counter is 1-based, so page index 0 of 5 photos reads "1/5".
                titleView.setText((TLSModalHostViewInteractorActivity.this.position + 1) + "/" + photoUrls.size());
                updateDownloadButton(position);
                isLastPage = position == photoUrls.size() - 1;
            }


            @Override
            public void onPageScrollStateChanged(int state) {
                isPageSettled = state == 1;
            }
        });
        avatarView = findViewById(R.id.mihaa_gsv_user_avatar);
        avatarView.setMaskVisible(false);
        nickLayout = findViewById(R.id.mihaa_nl_user_nick);
        nickLayout.getNameView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nickLayout.getNameView().setTextColor(Color.WHITE);
        sexView = findViewById(R.id.mihaa_tv_user_sex);
        areaView = findViewById(R.id.mihaa_tv_user_area);
        followView = findViewById(R.id.mihaa_iv_more);
        followView.setText(ResourceStrings.getString(R.string.mihaa_follow));
        followView.setOnClickListener(this);
        RelativeLayout userLayout = findViewById(R.id.mihaa_rl_user_info);
        userLayout.setOnClickListener(this);

        dynamicTextView = (NameCardServiceImplView) findViewById(R.id.mihaa_ftv_dynamic_text);
        dynamicTextView.setFoldTextColorValue(-1);
        dynamicTextView.setFoldTextSizeValue(15);
        dynamicTextView.setCollapsedLines(2);
        dynamicTextView.setLineSpacingDp(8);
        dynamicTextView.setToggleIcon(R.drawable.mihaa_selector_big_pic_dynamic_text);

        topicList = (RecyclerView) findViewById(R.id.mihaa_rv_dynamic_topic);

        commentView = (TextView) findViewById(R.id.mihaa_edt_comment);
        commentView.setText(ResourceStrings.getString(R.string.mihaa_moment_comment_tip));
        commentView.setOnClickListener(this);

        likeView = (VSVoiceBusinessUIDataSourceView) findViewById(R.id.mihaa_svga_like);
        likeView.setOnClickListener(this);
        likeView.setLoops(1);
        likeView.setClearsAfterStop(false);
        likeView.setFillsForward(false);
        likeView.setAssetName(StringDecoder.decode("HAQAT0ECHgZPAjYBHx8OHw5NQQIeBk8CNggJHAocE3ECBhwLcRQBDBIUQQERSQ8=="));
        // When the one-loop animation ends, it snaps to the frame for the stored like status (the
        // last frame for 1, the first otherwise) and removes the callback, so this runs only after
        // the first completion.
        likeView.setCallback(new VSVoiceBusinessUIDataSourceView.Callback() {
            @Override
            public void onComplete() {
                if (item != null) {
                    likeView.stepToPercentage(item.getLikeStatus() == 1 ? 1f : 0f, false);
                }

                likeView.setCallback(null);
            }
        });


        ImageView giftView = (ImageView) findViewById(R.id.mihaa_iv_dynamic_info_gift);
        giftView.setOnClickListener(this);

        LinearLayout dynamicInfo = (LinearLayout) findViewById(R.id.mihaa_ll_dynamic_info);
        bottomLayout = (RelativeLayout) findViewById(R.id.mihaa_ll_bottom);

        topicList = (RecyclerView) findViewById(R.id.mihaa_rv_dynamic_topic);
        PanDownloadSettingHeaderManager linearLayoutManager = new PanDownloadSettingHeaderManager(this, LinearLayout.HORIZONTAL, false);
        topicList.setLayoutManager(linearLayoutManager);
        topicAdapter = new DynamicPicTopicAdapter();
        topicList.setAdapter(topicAdapter);
    }

    /**
     * Launch helper. item goes in as a Serializable extra that onCreate reads back with
     * getSerializableExtra, and position selects the first page shown.
     */
    public static void start(Context context, LessonInfo item, int position) {
        Intent intent = new Intent(context, TLSModalHostViewInteractorActivity.class);
        intent.putExtra(EXTRA_ITEM, item);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Applies the change on screen at once and then sends the matching request. favor 1 calls
     * sendUnlike, whose success arrives in onRecordReported; any other value calls
     * sendUnlikeRequest, answered in onPrivacyChanged.
     */
    private void setLikeState(int favor) {
        if (favor == 1) {
            likeView.setSelected(true);
            likeView.startAnimation();
            sendUnlike();
        } else {
            likeView.setSelected(false);
            likeView.stepToPercentage(0, false);
            sendUnlikeRequest();
        }
    }

    /**
     * Fills every view from item and returns without changes when item is null. photoUrls must
     * already be loaded, because the title counter uses its size.
     */
    private void bindData() {
        if (item == null) {
            return;
        }

        areaView.setText(item.getArea());
        areaView.setVisibility(TextUtils.isEmpty(item.getArea()) ? View.GONE : View.VISIBLE);

        // Both status icons are reset first, so at most one is shown: the room icon when a room id
        // is set, otherwise the online icon when the first status entry is 0.
        inRoomView.setVisibility(View.GONE);
        onlineView.setVisibility(View.GONE);

        if (item.getRoomId() != 0) { // in the room
            inRoomView.setVisibility(View.VISIBLE);
        } else { // online state
            if (item.getOnlineStatus() != null && item.getOnlineStatus().length > 0) {
                onlineView.setVisibility( item.getOnlineStatus()[0] == 0 ? View.VISIBLE : View.GONE );
            }
        }

        updateDownloadButton(position);

        sexView.setText(item.getAge() + "");
        sexView.setSelected(item.getGender() == 0);

        titleView.setText((position + 1) + "/" + photoUrls.size());

        avatarView.loadImage(item.getAvatar());
        avatarView.setHeadwear(item.getHeadwearUrl(), item.getHeadwearId());

        nickLayout.setName(item.getNickname());

        // The follow button is only updated for other users' posts; on the viewer's own post it
        // keeps whatever visibility it had.
        if (item.getUserId() != UserSession.getUserId()) {
            followView.setVisibility(item.getFollowStatus() == 1 ? View.GONE : View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getContent())) {
            dynamicTextView.setVisibility(View.GONE);
        } else {
            dynamicTextView.setVisibility(View.VISIBLE);
            dynamicTextView.setFoldText(TextDrawables.buildSpannable(this, item.getContent(), 15));
        }

        // Jumps the like animation to its last or first frame without playing it, matching the
        // stored status.
        likeView.stepToPercentage(item.getLikeStatus() == 1 ? 1f : 0f, false);
        likeView.setSelected(item.getLikeStatus() == 1);

        // A post has at most one topic, so the list holds zero or one entry and the row is hidden
        // when it is empty.
        ArrayList<LessonInfo.Choice> topics = new ArrayList<>();
        LessonInfo.Choice topicInfo = item.getTopic();
        if (topicInfo != null) {
            topics.add(topicInfo);
        }
        topicAdapter.setData(topics);
        topicList.setVisibility(topics.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates the RankAdapter once, reuses it for later clicks and shows it for the post's dynamic
     * id.
     */
    private void showGiftDialog() {
        if (item == null) {
            return;
        }

        if (moreMenu == null) {
            moreMenu = new RankAdapter(this);
        }

        moreMenu.show(item.getDynamicId());
    }

    /**
     * Reverse of hideBars: animates both scroll offsets from their hidden values back to 0.
     * onClick treats a bottom scroll of 0 as bars shown.
     */
    private void showBars() {

        ValueAnimator va = ValueAnimator.ofInt(-bottomLayout.getMeasuredHeight(), 0);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                bottomLayout.scrollTo(0, currentValue);
            }
        });

        va.start();

        ValueAnimator va1 = ValueAnimator.ofInt(toolBar.getMeasuredHeight(), 0);

        va1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                toolBar.scrollTo(0, currentValue);
            }
        });

        va1.start();
    }

    /////////////////
    //
    // 网络相关回调
    //
    /////////////////
    @Override
    public void onTaskEvent(TaskDispatcher.Event event) {
        // Only event 3103, the follow request from sendLike, is handled. A data value of 0 is
        // ignored, the handler stops when handleError returns true, and on success it hides the
        // follow button and shows a toast.
        switch (event.type) {
            case 3103:
                if ((int) event.data == 0) {
                    return;
                }

                if (event.handleError()) return;
                if (event.success) {
                    followView.setVisibility(View.GONE);
                    ToastUtil2.showRes(this, R.string.mihaa_focus_success);
                }
                break;

        }
    }

    @Override
    public void onRecordDeleted(boolean success, int position, int id, String Message) {

    }

    @Override
    public void onCommentResult(boolean success, int position, Comment comment, String Message) {
        // Only the result whose position matches lastResultId, set when the dialog sent the
        // comment, gets a toast.
        if (success) {
            if (position == lastResultId) {
                ToastUtil2.show(getActivity(), ResourceStrings.getString(R.string.mihaa_recovery_success));
            }
        }
    }

    @Override
    public void onFavoriteChanged(boolean success, int position, int id, String Message) {
    }

    @Override
    public void onRecordUpdated(boolean success, int position, int id, String Message) {

    }

    /**
     * Applies a successful reportRecord sent by sendUnlike to item. The result must match both
     * this post's dynamic id and the poster's id; the post is then marked liked and its count
     * rises by one. The view was already updated in setLikeState.
     */
    @Override
    public void onRecordReported(boolean success, int position, int id, String Message) {
        if (success && item != null && position == item.getDynamicId() && id == item.getUserId()) {
            item.setLikeStatus(1);
            item.setLikeCount(item.getLikeCount() + 1);
        }
    }

    /**
     * Reverse of onRecordReported for updatePrivacy results: unmarks the like, lowers the count by
     * one and moves the animation to its first frame.
     */
    @Override
    public void onPrivacyChanged(boolean success, int position, int id, String Message) {
        if (success && item != null && position == item.getDynamicId() && id == item.getUserId()) {
            item.setLikeStatus(0);
            item.setLikeCount(item.getLikeCount() - 1);
            likeView.stepToPercentage(item.getLikeStatus() == 1 ? 1f : 0f, false);
        }
    }

    /**
     * Replaces any open comment dialog with a new one addressed to itemId. On send, the target id
     * is stored in lastResultId before posting, so onCommentResult can recognise the reply. The
     * bars are shown when dismissal starts and hidden when it ends.
     */
    public void showCommentDialog(int itemId, int position, int dynamicId, String comment) {
        if (commentDialog != null) {
            commentDialog.dismissAllowingStateLoss();
        }

        CommentDialog.CommentInfo commentInfo = new CommentDialog.CommentInfo(itemId, position, comment);
        commentDialog = CommentDialog.newInstance();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void onSend(CommentDialog.CommentInfo commentInfo) {
                lastResultId = (int) commentInfo.targetId;
                RecordActionDispatcher.getInstance().postComment(dynamicId, (int) commentInfo.targetId, commentInfo.content, (int) commentInfo.replyId);
            }
        });
        commentDialog.setDismissCallback(new CommentDialog.DismissCallback() {

            @Override
            public void onDismissStart() {
                showBars();
            }

            @Override
            public void onDismissEnd() {
                hideBars();
            }
        });
        commentDialog.setCommentInfo(commentInfo);
        commentDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Registers a saved file with the system media scanner under the given MIME type so that
     * galleries can list it; the completion listener does nothing. WatermarkTask calls it from the
     * IO thread after a successful save.
     */
    public void scanMediaFile(String filePath) {
        MediaScannerConnection.scanFile(SnsCapaAlbumExport.getAppContext(), new String[]{filePath},
                new String[]{StringDecoder.decode("Bh8GSQtAHR5LBA===")},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Replaces any file at path with the bitmap as a PNG and reports whether it was written; PNG
     * is lossless, so the quality value 90 has no effect. File and I/O errors return false.
     * WatermarkTask calls it off the UI thread.
     */
    public Boolean saveBitmap(Bitmap target, String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            target.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Dispatches by view id. Any id without a case toggles the bars, treating a bottom scroll of 0
     * as bars shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mihaa_iv_back:
                finish();
                break;
            case R.id.mihaa_edt_comment:
                if (item != null) {
                    showCommentDialog(item.getUserId(), 0, item.getDynamicId(), item.getNickname());
                }
                break;
            case R.id.mihaa_iv_dynamic_info_gift:
                showGiftDialog();
                break;
            case R.id.mihaa_iv_more:
                sendLike();
                break;
            case R.id.mihaa_iv_download:
                // The current pager page supplies both the URL and the page index, so the saved
                // file name matches what updateDownloadButton checks for that page.
                downloadPhoto(photoUrls.get(pager.getCurrentItem()), item.getDynamicId(), pager.getCurrentItem());
                break;
            case R.id.mihaa_svga_like:
                // The like view's selected state reflects the current like, so a click passes its
                // inverse.
                setLikeState(v.isSelected() ? 0 : 1);
                break;
            case R.id.mihaa_rl_user_info:
                if (item != null) {
                    AudioKit6AKDripActivity.launch(this, item.getUserId(), 1);
                }
                break;
            default:
                if (bottomLayout.getScrollY() == 0) {
                    hideBars();
                } else {
                    showBars();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_dynamic_photo_big);

        // The item is read first, and the activity finishes without it. Views are built next, then
        // the URLs are loaded and notified before setCurrentItem so that the start page exists.
        // bindData comes last because it reads the filled list.
        item = (LessonInfo) getIntent().getSerializableExtra(EXTRA_ITEM);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        if (item == null) {
            finish();
            return;
        }

        initViews();

        photoUrls.clear();
        photoUrls.addAll(item.getPhotoUrls());
        photoAdapter.notifyDataSetChanged();
        pager.setCurrentItem(position);
        bindData();
        // Both subscriptions made here are removed in onDestroy.
        TaskDispatcher.getInstance().register(this, 3103);
        RecordActionDispatcher.getInstance().addListener(this);

        getIntent().getIntExtra(EXTRA_FLAG, 0);

        // Follow status is only fetched for other users' posts.
        if (item.getUserId() != UserSession.getUserId()) {
            fetchUserInfo(item.getUserId() + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecordActionDispatcher.getInstance().removeListener(this);
        TaskDispatcher.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed2 = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Sends reportRecord with the post's dynamic id and the poster's id; setLikeState calls it for
     * a like, and onRecordReported applies the result.
     */
    public void sendUnlike() {
        if (item == null) {
            return;
        }

        RecordActionDispatcher.getInstance().reportRecord(item.getDynamicId(), item.getUserId());
    }

    /**
     * Sends updatePrivacy with the post's dynamic id and the poster's id; setLikeState calls it
     * when a like is removed, and onPrivacyChanged applies the result.
     */
    public void sendUnlikeRequest() {
        if (item == null) {
            return;
        }

        RecordActionDispatcher.getInstance().updatePrivacy(item.getDynamicId(), item.getUserId());
    }

}
