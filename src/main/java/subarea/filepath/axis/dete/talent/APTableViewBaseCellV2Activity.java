/*
 * Screen that creates a family or edits an existing one, chosen by an integer mode in the launch
 * intent: zero means create, any other value means edit. onCreate reads the mode, wires every view
 * in initViews, then loads either the current details (edit) or a counter shown as the price
 * (create). Typing in the name or tag field, or picking a cover, runs refreshPreview, which
 * mirrors the inputs into a preview card and sets the confirm button's selected state. Confirm
 * validates the inputs and sends them through createFamily or updateFamily. Their failure codes
 * mark the name or tag field or open a balance check, and a successful result closes the screen.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import unnamed.AppConfig;
import unnamed.ApiParams;
import unnamed.ApiResponse2;
import unnamed.BalanceCheckFragment;
import unnamed.DetailPackageInfo;
import unnamed.Dimens2;
import unnamed.DialogUtils;
import unnamed.FamilyDetail;
import unnamed.HttpClient;
import unnamed.ImageLoaderProxy;
import unnamed.MediaPickerHelper;
import unnamed.PickerDialog;
import unnamed.PromptHelper;
import unnamed.RecordState;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.ToolbarHelper;

/**
 * Holds all view references and the picked cover as fields, so the text watchers, the network
 * callbacks and onClick can all reach the same state after initViews has run.
 */
public class APTableViewBaseCellV2Activity extends NewDiscoveryViewControllerActivity implements View.OnClickListener {
    /** 模式 编辑/创建 */
    public static final String EXTRA_MODE = StringDecoder.decode("CRMKRwIWPgo==");
    /** 家族名最大长度 */
    public int nameMaxLength;
    /** 家族标签最大长度 */
    public int tagMaxLength;
    /** 需要审核 */
    public TextView needApprovalView;
    /** 无需审核 */
    public TextView dontNeedApprovalView;
    /**
     * The count and tips views under each field are rewritten by the text watchers and by the
     * request callbacks, so any of them may change their text and colour.
     */
    public TextView nameCountView;
    public TextView nameTipsView;
    public EditText nameEdit;
    public EditText tagEdit;
    public TextView tagCountView;
    public TextView tagTipsView;
    /**
     * The cover is shown twice: coverPreview belongs to the preview card and coverImage is the tap
     * target that opens the picker.
     */
    public ShapeableImageView coverPreview;
    public ShapeableImageView coverImage;
    public TextView namePreview;
    public TextView tagPreview;
    public TextView confirmView;
    public TextView priceView;
    public LinearLayout nameLayout;
    public LinearLayout tagLayout;
    public TextView createTipsView;
    /**
     * Zero selects create mode. In edit mode the same value is also sent as a request parameter
     * when the details are loaded.
     */
    public int mode;
    /**
     * Stays null until the user picks an image in this session. Create mode requires it before
     * submitting, and refreshPreview requires it before the confirm button turns selected.
     */
    public File coverFile;

    /**
     * Launches this screen with the given mode stored under EXTRA_MODE, where onCreate reads it
     * back.
     */
    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, APTableViewBaseCellV2Activity.class);
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_new_family_information);
        // A missing extra defaults to 0, which opens the screen in create mode.
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        // Views must be bound before either request starts, because both callbacks write straight
        // into these fields.
        initViews();
        if (mode != 0) {
            loadFamilyDetail();
        } else {
            loadPrice();
        }
    }

    /**
     * One instance of each filter is shared by the name and tag fields.
     */
    public final SurrogateFilter surrogateFilter = new SurrogateFilter();
    public final AllowedCharsFilter allowedCharFilter = new AllowedCharsFilter();

    /**
     * Rejects a whole inserted chunk if any of its chars is a UTF-16 surrogate, so a paste such as
     * "ab" followed by an emoji inserts nothing at all, not just "ab".
     */
    private static final class SurrogateFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.getType(source.charAt(i)) == Character.SURROGATE) {
                    return "";
                }
            }
            // Returning null tells the framework to keep the source text unchanged.
            return null;
        }
    }

    /**
     * Works like the surrogate filter, but a chunk is rejected when any char is absent from the
     * allowed set, so one bad char drops the entire typed or pasted chunk.
     */
    private static final class AllowedCharsFilter implements InputFilter {
        // 允许输入的字符集合
        public final String allowedChars =
                StringDecoder.decode("DrHG7c6Ozc3twIjfx7Xsk92Bj9XGj5TQiN/TkNXFpIyP1dKPlMSI38+Q1dmGlMMNFArq8gymz7LHk92Vj9XKj5Taqs+Hy9CT3K+P1PSPleaI3uEWCBoPR63CtMLP2OChz5DU+QxCAwEYrZ2g24Td/qzHhpXjrMOPlfKI3vWQ1OeGlfmOzPfowoje/ZDU74aV8Y7Mz8/YyhUXAxwGEu3UrM6PlcSszIfKyrTXz9XGltWFgtLIh8rAk9yfGBcOrZOC0taHytiT3JeP1MI==") +
                        StringDecoder.decode("LrHm7e6Ozczt4IjfxrXtk92Aj9XHj5TRiN/SkNXEpKyP1dOPlMWI386Q1diGlMItNCrq8yym77Lnk92Uj9XLj5Tbqu+Hy9GT3K6P1PWPleeI3uA2KBovZSImtOPt74je7rXHk9ykIyE4rb2g+4Td/6znhpXirOOPlfOI3vSQ1OaGlfiOzPbow4je/JDU7oaV8I7Mzs/YyzU3IzwmMu30rO6PlcWszYfKy7TIz9XHltWEgtLJh8rBk9yeODcurbOC0teHytmT3JaP1MM==") +
                        StringDecoder.decode("DhAESgsJEAZHCQIJCx8AAhZcHRsCGFkbEB8==") +
                        StringDecoder.decode("LjAkaispMCZnKSIpKz8gIjZ8PTsiOHk7MD8==") +
                        StringDecoder.decode("XkBUGltZQFYXUw===") +
                        StringDecoder.decode("t96/g7bBrun22rHfv/C28L+bttmu7ffmsOO+27fVvqq2x67k9tCx0b7at9u+prber9z2zLHVvsa3yr2ot+iu7vTHs8q+0rfXv4y2zq7q9sSw27/4t9S/irT3rs/3wbDGv9W2176It8iuxvfKsMU==") +
                        StringDecoder.decode("Jrb57fKrx6uwoO6m8LXetvjt0gay8e3EqtM==") +
                        StringDecoder.decode("Tw===");

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // indexOf scans the whole allowed string once per inserted char, so the cost grows
            // with the length of both.
            for (int i = start; i < end; i++) {
                if (allowedChars.indexOf(source.charAt(i)) < 0) {
                    // 不在允许的字符范围内，替换为空
                    return "";
                }
            }
            return null;
        }
    }

    /**
     * Reads the length limits, binds the views, installs the filters and watchers, and sets the
     * create or edit labels. It runs before any text change can happen, so the watchers can use
     * views that are bound further down.
     */
    private void initViews() {
        nameLayout = findViewById(R.id.mihaa_ll_family_name);
        tagLayout = findViewById(R.id.mihaa_ll_family_tag);
        // These two limits come from the same integer resources that the LengthFilters below use,
        // so the "n/max" counters match what the fields accept.
        nameMaxLength = getResources().getInteger(R.integer.mihaa_family_name_max_length);
        tagMaxLength = getResources().getInteger(R.integer.mihaa_family_tags_max_length);
        coverImage = findViewById(R.id.mihaa_iv_add_family_cover);
        coverImage.setOnClickListener(this);
        TextView coverTipsView = findViewById(R.id.mihaa_tv_add_family_cover);
        coverTipsView.setText(ResourceStrings.getString(R.string.mihaa_add_family_cover));
        TextView nameView = findViewById(R.id.mihaa_tv_family_name);
        nameView.setText(ResourceStrings.getString(R.string.mihaa_family_name));
        nameEdit = findViewById(R.id.mihaa_edt_family_name);
        InputFilter[] lengthFilter = new InputFilter[] {new InputFilter.LengthFilter(getResources().getInteger(R.integer.mihaa_family_name_max_length))};
        InputFilter lengthStart = lengthFilter[0];
        // Filters run in array order, each on the output of the previous one. For example, with a
        // limit of 10, 8 chars already present and 5 pasted, the LengthFilter trims the paste to 2
        // chars, and only those 2 are checked by the surrogate and allowed-char filters.
        nameEdit.setFilters(new InputFilter[]{lengthStart, this.surrogateFilter, this.allowedCharFilter});
        nameEdit.setHint(ResourceStrings.getString(R.string.mihaa_no_text));
        // nameCountView and nameTipsView are assigned only after this listener is added. That is
        // fine only because the listener first fires on a later text change.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the limit, e.g. "3/12" for three chars with a
                // limit of 12.
                nameCountView.setText(s.length() + "/" + nameMaxLength);
                refreshPreview();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restores the normal tip text and colour, which clears any error
                // colour left by validation or a failed request.
                nameTipsView.setTextColor(Color.parseColor(StringDecoder.decode("TEokFldWQg===")));
                nameTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_name_tips));
            }
        });
        nameCountView = findViewById(R.id.mihaa_tv_family_name_count);
        // The initial counter joins a decoded prefix with the limit. From then on, onTextChanged
        // replaces it with the "length/limit" form.
        nameCountView.setText(StringDecoder.decode("X10==") + nameMaxLength);
        nameTipsView = findViewById(R.id.mihaa_tv_family_name_tips);
        nameTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_name_tips));
        TextView tagView = findViewById(R.id.mihaa_tv_family_tag);
        tagView.setText(ResourceStrings.getString(R.string.mihaa_family_tag));
        tagEdit = findViewById(R.id.mihaa_edt_family_tag);
        tagEdit.setHint(ResourceStrings.getString(R.string.mihaa_no_text));
        tagEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.mihaa_family_tags_max_length)), this.surrogateFilter, this.allowedCharFilter});
        tagEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tagCountView.setText(s.length() + "/" + tagMaxLength);
                refreshPreview();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tagTipsView.setTextColor(Color.parseColor(StringDecoder.decode("TEokFldWQg===")));
                tagTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_tag_tips));
            }
        });
        tagCountView = findViewById(R.id.mihaa_tv_family_tag_count);
        tagCountView.setText(StringDecoder.decode("X10==") + tagMaxLength);
        tagTipsView = findViewById(R.id.mihaa_tv_family_tag_tips);
        tagTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_tag_tips));
        TextView previewView = findViewById(R.id.mihaa_tv_family_preview);
        previewView.setText(ResourceStrings.getString(R.string.mihaa_family_preview));
        coverPreview = findViewById(R.id.mihaa_ivFamilyCoverPreview);
        ImageView tagIconPreview = findViewById(R.id.mihaa_iv_family_tag_preview);
        namePreview = findViewById(R.id.mihaa_tv_family_name_preview);
        namePreview.setText(ResourceStrings.getString(R.string.mihaa_family_name));
        tagPreview = findViewById(R.id.mihaa_tv_family_tag_preview);
        tagPreview.setText(ResourceStrings.getString(R.string.mihaa_family_tag));
        TextView applyView = findViewById(R.id.mihaa_tv_family_setting);
        applyView.setText(ResourceStrings.getString(R.string.mihaa_family_setting));
        needApprovalView = findViewById(R.id.mihaa_tv_need_approval);
        needApprovalView.setText(ResourceStrings.getString(R.string.mihaa_need_approval));
        needApprovalView.setOnClickListener(this);
        // Needs approval starts selected, so a new family is submitted with applyType 2 unless the
        // user switches it.
        needApprovalView.setSelected(true);
        dontNeedApprovalView = findViewById(R.id.mihaa_tv_dont_need_approval);
        dontNeedApprovalView.setText(ResourceStrings.getString(R.string.mihaa_dont_need_approval));
        dontNeedApprovalView.setOnClickListener(this);
        dontNeedApprovalView.setSelected(false);
        confirmView = findViewById(R.id.mihaa_tv_confirm);
        // The confirm label and, below, the toolbar title depend on mode, so mode must already be
        // read from the intent before initViews runs.
        confirmView.setText(ResourceStrings.getString(mode != 0 ? R.string.mihaa_confirm_changes : R.string.mihaa_create_family));
        confirmView.setOnClickListener(this);
        priceView = findViewById(R.id.mihaa_tv_price);
        priceView.setVisibility(View.GONE);
        // The gold icon is fixed at 12dp square. setCompoundDrawables needs those bounds set, or
        // the icon is not drawn.
        Drawable priceDrawable = getResources().getDrawable(R.drawable.mihaa_gold);
        priceDrawable.setBounds(0, 0, Dimens2.dp2px(12.0F), Dimens2.dp2px(12.0F));
        priceView.setCompoundDrawables(priceDrawable, null, null, null);
        ToolbarHelper.setBackAndTitle(getToolbar(), this, ResourceStrings.getString(mode != 0 ? R.string.mihaa_edit_family : R.string.mihaa_create_family), ContextCompat.getDrawable(this, R.drawable.mihaa_white_icon_more_70), this.backListener, 0);
        ToolbarHelper.getTitleView(getToolbar()).setTextColor(ResourceStrings.getColor(this, R.color.mihaa_pure_white));
        createTipsView = findViewById(R.id.mihaa_tvCreateTips);
        createTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_create_tips));
        // The create tips stay INVISIBLE in edit mode, so they still keep their space in the
        // layout.
        if (mode != 0) {
            createTipsView.setVisibility(View.INVISIBLE);
        } else {
            createTipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the form with the current details. Any failure is ignored, so the fields keep their
     * default text.
     */
    private void loadFamilyDetail() {
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNoDwIeAlcnDBEHGAM=="));
        params.put(StringDecoder.decode("BhY=="), mode);
        HttpClient.request(AppConfig.BASE_URL, params, new RequestCallback<ApiResponse2<FamilyDetail>>(){
            @Override
            public void onSuccess(int requestId, ApiResponse2<FamilyDetail> response, int numberN, Object object) {
                // setText on each EditText fires its watcher, which updates the counter, resets
                // the tip and runs refreshPreview before the lock checks below.
                if (response.isSuccess()) {
                    ImageLoaderProxy.getInstance().displayInImageView(response.data.getCover(), coverImage);
                    ImageLoaderProxy.getInstance().displayInImageView(response.data.getCover(), coverPreview);
                    nameEdit.setText(response.data.getName());
                    namePreview.setText(response.data.getName());
                    tagEdit.setText(response.data.getTags());
                    tagPreview.setText(response.data.getTags());
                    // applyType 2 selects "need approval" and 1 selects "don't need approval". Any
                    // other value leaves both unselected, and confirm then submits 1.
                    needApprovalView.setSelected(response.data.getApplyType() == 2);
                    dontNeedApprovalView.setSelected(response.data.getApplyType() == 1);
                    // A remaining edit count of zero locks the field. The lock tip has to be set
                    // after setText above, because afterTextChanged would otherwise overwrite it
                    // with the normal tip.
                    if (response.data.getNameEditTimes() == 0) {
                        nameLayout.setSelected(true);
                        nameEdit.setEnabled(false);
                        nameTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_name_no_edit_num_tips));
                        nameCountView.setVisibility(View.GONE);
                    }
                    if (response.data.getTagEditTimes() == 0) {
                        tagLayout.setSelected(true);
                        tagEdit.setEnabled(false);
                        tagTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_tag_no_edit_num_tips));
                        tagCountView.setVisibility(View.GONE);
                    }
                    refreshPreview();
                }
            }

            // Failures are ignored here, so the form keeps its default text.
            @Override
            public void onFailure(int requestId, String message, int numberN, Object object) {

            }
        });
    }

    /**
     * Copies the current inputs into the preview card and recomputes whether confirm looks active.
     * It is called on every keystroke, after a cover is picked and after details load.
     */
    private void refreshPreview() {
        if (this.coverFile != null) {
            // Decodes the picked file again on every call, including each keystroke, once a cover
            // is picked.
            coverPreview.setImageBitmap(BitmapFactory.decodeFile(coverFile.getAbsolutePath()));
        }
        // Empty text is not copied, so clearing a field leaves the last non-empty text or the
        // default label in the preview.
        if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
            namePreview.setText(nameEdit.getText().toString());
        }
        if (!TextUtils.isEmpty(tagEdit.getText().toString())) {
            tagPreview.setText(tagEdit.getText().toString());
        }
        // The confirm button is selected only when the name and tag are both non-empty and a cover
        // was picked in this session. This changes only its look, since onClick does its own
        // checks.
        confirmView.setSelected(!TextUtils.isEmpty(nameEdit.getText().toString()) && !TextUtils.isEmpty(tagEdit.getText().toString()) && coverFile != null);
    }

    /**
     * Shows the loading dialog, posts the fields as an upload, then handles the result. Every
     * callback path hides the dialog again.
     */
    private void createFamily(String name, String tags, int applyType) {
        DialogUtils.showLoading(this);
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18MAAJPGgoxD0MKBRw=="));
        params.put(StringDecoder.decode("ARMKSw==="), name);
        params.put(StringDecoder.decode("GxMA="), tags);
        params.put(StringDecoder.decode("BR0OQDEYFhc=="), applyType);
        // The cover is compressed first. If compression returns null, the request is sent with no
        // cover parameter.
        if (this.coverFile != null) {
            File compressFile = MediaPickerHelper.compressImageFile(coverFile.getAbsolutePath());
            if (compressFile != null) {
                params.put(StringDecoder.decode("Ax0AQQ==="), compressFile);
            }
        }
        HttpClient.upload(AppConfig.BASE_URL, params, new RequestCallback<ApiResponse2<Boolean>>(){
            @Override
            public void onFailure(int requestId, String message, int numberN, Object object) {
                DialogUtils.hideLoading();
                // The first callback argument is checked as a code. 100 marks the name as taken
                // and 101 marks the tag as taken, both in the error colour used elsewhere on this
                // screen. 102 opens the balance check. Other codes only hide the loading dialog.
                switch (requestId) {
                    case 100:
                        nameTipsView.setTextColor(Color.parseColor(StringDecoder.decode("TDQhG19aQg===")));
                        nameTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_name_is_exist));
                        break;
                    case 101:
                        tagTipsView.setTextColor(Color.parseColor(StringDecoder.decode("TDQhG19aQg===")));
                        tagTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_tag_is_exist));
                        break;
                    case 102:
                        showLoginGate();
                        break;
                }
            }

            @Override
            public void onSuccess(int requestId, ApiResponse2<Boolean> response, int numberN, Object object) {
                DialogUtils.hideLoading();
                // The screen closes only when the response succeeds and its payload is true.
                // Otherwise it stays open with no message.
                if (response.isSuccess() && response.data) {
                    finish();
                }
            }
        });
    }

    /**
     * Always reports false to the base class.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Same request flow and failure handling as createFamily, with a different decoded action
     * name.
     */
    private void updateFamily(String name, String tags, int applyType) {
        DialogUtils.showLoading(this);
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18aAgNPGgoxD0MKBRw=="));
        params.put(StringDecoder.decode("ARMKSw==="), name);
        params.put(StringDecoder.decode("GxMA="), tags);
        params.put(StringDecoder.decode("BR0OQDEYFhc=="), applyType);
        if (this.coverFile != null) {
            File compressFile = MediaPickerHelper.compressImageFile(coverFile.getAbsolutePath());
            if (compressFile != null) {
                params.put(StringDecoder.decode("Ax0AQQ==="), compressFile);
            }
        }
        HttpClient.upload(AppConfig.BASE_URL, params, new RequestCallback<ApiResponse2<Boolean>>(){
            @Override
            public void onFailure(int requestId, String message, int numberN, Object object) {
                DialogUtils.hideLoading();
                switch (requestId) {
                    case 100:
                        nameTipsView.setTextColor(Color.parseColor(StringDecoder.decode("TDQhG19aQg===")));
                        nameTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_name_is_exist));
                        break;
                    case 101:
                        tagTipsView.setTextColor(Color.parseColor(StringDecoder.decode("TDQhG19aQg===")));
                        tagTipsView.setText(ResourceStrings.getString(R.string.mihaa_family_tag_is_exist));
                        break;
                    case 102:
                        showLoginGate();
                        break;
                }
            }

            @Override
            public void onSuccess(int requestId, ApiResponse2<Boolean> response, int numberN, Object object) {
                DialogUtils.hideLoading();
                if (response.isSuccess() && response.data) {
                    // Dispatches event 6801 before finishing, so listeners hear of the change
                    // while this screen is still alive.
                    TaskDispatcher.getInstance().dispatch(new TaskDispatcher.Event(6801));
                    finish();
                }
            }
        });
    }

    /**
     * Used only in create mode. The counter from the response becomes the price text next to the
     * gold icon.
     */
    private void loadPrice() {
        HashMap<String, Object> balanceParams = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNtHAoWGkslCAgPHRYxCEcA="));
        HttpClient.request(AppConfig.BASE_URL, balanceParams, new RequestCallback<ApiResponse2<RecordState>>(){
            @Override
            public void onFailure(int requestId, String message, int numberN, Object object) {
            }

            @Override
            public void onSuccess(int requestId, ApiResponse2<RecordState> response, int numberN, Object object) {
                if (response.isSuccess()) {
                    priceView.setText(response.data.getCounter() + "");
                    // A counter of 0 or less keeps the price hidden, so a free creation shows no
                    // price.
                    priceView.setVisibility(response.data.getCounter() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Opens the balance check through the base class's getActivity. It does nothing unless that
     * activity is a NewDiscoveryViewControllerActivity, and the callback passed in returns null.
     */
    public void showLoginGate() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof NewDiscoveryViewControllerActivity) {
            // The arguments 2 and Integer.MAX_VALUE are passed through as they stand.
            BalanceCheckFragment.newInstance((NewDiscoveryViewControllerActivity) activity, 2, Integer.MAX_VALUE, (b, v) -> null);
        }
    }

    /**
     * Dispatches by view id: the cover picker, submit, and the two approval options.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mihaa_iv_add_family_cover:
                // Only the first picked item is used. An empty or null selection leaves any
                // earlier cover in place.
                PickerDialog.show(this.getActivity(), ResourceStrings.getString(R.string.mihaa_upload_room_avatar), 1f, new MediaPickerHelper.Callback() {
                    @Override
                    public void onSelected(List<DetailPackageInfo> list) {
                        if (list != null && !list.isEmpty()) {
                            // A new File is never null, so the preview refresh always follows a
                            // non-empty selection.
                            coverFile = new File(list.get(0).getLastResultPath());
                            if (coverFile != null) {
                                coverImage.setImageBitmap(BitmapFactory.decodeFile(coverFile.getAbsolutePath()));
                                refreshPreview();
                            }
                        }
                    }
                });
                break;
            case R.id.mihaa_tv_confirm:
                // PromptHelper gets the raw name first and calls back with a name and a flag.
                // Submission goes on only when the flag is false, and it uses the name handed
                // back, not the field's text.
                PromptHelper.check(nameEdit.getText().toString(), (name, isEdit) -> {
                    if (!isEdit.booleanValue()) {
                        String tags = tagEdit.getText().toString();
                        // Defaults to 1 and becomes 2 when "need approval" is selected, matching
                        // the mapping used when details load.
                        int applyType = 1;
                        if (needApprovalView.isSelected()) {
                            applyType = 2;
                        }
                        // The checks run in order and stop at the first failure: a missing cover
                        // (create mode only), then a blank name, then blank tags.
                        if (mode == 0 && coverFile == null) {
                            ToastUtil.showShort(getActivity(), ResourceStrings.getString(R.string.mihaa_upload_family_cover_tips));
                            return null;
                        }
                        // Blank means empty after trim, so "  " counts as missing, while the
                        // untrimmed value is what gets sent.
                        if (TextUtils.isEmpty(name.trim())) {
                            nameTipsView.setTextColor(Color.parseColor(StringDecoder.decode("TDQhG19aQg===")));
                            nameTipsView.setText(ResourceStrings.getString(R.string.mihaa_fill_info));
                            return null;
                        }
                        if (TextUtils.isEmpty(tags.trim())) {
                            tagTipsView.setTextColor(Color.parseColor(StringDecoder.decode("TDQhG19aQg===")));
                            tagTipsView.setText(ResourceStrings.getString(R.string.mihaa_fill_info));
                            return null;
                        }
                        // A non-zero mode updates the existing family and zero creates a new one.
                        if (mode != 0) {
                            APTableViewBaseCellV2Activity.this.updateFamily(name, tags, applyType);
                        } else {
                            APTableViewBaseCellV2Activity.this.createFamily(name, tags, applyType);
                        }
                    }
                    return null;
                });
                break;
            // The two approval options act as a pair of radio buttons: a tap selects one and
            // clears the other, so exactly one stays selected.
            case R.id.mihaa_tv_need_approval:
                needApprovalView.setSelected(true);
                dontNeedApprovalView.setSelected(false);
                break;
            case R.id.mihaa_tv_dont_need_approval:
                needApprovalView.setSelected(false);
                dontNeedApprovalView.setSelected(true);
                break;
        }
    }
}
