/*
 * Deferred database lookup: when call runs, it opens the owner's database and returns the DAO
 * query result for the stored name, key and value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable3 implements Callable {
    public final ChatController owner;
    public final String name;
    public final String key;
    public final String value;

    public QueryCallable3(ChatController owner, String name, String key, String value) {
        this.owner = owner;
        this.name = name;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object call() throws Exception {
        ChatController controller = owner;
        // The database is opened before each query, on the thread that runs call.
        ChatController.getDatabase(controller).open();
        return ChatController.getDatabase(controller).getDao().query(name, key, value);
    }
}
