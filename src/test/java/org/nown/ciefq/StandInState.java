package org.nown.ciefq;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import org.nown.ciefq.apistub.ApiStub;

/** The running API stand-in's held state, which a test sets up and puts back. */
final class StandInState {
  private StandInState() {}

  /** The running stand-in's field of that name. */
  @SuppressWarnings("unchecked")
  static <T> T held(String name) throws ReflectiveOperationException {
    Field running = ApiStub.class.getDeclaredField("running"), field = ApiStub.class.getDeclaredField(name);
    running.setAccessible(true);
    field.setAccessible(true);
    return (T) field.get(running.get(null));
  }

  /** The data file's catalogue answer of that name, as the stand-in holds it. */
  static JsonObject catalogue(String name) throws ReflectiveOperationException {
    return StandInState.<JsonObject>held("data").getAsJsonObject("catalogues").getAsJsonObject(name);
  }

  /** The running stand-in's info of the user (a profile a test changes and puts back). */
  static JsonObject profile(int uid) throws ReflectiveOperationException {
    Object user = StandInState.<java.util.Map<Integer, Object>>held("users").get(uid);
    Field profile = user.getClass().getDeclaredField("profile");
    profile.setAccessible(true);
    return (JsonObject) profile.get(user);
  }

  /** The family's admins as the data file holds them (an earlier test may have added or removed one). */
  static void dataFileFamilyAdmins() throws ReflectiveOperationException {
    JsonArray admins = held("familyAdmins");
    while (admins.size() > 0) admins.remove(0);
    admins.addAll(catalogue("getHistoryList").getAsJsonArray("favorites").deepCopy());
  }
}
