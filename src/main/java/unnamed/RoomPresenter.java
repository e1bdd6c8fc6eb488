/*
 * Concrete room presenter that hands BaseRoomPresenter the default RoomRepository and implements
 * StateSource.
 */
package unnamed;

public final class RoomPresenter extends BaseRoomPresenter implements StateSource {


    public RoomPresenter(RoomArgs roomArgs) {
        super(RoomRepository.defaultInstance());
    }


}
