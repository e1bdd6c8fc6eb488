package unnamed;

public interface PendingAction extends ModifierHolder {
    public abstract void dispose();
}
