package unnamed;

import java.util.List;

/**
 * What the game dialog loads: the diamond reward, the game grid and the footer row of games.
 */
public class GameData {
    public DiamondListDTO diamondInfo;
    public List<GameItem> gameList;
    public List<GameItem> footerGames;

    public DiamondListDTO getDiamondInfo() {
        return diamondInfo;
    }

    public List<GameItem> getGameList() {
        return gameList;
    }

    public List<GameItem> getFooterGames() {
        return footerGames;
    }
}
