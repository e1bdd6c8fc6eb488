package unnamed;

import subarea.filepath.axis.deadline.LiveRoomGuideInfoModelView;

/**
 * Loads one icon of a LiveRoomGuideInfoModelView off the main thread: 0 the talk icon (on start),
 * 1 the grey recording icon (when selected), any other the voice record icon (when deselected).
 */
public final class IconTask implements Runnable {
    public final LiveRoomGuideInfoModelView view;
    public final int kind;

    public IconTask(LiveRoomGuideInfoModelView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LiveRoomGuideInfoModelView.postTalkviewIcon(this.view);
                return;
            case 1:
                LiveRoomGuideInfoModelView.postGreyRecordingIcon(this.view);
                return;
            default:
                LiveRoomGuideInfoModelView.postVoiceRecordIcon(this.view);
        }
    }
}
