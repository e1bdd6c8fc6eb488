package unnamed;

/** What the room exit dialog's listener does on its two buttons: minimize the room or leave it. */
public interface RoomExitCallback {
    void onMinimize();

    void onExit();
}
