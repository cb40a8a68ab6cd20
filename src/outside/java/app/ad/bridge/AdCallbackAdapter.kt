/*
 * Adapts one object to many unrelated callback and helper interfaces, choosing its behaviour from
 * an integer role code and an untyped delegate that each method casts to the type it needs. Ad SDK
 * callbacks are turned into SparseArray messages and passed to a bridge's apply method.
 * Image-loading callbacks build loaders and fetchers, read bytes, or copy streams to files. Gson
 * callbacks forward to a Gson instance or create objects. Other members cache network files,
 * format picker labels, scale a zoom matrix and assemble and store a Java crash report. Any method
 * reached with a delegate of the wrong type fails on its cast, so the role code and the delegate
 * have to be set to match.
 */
package app.ad.bridge

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import callback.HolderCallback

import com.bumptech.glide.d_2
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.k_2
import com.bumptech.glide.load.data.o_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bytedance.adsdk.lottie.kt.v_2
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.bytedance.sdk.openadsdk.api.plugin.yp_2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonSerializationContext
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.bind.TreeTypeAdapter
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError

import coroutine.Awaitable

import crashcontext.CrashContextAssembly
import crashdata.CrashData
import crashdir.CrashPaths
import crashfilter.ThreadFilter
import crashio.CrashFiles
import crashstore.CrashStore
import crashsync.CrashSync

import format.ValueFormatter

import gdt.AdErrorWrapper
import gdt.ExpressAdHolder
import gdt.FullScreenAdHolder
import gdt.InterstitialAdHolder
import gdt.NativeAdHolder
import gdt.NativeAdItem
import gdt.NativeAdListItem
import gdt.NativeFeedHolder
import gdt.SplashAdHolder

import gesture.GestureHandler

import header.ByteReader

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Objects

import load.DataEncoder
import load.EncodeOptions

import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.ContextSource
import loader.LoaderCache
import loader.LoaderFactory
import loader.Loader
import loader.LocalUriLoader
import loader.MultiLoaderFactory
import loader.UriFetcherFactory

import mediation.GdtAdBridge
import mediation.ReportAdBridge
import mediation.RewardAdBridge

import org.json.JSONArray
import org.json.JSONObject

import photo.ImageZoomController

import picker.ItemFormatter
import picker.ItemLabels

import pool.ArrayBufferPool

import remote.UrlLoader

import text.StringUtils

import app.launch.CommonUtils

// One class serving many callback roles; [kind] selects the role and the type of [delegate].
class AdCallbackAdapter : LoaderFactory, AssetFetcherFactory, DataEncoder, UriFetcherFactory, Awaitable,
    ObjectConstructor<Any?>, JsonSerializationContext, JsonDeserializationContext, ValueFormatter, GestureHandler,
    NativeADUnifiedListener, UnifiedInterstitialMediaListener, UnifiedInterstitialADListener,
    NativeExpressMediaListener, NativeADEventListener, ADRewardListener, ItemFormatter, ByteReader {
    /**
     * Role code fixed at construction. Only some methods branch on it; the rest rely on the caller
     * having built the adapter with the delegate type they cast to.
     */
    val kind: Int
    /**
     * Untyped collaborator whose expected type depends on the method called: an InputStream for
     * the byte reader, an ad holder or bridge for ad callbacks, a Context for crash reporting, and
     * so on.
     */
    var delegate: Any? = null

    /**
     * Leaves delegate null, so any method that casts delegate will fail until a delegate is
     * assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Creates role 25 around a ContextSource, which is the delegate type cacheDir and
     * writeTempCacheFile cast to.
     */
    constructor(context: Context) {
        this.kind = 25
        this.delegate = ContextSource(context, 4)
    }

    /**
     * Role 5 gets a nested adapter of role 2 as delegate, the type build passes on to UrlLoader.
     * Any other role gets a LoaderCache created with 500L.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> delegate = AdCallbackAdapter(2)
            else -> delegate = LoaderCache(500L)
        }
    }

    private fun handleNativeAdError(error: AdError?) {
    }

    private fun handleFeedAdError(error: AdError?) {
    }

    private fun handleNativeStatusChange() {
    }

    private fun handleFeedStatusChange() {
    }

    /**
     * Builds fetcher variant 1 for the uri; delegate must be a ContentResolver.
     */
    override fun fetcherFor(uri: Uri): DataFetcher<*> {
        return o_2(1, uri, delegate as ContentResolver)
    }

    /**
     * Role 1 uses the delegate AssetManager with this adapter as its fetcher factory, and role 4
     * wraps this adapter as well. Every other role, such as the role-5 adapter built above,
     * requires delegate to be another AdCallbackAdapter.
     */
    override fun build(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            1 -> AssetLoader(delegate as AssetManager, this)
            4 -> LocalUriLoader(this)
            else -> UrlLoader(delegate as AdCallbackAdapter)
        }
    }

    /**
     * Reads two bytes big-endian. Kotlin evaluates the left operand first, so the first byte read
     * is the high byte. For example, bytes 0x01 then 0x02 give 0x0102 = 258.
     */
    override fun readUInt16(): Int {
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun readUInt8(): Short {
        // A -1 from the stream means no byte was available, and it becomes EndOfFileException
        // rather than a value, so callers never see -1 as data.
        val read = (delegate as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Returns how many bytes were actually skipped. Negative requests skip nothing, and the result
     * is smaller than total only when the stream ends first.
     */
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = delegate as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // skip() made no progress: read a single byte to detect the end of the stream
            if (stream.read() == -1) {
                break
            }
            // Reading one byte counts as one skipped byte. For example, with total = 3, a skip()
            // that returns 0 and a read that succeeds leaves remaining at 2, and the loop tries
            // skip() again.
            remaining -= 1L
        }
        // For example, if total is 10 and the stream ends after 4 bytes, remaining is 6 and the
        // method returns 4.
        return total - remaining
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        // Does not use delegate; builds fetcher variant k_2 for the given path with argument 1.
        return k_2(manager, path, 1)
    }

    /**
     * The three Gson context methods forward to the Gson instance of the TreeTypeAdapter held in
     * delegate.
     */
    override fun serialize(src: Any?): JsonElement {
        return (delegate as TreeTypeAdapter<*>).gson.toJsonTree(src)
    }

    override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement {
        return (delegate as TreeTypeAdapter<*>).gson.toJsonTree(src, typeOfSrc)
    }

    override fun <T : Any?> deserialize(json: JsonElement?, typeOfT: Type?): T {
        return (delegate as TreeTypeAdapter<*>).gson.fromJson(json, typeOfT)
    }

    /**
     * Copies the whole InputStream into file through a 64 KiB buffer borrowed from the
     * ArrayBufferPool in delegate. Returns true only when every byte was written and the stream
     * closed without IOException; on failure it returns false and whatever was already written
     * stays in the file.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = delegate as ArrayBufferPool
        val buffer = pool.obtain(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // The buffer goes back to the pool in every case, including failure, so the pool does
            // not lose arrays.
            pool.release(buffer)
        }
        return success
    }

    // Falls back to an empty string when the upstream await fails.
    override suspend fun await(): Any? {
        // delegate must be the coroutine wrapper; its f() result is returned unchanged on success.
        val upstream = delegate as rxhttp.wrapper.coroutines.a_2<*>
        return try {
            upstream.f()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Role 27 maps an Int index to a label from the ItemLabels delegate. Every other role passes
     * "0" to StringUtils.join for numbers below 10 and an empty prefix otherwise, so 7 is joined
     * as "0" and 7 while 12 is joined as "" and 12.
     */
    override fun format(value: Any?): String {
        return when (kind) {
            27 -> {
                val index = value as Int
                (delegate as ItemLabels).labelAt(index)
            }
            else -> {
                val number = value as Int
                StringUtils.join(if (number < 10) "0" else "", number)
            }
        }
    }

    /**
     * Role 7 makes an instance of the delegate Class without running any constructor. Every other
     * role treats delegate as an error message String and always throws JsonIOException.
     */
    override fun construct(): Any? {
        when (kind) {
            7 -> {
                val type = delegate as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    // Any allocation failure is wrapped in a RuntimeException that keeps the
                    // original as its cause.
                    throw RuntimeException(
                        "Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> throw JsonIOException(delegate as String)
        }
    }

    /**
     * Returns the lottie_network_cache directory under the location yp_2.yp gives for the delegate
     * context, creating it if needed.
     */
    fun cacheDir(): File {
        val source = delegate as ContextSource
        val file = File(yp_2.yp(source.context), "lottie_network_cache")
        // A plain file with the directory's name is deleted first, because otherwise mkdirs could
        // not create the directory.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, format: v_2): File {
        val fileName = cacheFileName(url, format, true)
        val file = File(cacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    /**
     * Builds a java_crash record for the given thread and throwable and writes it under the crash
     * root. delegate must be a Context. A time of 0 means the current time is used as crash_time,
     * while timestamp is always the time the report was built.
     */
    fun reportJavaCrash(time: Long, thread: Thread?, throwable: Throwable?) {
        val context = delegate as Context
        val crashTime = if (time == 0L) System.currentTimeMillis() else time
        val data = CrashData()
        data.put("isJava", 1)
        data.put("event_type", "java_crash")
        data.put("timestamp", System.currentTimeMillis())
        data.put("data", com.bumptech.glide.c.e(throwable))
        // Walk at most ~20 causes looking for an OutOfMemoryError
        var isOom = false
        if (throwable != null) {
            var cause: Throwable? = throwable
            var depth = 0
            // The OutOfMemoryError check runs before the depth limit, so the throwables at depths
            // 0 through 21, 22 in all, are examined. A cause getter that throws ends the walk with
            // isOom still false.
            while (cause != null) {
                if (cause is OutOfMemoryError) {
                    isOom = true
                    break
                }
                if (depth > 20) {
                    break
                }
                depth++
                cause = try {
                    cause.cause
                } catch (e: Throwable) {
                    break
                }
            }
        }
        data.put("isOOM", isOom)
        data.put("crash_time", crashTime)
        data.put("process_name", d_2.t())
        // The report is marked remote_process when the value from d_2.t() contains ":", or when it
        // is null or matches neither the package name nor the application's process name.
        val processName = d_2.t()
        if (processName != null && processName.contains(":")
            || (processName == null || processName != context.packageName)
            && (processName == null || processName != context.applicationInfo.processName)
        ) {
            data.put("remote_process", 1)
        }
        val json = data.json
        // Failures in these extra enrichment calls are swallowed, so the report still gets written
        // without that data.
        try {
            d_2.k(json)
            val activityManager = context.getSystemService("activity") as ActivityManager?
            if (activityManager != null) {
                d_2.z(json, activityManager)
            }
            d_2.l(json, activityManager)
        } catch (e: Throwable) {
        }
        val threadName: String? = thread?.name
        if (threadName != null) {
            data.put("crash_thread_name", threadName)
        }
        var stacks: JSONObject?
        try {
            val allStackTraces = Thread.getAllStackTraces()
            stacks = JSONObject()
            if (allStackTraces != null) {
                stacks.put("thread_all_count", allStackTraces.size)
                val threads = JSONArray()
                threadLoop@ for ((key, value) in allStackTraces) {
                    val threadInfo = JSONObject()
                    val name = key.name
                    val ignored = ThreadFilter.IGNORED_THREADS
                    // A thread is skipped if its name is in IGNORED_THREADS exactly or starts with
                    // any entry there. The labelled continue is needed to leave the inner prefix
                    // loop and move to the next thread.
                    if (ignored.contains(name)) {
                        continue
                    }
                    for (prefix in ignored) {
                        if (!TextUtils.isEmpty(name) && name.startsWith(prefix as String)) {
                            continue@threadLoop
                        }
                    }
                    // The crashing thread itself is left out, matched by equal name, or by a name
                    // that starts or ends with its name.
                    if (threadName != null && (threadName == name || name.startsWith(threadName) || name.endsWith(threadName))) {
                        continue
                    }
                    threadInfo.put("thread_name", key.name + "(" + key.id + ")")
                    if (value != null) {
                        val frames = JSONArray()
                        for (element in value) {
                            frames.put(element.className + "." + element.methodName + "(" + element.lineNumber + ")")
                        }
                        threadInfo.put("thread_stack", frames)
                        // A thread whose stack trace is empty is dropped from the list. A thread
                        // with no stack array is still listed, just without thread_stack.
                        if (frames.length() <= 0) {
                            continue
                        }
                    }
                    threads.put(threadInfo)
                }
                stacks.put("thread_stacks", threads)
            } else {
                stacks = null
            }
        } catch (e: Throwable) {
            // Any error while collecting stacks stores null for all_thread_stacks instead of a
            // partial list.
            stacks = null
        }
        data.put("all_thread_stacks", stacks)
        CrashFiles.recordCrash(delegate as Context, "java", Thread.currentThread().name)
        // The crash is already recorded by CrashFiles before this check, so an uninitialised
        // CrashContextAssembly throws only after that side effect.
        if (CrashContextAssembly.instance == null) {
            throw IllegalArgumentException("CrashContextAssembly not init")
        }
        val assembled = CrashContextAssembly.instance.assemble(com.bytedance.dk.yp.v_2.JAVA, data)
        val store = CrashStore.getInstance()
        val assembledJson = assembled.json
        // The file is written only when the assembled JSON has at least one key. System.nanoTime
        // keeps file names distinct between reports, and write errors are swallowed.
        if (assembledJson != null && assembledJson.length() > 0) {
            try {
                CrashSync.instance.prepare()
                val storeContext = store.context
                CrashFiles.writeJson(
                    File(CrashPaths.rootDir(storeContext), "CrashLogJava"),
                    "java_" + System.nanoTime().toString() + ".npth",
                    assembledJson
                )
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Scaling up is allowed only while the current scale is below maxScale, and scaling down
     * always applies. For example, at scale 3 with maxScale 3, a factor of 1.1 is ignored while
     * 0.9 is applied.
     */
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val zoom = delegate as ImageZoomController
        if (zoom.getScale() < zoom.maxScale || scaleFactor < 1.0f) {
            zoom.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            zoom.applyMatrix()
        }
    }

    /**
     * Creates the FullScreenAdHolder once, on the first receive, and stores it on the holder. The
     * exposure, click, close, open and leave callbacks read holder.fullScreenAd and do nothing
     * until it exists, so this callback has to come first for them to report.
     */
    override fun onADReceive() {
        com.bumptech.glide.c.a()
        val holder = delegate as InterstitialAdHolder
        if (holder.bridge != null) {
            if (holder.fullScreenAd == null) {
                val interstitialAd: UnifiedInterstitialAD? = holder.interstitialAd
                val fullScreenAdHolder = FullScreenAdHolder()
                fullScreenAdHolder.interstitialAd = interstitialAd
                holder.fullScreenAd = fullScreenAdHolder
            }
            val sparseArray = SparseArray<Any?>()
            sparseArray.put(-99999987, 60008)
            sparseArray.put(-99999985, null)
            // The newly created or existing full-screen holder travels as the payload, under the
            // same keys as the other messages.
            sparseArray.put(50005, holder.fullScreenAd)
            holder.bridge?.apply(sparseArray)
        }
    }

    override fun onADStatusChanged() {
    }

    /**
     * Role 13 hands the error to NativeAdHolder.dispatchError. Role 14 and every other role send
     * the same failure message, with the error wrapped in AdErrorWrapper, to the feed or
     * interstitial holder's bridge; nothing is sent when that bridge is null.
     */
    override fun onNoAD(error: AdError?) {
        val sparseArray: SparseArray<Any?>
        when (this.kind) {
            13 -> {
                Objects.toString(error)
                com.bumptech.glide.c.a()
                NativeAdHolder.dispatchError(delegate as NativeAdHolder, error)
            }
            14 -> {
                Objects.toString(error)
                com.bumptech.glide.c.a()
                val holder = delegate as NativeFeedHolder
                if (holder.bridge != null) {
                    sparseArray = SparseArray<Any?>()
                    sparseArray.put(-99999987, 60001)
                    sparseArray.put(-99999985, null)
                    sparseArray.put(50006, AdErrorWrapper(error))
                    holder.bridge?.apply(sparseArray)
                }
            }
            else -> {
                Objects.toString(error)
                com.bumptech.glide.c.a()
                val holder = delegate as InterstitialAdHolder
                if (holder.bridge != null) {
                    sparseArray = SparseArray<Any?>()
                    sparseArray.put(-99999987, 60001)
                    sparseArray.put(-99999985, null)
                    sparseArray.put(50006, AdErrorWrapper(error))
                    holder.bridge?.apply(sparseArray)
                }
            }
        }
    }

    override fun onADExposure() {
        com.bumptech.glide.c.a()
        val fullScreenAd = (delegate as InterstitialAdHolder).fullScreenAd
        if (fullScreenAd != null && fullScreenAd.bridge != null) {
            val sparseArray = SparseArray<Any?>()
            CommonUtils.putEvent(60009, sparseArray, -99999987, -99999985, Void::class.java)
            fullScreenAd.bridge?.apply(sparseArray)
        }
    }

    /**
     * Role 16 reports the click through the interstitial's full-screen holder, and role 18
     * notifies a ReportAdBridge. Any other role sends code 1009 to a GdtAdBridge's mGMAd, and is
     * skipped when mGMAd is null.
     */
    override fun onADClicked() {
        val sparseArray: SparseArray<Any?>
        when (this.kind) {
            16 -> {
                com.bumptech.glide.c.a()
                val fullScreenAd = (delegate as InterstitialAdHolder).fullScreenAd
                if (fullScreenAd != null && fullScreenAd.bridge != null) {
                    sparseArray = SparseArray<Any?>()
                    CommonUtils.putEvent(60004, sparseArray, -99999987, -99999985, Void::class.java)
                    fullScreenAd.bridge?.apply(sparseArray)
                }
            }
            18 -> (delegate as ReportAdBridge).notifyOnClickAd()
            else -> {
                val bridge: MediationBaseAdBridge = delegate as GdtAdBridge
                if (bridge.mGMAd != null) {
                    sparseArray = SparseArray<Any?>()
                    CommonUtils.putEvent(1009, sparseArray, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(sparseArray)
                }
            }
        }
    }

    /**
     * Role 18 notifies the ReportAdBridge. Every other role sends code 1008 through the
     * GdtAdBridge's mGMAd when it is set.
     */
    override fun onADExposed() {
        when (this.kind) {
            18 -> (delegate as ReportAdBridge).notifyOnShowAd()
            else -> {
                val bridge: MediationBaseAdBridge = delegate as GdtAdBridge
                if (bridge.mGMAd != null) {
                    val sparseArray = SparseArray<Any?>()
                    CommonUtils.putEvent(1008, sparseArray, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(sparseArray)
                }
            }
        }
    }

    override fun onADLeftApplication() {
        com.bumptech.glide.c.a()
        val fullScreenAd = (delegate as InterstitialAdHolder).fullScreenAd
        if (fullScreenAd != null && fullScreenAd.bridge != null) {
            val sparseArray = SparseArray<Any?>()
            CommonUtils.putEvent(60012, sparseArray, -99999987, -99999985, Void::class.java)
            fullScreenAd.bridge?.apply(sparseArray)
        }
    }

    override fun onADClosed() {
        com.bumptech.glide.c.a()
        val fullScreenAd = (delegate as InterstitialAdHolder).fullScreenAd
        if (fullScreenAd != null && fullScreenAd.bridge != null) {
            val sparseArray = SparseArray<Any?>()
            CommonUtils.putEvent(60006, sparseArray, -99999987, -99999985, Void::class.java)
            fullScreenAd.bridge?.apply(sparseArray)
        }
    }

    override fun onADError(error: AdError?) {
    }

    override fun onVideoCached() {
    }

    override fun onADOpened() {
        com.bumptech.glide.c.a()
        val fullScreenAd = (delegate as InterstitialAdHolder).fullScreenAd
        if (fullScreenAd != null && fullScreenAd.bridge != null) {
            val sparseArray = SparseArray<Any?>()
            CommonUtils.putEvent(60011, sparseArray, -99999987, -99999985, Void::class.java)
            fullScreenAd.bridge?.apply(sparseArray)
        }
    }

    override fun onVideoInit() {
    }

    override fun onVideoLoading() {
    }

    override fun onVideoReady(videoDuration: Long) {
    }

    override fun onVideoPageOpen() {
    }

    override fun onVideoPageClose() {
    }

    /**
     * Here delegate must be a SplashAdHolder; its bridge gets the completion code only when the
     * bridge is set.
     */
    override fun onVideoComplete() {
        com.bumptech.glide.c.a()
        val holder = delegate as SplashAdHolder
        if (holder.bridge != null) {
            val sparseArray = SparseArray<Any?>()
            CommonUtils.putEvent(60005, sparseArray, -99999987, -99999985, Void::class.java)
            holder.bridge?.apply(sparseArray)
        }
    }

    override fun onVideoError(error: AdError?) {
        Objects.toString(error)
        com.bumptech.glide.c.a()
        val holder = delegate as SplashAdHolder
        if (holder.bridge != null) {
            val sparseArray = SparseArray<Any?>()
            // Unlike the onNoAD messages, this error message puts Void::class.java rather than
            // null under -99999985, next to the wrapped error.
            sparseArray.put(-99999987, 60010)
            sparseArray.put(-99999985, Void::class.java)
            sparseArray.put(50006, AdErrorWrapper(error))
            holder.bridge?.apply(sparseArray)
        }
    }

    override fun onVideoStart() {
    }

    override fun onVideoPause() {
    }

    override fun onRenderSuccess() {
    }

    override fun onRenderFail() {
    }

    /**
     * The reward message adds a true flag plus the bridge's rewardAmount and rewardName to the
     * 1018 event; nothing is sent when mGMAd is null.
     */
    override fun onReward(map: Map<String, Any>?) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")
        val bridge: MediationBaseAdBridge = delegate as RewardAdBridge
        if (bridge.mGMAd != null) {
            val sparseArray = SparseArray<Any?>()
            CommonUtils.putEvent(1018, sparseArray, -99999987, -99999985, Void::class.java)
            sparseArray.put(8017, true)
            sparseArray.put(8018, bridge.rewardAmount)
            sparseArray.put(8019, bridge.rewardName)
            bridge.mGMAd.apply(sparseArray)
        }
    }

    override fun onVideoInit(adView: NativeExpressADView?) {
    }

    override fun onVideoLoading(adView: NativeExpressADView?) {
    }

    override fun onVideoCached(adView: NativeExpressADView?) {
    }

    /**
     * Express-view video errors and completions send the same codes as the splash versions, but to
     * an ExpressAdHolder's bridge.
     */
    override fun onVideoError(adView: NativeExpressADView?, error: AdError?) {
        val sparseArray: SparseArray<Any?>
        Objects.toString(adView)
        Objects.toString(error)
        com.bumptech.glide.c.a()
        val holder = delegate as ExpressAdHolder
        if (holder.bridge != null) {
            sparseArray = SparseArray<Any?>()
            sparseArray.put(-99999987, 60010)
            sparseArray.put(-99999985, Void::class.java)
            sparseArray.put(50006, AdErrorWrapper(error))
            holder.bridge?.apply(sparseArray)
        }
    }

    override fun onVideoStart(adView: NativeExpressADView?) {
    }

    override fun onVideoComplete(adView: NativeExpressADView?) {
        val sparseArray: SparseArray<Any?>
        Objects.toString(adView)
        com.bumptech.glide.c.a()
        val holder = delegate as ExpressAdHolder
        if (holder.bridge != null) {
            sparseArray = SparseArray<Any?>()
            CommonUtils.putEvent(60005, sparseArray, -99999987, -99999985, Void::class.java)
            holder.bridge?.apply(sparseArray)
        }
    }

    override fun onVideoPause(adView: NativeExpressADView?) {
    }

    override fun onVideoPageOpen(adView: NativeExpressADView?) {
    }

    override fun onVideoPageClose(adView: NativeExpressADView?) {
    }

    override fun onVideoReady(adView: NativeExpressADView?, videoDuration: Long) {
    }

    /**
     * Role 13 wraps only the first ad and sends nothing for a null or empty list. Every other role
     * wraps each ad in its own NativeAdListItem and sends the list even when it is empty, as long
     * as the list is not null.
     */
    override fun onADLoaded(list: List<NativeUnifiedADData>?) {
        val sparseArray: SparseArray<Any?>
        Objects.toString(list)
        when (this.kind) {
            13 -> {
                list?.size
                com.bumptech.glide.c.a()
                val holder = delegate as NativeAdHolder
                if (holder.bridge != null && list != null && list.size > 0) {
                    sparseArray = SparseArray<Any?>()
                    sparseArray.put(-99999987, 60000)
                    sparseArray.put(-99999985, null)
                    val nativeUnifiedADData = list[0]
                    val item = NativeAdItem()
                    item.released = false
                    // Each wrapped item gets its own HolderCallback pointing back at it, with
                    // variant 9 for single items and 10 for list items, and starts with released
                    // set to false.
                    item.callback = HolderCallback(item, 9)
                    item.adData = nativeUnifiedADData
                    sparseArray.put(50005, item)
                    holder.bridge?.apply(sparseArray)
                }
            }
            else -> {
                list?.size
                com.bumptech.glide.c.a()
                val holder = delegate as NativeFeedHolder
                if (holder.bridge != null && list != null) {
                    sparseArray = SparseArray<Any?>()
                    sparseArray.put(-99999987, 60000)
                    sparseArray.put(-99999985, null)
                    val arrayList = ArrayList<NativeAdListItem>(list.size)
                    for (nativeUnifiedADData in list) {
                        val item = NativeAdListItem()
                        item.released = false
                        item.callback = HolderCallback(item, 10)
                        item.adData = nativeUnifiedADData
                        arrayList.add(item)
                    }
                    sparseArray.put(50015, arrayList)
                    holder.bridge?.apply(sparseArray)
                }
            }
        }
    }

    /**
     * Only role 12 appends its delegate, which must then be a SupportRequestManagerFragment.
     */
    override fun toString(): String {
        return when (kind) {
            12 -> super.toString() + "{fragment=" + (delegate as SupportRequestManagerFragment) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun cacheFileName(url: String, format: v_2, temp: Boolean): String {
            val builder = StringBuilder("lottie_cache_").append(url.replace(Regex("\\W+"), ""))
            val extension = format.a
            return builder.append(if (temp) ".temp" + extension else extension).toString()
        }
    }
}
