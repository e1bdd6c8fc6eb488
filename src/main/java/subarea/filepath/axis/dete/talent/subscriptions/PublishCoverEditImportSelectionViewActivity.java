/*
 * Lets the user manage a profile screen that has one large cover image and five smaller photo
 * slots, and shows each change as the server reports it. onResume reads the current profile record
 * from ProfileCacheManager and fills the tiles and text, and refreshPhotos rebuilds photoItems
 * from the record's five image URLs. Tapping a slot stores its index in selectedIndex and opens a
 * picker. A picked image is compressed and marked in photoItems as new, replaced or deleted, and
 * submitUserInfo then posts every slot's state in one request whose reply updates the record and
 * redraws the tiles. Cover images take a separate path through ImageUploadRequest, and onEvent
 * reacts to the two event types registered in onCreate.
 */
package subarea.filepath.axis.dete.talent.subscriptions;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;

import unnamed.ActionSheet;
import unnamed.ActivityItemClickListener;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import unnamed.DetailPackageInfo;
import unnamed.Dimens2;
import unnamed.DialogUtils;
import unnamed.DisplayOptions;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.ImageLoaderProxy;
import unnamed.ImageUploadRequest;
import unnamed.LoadingDialog2;
import unnamed.MainThreadPoster;
import unnamed.MediaPickerHelper;
import unnamed.ParamChain;
import subarea.filepath.axis.dete.talent.TouTiaoTingSoundItemActivity;
import unnamed.PickerDialog;
import unnamed.ProfileCacheManager;
import unnamed.ResourceStrings;
import unnamed.ResponseChecker;
import unnamed.ImageOptions;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.TaskRunner2;
import unnamed.ThreadUtils;
import unnamed.ToastUtil2;
import unnamed.UserProfile;
import unnamed.FeedItem;
import unnamed.UserSession;

/**
 * Serves as its own click listener for the cover, the five photo tiles and the basic-info row, and
 * as a TaskDispatcher listener; the registration in onCreate is paired with the unregister in
 * onDestroy.
 */
public class PublishCoverEditImportSelectionViewActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener, TaskDispatcher.Listener {
    
    public ImageView avatarImage;
    
    public ImageView photoOne;
    
    public ImageView photoTwo;
    
    public ImageView photoThree;
    
    public ImageView photoFour;
    
    public ImageView photoFive;
    
    public TextView approvalLabel;
    
    public LoadingDialog2 progressDialog;
    
    /**
     * Shared by every tile and the cover: one drawable covers the loading, error and empty cases,
     * images are center-cropped, and corners are rounded by 7dp converted to pixels once, when the
     * activity is constructed.
     */
    public final DisplayOptions imageOptions = new DisplayOptions.Builder().setLoadingRes(R.drawable.mihaa_default_diagram_logo).setErrorRes(R.drawable.mihaa_default_diagram_logo).setScaleType(ImageView.ScaleType.CENTER_CROP).setRadius(Dimens2.dpToPx(7f)).setEmptyRes(R.drawable.mihaa_default_diagram_logo).build();
    
    /**
     * Profile record from ProfileCacheManager; it stays null until loadUserInfo's callback runs,
     * yet onClick, refreshPhotos and the submit reply all dereference it.
     */
    public FeedItem userInfo;
    
    public QOfflineMapView avatarView;
    
    public TextView nickView;
    
    public TextView signatureView;
    
    /**
     * Slot index 0 to 4 set by onClick before a picker opens, and read later by addBackgroundPhoto
     * and removeSelectedItem; addBackgroundPhoto can move it to the end of photoItems.
     */
    public int selectedIndex;
    
    /**
     * One photo slot's pending change, read by submitUserInfo: state 0 is an untouched server
     * photo (the value refreshPhotos creates), 1 an appended photo, 2 a replaced one and 3 a
     * deleted one; file stays null for states 0 and 3.
     */
    public static final class CoverImageItem {
        public File file;
        public int state = 0;

        private CoverImageItem() {
        }
    }
    
    /**
     * Positions count filled slots in order, not tile positions: if only the second and fifth URLs
     * are set, this holds two items, at indexes 0 and 1.
     */
    public final ArrayList<CoverImageItem> photoItems = new ArrayList<>();
    
    /**
     * Holds the five tiles in on-screen order, filled once by initViews.
     */
    public final ArrayList photoViews = new ArrayList();
    
    /**
     * Static forwarders that give code outside the class, such as the picker lambdas below, a
     * route to the private methods.
     */
    public static void accessShowImagePicker(PublishCoverEditImportSelectionViewActivity activity) {
        activity.showImagePicker();
    }
    
    public static void accessSaveImages(PublishCoverEditImportSelectionViewActivity activity, List list) {
        activity.saveImages(list);
    }
    
    public static void accessRemoveSelectedItem(PublishCoverEditImportSelectionViewActivity activity, AdapterView parent, View view, int position, long id) {
        activity.removeSelectedItem(parent, view, position, id);
    }
    
    public static void accessUploadImages(PublishCoverEditImportSelectionViewActivity activity, List list) {
        activity.uploadImages(list);
    }
    
    public static void accessSaveBackgroundPhoto(PublishCoverEditImportSelectionViewActivity activity, List list) {
        activity.saveBackgroundPhoto(list);
    }
    
    public static void accessRefreshPhotos(PublishCoverEditImportSelectionViewActivity activity) {
        activity.refreshPhotos();
    }
    
    public static void accessSubmitUserInfo(PublishCoverEditImportSelectionViewActivity activity) {
        activity.submitUserInfo();
    }
    
    /**
     * Binds views and sizes the tiles from the screen width. Each tile is a third of the width
     * minus 30dp, so on a 1080px screen at density 3 it is (1080 - 90) / 3 = 330px, and the cover
     * is 10 * 330 / 5 + 15 = 675px square. The layout-params casts must match each view's parent
     * in the layout: RelativeLayout for the cover and first two tiles, LinearLayout for the last
     * three.
     */
    private void initViews() {
        TextView tvSuggestOne = findViewById(R.id.mihaa_tv_suggest_one);
        tvSuggestOne.setText(ResourceStrings.getString(R.string.mihaa_suggest_one));
        TextView tvSuggestTwo = findViewById(R.id.mihaa_tv_suggest_two);
        tvSuggestTwo.setText(ResourceStrings.getString(R.string.mihaa_suggest_two));
        ActionMenuView menuView = findViewById(R.id.mihaa_action);
        TextView tvCover = findViewById(R.id.mihaa_tv_avatat);
        approvalLabel = findViewById(R.id.mihaa_tv_approval_avatar);
        tvCover.setText(ResourceStrings.getString(R.string.mihaa_cover));
        avatarImage = findViewById(R.id.mihaa_riv_user_avater);
        avatarImage.setOnClickListener(this);
        int screenW = (Dimens2.screenWidth() - Dimens2.dpToPx(30)) / 3;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarImage.getLayoutParams();
        params.width = 10 * screenW / 5 + Dimens2.dpToPx(5);
        params.height = 10 * screenW / 5 + Dimens2.dpToPx(5);
        photoOne = findViewById(R.id.mihaa_riv_user_photo_one);
        photoOne.setOnClickListener(this);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) photoOne.getLayoutParams();
        params1.width = screenW;
        params1.height = screenW;
        photoTwo = findViewById(R.id.mihaa_riv_user_photo_two);
        photoTwo.setOnClickListener(this);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) photoTwo.getLayoutParams();
        params2.width = screenW;
        params2.height = screenW;
        photoThree = findViewById(R.id.mihaa_riv_user_photo_three);
        photoThree.setOnClickListener(this);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) photoThree.getLayoutParams();
        params3.width = screenW;
        params3.height = screenW;
        photoFour = findViewById(R.id.mihaa_riv_user_photo_four);
        photoFour.setOnClickListener(this);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) photoFour.getLayoutParams();
        params4.width = screenW;
        params4.height = screenW;
        photoFive = findViewById(R.id.mihaa_riv_user_photo_five);
        photoFive.setOnClickListener(this);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) photoFive.getLayoutParams();
        params5.width = screenW;
        params5.height = screenW;
        photoViews.add(photoOne);
        photoViews.add(photoTwo);
        photoViews.add(photoThree);
        photoViews.add(photoFour);
        photoViews.add(photoFive);
        TextView tvTitle = findViewById(R.id.mihaa_basic_user_info);
        tvTitle.setText(ResourceStrings.getString(R.string.mihaa_basic_User_Info));
        LinearLayout layoutBasicUserInfo = findViewById(R.id.mihaa_activity_basic_user_info_layout);
        layoutBasicUserInfo.setOnClickListener(this);
        avatarView = findViewById(R.id.mihaa_gsv_user_avatar);
        nickView = findViewById(R.id.mihaa_tv_nick);
        signatureView = findViewById(R.id.mihaa_tv_signature);
        // Created only once, so calling initViews again keeps the existing dialog.
        if (progressDialog == null)
            progressDialog = new LoadingDialog2();
    }
    
    /**
     * Opens the picker with a 4:3 aspect value (1.3333334) and sends the result to saveImages.
     */
    private void showImagePicker() {
        PickerDialog.showPicker(this, "", 1.3333334f, list -> accessSaveImages(this, list));
    }
    
    /**
     * Cover path: takes only the first picked result, compresses it, and queues an
     * ImageUploadRequest on a single worker thread. A null or empty list does nothing, and a
     * failed compression dismisses the loading dialog and stops. On success nothing here dismisses
     * the progress dialog it opened.
     */
    private void saveImages(List results) {
        if (results == null || results.isEmpty())
            return;
        DialogUtils.showProgressDialog(this, ResourceStrings.getString(R.string.mihaa_saving), false);
        DetailPackageInfo npcDialog = (DetailPackageInfo) results.get(0);
        File compressed = MediaPickerHelper.compressImageFile(npcDialog.getLastResultPath());
        if (compressed == null) {
            DialogUtils.dismissLoading();
            return;
        }
        ThreadUtils.executeOnSingleThread(new ImageUploadRequest(compressed));
    }
    
    /**
     * Runs through TaskRunner2 from uploadImages. The list was checked as non-empty there, so
     * get(0) is expected to succeed. Any exception is logged and shown as a save-failure toast,
     * while a null compression result returns without a message.
     */
    private void saveBackgroundPhoto(List results) {
        try {
            DetailPackageInfo npcDialog = (DetailPackageInfo) results.get(0);
            File compressed = MediaPickerHelper.compressImageFile(npcDialog.getLastResultPath());
            if (compressed == null)
                return;
            addBackgroundPhoto(compressed);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showToast(this, ResourceStrings.getString(R.string.mihaa_save_bg_photo_fail));
        }
    }
    
    private void uploadImages(List results) {
        if (results == null || results.isEmpty())
            return;
        TaskRunner2.execute(() -> accessSaveBackgroundPhoto(this, results));
    }
    
    /**
     * Records the compressed file for the tapped slot. If that position already exists in
     * photoItems it becomes a replacement (state 2). Otherwise the photo is appended as new (state
     * 1) and selectedIndex is moved to it: with two items and the fifth tile tapped, the photo
     * lands at index 2 and selectedIndex becomes 2. The submit is posted through MainThreadPoster
     * because this method is reached from the TaskRunner2 task.
     */
    private void addBackgroundPhoto(File file) {
        if (photoItems.size() > selectedIndex) {
            CoverImageItem item = (CoverImageItem) photoItems.get(selectedIndex);
            item.state = 2;
            item.file = file;
        } else {
            CoverImageItem item = new CoverImageItem();
            item.file = file;
            item.state = 1;
            photoItems.add(item);
            selectedIndex = photoItems.size() - 1;
        }
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                submitUserInfo();
            }
        });
    }
    
    /**
     * Acts only for the action-sheet entry with id 2, the delete item that showPhotoMenu adds. The
     * slot keeps its place in photoItems but loses its file and is marked state 3, so the next
     * submit reports it as removed.
     */
    private void removeSelectedItem(AdapterView parent, View view, int position, long id) {
        if (id == 2 && selectedIndex >= 0 && selectedIndex < photoItems.size()) {
            CoverImageItem item = (CoverImageItem) photoItems.get(selectedIndex);
            item.file = null;
            item.state = 3;
            submitUserInfo();
        }
    }
    
    /**
     * Builds one POST carrying the user id, the token and, for each of the five list positions,
     * that item's state and (unless deleted) its file. Items in state 0 add nothing, so a request
     * after refreshPhotos with no edits carries only the id and token. An exception while building
     * the map is logged and the method returns without sending, and without dismissing the loading
     * dialog it just showed.
     */
    private void submitUserInfo() {
        DialogUtils.showLoading(this);
        HashMap params = new HashMap();
        params.put(ParamChain.withText("DRMERT4HGBpBTRwVAhAbFzdGARsY=", params, StringDecoder.decode("DhETRwEB="), "GhsD="), "" + UserSession.getUserId());
        params.put(StringDecoder.decode("Gx0MSwA=="), UserSession.getToken() + "");
        try {
            
            if (photoItems.size() > 0) {
                if (photoItems.get(0).state != 0) {
                    if (photoItems.get(0).state != 3)
                        params.put(StringDecoder.decode("HxMTRl8=="), photoItems.get(0).file);
                    params.put(StringDecoder.decode("HAYGWhscRg==="), photoItems.get(0).state);
                }
            }
            
            if (photoItems.size() > 1) {
                if (photoItems.get(1).state != 0) {
                    if (photoItems.get(1).state != 3)
                        params.put(StringDecoder.decode("HxMTRlw=="), photoItems.get(1).file);
                    params.put(StringDecoder.decode("HAYGWhscRQ==="), photoItems.get(1).state);
                }
            }
            if (photoItems.size() > 2) {
                if (photoItems.get(2).state != 0) {
                    if (photoItems.get(2).state != 3)
                        params.put(StringDecoder.decode("HxMTRl0=="), photoItems.get(2).file);
                    params.put(StringDecoder.decode("HAYGWhscRA==="), photoItems.get(2).state);
                }
            }
            if (photoItems.size() > 3) {
                if (photoItems.get(3).state != 0) {
                    if (photoItems.get(3).state != 3)
                        params.put(StringDecoder.decode("HxMTRlo=="), photoItems.get(3).file);
                    params.put(StringDecoder.decode("HAYGWhscQw==="), photoItems.get(3).state);
                }
            }
            if (photoItems.size() > 4) {
                if (photoItems.get(4).state != 0) {
                    if (photoItems.get(4).state != 3)
                        params.put(StringDecoder.decode("HxMTRls=="), photoItems.get(4).file);
                    params.put(StringDecoder.decode("HAYGWhscQg==="), photoItems.get(4).state);
                }
                
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        
        // The reply callback needs userInfo to be non-null.
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("DRMERT4HGBpBTRwVAhAbFzdGARsY="), HttpClient.HttpMethod.POST, params, new HttpClient.LoadCallback() {
            // A 200 reply with a body that ResponseChecker accepts replaces the five image fields
            // in userInfo.detail, creating detail first if it is missing. refreshPhotos then
            // clears photoItems back to state-0 items, so pending edits are discarded. Any other
            // reply shows the save-failure toast, and a body that is not JSON is only logged.
            public void handleResult(int code, String content, int totalTime, Object info) {
                DialogUtils.dismissLoading();
                try {
                    if (code == 200 && ResponseChecker.isValid(new JSONObject((String) content))) {
                        ApiResponse2<UserProfile> bean = (ApiResponse2<UserProfile>) GsonUtils.fromJsonType(content, new TypeToken<ApiResponse2<UserProfile>>() {
                        }.getType());
                        
                        if (userInfo.detail == null) {
                            userInfo.detail = new FeedItem.ProfileDetail();
                        }
                        userInfo.detail.summary = bean.data.getDetail().getSummary();
                        userInfo.detail.note = bean.data.getDetail().getNote();
                        userInfo.detail.extra = bean.data.getDetail().getExtra();
                        userInfo.detail.hint = bean.data.getDetail().getHint();
                        userInfo.detail.tip = bean.data.getDetail().getTip();
                        refreshPhotos();
                    } else {
                        ToastUtil2.showToast(getApplicationContext(), ResourceStrings.getString(R.string.mihaa_save_bg_photo_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onStart() {
            }

            // Receives the raw reply and passes it on as a string together with the code, time and
            // info.
            @Override
            public void onLoaded(int code, Object content, int totalTime, Object info) {
                handleResponse(code, (String) content, totalTime, info);
            }

            public void onProgress(long current, long total) {
            }
        }, 0, null);
        
    }
    
    /**
     * All five tile cases first set selectedIndex and offer delete only when that position exists
     * and is not already deleted. For example, tapping the third tile with two items in photoItems
     * gives no delete entry. Any exception, such as a non-numeric sizeText or a null userInfo on
     * the cover case, is caught and logged.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.mihaa_riv_user_avater:
                    
                    if (progressDialog != null) {
                        // The parsed sizeText is passed to the dialog, and its result goes through
                        // the same cover path as saveImages.
                        progressDialog.showDialog(Integer.parseInt(userInfo.sizeText), getSupportFragmentManager(), list -> accessSaveImages(this, list));
                    }
                    break;
                case R.id.mihaa_riv_user_photo_one:
                    selectedIndex = 0;
                    showPhotoMenu(photoItems.size() > selectedIndex && photoItems.get(selectedIndex).state != 3);
                    break;
                case R.id.mihaa_riv_user_photo_two:
                    selectedIndex = 1;
                    showPhotoMenu(photoItems.size() > selectedIndex && photoItems.get(selectedIndex).state != 3);
                    break;
                case R.id.mihaa_riv_user_photo_three:
                    selectedIndex = 2;
                    showPhotoMenu(photoItems.size() > selectedIndex && photoItems.get(selectedIndex).state != 3);
                    break;
                case R.id.mihaa_riv_user_photo_four:
                    selectedIndex = 3;
                    showPhotoMenu(photoItems.size() > selectedIndex && photoItems.get(selectedIndex).state != 3);
                    break;
                case R.id.mihaa_riv_user_photo_five:
                    selectedIndex = 4;
                    showPhotoMenu(photoItems.size() > selectedIndex && photoItems.get(selectedIndex).state != 3);
                    break;
                case R.id.mihaa_activity_basic_user_info_layout:
                    Intent intent = new Intent(this, TouTiaoTingSoundItemActivity.class);
                    startActivity(intent);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Opens the picker titled for background photos, always with the same 4:3 aspect value. Its
     * image result goes to uploadImages, and its item clicks go to an ActivityItemClickListener
     * tagged 1.
     */
    private void showPhotoMenu(boolean canDelete) {
        ArrayList items = new ArrayList();
        if (canDelete) {
            items.add(new ActionSheet.ActionSheetItem(ResourceStrings.getString(R.string.mihaa_delete), 2));
        }
        PickerDialog.showPickerWithItems(this, ResourceStrings.getString(R.string.mihaa_upload_bg_photo), 1.3333334f, items, list -> accessUploadImages(this, list), new ActivityItemClickListener(this, 1));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_self_userl_info);
        initViews();
        toggleCheckState(R.string.mihaa_personal_info, true);
        // Subscribes to event types 104 and -625, the only two onEvent handles.
        TaskDispatcher.getInstance().register(this, 104, -625);
    }
    
    @Override
    public void onDestroy() {
        TaskDispatcher.getInstance().unregister(this);
        super.onDestroy();
    }
    
    /**
     * Reloads the profile on every resume, so changes made in the activity opened from the
     * basic-info row show when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }
    
    /**
     * Fills the screen from the cached record; a null record leaves every view as it was. The
     * cover from detail.label sets the approval label by status: 0 shows pending and selected, 2
     * shows failed and unselected, any other value hides it. A non-empty detail.fullName is
     * applied afterwards and overrides both, showing its image with the pending label.
     */
    private void loadUserInfo() {
        
        ProfileCacheManager.getInstance().fetchCurrentRecord(new ProfileCacheManager.ProfileListener() {
            @Override
            public void onLoaded(FeedItem bean) {
                userInfo = bean;
                if (userInfo != null) {
                    refreshPhotos();
                    avatarView.loadImage(userInfo.avatarUrl);
                    StringBuilder builder = new StringBuilder();
                    ImageOptions.append(builder, userInfo.getNickname(), "Tw===");
                    nickView.setText(builder.append(userInfo.maxText).toString());
                    if (userInfo.detail != null && !TextUtils.isEmpty(userInfo.detail.label)) {
                        ImageLoaderProxy.getInstance().displayWithTransform(userInfo.detail.label, avatarImage, imageOptions);
                        
                        if (userInfo.getApprovalStatus() == 0) {
                            
                            approvalLabel.setVisibility(View.VISIBLE);
                            approvalLabel.setText(ResourceStrings.getString(R.string.mihaa_approvaling));
                            
                            approvalLabel.setSelected(true);
                        } else if (userInfo.getApprovalStatus() == 2) {
                            approvalLabel.setVisibility(View.VISIBLE);
                            approvalLabel.setText(ResourceStrings.getString(R.string.mihaa_approval_fail));
                            approvalLabel.setSelected(false);
                        } else {
                            approvalLabel.setVisibility(View.GONE);
                        }
                    }
                    if (userInfo.detail != null && !TextUtils.isEmpty(userInfo.detail.fullName)) {
                        ImageLoaderProxy.getInstance().displayWithTransform(userInfo.detail.fullName, avatarImage, imageOptions);
                        
                        approvalLabel.setVisibility(View.VISIBLE);
                        approvalLabel.setText(ResourceStrings.getString(R.string.mihaa_approvaling));
                        
                        approvalLabel.setSelected(true);
                    }
                    // An empty signature shows placeholder text in one colour; otherwise newlines
                    // are stripped so it fits one line, and a second colour is used.
                    if (TextUtils.isEmpty(userInfo.signature)) {
                        signatureView.setText(ResourceStrings.getString(R.string.mihaa_no_sign));
                        signatureView.setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRF0d=")));
                    } else {
                        signatureView.setText(userInfo.signature.replaceAll("\n", ""));
                        signatureView.setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRA===")));
                    }
                    
                }
                
            }
        });
        
    }
    
    /**
     * Returns early when detail is null and leaves photoItems unchanged. Otherwise each non-empty
     * URL is displayed in its tile and adds one state-0 item, and each empty one shows a
     * placeholder. The first two tiles use the add-photo drawable, and the first also switches to
     * CENTER_INSIDE, a scale type that stays in place when a URL later loads into it. The last
     * three use the background drawable.
     */
    private void refreshPhotos() {
        if (userInfo.detail == null)
            return;
        photoItems.clear();
        
        if (!TextUtils.isEmpty(userInfo.detail.getSummary())) {
            ImageLoaderProxy.getInstance().displayWithTransform(userInfo.detail.getSummary(), photoOne, imageOptions);
            photoItems.add(new CoverImageItem());
        } else {
            photoOne.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            photoOne.setImageResource(R.drawable.mihaa_user_add_photo);
        }
        if (!TextUtils.isEmpty(userInfo.detail.getNote())) {
            ImageLoaderProxy.getInstance().displayWithTransform(userInfo.detail.getNote(), photoTwo, imageOptions);
            photoItems.add(new CoverImageItem());
        } else {
            photoTwo.setImageResource(R.drawable.mihaa_user_add_photo);
        }
        
        if (!TextUtils.isEmpty(userInfo.detail.getDetail())) {
            ImageLoaderProxy.getInstance().displayWithTransform(userInfo.detail.getDetail(), photoThree, imageOptions);
            photoItems.add(new CoverImageItem());
        } else {
            photoThree.setImageResource(R.drawable.mihaa_user_bg_photo);
        }
        
        if (!TextUtils.isEmpty(userInfo.detail.getHint())) {
            ImageLoaderProxy.getInstance().displayWithTransform(userInfo.detail.getHint(), photoFour, imageOptions);
            photoItems.add(new CoverImageItem());
        } else {
            photoFour.setImageResource(R.drawable.mihaa_user_bg_photo);
        }
        
        if (!TextUtils.isEmpty(userInfo.detail.getTip())) {
            ImageLoaderProxy.getInstance().displayWithTransform(userInfo.detail.getTip(), photoFive, imageOptions);
            photoItems.add(new CoverImageItem());
        } else {
            photoFive.setImageResource(R.drawable.mihaa_user_bg_photo);
        }
    }
    
    /**
     * Ignored once the activity is finishing, so no views or toasts are touched during teardown.
     */
    @Override
    public void onEvent(TaskDispatcher.Event event) {
        
        if (isFinishing())
            return;
        
        switch (event.type) {
            // Dismisses loading before any other check. An error reported by handleError and a
            // plain failure both show the cover-upload failure toast. On success the cover is
            // redrawn only when the cached record has a fullName, which also shows the pending
            // label, and the success toast is shown in every success case.
            case -625:
                DialogUtils.dismissLoading();
                if (event.handleError()) {
                    
                    ToastUtil2.showToastRes(this, R.string.mihaa_upload_cover_fail);
                    return;
                }
                if (event.success) {
                    FeedItem bean = ProfileCacheManager.getInstance().getCurrentRecord();
                    if(bean!=null) {
                        if (bean.detail != null && !TextUtils.isEmpty(bean.detail.fullName)) {
                            ImageLoaderProxy.getInstance().displayWithTransform(bean.detail.fullName, avatarImage, imageOptions);
                            
                            approvalLabel.setVisibility(View.VISIBLE);
                            approvalLabel.setText(ResourceStrings.getString(R.string.mihaa_approvaling));
                            
                            approvalLabel.setSelected(true);
                        }
                    }
                    
                    ToastUtil2.showToastRes(this, R.string.mihaa_modify_success);
                } else {
                    
                    ToastUtil2.showToastRes(this, R.string.mihaa_upload_cover_fail);
                }
                break;
            // Reads avatarUrl straight from the cached record with no null check, unlike the -625
            // branch.
            case 104:
                if (event.handleError() || !event.success) {
                    
                    ToastUtil2.showToastRes(this, R.string.mihaa_upload_portrait_fail);
                    return;
                }
                FeedItem bean = ProfileCacheManager.getInstance().getCurrentRecord();
                
                avatarView.loadImage(bean.avatarUrl);
                
                break;
        }
        
    }
    
    public void idle() {
    }
    
    /**
     * Gives every character the same weight of 1.
     */
    public long weightOf(char c) {
        return 1;
    }
    
    public void onRangeChanged(long start, long end) {
    }
}
