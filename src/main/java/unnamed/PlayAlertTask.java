package unnamed;

/**
 * Plays the alert sound; AlertSoundPlayer.scheduleAlert runs it on the single background thread.
 */
public final class PlayAlertTask implements Runnable {
    @Override
    public void run() {
        AlertSoundPlayer.play();
    }
}
