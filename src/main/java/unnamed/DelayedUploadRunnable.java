/*
 * Throttled task that, when run, prepares the upload controller, logs the start under the
 * controller's tag and then asks the controller's client to begin uploading.
 */
package unnamed;

public final class DelayedUploadRunnable extends Throttle {
    public final UploadController uploader;

    public DelayedUploadRunnable(UploadController controller, ScreenDependencies screenDependencies) {
        super(screenDependencies);
        this.uploader = controller;
    }

    @Override
    public final void onRun() {
        UploadController controller = this.uploader;
        controller.prepare();
        SizeUtil.logMessage(controller.tag, "Starting upload from DelayedRunnable");
        controller.client.startUpload();
    }
}
