/*
 * Carries the generic type ResponseWrapper<HashMap<String, Object>>, which the room-modes reply
 * body is first parsed into.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class PageResultTypeToken extends TypeToken<ResponseWrapper<HashMap<String, Object>>> {
}
