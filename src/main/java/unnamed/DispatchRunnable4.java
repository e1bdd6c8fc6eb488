package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;

public final class DispatchRunnable4 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;
    public final int intArg;

    public DispatchRunnable4(FileBatchHandler fileBatchHandler, File file, ArrayList arrayList, int i) {
        this.mode = 0;
        this.target = fileBatchHandler;
        this.first = file;
        this.second = arrayList;
        this.intArg = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.second;
                File file = (File) this.first;
                FileBatchHandler.handleFiles((FileBatchHandler) this.target, file, arrayList, this.intArg);
                return;
            case 1:
                FrameLayout frameLayout = (FrameLayout) this.first;
                Bundle bundle = (Bundle) this.second;
                CardOverlayController.runShowRunnable((CardOverlayController) this.target, this.intArg, frameLayout, bundle);
                return;
            default:
                TaskRunner.runTask((TaskRunner) this.target, (TaskItem) this.first, this.intArg, (Runnable) this.second);
                return;
        }
    }

    public DispatchRunnable4(CardOverlayController cardOverlayController, int i, FrameLayout frameLayout, Bundle bundle) {
        this.mode = 1;
        this.target = cardOverlayController;
        this.intArg = i;
        this.first = frameLayout;
        this.second = bundle;
    }

    public DispatchRunnable4(TaskRunner taskRunner, TaskItem taskItem, int i, Runnable runnable) {
        this.mode = 2;
        this.target = taskRunner;
        this.first = taskItem;
        this.intArg = i;
        this.second = runnable;
    }
}
