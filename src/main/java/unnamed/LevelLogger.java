/*
 * Picks one of the owning session's TaggedLogger instances by log level and flags, then passes it
 * the message with up to three arguments. localeTables.owner.getSession() is called afresh for
 * every message.
 */
package unnamed;

import java.util.List;

public final class LevelLogger implements Logger5 {
    public final LocaleTables localeTables;

    public LevelLogger(LocaleTables localeTables) {
        this.localeTables = localeTables;
    }

    public final void a(int logLevel, String message, List<?> args, boolean isDev, boolean includeMobile) {
        TaggedLogger logger;
        switch (logLevel) {
            case 1:
                logger = this.localeTables.owner.getSession().q();
                break;
            // isDev takes precedence over includeMobile. isDev true picks t() whatever
            // includeMobile is; otherwise false picks s() and true picks r(). Level 5 follows the
            // same pattern with y(), x() and w().
            case 2:
                if (isDev) {
                    logger = this.localeTables.owner.getSession().t();
                } else if (!includeMobile) {
                    logger = this.localeTables.owner.getSession().s();
                } else {
                    logger = this.localeTables.owner.getSession().r();
                }
                break;
            case 4:
                logger = this.localeTables.owner.getSession().v();
                break;
            case 5:
                if (isDev) {
                    logger = this.localeTables.owner.getSession().y();
                } else if (!includeMobile) {
                    logger = this.localeTables.owner.getSession().x();
                } else {
                    logger = this.localeTables.owner.getSession().w();
                }
                break;
            // Any level other than 1, 2, 4 and 5, such as 3, goes to u().
            default:
                logger = this.localeTables.owner.getSession().u();
                break;
        }

        // Argument lists of size one to three are spread into the matching overload. An empty
        // list, or one with four or more elements, logs message alone and the arguments are not
        // passed.
        switch (args.size()) {
            case 1:
                logger.logWithArg(message, args.get(0));
                break;
            case 2:
                logger.logWithTwoArgs(message, args.get(0), args.get(1));
                break;
            case 3:
                logger.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                break;
            default:
                logger.log(message);
        }
    }
}
