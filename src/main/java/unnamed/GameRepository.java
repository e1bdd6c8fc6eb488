package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Loads the room game dialog's data (GameData) from the app's API: one call on the IO queue, the
 * data part of the answer read with Gson and handed to the callback on the main thread. A failed
 * call hands nothing on.
 */
public final class GameRepository {
    /** The API method of the game list (the builder's name, as RequestFactory's methods). */
    public static final String METHOD_GAME_LIST = "loadGames";

    private static final GameRepository INSTANCE = new GameRepository();

    private GameRepository() {
    }

    public static GameRepository getInstance() {
        return INSTANCE;
    }

    public void loadGames(Function1<? super GameData, Unit> callback) {
        ThreadUtils.executeOnIoQueue(() -> {
            GameData data = null;
            try {
                Map<String, Object> params = MapFactory.buildParams(METHOD_GAME_LIST);
                Response<ResponseBody> response = ApiClientHolder.apiService().queryInfo(params).execute();
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    JsonObject root = JsonParser.parseString(body.string()).getAsJsonObject();
                    JsonElement part = root.get(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
                    if (part != null && part.isJsonObject()) {
                        data = new Gson().fromJson(part, GameData.class);
                    }
                }
            } catch (Exception e) {
                Logger2.error("GameRepository", e);
            }
            if (data != null) {
                GameData loaded = data;
                MainThreadPoster.post(() -> callback.invoke(loaded));
            }
        });
    }
}
