/*
 * Turns a content or file Uri into a readable local path, and occasionally empties the temporary
 * directory it copies content into. getFilePath picks a branch by the Uri's authority and scheme:
 * the app's own provider, several document authorities, or plain schemes. It then hands the result
 * to copyUriToCache, which keeps a readable path or copies the stream into getTempDirectory under
 * a digest-based name. clearTemporaryFileDirData launches a lifecycle-scoped coroutine that
 * records the last clean time in SharedPrefsHolder and deletes the directory's files when enough
 * time has passed. Lookup failures are printed and swallowed.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import androidx.lifecycle.LifecycleOwnerKt;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import subarea.filepath.axis.repositry.BWABLWebViewViewControllerProtocol;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FilePathUtils {
    
    /**
     * Shared singleton; the static entry points route their instance calls through it.
     */
    public static final FilePathUtils instance = new FilePathUtils();
    /**
     * Preference key under which the last cleanup time is stored, in milliseconds from
     * System.currentTimeMillis.
     */
    public static final String cleanTimeKey = StringDecoder.decode("JDc+cSIuJDpxICUgJyMwMSZjKz02MX4xIDMnJSotN2YhOzgxaiI9JDklJj8i=");
    
    private FilePathUtils() {}

    public static final String getCleanTimeKey() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return cleanTimeKey;
    }

    
    /**
     * Starts the cleanup on the activity's lifecycle scope, so the work is tied to that lifecycle
     * and does not run on the caller's thread.
     */
    public static final void clearTemporaryFileDirData(final FragmentActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Errors of the cleanup task are ignored
        final class CoroutineErrorHandler extends ContextElement implements ErrorListener {

            public CoroutineErrorHandler(ErrorListener.Key key) {
                super(key);
            }

            @Override
            public void onError(CoroutineContext context, Throwable e) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        }

        @DebugMetadata(c = "subarea.filepath.axis.hodor.subcomment.VDTagViewUtils$clearTemporaryFileDirData$2", f = "VDTagViewUtils.kt", l = {}, m = "invokeSuspend")
        final class ClearTempFilesRoutine extends SuspendLambda implements Function2<Object, Object, Object> {

            // Arity 2 matches the two parameters of invoke: the coroutine scope and the
            // continuation.
            ClearTempFilesRoutine(Continuation<? super ClearTempFilesRoutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Builds a fresh routine for each start. The routine captures no state, so the
                // incoming result argument is not used.
                return (Continuation<Unit>) (Continuation) new ClearTempFilesRoutine((Continuation) continuation);
            }

            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return ((ClearTempFilesRoutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The suspended marker is fetched but not used, because the body below has no
                // suspension points.
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows if the coroutine was resumed with a failure, before any preference or
                // file work starts.
                ResultKt.throwOnFailure(result);
                
                final long currentTime = System.currentTimeMillis();
                // A missing key reads as 0, so on the first run the age check below passes for any
                // real clock value.
                final long lastCleanTime = SharedPrefsHolder.getInstance().getLong(getCleanTimeKey(), 0L);
                
                // Example: last clean at 1,000,000,000 ms and now at 1,864,000,001 ms gives
                // 864,000,001, so the cleanup runs. A difference of exactly 864,000,000 does not,
                // because the test is strict.
                if (currentTime - lastCleanTime > 864000000L) { // 10 дней
                    // The timestamp is written before anything is deleted, so a run that deletes
                    // nothing or fails part-way still postpones the next attempt by the full
                    // interval.
                    SharedPrefsHolder.getInstance().putLong(getCleanTimeKey(), System.currentTimeMillis());
                    
                    final File tempDir = FilePathUtils.instance.getTempDirectory();
                    // Files are deleted only when the directory holds more than ten entries; with
                    // ten or fewer, nothing is removed even though the timestamp was already
                    // updated. When it does run, every entry is attempted. File.delete fails
                    // quietly on non-empty subdirectories and leaves them in place.
                    if (tempDir != null && tempDir.exists() && tempDir.isDirectory() && tempDir.listFiles().length > 10) {
                        final File[] files = tempDir.listFiles();
                        if (files != null) {
                            final int length = files.length;
                            for (int i = 0; i < length; i++) {
                                files[i].delete();
                            }
                        }
                    }
                }
                
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object coroutineScope, Object continuation) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
            }
        }

        // The context combines the dispatcher from CoroutineDispatchers with a
        // CoroutineErrorHandler registered under ErrorListener.KEY. The routine starts immediately
        // in default start mode.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(activity), 
                CoroutineDispatchers.getDefault().plus(new CoroutineErrorHandler(ErrorListener.KEY)), kotlinx.coroutines.CoroutineStart.DEFAULT, 
                new ClearTempFilesRoutine(null));
    }

    
    /**
     * A null context or Uri returns an empty string before copyUriToCache is reached. Otherwise
     * filePath starts empty, and each branch may leave it empty, set it to null, or set a path. An
     * exception in any branch is printed, and whatever value was reached goes on to the copy step.
     */
    public static final String getFilePath(Context context, final Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (context == null || uri == null) {
            return "";
        }
        
        final FilePathUtils self = instance;
        String filePath = "";
        
        try {
            // The app's own provider authority is tested before the document check, so its Uris
            // are resolved through FileProvider reflection rather than by document id.
            if (self.isOwnProviderUri(context, uri)) {
                filePath = self.getFileProviderPath(context, uri);
            } 
            else if (DocumentsContract.isDocumentUri(context, uri)) {
                if (self.isExternalStorageDocument(uri)) {
                    // Document ids here are split on ':' into a type and the rest. Only the two
                    // recognised types map to a path under the external storage directory; any
                    // other type leaves filePath empty. An id with no colon makes parts.get(1)
                    // throw, which the outer catch turns into an empty result.
                    final String documentId = DocumentsContract.getDocumentId(uri);
                    Intrinsics.checkNotNull(documentId);
                    final List<String> parts = StringsKt.split(documentId, new String[]{":"}, false, 0);
                    final String type = parts.get(0);
                    
                    if (StringsKt.equals(StringDecoder.decode("HwAOQw8dDg==="), type, true)) {
                        filePath = Environment.getExternalStorageDirectory() + "/" + parts.get(1);
                    } 
                    else if (StringsKt.equals(StringDecoder.decode("Bx0KSw==="), type, true)) {
                        filePath = Environment.getExternalStorageDirectory() + "/" + parts.get(1);
                    }
                } 
                else if (self.isNumericIdDocument(uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    Intrinsics.checkNotNull(documentId);
                    
                    // When the id starts with this string, every match of it, treated as a regex,
                    // is removed, and the remainder is used directly as the path.
                    if (StringsKt.startsWith(documentId, StringDecoder.decode("HRMQFA==="), false)) {
                        Intrinsics.checkNotNull(documentId);
                        filePath = new Regex(StringDecoder.decode("HRMQFA===")).replace(documentId, "");
                    } 
                    else {
                        final String id;
                        Intrinsics.checkNotNull(documentId);
                        
                        final List<String> parts = StringsKt.split(documentId, new String[]{":"}, false, 0);
                        // An id such as x:123 yields 123, while a plain 123 is used whole. Either
                        // way it must parse as a long, or the NumberFormatException is caught
                        // outside and the path stays empty.
                        if (parts.size() == 2) {
                            id = parts.get(1);
                        } 
                        else {
                            id = documentId;
                        }
                        
                        final Uri contentUri = Uri.parse(StringDecoder.decode("DB0JWgsBA1QBTA0KER8DHQZKHUAHG0wPAAY5FQAFCUIBDhMd="));
                        Intrinsics.checkNotNull(id);
                        // The numeric id is appended to a fixed content Uri, and that row's column
                        // value is queried as the path.
                        final Uri downloadUri = ContentUris.withAppendedId(contentUri, Long.parseLong(id));
                        Intrinsics.checkNotNullExpressionValue(downloadUri, "withAppendedId(...)");
                        filePath = self.queryColumnValue(context, downloadUri, null, null);
                    }
                } 
                else if (self.isMediaDocument(uri)) {
                    final String documentId = DocumentsContract.getDocumentId(uri);
                    Intrinsics.checkNotNull(documentId);
                    
                    final List<String> parts = StringsKt.split(documentId, new String[]{":"}, false, 0);
                    final String type = parts.get(0);
                    Uri mediaUri = null;
                    
                    // Three fixed type strings select an external MediaStore collection, in which
                    // the id is looked up below.
                    if (Intrinsics.areEqual(StringDecoder.decode("Bh8GSQs=="), type)) {
                        mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } 
                    else if (Intrinsics.areEqual(StringDecoder.decode("GRsDSwE=="), type)) {
                        mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } 
                    else if (Intrinsics.areEqual(StringDecoder.decode("DgcDRwE=="), type)) {
                        mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } 
                    else {
                        // For other types, API 29 and later first query the media Uri directly,
                        // and API 26 and later then try the document Uri. If both give nothing,
                        // the Files collection is used for the id lookup below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            mediaUri = MediaStore.getMediaUri(context, uri);
                            filePath = self.queryColumnValue(context, mediaUri, null, null);
                        }
                        
                        if (TextUtils.isEmpty(filePath) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mediaUri = MediaStore.getDocumentUri(context, uri);
                            filePath = self.queryColumnValue(context, mediaUri, null, null);
                        }
                        
                        if (TextUtils.isEmpty(filePath)) {
                            mediaUri = MediaStore.Files.getContentUri(StringDecoder.decode("CgoTSxwBFgI=="));
                        }
                    }
                    
                    // Runs for the three known types, and for the fallback when the direct queries
                    // found nothing. parts.get(1) supplies the single selection argument, so an id
                    // without a colon throws and is caught.
                    if (TextUtils.isEmpty(filePath)) {
                        filePath = self.queryColumnValue(context, mediaUri, StringDecoder.decode("MBsDE1E=="), new String[]{parts.get(1)});
                    }
                }
            } 
            else if (StringsKt.equals(StringDecoder.decode("DB0JWgsBAw==="), uri.getScheme(), true)) {
                // Content Uris from one specific authority use their last path segment as the
                // path; every other content Uri queries the provider's column.
                filePath = self.usesLastPathSegment(uri) ? uri.getLastPathSegment() : self.queryColumnValue(context, uri, null, null);
            } 
            else if (StringsKt.equals(StringDecoder.decode("CRsLSw==="), uri.getScheme(), true)) {
                // For the remaining scheme match, the Uri's own path is used as is.
                filePath = uri.getPath();
            }
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
        
        // Runs for every non-null input, even after an exception, so an empty or unreadable result
        // can still produce a cached copy if the stream opens.
        return self.copyUriToCache(context, uri, filePath);
    }

    // Returns the path if it is a readable file, otherwise copies the content into the temp directory
    private final String copyUriToCache(Context context, Uri uri, String path) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            if (!TextUtils.isEmpty(path)) {
                final File file = new File(path == null ? "" : path);
                if (file.exists() && file.canRead()) {
                    return path;
                }
            }
            // The cache file name is a digest of the resolved path when it is not blank, and
            // otherwise of the full Uri string. The same source therefore maps to the same file
            // name, and a later copy overwrites the earlier one.
            final String cacheKey = !UserBadgeUtils.isBlank(path) ? path : uri.toString();
            final File cacheFile = new File(getTempDirectory(), FileUtils.digest(cacheKey));
            final InputStream input = context.getContentResolver().openInputStream(uri);
            final FileOutputStream output;
            try {
                output = new FileOutputStream(cacheFile);
            }
            catch (Throwable t) {
                // If the output stream cannot be created, the input is closed before rethrowing.
                // The outer catch then prints the error and the original path is returned.
                CloseableKt.closeFinally(input, t);
                throw t;
            }
            CacheUtils.copyStream(input, output);
            // On success the copy's absolute path is returned. On any failure, execution falls
            // through to returning the original path, which may be empty or null.
            return cacheFile.getAbsolutePath();
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Reads one fixed column from the first row of the query. A null Uri, an empty or null cursor,
     * a missing column, or any exception gives null. The cursor is closed on both the normal and
     * the failing path.
     */
    private final String queryColumnValue(Context context, Uri uri, String selection, String[] selectionArgs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (uri == null) {
            return null;
        }
        try {
            final String column = StringDecoder.decode("MBYGWg8==");
            final Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            String value = null;
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    value = cursor.getString(cursor.getColumnIndexOrThrow(column));
                }
            }
            catch (Throwable t) {
                CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            CloseableKt.closeFinally(cursor, null);
            return value;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Resolves the file through the path strategy of the matching FileProvider via reflection
    private final String getFileProviderPath(Context context, Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // Scans the providers of every installed package for the one whose authority equals
            // the Uri's, skipping packages whose providers array is null. The first authority
            // match ends the scan through the break, whether or not its class name matches
            // BWABLWebViewViewControllerProtocol, compared ignoring case.
            final List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(8);
            Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");
            final String providerClassName = BWABLWebViewViewControllerProtocol.class.getName();
            for (PackageInfo packageInfo : installedPackages) {
                final ProviderInfo[] providers = packageInfo.providers;
                if (providers != null) {
                    final Iterator iterator = ArrayIteratorKt.iterator(providers);
                    while (iterator.hasNext()) {
                        final ProviderInfo providerInfo = (ProviderInfo) iterator.next();
                        if (Intrinsics.areEqual(uri.getAuthority(), providerInfo.authority)) {
                            if (StringsKt.equals(providerInfo.name, providerClassName, true)) {
                                try {
                                    final Class<FileProvider> fileProviderClass = FileProvider.class;
                                    final String methodName = StringDecoder.decode("CBcTfg8bHz1aEQgRAxYW=");
                                    final Class intType = Integer.TYPE;
                                    // Reflectively obtains FileProvider's path strategy for this
                                    // authority, then asks the strategy for the File behind the
                                    // Uri. A null strategy, a non-File result or any reflection
                                    // error leads to null.
                                    final Object pathStrategy = ReflectUtils.invokeStaticMethod(fileProviderClass, methodName, new Class[]{Context.class, String.class, intType}, context, uri.getAuthority(), 0);
                                    if (pathStrategy != null) {
                                        final Class strategyClass = ReflectUtils.findClass(FileProvider.class.getName() + "$PathStrategy");
                                        Intrinsics.checkNotNull(strategyClass);
                                        final Object file = ReflectUtils.invokeMethod(strategyClass, pathStrategy, StringDecoder.decode("CBcTaAcDEihBETwXDw==="), new Class[]{Uri.class}, uri);
                                        if (file instanceof File) {
                                            return ((File) file).getAbsolutePath();
                                        }
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private final String getProviderAuthority(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The app's own provider authority is the package name joined with a fixed suffix by
        // ImageOptions.joinAuthority.
        return ImageOptions.joinAuthority(context.getPackageName(), StringDecoder.decode("QRQOQgtBBxxBFQABAwM=="));
    }

    private final boolean isNumericIdDocument(Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each of these authority predicates is an exact, case-sensitive comparison with one fixed
        // string, so a Uri with a null authority never matches.
        return Intrinsics.areEqual(StringDecoder.decode("DB0KAA8BExxBCg1LFgMABA5KCx0EQEoMHgsKHg4WFAAKABQbQwYHERU=="), uri.getAuthority());
    }

    private final boolean isExternalStorageDocument(Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Intrinsics.areEqual(StringDecoder.decode("DB0KAA8BExxBCg1LAwkbFxVADwMEGkERCAIDXwsdBFsDChkaXQ==="), uri.getAuthority());
    }

    private final boolean usesLastPathSegment(Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Intrinsics.areEqual(StringDecoder.decode("DB0KAAkAGAlCBkcECBUdHQ5KQA4HHl1NGQ0JBQABSU0BAQMLQBc=="), uri.getAuthority());
    }

    private final boolean isOwnProviderUri(Context context, Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Intrinsics.areEqual(getProviderAuthority(context), uri.getAuthority());
    }

    private final boolean isMediaDocument(Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Intrinsics.areEqual(StringDecoder.decode("DB0KAA8BExxBCg1LFgMABA5KCx0EQEMGDQwHXwsdBFsDChkaXQ==="), uri.getAuthority());
    }

    public final File getTempDirectory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The temp directory is a fixed relative name under CacheUtils.getBaseDir. It is created
        // with its parents when missing and returned whether or not mkdirs succeeded, so callers
        // may get a File that does not exist.
        final String basePath = CacheUtils.getBaseDir();
        final String formatString = StringDecoder.decodeWithKey("QB8ORg8OKE0fRVgRAxwfHRVPHBYoHUsPDAYSLgkbC0s==", CipherKeys.defaultKey);
        final String fullPath = ImageOptions.joinAuthority(basePath, formatString);
        
        final File tempDir = new File(fullPath);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir;
    }
    
}
