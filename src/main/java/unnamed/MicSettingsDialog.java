/*
 * Shows a settings sheet where the user picks a room mode from one list and a seat count from a
 * grid, then confirms. The mode list starts from RoomController.MODE_LIST and is replaced by the
 * modes a request returns for the current room, with MODE_LIST restored on failure or an empty
 * reply. Picking a mode rebuilds the seat grid through loadItemsForMode, and picking a count marks
 * it in ItemAdapter. On confirm, the dialog just closes when nothing differs from the room's
 * current mode and seat limit. Otherwise it passes the choice to TraceFacade, and for mode 9 it
 * shows an alert first.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.ResponseBody;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MicSettingsDialog extends BaseFragment {
    /**
     * Shared Factory instance; its createInstance builds the dialog with an empty arguments
     * Bundle.
     */
    public static final Factory companion = new Factory(null);
    /**
     * Holds the view binding: the first getBinding call inflates it, and later calls return that
     * same binding, so onCreateView and every getBinding in onViewCreated work on one view tree.
     */
    public final Lazy bindingLazy;
    /**
     * Mode list adapter: its items are ParcelableItem entries, and its selected mode number is
     * read by loadItemsForMode, the mode-click handler and the confirm handler.
     */
    public final ModeSelectAdapter micCountAdapter;
    /**
     * Seat-count grid adapter: holds the NumberInfo items built by loadItemsForMode, with the
     * chosen count kept in selectedId.
     */
    public final ItemAdapter partyModeAdapter;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MicSettingsDialog createInstance() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle bundle = new Bundle();
            MicSettingsDialog dialog = new MicSettingsDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        private Factory() {
        }
    }

    // Entry points used by the callback classes created for this dialog
    public static void onHostModeDialogCancel(DialogCallback callback, int which) {
        onViewCreated$lambda$2(callback, which);
    }

    public static void onConfirmClick(MicSettingsDialog dialog, View view) {
        onViewCreated$lambda$1(dialog, view);
    }

    public static void onNumberItemClick(MicSettingsDialog dialog, BaseRecyclerAdapter adapter, View view, int position) {
        onViewCreated$lambda$7(dialog, adapter, view, position);
    }

    public static void onModeItemClick(MicSettingsDialog dialog, BaseRecyclerAdapter adapter, View view, int position) {
        onViewCreated$lambda$6(dialog, adapter, view, position);
    }

    public static void onHostModeDialogConfirm(MicSettingsDialog dialog, DialogCallback callback, int which) {
        onViewCreated$lambda$1$lambda$0(dialog, callback, which);
    }

    public static ModeSelectBinding createBinding(MicSettingsDialog dialog) {
        return createBinding$lambda$0(dialog);
    }

    /**
     * Reports back presses as handled to BaseFragment in every case.
     */
    @Override
    public boolean isBackPressHandled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return true;
    }

    /**
     * Only the adapters are created here; the binding waits for its first getBinding call, which
     * comes from onCreateView.
     */
    public MicSettingsDialog() {
        this.bindingLazy = LazyKt.lazy(new DispatchingFunction(this, 1));
        this.micCountAdapter = new ModeSelectAdapter();
        this.partyModeAdapter = new ItemAdapter();
    }

    private static final ModeSelectBinding createBinding$lambda$0(MicSettingsDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return ModeSelectBinding.inflate(dialog.getLayoutInflater());
    }

    public final ModeSelectAdapter getMicCountAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.micCountAdapter;
    }

    public final ModeSelectBinding getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (ModeSelectBinding) this.bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is only null-checked and container is unused; the returned root
        // comes from the lazily built binding.
        return getBinding().getRoot();
    }

    /**
     * Wires the dialog in order: labels, the mode list with its default items and click callback,
     * the seat grid with its layout and click callback, the initial seat items, and finally the
     * room-modes request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().mihaaTvAction.setText(ResourceStrings.getString(R.string.mihaa_confirm));
        getBinding().mihaaTvAction.setOnClickListener(v -> MicSettingsDialog.onConfirmClick(this, v));
        getBinding().mihaaTvNumber.setText(ResourceStrings.getString(R.string.mihaa_kroom_mic_number));
        getBinding().mihaaTvNumberDesc.setText(ResourceStrings.getString(R.string.mihaa_kroom_mic_number_desc));
        getBinding().mihaaTvMoodGame.setText(ResourceStrings.getString(R.string.mihaa_select_party_mode));
        getBinding().modeRecy.setAdapter(this.micCountAdapter);
        // Gives the list a copy of the built-in modes first, so it has items before the request
        // below answers and also if the request fails.
        this.micCountAdapter.setList(new ArrayList<>(RoomController.MODE_LIST));
        getBinding().modeRecy.setLayoutManager(new PanDownloadSettingHeaderManager(getBinding().modeRecy.getContext(), 0, false));
        this.micCountAdapter.setOnItemClickListener(new ViewCallbacks(this, 1));
        getBinding().numberRecy.setAdapter(this.partyModeAdapter);
        getBinding().numberRecy.setLayoutManager(new MCATRouteDetailWalkControllerManager(getBinding().numberRecy.getContext(), 3));
        // Builds the seat items for whatever mode the adapter selects initially; if that mode is
        // neither 0 nor 9, this call adds no items.
        loadItemsForMode(this.micCountAdapter.getSelectedMode());
        this.partyModeAdapter.setOnItemClickListener(new ViewCallbacks(this, 0));
        RoomInfoParam message = TraceFacade.getSnapshot();
        // Uses the room id from the TraceFacade snapshot when there is one, and otherwise the id
        // from RoomController; either way it is turned into a string for the request.
        String roomId = String.valueOf(message != null ? message.getRoomId() : RoomController.getInstance().getRoomId());
        // Chain for the request: parseResponse turns the raw response into a ResponseWrapper,
        // onSuccess passes it to onModesLoaded, and onFailure restores the built-in modes.
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onFailure(int status, String errorMsg, int errorCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                MicSettingsDialog.this.getMicCountAdapter().setList(new ArrayList<>(RoomController.MODE_LIST));
            }

            public void onModesLoaded(int httpCode, ResponseWrapper<List<ParcelableItem>> response, int totalItems, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A null wrapper, null data or an empty list all fall back to MODE_LIST. For
                // example, a successful reply whose list is empty still shows the built-in modes,
                // because parseModes stores that empty list as data.
                if (response == null || response.data == null || ((Collection) response.data).isEmpty()) {
                    MicSettingsDialog.this.getMicCountAdapter().setList(new ArrayList<>(RoomController.MODE_LIST));
                } else {
                    // Only the mode list changes here; the seat grid keeps the items built earlier
                    // for the mode selected at that time.
                    MicSettingsDialog.this.getMicCountAdapter().setList(new ArrayList<>(response.data));
                }
            }

            public ResponseWrapper<List<ParcelableItem>> parseModes(Response response) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A null response or a null body throws here instead of giving an empty result.
                Intrinsics.checkNotNull(response);
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                Reader charStream = body.charStream();
                // The body is first read as a wrapper around a generic map, because the mode list
                // sits under one key of the data map rather than being the data itself.
                ResponseWrapper responseMap = (ResponseWrapper) GsonUtils.fromJsonReader(new JsonReader(charStream), new PageResultTypeToken().getType());
                // A new wrapper is returned with only status copied; its data stays null unless
                // the reply succeeded and carried a non-null data map.
                ResponseWrapper responseStr = new ResponseWrapper<>();
                Intrinsics.checkNotNull(responseMap);
                responseStr.status = responseMap.status;
                if (responseMap.isSuccess()) {
                    Object hashMap = responseMap.data;
                    if (hashMap != null) {
                        Intrinsics.checkNotNull(hashMap);
                        // The value under the decoded key is written back to JSON and parsed again
                        // as a ParcelableItem list, which turns the generic map entries into typed
                        // items. A null parse result becomes an empty list on the next line.
                        List messageList = (List) GsonUtils.fromJsonType(GsonUtils.toJson(((Map) hashMap).get(StringDecoder.decode("DB0JSA==="))), new ItemListTypeToken().getType());
                        List messageListFinal = messageList == null ? new ArrayList<>() : messageList;
                        List proList = new ArrayList<>();
                        responseStr.data = proList;
                        for (ParcelableItem proModel : (List<ParcelableItem>) messageListFinal) {
                            proList.add(proModel);
                        }
                    }
                }
                // Closed after parsing, once the body's character stream has been read.
                response.close();
                return responseStr;
            }

            // The wrapper built by parseResponse arrives here as result and is cast back before
            // onModesLoaded uses it.
            @Override
            public void onSuccess(int httpCode, Object result, int totalItems, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onModesLoaded(httpCode, (ResponseWrapper) result, totalItems, extra);
            }

            @Override
            public Object parseResponse(Response response) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return parseModes(response);
            }
        };

        HttpClient.enqueue(ApiRequests.roomModes(roomId), callback);
    }

    /**
     * Rebuilds the seat grid for one mode: mode 0 gives six counts (8, 10, 12, 15, 16, 20), mode 9
     * gives four (8, 10, 12, 15), and any other mode leaves the current items untouched. Each
     * NumberInfo pairs an image, the count that selectedId is compared against, and a label.
     */
    public final void loadItemsForMode(int mode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ArrayList arrayList;
        switch (mode) {
            case 0:
                arrayList = new ArrayList();
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_8maiwei, 8, StringDecoder.decode("Vw===")));
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_10maiwei, 10, StringDecoder.decode("XkI==")));
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_12maiwei, 12, StringDecoder.decode("XkA==")));
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_15maiwei, 15, StringDecoder.decode("Xkc==")));
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_16maiwei, 16, StringDecoder.decode("XkQ==")));
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_20maiwei, 20, StringDecoder.decode("XUI==")));
                this.partyModeAdapter.setNewData(arrayList);
                break;
            case 9:
                arrayList = new ArrayList();
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_10zhuchi, 8, StringDecoder.decode("XkI==")));
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_12zhuchi, 10, StringDecoder.decode("XkA==")));
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_14zhuchi, 12, StringDecoder.decode("XkY==")));
                arrayList.add(new NumberInfo(R.drawable.mihaa_live_img_17zhuchi, 15, StringDecoder.decode("XkU==")));
                this.partyModeAdapter.setNewData(arrayList);
                // Mode 9 tops out at 15, so a chosen 16 or 20 is moved to 10. For example, picking
                // 20 under mode 0 and then switching to mode 9 leaves 10 selected. Mode 0 needs no
                // such check, since it contains every mode-9 count.
                if (this.partyModeAdapter.getSelectedId() > 15) {
                    this.partyModeAdapter.setSelectedId(10);
                }
                break;
        }
    }

    /**
     * Confirm-button handler; every path ends by dismissing the dialog.
     */
    private static final void onViewCreated$lambda$1(MicSettingsDialog dialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        int selectedMode = dialog.micCountAdapter.getSelectedMode();
        // When the selected mode equals the room's current mic mode and the chosen count equals
        // seatLimit, nothing is passed on and the dialog just closes; a change to either one
        // continues below.
        if (RoomController.getInstance().getMicController().getMode() == selectedMode) {
            if (dialog.partyModeAdapter.getSelectedId() == RoomController.getInstance().seatLimit) {
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
        // Mode 9 shows an alert with the host-mode tip, using ViewCallbacks(dialog, 2) as its
        // confirm action and onHostModeDialogCancel as its cancel action. Every other mode passes
        // 0, the chosen count and 0 straight to TraceFacade.recordTriple.
        if (9 == selectedMode) {
            SeatDialogController.getInstance().showAlertDialog(ResourceStrings.getString(R.string.mihaa_kroom_mode_host_tips), new ViewCallbacks(dialog, 2), MicSettingsDialog::onHostModeDialogCancel);
        } else {
            TraceFacade.recordTriple(0, dialog.partyModeAdapter.getSelectedId(), 0);
        }
        // Runs on both branches, so the dialog is dismissed right after the mode-9 alert is shown.
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Host-mode confirm: calls TraceFacade.setLabel(1, 1, "") and then recordTriple with mode 9,
     * the chosen count and 2. The callback and which arguments are not used.
     */
    private static final void onViewCreated$lambda$1$lambda$0(MicSettingsDialog dialog, DialogCallback callback, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        TraceFacade.setLabel(1, 1, "");
        TraceFacade.recordTriple(9, dialog.partyModeAdapter.getSelectedId(), 2);
    }

    /**
     * Cancelling the host-mode alert does nothing, so no mode change is passed on.
     */
    private static final void onViewCreated$lambda$2(DialogCallback callback, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Seat grid adapter: a single selectedId marks the selected row by comparing it with each
     * item's getNum, so two items with the same count would both show as selected.
     */
    public static final class ItemAdapter extends BaseRecyclerAdapter {
        public final DisplayOptions defaultOptions;
        public final DisplayOptions selectedOptions;
        public int selectedId;

        public ItemAdapter() {
            // The two option sets share image size and border width and differ in border color;
            // the selected set also comes from a builder with circle(true).
            this.defaultOptions = ImageOptions.builder(true).size(Dimens2.imageSize).border(Dimens2.borderWidth, ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_pure_white_20)).build();
            this.selectedOptions = new DisplayOptions.Builder().circle(true).size(Dimens2.imageSize).border(Dimens2.borderWidth, ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_primary)).build();
            // Starts at the room's current seat limit, so the existing count shows as selected
            // when the grid first binds.
            this.selectedId = RoomController.getInstance().seatLimit;
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            bindItem((CellViewHolder) holder, (NumberInfo) item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createItemHolder(parent, viewType);
        }

        public final int getSelectedId() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.selectedId;
        }

        public final void setSelectedId(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Notifies only when the id changes, so tapping the selected item again causes no
            // refresh. The whole list is refreshed because both the old and the new item change
            // style.
            if (id != this.selectedId) {
                notifyDataSetChanged();
            }
            this.selectedId = id;
        }

        public void bindItem(CellViewHolder holder, NumberInfo data) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(data, "data");
            ItemImageTextBinding binding = (ItemImageTextBinding) holder.getBinding();
            // When the holder has no binding, the row is left unbound.
            if (binding != null) {
                String transferTypeStr = data.getDescNum();
                TextView nameText = binding.name;
                nameText.setText(transferTypeStr);
                // Selected rows get the primary rounded background and the secondary-container
                // text color, others a transparent background and the on-secondary-container
                // color; the image options switch on the same test.
                if (this.selectedId == data.getNum()) {
                    nameText.setBackgroundResource(R.drawable.mihaa_shape_bg_primary_r25);
                    Context context = nameText.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    nameText.setTextColor(ResourceStrings.getColor(context, R.color.mihaa_secondary_container));
                } else {
                    nameText.setBackgroundResource(R.drawable.mihaa_transparent);
                    Context context2 = nameText.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    nameText.setTextColor(ResourceStrings.getColor(context2, R.color.mihaa_on_secondary_container));
                }
                ImageLoaderProxy.getInstance().displayWithTransform(data.getImageRes(), binding.image, this.selectedId == data.getNum() ? this.selectedOptions : this.defaultOptions);
            }
        }

        public CellViewHolder createItemHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parent, "parent");
            return new CellViewHolder(ItemImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Mode-list tap: reads the tapped item's endTime as the mode number. The seat grid is rebuilt
     * only when that mode differs from the selected one; for example, tapping mode 9 while 0 is
     * selected loads the four-count list. A position with no item is ignored.
     */
    private static final void onViewCreated$lambda$6(MicSettingsDialog dialog, BaseRecyclerAdapter adapter, View view, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ParcelableItem item = (ParcelableItem) dialog.micCountAdapter.getItemOrNull(position);
        if (item != null) {
            if (dialog.micCountAdapter.getSelectedMode() != item.endTime) {
                dialog.loadItemsForMode(item.endTime);
            }
            dialog.micCountAdapter.setSelectedMode(item.endTime);
        }
    }

    /**
     * Seat-grid tap: selects the tapped item's count; a position with no item is ignored.
     */
    private static final void onViewCreated$lambda$7(MicSettingsDialog dialog, BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        NumberInfo modeInfo = (NumberInfo) dialog.partyModeAdapter.getItemOrNull(position);
        if (modeInfo != null) {
            dialog.partyModeAdapter.setSelectedId(modeInfo.getNum());
        }
    }
}
