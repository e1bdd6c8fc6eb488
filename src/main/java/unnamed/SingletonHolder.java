/*
 * Lazily creates one shared LegacyBaseCell on the first getInstance call and returns that same
 * object afterwards.
 */
package unnamed;

public abstract class SingletonHolder {
    public static LegacyBaseCell instance;

    public static SingletonHolder getInstance() {
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new LegacyBaseCell();
        }

        return SingletonHolder.instance;
    }
}
