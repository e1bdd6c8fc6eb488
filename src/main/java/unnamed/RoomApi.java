/*
 * Sends room requests over HttpClient from one shared instance and turns the answers into
 * TaskDispatcher events or direct UI effects. Eight request methods fill a params map and pass
 * this instance as the callback, along with a numeric request code and a tag. onResponse hands the
 * raw body to handleResponse, which dispatches one event per known code with the tag attached. The
 * room list, notice and lock calls use anonymous callbacks instead and act at once: joining a
 * room, applying a notice to a dialog, or showing a lock toast. uploadRoomFile builds its request
 * on the IO queue before joining the shared path.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoomApi  implements HttpClient.LoadCallback {

    /**
     * Set lazily by getInstance and not reset by any code in this class; the private constructor
     * leaves getInstance as the only way to create it.
     */
    public static RoomApi instance;
    public transient int scale;
    public transient float ratio;


    private RoomApi(){
    }

    /**
     * Creates the instance on first use. The second null check inside the lock stops two threads
     * that both saw null from building two instances.
     */
    public static RoomApi getInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (instance == null) {
            synchronized (RoomApi.class) {
                if (instance == null) {
                    instance = new RoomApi();
                }
            }
        }
        return instance;
    }


    public interface RoomListener {

    }

public float getScale(int index) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;

    }

    public int hitTest(float x, float y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;

    }

    /**
     * Asks for the room list through its own callback rather than handleResponse, so no
     * TaskDispatcher event is dispatched for it.
     */
    public void fetchRoomList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.execute(RequestFactory.roomListRequest(), new RequestCallback() {
            public transient long lastStamp;
            public transient int retryCount;
            public transient float progress;

            public long pickStamp(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;

            }


            @Override
            public void onFailure(int code, String message, int requestCode, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A failure shows the server's message as a toast, and nothing else changes.
                ToastUtil2.showMessage(SnsCapaAlbumExport.requireInstance(), message);
            }

            public  void resetState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            }

            public long toStamp(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;

            }

            // Only a non-null data payload has an effect: it joins the room named by its path
            // code, then marks RoomController as ended. A response with null data does nothing.
            public void onRoomData(int code, ApiResponse2<RoomInfo2> response, int requestCode, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (response.data != null) {
                    RoomController.getInstance().joinRoom(response.data.getPathCode(), StringDecoder.decode("DAAGWgs9GAFD="));
                    RoomController.getInstance().ended = true;
                }

            }

            @Override
            public void onResponse(int code, Object result, int requestCode, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onRoomData(code, (ApiResponse2) result, requestCode, tag);
            }
        });
    }

    /**
     * The answer arrives in handleResponse as request code 1014 with roomId as the tag, and goes
     * out as event -502 with roomId in data.
     */
    public void requestRoomInfo(int roomId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap params = new HashMap();
        // The nested helper calls also receive params; the outermost call's result becomes the key
        // under which the session token is stored.
        params.put(IntParamChain.withInt(0, params,
                IntParamChain.withInt(roomId, params, ParamChain.withText("HR0IQ0AMGAJCBgoRNB4AHw===", params, StringDecoder.decode("DhETRwEB="), "HRsD="), "AAI=="),
                "Gx0MSwA=="), UserSession.getToken());
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HR0IQ0AMGAJCBgoRNB4AHw==="), HttpClient.HttpMethod.GET, params, this, 1014, roomId);
    }



    /**
     * Fetches the notice through its own callback; a failure is ignored, with no toast or event.
     */
    public void fetchNotice(final RoomListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.request(RequestFactory.noticeRequest(), new RequestCallback() {
            public transient int noticeCount;
            public transient float noticeProgress;

            public int pickCount(int first, int second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;

            }


            @Override
            public void onFailure(int code, String message, int requestCode, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onNoticeData(int code, ApiResponse2<SearchItem> response, int requestCode, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // If any of the response, its data or the listener is null, the update is skipped
                // silently.
                if (response != null && response.data != null && listener != null) {
                    // listener must be a DialogRoomListener here, because the cast throws
                    // ClassCastException for any other RoomListener; its dialog receives the
                    // notice data.
                    GameDialogFragment.applyNotice(((DialogRoomListener)listener).dialog, response.data);

                }
            }


            public int countLevel() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;

            }

            @Override
            public void onResponse(int code, Object result, int requestCode, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onNoticeData(code, (ApiResponse2) result, requestCode, tag);
            }
        });
    }

    /**
     * page is both a parameter and the tag, so the -512 event carries the page number in itemsTag;
     * roomId does not come back with the answer.
     */
    public void requestRoomMembers(int roomId, int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap params = new HashMap();
        params.put(IntParamChain.withInt(page, params,
                IntParamChain.withInt(roomId, params, ParamChain.withText("HR0IQ0AIEhpsDwgGDT0GARM==", params, StringDecoder.decode("DhETRwEB="), "HRsD="), "HAYGXBo=="),
                "Gx0MSwA=="), UserSession.getToken());
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HR0IQ0AIEhpsDwgGDT0GARM=="), HttpClient.HttpMethod.GET, params, this, 1022, page);
    }

    /**
     * Every request that passed this instance as the callback lands here. result must be the raw
     * body String, and requestCode picks the branch in handleResponse.
     */
    @Override
    public void onResponse(int code, Object result, int requestCode, Object tag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.handleResponse(code, (String) result, requestCode, tag);
    }




    /**
     * Request codes map to events as follows: 1013 to -503, 1014 to -502, 1018 to -509, 1019 to
     * -507, 1020 to -510, 1022 to -512 and 1024 to -532. Any other code, such as 1026 from
     * requestRoomSetting, dispatches nothing. The request's tag is copied into the event so
     * listeners can tell which call answered.
     */
    public void handleResponse(int code, String body, int requestCode, Object tag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        JSONObject json;
        TaskDispatcher.Event event;
        TaskDispatcher.Event otherEvent;

        // Each request code is answered with its own event id.
        switch(requestCode) {
            // In the simple branches, success is set only for code 200 with a body that
            // ResponseChecker accepts, and failed only for a code other than 200. A 200 whose body
            // is not JSON or not successful leaves both false. For example, code 200 with body
            // "oops" prints the JSONException and dispatches an event with success and failed both
            // false.
            case 1013:
                event = new TaskDispatcher.Event(-503);
                if (code == 200) {
                    try {
                        if (ResponseChecker.isSuccess(new JSONObject(body))) {
                            event.success = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.failed = true;
                }

                // Here the tag is the roomId passed to requestRoomStatus.
                event.data = tag;
                TaskDispatcher.getInstance().dispatch(event);
                break;
            case 1014:
                otherEvent = new TaskDispatcher.Event(-502);
                if (code == 200) {
                    try {
                        if (ResponseChecker.isSuccess(new JSONObject(body))) {
                            otherEvent.success = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    otherEvent.failed = true;
                }

                otherEvent.data = tag;
                TaskDispatcher.getInstance().dispatch(otherEvent);
                break;
            case 1018:
                event = new TaskDispatcher.Event(-509);
                if (code == 200) {
                    try {
                        if (ResponseChecker.isSuccess(new JSONObject(body))) {
                            event.success = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.failed = true;
                }

                // For 1018 the tag is the password that submitLockPassword sent, so -509 listeners
                // receive it in data.
                event.data = tag;
                TaskDispatcher.getInstance().dispatch(event);
                break;
            case 1019:
                event = new TaskDispatcher.Event(-507);
                if (code == 200) {
                    try {
                        if (ResponseChecker.isSuccess(new JSONObject(body))) {
                            event.success = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.failed = true;
                }

                // For 1019 the tag is the value string given to setRoomField.
                event.data = tag;
                TaskDispatcher.getInstance().dispatch(event);
                break;
            case 1020:
                event = new TaskDispatcher.Event(-510);
                if (code == 200) {
                    try {
                        if (ResponseChecker.isSuccess(new JSONObject(body))) {
                            event.success = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.failed = true;
                }

                // This branch alone stores the tag in event.tag instead of data; for uploads made
                // by uploadRoomFile it is null.
                event.tag = tag;
                TaskDispatcher.getInstance().dispatch(event);
                break;
            case 1022:
                // The member-list branch never sets failed: a non-200 code just gives success
                // false and an empty list.
                event = new TaskDispatcher.Event(-512);
                ArrayList items = new ArrayList();
                boolean success = false;
                if (code == 200) {
                    try {
                        json = new JSONObject(body);
                        // An empty or null error message counts as success, and the data array is
                        // then parsed element by element.
                        boolean noError = TextUtils.isEmpty(ResponseChecker.getErrorMessage(json));
                        if (noError) {
                            JSONArray array = ResponseChecker.getDataArray(json);

                            for(int index = 0; index < array.length(); ++index) {
                                items.add(FeedItem.parseProfile(array.getJSONObject(index)));
                            }
                        }
                        // This is set only after the whole loop, so an exception during parsing
                        // leaves success false while keeping the items already added. For example,
                        // if the third of three profiles throws, the event carries two items and
                        // success false.
                        success = noError;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Listeners read the parsed profiles from items and the page number from itemsTag.
                event.success = success;
                event.items = items;
                event.itemsTag = tag;
                TaskDispatcher.getInstance().dispatch(event);
                break;
            case 1024:
                event = new TaskDispatcher.Event(-532);
                if (code == 200) {
                    try {
                        if (ResponseChecker.isSuccess(new JSONObject(body))) {
                            event.success = true;
                            // The save toast shows only on server success, and before the event is
                            // dispatched.
                            ToastUtil2.showMessageRes(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_save_success);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.failed = true;
                }

                event.data = tag;
                TaskDispatcher.getInstance().dispatch(event);
        }

    }




    /**
     * Answered as 1013 with roomId as the tag, and dispatched as event -503. The outer put stores
     * the integer 1, not the session token, under the key the helper chain returns.
     */
    public void requestRoomStatus(int roomId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap params = new HashMap();
        params.put(ParamChain.withKey(IntParamChain.withInt(roomId, params, ParamChain.withText("HR0IQ0AMGAJCBgoRNB4AHw===", params, StringDecoder.decode("DhETRwEB="), "HRsD="), "Gx0MSwA=="),
                "AAI==", params), 1);
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HR0IQ0AMGAJCBgoRNB4AHw==="), HttpClient.HttpMethod.GET, params, this, 1013, roomId);
    }

    /**
     * Sent as a POST with request code 1018. params holds a StringBuffer built from the password,
     * while the raw String is the tag that comes back in event -509. A null password throws
     * NullPointerException from the StringBuffer constructor before any request is sent.
     */
    public void submitLockPassword(int roomId, String password) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap params = new HashMap();
        params.put(ParamChain.withKey(IntParamChain.withInt(roomId, params, ParamChain.withText("HR3IJ0GiXaxHIbt0WU2CTzmVBB===", params, StringDecoder.decode("DhETRwEB="), "HRsD="),
                "Gx0MSwA=="), "DQcLQgsbHgA==", params), new StringBuffer(password));
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HR3IJ0GiXaxHIbt0WU2CTzmVBB==="), HttpClient.HttpMethod.POST, params, this, 1018, password);
    }

    /**
     * Uses request code 1026 with value as the tag; handleResponse has no branch for 1026, so this
     * answer produces no event.
     */
    public void requestRoomSetting(int roomId, int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap params = new HashMap();
        params.put(IntParamChain.withInt(value, params,
                IntParamChain.withInt(roomId, params, ParamChain.withText("HR3IJ0GiXaxHIbt0WU2CTzmVBB===", params, StringDecoder.decode("DhETRwEB="), "HRsD="), "AhsEcQMAEws=="),
                "Gx0MSwA=="), UserSession.getToken());
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HR3IJ0GiXaxHIbt0WU2CTzmVBB==="), HttpClient.HttpMethod.GET, params, this, 1026, value);
    }

    /**
     * Answered as 1019 with value as the tag. Unlike the chained requests, value and the token are
     * put under keys decoded one at a time.
     */
    public void setRoomField(int roomId, String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap params = new HashMap();
        params.put(ParamChain.withText("HR3IJ0GiXaxHIbt0WU2CTzmVBB===", params, StringDecoder.decode("DhETRwEB="), "HRsD="), roomId);
        params.put(StringDecoder.decode("HRwGQws=="), value);
        params.put(StringDecoder.decode("Gx0MSwA=="), UserSession.getToken());
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HR3IJ0GiXaxHIbt0WU2CTzmVBB==="), HttpClient.HttpMethod.GET, params, this, 1019, value);
    }

    /**
     * Passes a null callback, so the only visible result is the lock or unlock tip toast.
     */
    public void lockRoom(int roomId, String name) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.lockRoomWithCallback(roomId, name, (HttpClient.LoadCallback)null);
    }



    /**
     * A fast repeat click drops the request and gives no result. An empty or null name shows the
     * unlock tip; any other name shows the lock tip formatted with that name. Non-200 responses
     * show nothing and never reach callback. A 200 response whose body reports no success shows
     * no tip but still reaches callback.
     */
    public void lockRoomWithCallback(final int roomId, final String name, final HttpClient.LoadCallback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!ClickGuard.isFastClick()) {
            HashMap params = new HashMap();
            // The room id, name and session token travel in params; name is put as given, null
            // included.
            params.put(ParamChain.withText("HR3IJ0GiXaxHIbt0WU2CTzmVBB===", params, StringDecoder.decode("DhETRwEB="), "HRsD="), roomId);
            params.put(StringDecoder.decode("HxMUXRkL="), name);
            params.put(StringDecoder.decode("Gx0MSwA=="), UserSession.getToken());
            // HttpClient.execute gets an anonymous callback here, so the answer never reaches
            // handleResponse or TaskDispatcher.
            HttpClient.execute(params, new HttpClient.LoadCallback() {
                public transient float lockProgress;
                public transient char lockMark;
                public transient long lockStamp;


                @Override
                public void onResponse(int code, Object result, int requestCode, Object tag) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    this.onLockResult(code, (String)result, requestCode, tag);
                }

                public int charWeight(char value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;

                }

                public void clearState() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                }

                public int compareStamps(long first, long second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;

                }

                public void onLockResult(int code, String body, int requestCode, Object tag) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if (code == 200) {
                        android.widget.Toast toast;
                        View view;
                        TextView tipView;
                        boolean success = false;
                        try {
                            // A body that is not JSON is logged and treated as no success.
                            success = ResponseChecker.isSuccess(new JSONObject(body));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (success && !TextUtils.isEmpty(name)) {
                            // Each success builds a new toast with the custom lock layout, so
                            // repeated locks queue separate toasts.
                            toast = new android.widget.Toast(SnsCapaAlbumExport.requireInstance());
                            view = LayoutInflater.from(SnsCapaAlbumExport.requireInstance()).inflate(R.layout.mihaa_taost_room_lock, null);
                            tipView = (TextView)view.findViewById(R.id.mihaa_tv_lock_tip);
                            tipView.setSelected(true);
                            tipView.setText(UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_room_set_lock_tip), name));
                            toast.setView(view);
                            // The tip appears centred on screen.
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (success) {
                            toast = new android.widget.Toast(SnsCapaAlbumExport.requireInstance());
                            view = LayoutInflater.from(SnsCapaAlbumExport.requireInstance()).inflate(R.layout.mihaa_taost_room_lock, null);
                            tipView = (TextView)view.findViewById(R.id.mihaa_tv_lock_tip);
                            tipView.setText(ResourceStrings.getString(R.string.mihaa_room_un_lock_tip));
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }

                        // The caller hears only of 200 responses, and only after the tip toast has
                        // been queued, if one shows.
                        if (callback != null) {
                            callback.onResponse(code, body, requestCode, tag);
                        }
                    }

                }


            });
        }
    }

    /**
     * Builds and sends the upload from the IO queue instead of the calling thread. The answer
     * still comes back through this instance as request code 1020 with a null tag, which gives
     * event -510.
     */
    public void uploadRoomFile(final int roomId, final File file) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ThreadUtils.executeOnIoQueue(new Runnable() {
            public transient char uploadMark;
            public transient long uploadStamp;

            public long charStamp(char value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;

            }

            public int stampOrder(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;

            }



            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A null file throws NullPointerException here, on the IO thread rather than in
                // the caller.
                File upload = new File(file.getAbsolutePath());
                HashMap params = new HashMap();
                params.put(ParamChain.withText("HR0IQ0AaBwpPFww3CR4COwpJ=", params, StringDecoder.decode("DhETRwEB="), "HRsD="), roomId);
                // The file goes into params as a File object, next to roomId and the token.
                params.put(StringDecoder.decode("HxoIWgE=="), upload);
                params.put(StringDecoder.decode("Gx0MSwA=="), UserSession.getToken());
                HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HR0IQ0AaBwpPFww3CR4COwpJ="), HttpClient.HttpMethod.POST, params, RoomApi.this, 1020, (Object)null);
            }
        });
    }


    /**
     * Uses request code 1024 with name as the tag. It is answered with event -532, plus a save
     * toast when the server reports success.
     */
    public void requestRoomName(int roomId, String name) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap params = new HashMap();
        params.put(ParamChain.withText("HR3IJ0GiXaxHIbt0WU2CTzmVBB===", params, StringDecoder.decode("DhETRwEB="), "HRsD="), roomId);
        params.put(StringDecoder.decode("GxMLRTEbGB5HAA==="), name);
        params.put(StringDecoder.decode("Gx0MSwA=="), UserSession.getToken());
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("HR3IJ0GiXaxHIbt0WU2CTzmVBB==="), HttpClient.HttpMethod.GET, params, this, 1024, name);
    }
}
