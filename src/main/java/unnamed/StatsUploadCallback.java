/*
 * Callback for sendEvent posts: it ignores progress and finish, and logs the status code and the
 * response text, cast to String, on result.
 */
package unnamed;

public final class StatsUploadCallback implements NetworkClient.ProgressCallback {
    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onResult(int statusCode, Object response, int notifyCode, Object extra) {
        String msg = StringDecoder.decode("Ql8VSx0sGApLWQ===") + statusCode +
                StringDecoder.decode("Ql8EQQAbEgBaWQ===") + (String) response;

        Logger2.debugAsync(StringDecoder.decode("HRcXQRwbJAdABAUAIhAbEw==="), msg);
    }

    @Override
    public void onFinish() {

    }
}
