/*
 * Glide app module that sets Glide's cache sizes, default decode format and log level, and routes
 * URL loads through an OkHttp client. Glide runs applyOptions while building its instance and
 * registerComponents after that. Manifest parsing is turned off, so modules declared in the
 * manifest are not loaded.
 */
package subarea.filepath.frames.envolope.lbus;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.StringDecoder;
import unnamed.DownloadProgressManager;
import unnamed.Logger2;

/**
 * The annotation lets Glide's annotation processor find this module and generate the code that
 * applies it.
 */
@GlideModule
public class T1ScanDetailsController extends AppGlideModule {

    public transient int retryCount;
    public transient float scaleFactor;

    public float getScaleRatio(int width, int height) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * Memory cache is 100*1024*1024 = 104,857,600 bytes and disk cache 300*1024*1024 = 314,572,800
     * bytes in the app's internal cache folder. PREFER_RGB_565 stores 2 bytes per pixel against 4
     * for ARGB_8888, so a 1000x1000 image takes 2,000,000 bytes rather than 4,000,000. Log.ERROR
     * limits Glide's logging to errors.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 优化内存缓存
        builder.setMemoryCache(new LruResourceCache(100 * 1024 * 1024)); // 100MB
        
        // 优化磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 300 * 1024 * 1024)); // 300MB
        
        // 设置默认请求选项
        builder.setDefaultRequestOptions(
                new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565) // 使用RGB_565格式减少内存使用
        );
        
        // 设置日志级别
        builder.setLogLevel(Log.ERROR);

        // Logs two strings that StringDecoder.decode builds at runtime, after all builder options
        // are set.
        Logger2.infoAsync(StringDecoder.decode("IhsPTw8oGwdKBioKCBcGFSpBChobCw==="), StringDecoder.decode("DgIXQhcgBxpHDAcWRg==="));
    }

    public void onConfigDone() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returning false makes Glide skip GlideModule entries in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    /**
     * Replaces Glide's default GlideUrl to InputStream loader, so every URL load uses the OkHttp
     * client from DownloadProgressManager.getClient().
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 替换为OkHttp实现
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(DownloadProgressManager.getClient()));
    }
}
