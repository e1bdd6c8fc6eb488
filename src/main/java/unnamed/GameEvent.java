package unnamed;
public class GameEvent {}
