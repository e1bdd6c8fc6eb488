/*
 * Loads chat bubble images and applies them to views as drawables. A bubble source may be a
 * drawable resource id, a File or an HTTP link. A link is mapped to a per-URL cache directory,
 * downloaded as an archive through ConfigCache and unzipped on the IO queue, after which the
 * registered BubbleImageTask listeners look the cache up again. Tasks tag their view with the
 * source string (and BubbleImageTask also with the direction) and paint only while those tags
 * still match, so a view that was rebound to another bubble in the meantime is left alone. The
 * shared nine-patch chunk and display options come from one base drawable decoded in
 * initResources, which runs on class load and again before each BubbleImageTask executes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;

public final class BubbleImages {
    /**
     * Direction values double as file names inside a cache directory, so findCacheFile can prefer
     * a direction-specific image over the neutral one.
     */
    public static final String LEFT_DIRECTION = StringDecoder.decode("AxcBWkAfGQk==");
    public static final String RIGHT_DIRECTION = StringDecoder.decode("HRsARhpBBwBJ=");
    /**
     * Direction-neutral file name inside a cache directory, returned when no file for the
     * requested direction exists.
     */
    public static final String CACHE_FILE_NAME = StringDecoder.decode("DB0KQwEBWR5ABA===");

    /**
     * Chunk read from the base bubble drawable and shared by every nine-patch BubbleImageTask
     * builds; it stays null until initResources succeeds.
     */
    public static byte[] NINE_PATCH_CHUNK = null;
    /**
     * Display options sized exactly to the base drawable and decoding as RGB_565, assigned
     * together with NINE_PATCH_CHUNK.
     */
    public static DisplayOptions BUBBLE_CONFIG;

    // кеш колбэков на скачивание
    public final static HashMap<String, List<BubbleListener>> listeners = new HashMap<String, List<BubbleListener>>();

    public transient char charValue;
    public transient long longValue;

    static {
        // Decodes the bubble resources as soon as the class is loaded; a failure is only logged,
        // so later calls to initResources try again.
        initResources();
    }

    /**
     * Turns a URL into a directory key made of two concatenated String hash codes, one per half of
     * the query-free URL, so the same path with different query parameters maps to the same key.
     */
    public static String buildCacheKey(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Dropping the query before hashing keeps changing parameters from creating a new cache
        // directory for the same file.
        builder.clearQuery();
        url = builder.build().toString();


        StringBuilder cacheKey = (new StringBuilder());
        // The split point rounds down: a 9-character URL hashes its first 4 and its last 5
        // characters separately, and either hash may be negative, putting a minus sign in the key.
        int length = url.length() / 2;
        String sub = url.substring(0, length);
        cacheKey.append(String.valueOf(sub.hashCode()));
        cacheKey.append(String.valueOf(url.substring(length).hashCode()));
        return (cacheKey.toString());
    }

    /**
     * Cache directory for url, built from CacheUtils.getCrashDir() and the cache key.
     */
    public static String buildCachePath(String url) {
        String cacheKey;
        // Two URLs that differ only in their query share this directory, because the key is built
        // from the query-free URL.
        cacheKey = buildCacheKey(url);
        return (UserBadgeUtils.formatSafe(StringDecoder.decode("SgFCXQ==="), CacheUtils.getCrashDir(), cacheKey));
    }

    /**
     * Checks the neutral file and both direction files directly inside path; a direction file
     * replaces the neutral candidate only when it matches direction, and null comes back if
     * neither applies. Every existing file among the three is passed to scheduleRemoveFromDataDir,
     * whether or not it is the one returned.
     */
    private static File findCacheFile(String path, String direction) {
        File leftFile;
        File candidate;
        File rightFile;
        File defaultFile;
        candidate = null;

        defaultFile = new File(path, CACHE_FILE_NAME);
        if (defaultFile.exists()) {
            CacheManager.getInstance().scheduleRemoveFromDataDir(defaultFile);
            candidate = defaultFile;
        }

        leftFile = new File(path, LEFT_DIRECTION);
        if (leftFile.exists()) {
            CacheManager.getInstance().scheduleRemoveFromDataDir(leftFile);
            if (LEFT_DIRECTION.equals(direction)) {
                candidate = leftFile;
            }
        }

        rightFile = new File(path, RIGHT_DIRECTION);
        if (rightFile.exists()) {
            CacheManager.getInstance().scheduleRemoveFromDataDir(rightFile);
            if (RIGHT_DIRECTION.equals(direction)) {
                candidate = rightFile;
            }
        }

        return candidate;
    }

    /**
     * Looks first in the URL's cache directory itself, then one level down in each subdirectory,
     * returning the first match. Any exception, including listFiles returning null, is logged and
     * yields null, since result is only set to a non-null value right before the loop ends.
     */
    public static File locateCachedFile(String url, String direction) {
        String path;
        File dir;

        path = buildCachePath(url);
        File result = findCacheFile(path, direction);
        if (result != null) {
            return result;
        }
        try {
            File dir2;
            dir = new File(path);
            // A missing path, or a plain file in the place of the directory, is deleted and
            // replaced by an empty directory before it is listed.
            if (!dir.exists() || !dir.isDirectory()) {
                dir.delete();
                dir.mkdirs();
            }
            for (File file : dir.listFiles()) {
                // Subdirectories are searched in listing order, skipping the one excluded by name,
                // and the first that yields a file stops the search.
                if (file.isDirectory() && !StringDecoder.decode("MC0qby0gJDY==").equals(file.getName())) {
                    dir2 = file;
                    result = findCacheFile(dir2.getAbsolutePath(), direction);
                    if ((result == null)) {
                        continue;
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        return result;
    }

    /**
     * Decodes the base drawable as ARGB_8888 only while NINE_PATCH_CHUNK is null, keeps its
     * nine-patch chunk and its size for BUBBLE_CONFIG, and then recycles it. It needs
     * SnsCapaAlbumExport.requireInstance for a context, and any exception is logged and swallowed,
     * so a failed attempt is retried on the next call.
     */
    public static void initResources() {
        Context context;
        try {
            if (NINE_PATCH_CHUNK == null) {
                BitmapFactory.Options config = new BitmapFactory.Options();
                config.inPreferredConfig = Bitmap.Config.ARGB_8888;
                context = SnsCapaAlbumExport.requireInstance();
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.mihaa_chat_bubble_base, config);
                // getNinePatchChunk gives null for a bitmap without a chunk, which leaves the
                // guard open and makes the next call decode again.
                NINE_PATCH_CHUNK = bmp.getNinePatchChunk();
                BUBBLE_CONFIG = new DisplayOptions.Builder()
                        .exactSize(true)
                        .size(bmp.getWidth(), bmp.getHeight())
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
                // Only the chunk and the dimensions are kept, so the bitmap is released at once.
                bmp.recycle();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Пуш сообщений всем подписавшимся
     */
    public static void notifyListeners(boolean file, String id) {
        List<BubbleListener> listeners;
        BubbleListener listener;

        final HashMap<String, List<BubbleListener>> l = BubbleImages.listeners;

        // Callbacks run while the map's lock is held, so addListener waits until every listener of
        // this round has been called.
        synchronized (l) {
            listeners = l.get(id);
            if (listeners != null) {
                Iterator<BubbleListener> iterator = listeners.iterator();

                while (iterator.hasNext()) {
                    listener = iterator.next();
                    listener.onResult(file);
                }
            }
            // Removing the entry means a later download of the same id starts with an empty list.
            l.remove(id);
        }
    }

    /**
     * Добавка колбэка на скачивание
     */
    public static void registerListener(String id, BubbleImageTask oldListener) {
        addListener(id, oldListener);
    }

    /**
     * Creates the id's list on first use even for a null listener, and ignores a listener already
     * in the list, so a task that registers twice is still called once.
     */
    private static void addListener(String id, BubbleListener newListener) {
        List<BubbleListener> listeners;
        final HashMap<String, List<BubbleListener>> l = BubbleImages.listeners;
        synchronized (l) {

            //Для текущей id
            listeners = l.get(id);


            if (listeners == null) {
                listeners = new ArrayList<BubbleListener>();
                l.put(id, listeners);
            }

            if (null != newListener) {
                if (!listeners.contains(newListener)) {
                    listeners.add(newListener);
                }
            }
        }
    }

    /**
     * Every call builds a new task, which re-tags the view at once, so an earlier task still
     * loading for the same view stops painting when its tags no longer match.
     */
    public static void showBubble(int resId, Object res, View view, String direction) {
        (new BubbleImages.BubbleImageTask(resId, res, view, direction)).execute();
    }

    /**
     * Loads data without the shared chunk and builds the stretch areas from the given coordinates
     * instead, optionally at a fixed size.
     */
    public static void showResourceBubble(Object data, View view,
                                          int width, int height, int stretchStartX, int stretchStartY) {
        (new ResourceBubbleTask(data, view, width, height, stretchStartX, stretchStartY)).loadResource();
    }

    /**
     * Chooses the left drawable and text colour only for the left value; any other direction, null
     * included, gets the right style.
     */
    public static void applyDirectionBubble(Object data, View view, String direction) {
        int bubbleResource;

        if (LEFT_DIRECTION.equals(direction)) {
            bubbleResource = R.drawable.mihaa_chat_bubble_left;
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(view.getResources().getColor(R.color.mihaa_left_chat_text_color));
            }
        } else {
            bubbleResource = R.drawable.mihaa_chat_bubble_right;
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(view.getResources().getColor(R.color.mihaa_right_chat_text_color));
            }
        }

        // When the feature flag is on, left and right are swapped after the drawable and colour
        // were picked, so only the view tag and the cache lookup use the swapped value; other
        // values stay as they are.
        if (AppConfig.isFeatureEnabled()) {
            if (LEFT_DIRECTION.equals(direction)) {
                direction = RIGHT_DIRECTION;
            } else if (RIGHT_DIRECTION.equals(direction)) {
                direction = LEFT_DIRECTION;
            }
        }

        Object imageSource;
        // Null data, or data whose text is empty, falls back to the chosen drawable id, which the
        // task loads directly with no cache lookup or download.
        if ((data == null) || TextUtils.isEmpty(data.toString())) {
            imageSource = Integer.valueOf(bubbleResource);
        } else {
            imageSource = data;
        }

        // The drawable id also goes along as the fallback that requestBitmap paints while the real
        // bubble is still loading.
        showBubble(bubbleResource, imageSource, view, direction);
    }

    /**
     * Same flow as applyDirectionBubble, but one drawable serves both directions and the text
     * colour is left unchanged.
     */
    public static void applyKroomBubble(Object data, View view, String direction) {
        Object imageSource;

        if (AppConfig.isFeatureEnabled()) {
            if (LEFT_DIRECTION.equals(direction)) {
                direction = RIGHT_DIRECTION;
            } else if (RIGHT_DIRECTION.equals(direction)) {
                direction = LEFT_DIRECTION;
            }
        }

        if ((data == null) || TextUtils.isEmpty(data.toString())) {
            imageSource = Integer.valueOf(R.drawable.mihaa_kroom_chat_bubble);
        } else {
            imageSource = data;
        }
        showBubble(R.drawable.mihaa_kroom_chat_bubble, imageSource, view, direction);
    }

    public void release() {
    }

    public void update(char first, char second) {
    }

    /**
     * Loads one bubble into one view: execute first paints the fallback resource, then resolves
     * the payload on the IO queue to a resource id, a file, a cached download or a new download.
     * The task also listens for its own download and retries from the cache when that download
     * ends.
     */
    public static final class BubbleImageTask extends ImageTarget<Bitmap> implements BubbleListener {
        public transient char charValue;
        public transient long longValue;
        /**
         * Set once the real bubble is painted, so a fallback image arriving afterwards does not
         * overwrite it.
         */
        public final AtomicBoolean loaded;
        public final Object payload;
        /**
         * The payload as a string, or empty for null; it serves as the download URL, as the cache
         * lookup key and as the tag value the view must still carry.
         */
        public final String key;
        public final String direction;
        /**
         * Held weakly so that a pending load does not keep the view reachable on its own.
         */
        public final WeakReference<View> viewRef;
        public final int resourceId;

        /**
         * Tags the view before anything loads: a File by its absolute path, null as an empty
         * string, anything else by toString, plus the direction. isViewBound later compares
         * against these two tags.
         */
        public BubbleImageTask(int resourceId, Object data, View view, String direction) {
            super();
            this.loaded = new AtomicBoolean(false);
            this.resourceId = resourceId;

            if (data == null) {
                view.setTag(R.id.mihaa_res_display_tag, "");
            } else if (data instanceof File) {
                view.setTag(R.id.mihaa_res_display_tag, ((File) data).getAbsolutePath());

            } else {
                view.setTag(R.id.mihaa_res_display_tag, data.toString());
            }

            this.payload = data;
            view.setTag(R.id.mihaa_res_display_direction, direction);
            this.key = this.payload == null ? "" : this.payload.toString();
            this.direction = direction;
            this.viewRef = new WeakReference<View>(view);
        }

        @Override
        public void onResourceReady(Bitmap o) {
            this.applyBitmap(o);
        }

        /**
         * Paints only while the view is still bound, and sets loaded first so that the fallback
         * target in requestBitmap leaves the view alone afterwards.
         */
        public void applyBitmap(Bitmap bitmap) {
            super.onResourceReady(bitmap);

            View view = this.viewRef.get();
            if (this.isViewBound()) {
                this.loaded.set(true);
                // An ImageView gets the nine-patch as its image and any other view gets it as its
                // background, both built with the shared chunk.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(new NinePatchDrawable(new NinePatch(bitmap, NINE_PATCH_CHUNK, null)));

                } else {
                    view.setBackground(new NinePatchDrawable(new NinePatch(bitmap, NINE_PATCH_CHUNK, null)));
                }
            }
        }

        /**
         * Download callback: whatever the outcome, it looks the cache up again and requests what
         * it finds, so a failed download still shows a file that was cached before, and otherwise
         * passes null to requestImage.
         */
        @Override
        public void onResult(boolean success) {
            File file = BubbleImages.locateCachedFile(this.key, this.direction);

            this.requestImage(file);
        }

        public void onFinish() {
        }

        public int computeWeight(long size) {
            return 1;
        }

        /**
         * True only while the view is still reachable and both of its tags still equal this task's
         * key and direction, that is, while no newer task has re-tagged it.
         */
        public boolean isViewBound() {
            View view = this.viewRef.get();
            if (view == null) {
                return false;
            } else {
                return this.key.equals(view.getTag(R.id.mihaa_res_display_tag)) && this.direction.equals(view.getTag(R.id.mihaa_res_display_direction));
            }
        }

        /**
         * Needs the shared chunk and options first, then starts the fallback load at once and
         * moves the slower payload handling onto the IO queue.
         */
        public void execute() {
            BubbleImages.initResources();
            this.requestBitmap();

            ThreadUtils.executeOnIoQueue(new Runnable() {
                public float computeScale(float scale, float scaleX) {
                    return 1.0F;
                }

                public float getWeight() {
                    return 1.0F;
                }

                public long getDelay(long priority) {
                    return 1L;
                }

                @Override
                public void run() {
                    Object payload;
                    File file;

                    // Проверка на существование данных
                    if (BubbleImageTask.this.payload == null || !isViewBound()) {
                        return;
                    }

                    // Resource ids and files need neither a cache nor a download, so they go
                    // straight to the loader.
                    payload = BubbleImageTask.this.payload;
                    if ((payload instanceof Integer) || (payload instanceof File)) {
                        requestImage(payload);
                        return;
                    }

                    // Any other payload that is not an HTTP link is dropped, which leaves only the
                    // fallback on screen.
                    if (!UserBadgeUtils.isHttpLink(payload)) {
                        return;
                    }

                    // The cached copy may be direction-specific, so the lookup is done with the
                    // task's direction.
                    file = locateCachedFile(key, direction);

                    // Файл уже есть в кеше - скачивание не нужно
                    if ((file != null) && file.exists()) {
                        // A cached file skips the download completely.
                        requestImage(file);
                        return;
                    }
                    // Файла нет в кеше - скачиваем
                    loadFromNetwork(key, buildCachePath(key));

                }
            });
        }

        /**
         * Registers this task before the download starts, so the result can reach it through
         * onResult. The archive is saved into dir under the name UserBadgeUtils.extractZipName
         * finds in the URL, or under the cache key when that name is empty.
         */
        public void loadFromNetwork(final String id, final String dir) {
            registerListener(id, this);
            ConfigCache cache = ConfigCache.getInstance();
            String name = UserBadgeUtils.extractZipName(id);
            if (TextUtils.isEmpty(name)) {
                name = BubbleImages.buildCacheKey(id);
            }
            cache.download(id, name, dir, new FileDownloader.DownloadListener() {

                public float getRatio() {
                    return 1.0F;
                }

                public long getDelay(int size) {
                    return 1L;
                }

                public int compareRatio(float i, float ratio) {
                    return 1;
                }

                @Override
                public void onProgress(long id, long current, long total, String path) {

                }

                @Override
                public void onFinished(long taskId, int size, long length, String finished) {

                    // Скачивание не произошло - пуш всем подписней
                    if (size == 1) {
                        // Every task waiting on this URL hears false and then re-checks the cache
                        // itself in onResult.
                        notifyListeners(false, id);
                        return;
                    }
                    // Any other outcome carries on with unpacking the downloaded file named by
                    // finished.
                    unpackFile(id, finished, dir);
                }

            });
        }

        /**
         * Unzips the download into dir on the IO queue, then deletes the archive and a sibling
         * file named with a fixed suffix, and tells the listeners true. On any throwable the same
         * two files are deleted, errors in that cleanup are ignored, and the listeners are told
         * false.
         */
        public void unpackFile(final String id, final String properties, final String dir) {
            ThreadUtils.executeOnIoQueue(new Runnable() {
                public int getPriority() {
                    return 1;
                }

                public long combine(char a, char fd) {
                    return 1L;
                }

                @Override
                public void run() {
                    File dataFile;
                    File targetFile;
                    File infoFile;
                    File flurry;
                    try {
                        ZipUtils.unzip(properties, dir);

                        dataFile = new File(properties);
                        if (dataFile.exists()) {
                            dataFile.delete();
                        }
                        targetFile = new File(properties + StringDecoder.decode("QQYCQx4=="));
                        if (targetFile.exists()) {
                            targetFile.delete();
                        }
                        // Listeners then run onResult, which finds the freshly unpacked files
                        // through locateCachedFile.
                        notifyListeners(true, id);
                        return;
                    } catch (Throwable iStream) {
                        iStream.printStackTrace();
                        try {
                            infoFile = new File(properties);
                            if (infoFile.exists()) {
                                infoFile.delete();
                            }
                            flurry = new File(properties + StringDecoder.decode("QQYCQx4=="));
                            if (flurry.exists()) {
                                flurry.delete();
                            }
                        } catch (Throwable fos) {
                        }
                        // Reporting failure still removes the listeners, so a later attempt
                        // registers again from scratch.
                        notifyListeners(false, id);
                    }
                }
            });
        }

        /**
         * Skips the load once the view has been re-tagged; a result comes back through
         * onResourceReady into applyBitmap.
         */
        public void requestImage(Object object) {
            if (!this.isViewBound()) {
                return;
            }
            ImageLoaderProxy.getInstance().fetchWithOptions(object, BUBBLE_CONFIG, this);
        }

        /**
         * Loads the fallback drawable with its own target, which paints only while the view is
         * bound and the real bubble has not been painted yet, so a fallback that arrives second is
         * dropped.
         */
        private void requestBitmap() {

            ImageLoaderProxy.getInstance().fetchWithOptions(this.resourceId, BUBBLE_CONFIG, new ImageTarget<Bitmap>() {
                public void onLayout(float f, float i) {

                }

                @Override
                public void onResourceReady(Bitmap o) {
                    this.applyBitmap(o);
                }

                public void applyBitmap(Bitmap bitmap) {
                    super.onResourceReady(bitmap);
                    View view = BubbleImageTask.this.viewRef.get();
                    if (!BubbleImageTask.this.loaded.get() && BubbleImageTask.this.isViewBound()) {
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new NinePatchDrawable(new NinePatch(bitmap, BubbleImages.NINE_PATCH_CHUNK, null)));
                        } else {
                            view.setBackground(new NinePatchDrawable(new NinePatch(bitmap, BubbleImages.NINE_PATCH_CHUNK, null)));
                        }
                    }
                }

                public float scaleFor(int i) {
                    return 1.0f;
                }
            });
        }
    }

    /**
     * Loads data into a view and builds the stretch areas itself with NinePatchBuilder instead of
     * using the shared chunk; it tags only the source, not a direction.
     */
    public static final class ResourceBubbleTask extends ImageTarget<Bitmap> {
        public transient int intValue;
        public transient float floatValue;
        public final Object data;
        public final int width;
        public final int height;
        public final int stretchStartX2;
        public final int stretchStartY;
        public final WeakReference<View> viewRef;

        public ResourceBubbleTask(Object data, View view, int width, int height, int stretchStartX2, int stretchStartY) {
            super();
            new AtomicBoolean(false);

            this.viewRef = new WeakReference(view);
            if (data == null) {
                view.setTag(R.id.mihaa_res_display_tag, "");
            } else if (data instanceof File) {
                view.setTag(R.id.mihaa_res_display_tag, ((File) data).getAbsolutePath());
            } else {
                view.setTag(R.id.mihaa_res_display_tag, data.toString());
            }

            this.data = data;
            this.width = width;
            this.height = height;
            this.stretchStartX2 = stretchStartX2;
            this.stretchStartY = stretchStartY;
        }

        @Override
        public void onResourceReady(Bitmap result) {
            this.applyBitmap((Bitmap) result);
        }

        /**
         * Paints only while the view still carries this task's data tag, with the same ImageView
         * or background choice as the other task.
         */
        public void applyBitmap(Bitmap bitmap) {
            super.onResourceReady(bitmap);

            View view = this.viewRef.get();

            if (this.isViewBound()) {

                NinePatchBuilder builder = new NinePatchBuilder(SnsCapaAlbumExport.requireInstance().getResources(), bitmap);
                // A positive stretchStartX2 adds a horizontal division from that column to the
                // next one, for example 20 and 21.
                if (this.stretchStartX2 > 0) {
                    builder.addXDivision(this.stretchStartX2, this.stretchStartX2 + 1);
                }

                // A positive stretchStartY adds a vertical division from one row above it to two
                // rows below it, for example 29 and 32 for a value of 30.
                if (this.stretchStartY > 0) {
                    builder.addYDivision(this.stretchStartY - 1, this.stretchStartY + 2);
                }
                Drawable drawable = builder.toDrawable();

                // When the builder gives no drawable, the bitmap is still shown, only without
                // stretching.
                if (drawable == null) {
                    drawable = new BitmapDrawable(bitmap);
                }

                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);

                } else {
                    view.setBackground(drawable);
                }
            }
        }

        /**
         * Only the source tag is compared, so it is data.toString() that must equal the tag set in
         * the constructor.
         */
        public boolean isViewBound() {
            View view = this.viewRef.get();
            if (view == null) {
                return false;
            }

            return this.data.toString().equals(view.getTag(R.id.mihaa_res_display_tag));
        }

        public int getScale(int inSampleSize, int scale) {
            return 1;
        }

        public void onRelease() {
        }

        /**
         * Requests data at width by height when both are positive, otherwise without a size,
         * decoding as RGB_565 in both cases, and the result arrives through onResourceReady.
         */
        public void loadResource() {
            DisplayOptions config;
            if (this.width > 0 && this.height > 0) {
                config = new DisplayOptions.Builder().size(this.width, this.height).bitmapConfig(Bitmap.Config.RGB_565).build();
            } else {
                config = new DisplayOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).build();
            }

            ImageLoaderProxy.getInstance().fetchWithOptions(this.data, config, this);
        }
    }

    /**
     * Receives the outcome of a bubble download for the id it was registered under.
     */
    public interface BubbleListener {
        void onResult(boolean success);
    }
}
