package unnamed;
public class RoundEvent {}
