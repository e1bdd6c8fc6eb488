/*
 * A script function named "log" that evaluates its arguments and passes a level, a message and
 * format arguments to the logger from the context, with the console and file flags. It returns
 * jb6.t0 on every path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends ma6 {
    public final rk7 context;
    public final boolean logToConsole;
    public final boolean logToFile;

    public LogFunction(rk7 context, boolean logToConsole, boolean logToFile) {
        super("log");
        this.context = context;
        this.logToConsole = logToConsole;
        this.logToFile = logToFile;
    }

    @Override
    public final jb6 c(zv6 env, List args) {
        hz6.i("log", 1, args);
        int argCount = args.size();
        cc6 result = jb6.t0;
        rk7 ctx = this.context;
        // With a single argument it is the message, logged at level code 3.
        if (argCount == 1) {
            ((av6) rk7.e(ctx)).a(3, env.b((jb6) args.get(0)).b(), Collections.emptyList(), this.logToConsole, this.logToFile);
            return result;
        } else {
            int logLevel;
            // Mapping: 2 gives 4, 3 gives 1, 5 gives 5, 6 gives 2, and any other value gives 3.
            // For example, a requested level of 6 logs at 2.
            int level = hz6.b(env.b((jb6) args.get(0)).a());
            // map the requested level onto the logger's level codes
            if (level != 2) {
                if (level == 3) {
                    logLevel = 1;
                } else if (level != 5) {
                    logLevel = level != 6 ? 3 : 2;
                } else {
                    logLevel = 5;
                }
            } else {
                logLevel = 4;
            }
            String s = env.b((jb6) args.get(1)).b();
            if (args.size() == 2) {
                ((av6) rk7.e(ctx)).a(logLevel, s, Collections.emptyList(), this.logToConsole, this.logToFile);
                return result;
            } else {
                ArrayList formatArgs = new ArrayList();
                // Only indexes 2 to 4 become format arguments. With 7 arguments, indexes 2, 3 and
                // 4 are used and the rest are dropped.
                int max = Math.min(args.size(), 5);
                for (int index = 2; index < max; index++) {
                    formatArgs.add(env.b((jb6) args.get(index)).b());
                }
                ((av6) rk7.e(ctx)).a(logLevel, s, formatArgs, this.logToConsole, this.logToFile);
                return result;
            }
        }
    }
}
