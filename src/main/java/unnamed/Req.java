package unnamed;

import java.util.HashMap;

/**
 * The parameters of the rocket lucky draw (RocketLuckDialog): the rocket's number and launch time,
 * on the shared base block. The API method name is the builder's name, as in RequestParams4.
 */
public final class Req extends HashMap<String, Object> {
    private Req(String action) {
        super(MapFactory.buildParams(action));
    }

    public static Req create(int rocketNum, long rocketTime) {
        Req params = new Req("rocketLuckDraw");
        params.put("rocketNum", rocketNum);
        params.put("rocketTime", rocketTime);
        return params;
    }
}
