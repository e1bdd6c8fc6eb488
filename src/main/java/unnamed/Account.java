package unnamed;

/** The signed-in account the web pages are told about: its user id. */
public class Account {
    private int id;

    public Account(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
