/*
 * Runnable that defers one of two GiftAnimationCoroutine calls, both given the same captured
 * queue, fragment, two user infos and tag. kind 0 runs resetAndNotify, and any other value runs
 * clearAndNotify.
 */
package unnamed;

import unnamed.SettingRangeCellFragment.GiftAnimationCoroutine;

public final class ChannelTask implements Runnable {
    public final int kind;
    public final MusicRoomFragment handler;
    public final ShowConfig sourceQueue;
    public final RoomUserInfo first;
    public final RoomUserInfo second;
    public final int tag;

	/**
	 * The last argument sets kind and the one before it sets tag, so swapping them changes which
	 * call run makes.
	 */
	public ChannelTask(ShowConfig t, MusicRoomFragment fragment, RoomUserInfo firstView, RoomUserInfo secondView, int i, int identifier) {
		super();
        this.kind =identifier;
        this.sourceQueue =t;
        this.handler=fragment;
        this.first=firstView;
        this.second=secondView;
        this.tag=i;
	}

	@Override public final void run() {
        switch (kind) {
        default:
            GiftAnimationCoroutine.clearAndNotify(sourceQueue, handler, first, second, tag);
            return;
        case 0:
            GiftAnimationCoroutine.resetAndNotify(sourceQueue, handler, first, second, tag);
        }
    }
}
