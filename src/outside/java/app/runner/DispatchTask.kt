/*
 * Runs one of many unrelated jobs chosen by an integer code, so that a single Runnable type can be
 * posted to handlers or executors for each of them. The constructors set the code in taskId and
 * the object to act on in payload. run() casts payload to the type its code expects and acts on
 * it, so a code paired with the wrong kind of object fails with a ClassCastException when the task
 * runs, not when it is built. Most branches return after one step, but code 16 keeps draining a
 * task queue and code 24 blocks forever on a reference queue. The no-argument constructor selects
 * code 2 without a payload, so payload must be set to a Context before run() is called.
 */
package app.runner

import app.ad.gdt.GdtBiddingLoader
import app.ad.gdt.GdtInitHelper
import app.ad.ks.KsDrawLoader
import app.ad.ks.KsFullVideoLoader
import app.ad.ks.KsInterstitialLoader
import app.ad.ks.KsNativeLoader
import app.ad.ks.KsRewardVideoLoader
import app.ad.ks.KsSplashLoader
import app.anim.PivotAnimator
import app.cache.CacheDirProvider
import app.cleanup.ReferenceCleaner
import app.concurrent.ExecutorHolder
import app.concurrent.QueuedTask
import app.concurrent.TaskQueue
import app.core.CoreEntryManager
import app.crash.CrashContext
import app.executor.RunningFlag
import app.graphics.AnimatedDrawable
import app.log.AppLogger
import app.network.HttpUtils
import app.popup.PopupHolder
import app.reference.TrackedReference
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.k_2
import com.bytedance.adsdk.lottie.LottieAnimationView
import com.bytedance.adsdk.lottie.o_2
import com.bytedance.adsdk.lottie.s_2
import com.bytedance.adsdk.ugeno.viewpager.ViewPager
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.google.android.material.transition.MaterialFade
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject

public class DispatchTask : Runnable {

    /**
     * Selects the branch in run() and is fixed at construction; any value not matched below,
     * including negatives and values above 24, reaches the else branch, which expects a
     * RunningFlag.
     */
    @JvmField
    public val taskId: Int

    /**
     * The object the selected branch acts on; it is mutable and is read and cast afresh each time
     * run() executes, so a task can be pointed at a new object between runs.
     */
    @JvmField
    public var payload: Any? = null

    public constructor() {
        taskId = 2
    }

    public constructor(taskId: Int, owner: Any?, payload: Any?) {
        this.taskId = taskId
        this.payload = payload
    }

    /**
     * Keeps the same two fields as the three-argument form, with the payload given first and the
     * code second.
     */
    public constructor(payload: Any?, taskId: Int) {
        this.taskId = taskId
        this.payload = payload
    }

    override fun run() {
        when (taskId) {
            0 -> {
                val refreshLayout: SmartRefreshLayout = payload as SmartRefreshLayout
                // The call to h with 2000 and false is made only while d0 on the layout is null;
                // otherwise this task does nothing.
                if (refreshLayout.d0 == null) {
                    refreshLayout.h(2000, false)
                }
                return
            }
            1 -> {
                // 立即发送崩溃日志
                val jsonObject: JSONObject = payload as JSONObject
                CrashContext.monitor.ensureStarted()
                try {
                    // Tags the report with upload_scene set to direct; if put throws, the trace is
                    // printed and the report is still sent, just without the tag.
                    jsonObject.put("upload_scene", "direct")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                HttpUtils.post(
                    "https://apmplus.volces.com/apm/collect/crash",
                    jsonObject.toString(),
                    true
                )
                return
            }
            2 -> {
                // 检查网络状态后交给 CacheDirProvider
                val mContext: Context = payload as Context
                try {
                    val cacheDirProvider: CacheDirProvider = CacheDirProvider().apply {
                        context = mContext
                    }
                    // Starts as false so that every path that cannot confirm a network, whether
                    // the service is missing or a call throws, reports the network as unavailable.
                    var isNetworkAvailable = false
                    try {
                        val connectivityManager: ConnectivityManager? =
                            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        if (connectivityManager != null) {
                            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                            // Both a non-null active network and isAvailable are required; for
                            // example, an active network whose isAvailable is false still leaves
                            // the flag false.
                            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                                isNetworkAvailable = true
                            }
                        }
                    } catch (e: Exception) {
                        isNetworkAvailable = false
                    }
                    // The provider receives the result only here; if anything above throws, this
                    // call is skipped and the outer catch takes over.
                    cacheDirProvider.setNetworkAvailable(isNetworkAvailable)
                } catch (throwable: Throwable) {
                    CrashContext.context
                } finally {
                    // Being in finally, notifyInitDone runs on both the success path and the
                    // Throwable path, so the init signal is given however the network check ends.
                    CoreEntryManager.get(kotlin.collections.a_2.I()).notifyInitDone()
                }
                return
            }
            3 -> {
                val requestManager: k_2 = payload as k_2
                // Calls h on the object's c field, passing the payload object itself as the
                // argument.
                requestManager.c.h(requestManager)
                return
            }
            4 -> {
                val lottieAnimationView: LottieAnimationView = payload as LottieAnimationView
                LottieAnimationView.x(lottieAnimationView)
                LottieAnimationView.sx(lottieAnimationView)
                // When x is greater than sx, vl is called, the value of x is written as text into
                // M on the object returned by ox, and the view is redrawn before jk is called.
                if (LottieAnimationView.x(lottieAnimationView) > LottieAnimationView.sx(lottieAnimationView)) {
                    LottieAnimationView.vl(lottieAnimationView)
                    LottieAnimationView.ox(lottieAnimationView).M = "" + LottieAnimationView.x(lottieAnimationView)
                    lottieAnimationView.invalidate()
                    LottieAnimationView.jk(lottieAnimationView)
                } else {
                    // The frame is set from vb and a DispatchCallback with code 1 is registered
                    // through dk only when both vb and d are non-negative; a negative value in
                    // either skips all of that.
                    if (LottieAnimationView.vb(lottieAnimationView) >= 0 &&
                        LottieAnimationView.d(lottieAnimationView) >= 0
                    ) {
                        LottieAnimationView.vb(lottieAnimationView)
                        lottieAnimationView.dk()
                        lottieAnimationView.setFrame(LottieAnimationView.vb(lottieAnimationView))
                        lottieAnimationView.dk(DispatchCallback(this, 1))
                    } else {
                        LottieAnimationView.vb(lottieAnimationView)
                        LottieAnimationView.d(lottieAnimationView)
                    }
                    // p(...).dk is called only when fl is a non-empty string or za is non-null
                    // with positive length, and only if p returns a non-null object.
                    if (!TextUtils.isEmpty(LottieAnimationView.fl(lottieAnimationView)) ||
                        LottieAnimationView.za(lottieAnimationView) != null &&
                        LottieAnimationView.za(lottieAnimationView).length() > 0
                    ) {
                        if (LottieAnimationView.p(lottieAnimationView) != null) {
                            LottieAnimationView.p(lottieAnimationView).dk(
                                LottieAnimationView.fl(lottieAnimationView),
                                LottieAnimationView.za(lottieAnimationView)
                            )
                        }
                    }
                }
                return
            }
            5 -> {
                // 按结果通知成功或失败监听器
                val result = (payload as o_2).d
                // A task whose result has not been set yet does nothing, so no listener fires
                // before a result exists.
                if (result == null) return
                val value: Any? = result.a
                // A non-null value counts as success; otherwise the result's b is handed to the
                // failure listeners, and that throwable may itself be null.
                if (value != null) {
                    // 拷贝监听器列表后回调
                    val lottieTask = payload as o_2
                    synchronized(lottieTask) {
                        // The listeners are copied under the task's lock and the copy is iterated,
                        // so a listener that adds or removes listeners during its callback does
                        // not change the list being looped over.
                        val copy = ArrayList(lottieTask.a)
                        for (listener in copy) {
                            (listener as s_2).dk(value)
                        }
                    }
                } else {
                    val lottieTask = payload as o_2
                    val throwable: Throwable? = result.b
                    synchronized(lottieTask) {
                        val copy = ArrayList(lottieTask.b)
                        if (copy.isEmpty()) {
                            // With no failure listener registered, the error is only logged at
                            // warning level and is not rethrown.
                            AppLogger.warning("Lottie encountered an error but no failure listener was added:", throwable)
                        } else {
                            for (listener in copy) {
                                (listener as s_2).dk(throwable)
                            }
                        }
                    }
                }
                return
            }
            6 -> {
                // 空闲
                val viewPager: ViewPager = payload as ViewPager
                // The scroll state is set to 0 before t() is called, so t() runs with the pager
                // already in that state.
                viewPager.setScrollState(0)
                viewPager.t()
                return
            }
            7 -> {
                throw NullPointerException()
            }
            8 -> {
                (payload as KsNativeLoader).destroy()
                return
            }
            9 -> {
                (payload as KsDrawLoader).destroy()
                return
            }
            10 -> {
                (payload as KsSplashLoader).destroy()
                return
            }
            11 -> {
                val fullVideoLoader: KsFullVideoLoader = payload as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val ksFullScreenVideoAd: KsFullScreenVideoAd? = fullVideoLoader.fullScreenVideoAd
                // The interaction listener is cleared before the reference is dropped so the ad no
                // longer calls back into this loader; a second run finds null and does nothing.
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
                    fullVideoLoader.fullScreenVideoAd = null
                }
                return
            }
            12 -> {
                val interstitialLoader: KsInterstitialLoader = payload as KsInterstitialLoader
                val ksInterstitialAd: KsInterstitialAd? = interstitialLoader.interstitialAd
                // Same order as the full-screen case: detach the listener, then null the field,
                // with null meaning nothing is left to release.
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null)
                    interstitialLoader.interstitialAd = null
                }
                return
            }
            13 -> {
                val rewardVideoLoader: KsRewardVideoLoader = payload as KsRewardVideoLoader
                val ksRewardVideoAd: KsRewardVideoAd? = rewardVideoLoader.rewardVideoAd
                // Same order again for the reward ad: the listener is detached first and the field
                // nulled afterwards.
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null)
                    rewardVideoLoader.rewardVideoAd = null
                }
                return
            }
            14 -> {
                val initConfig = payload as MediationInitConfig
                GdtInitHelper.init(initConfig)
                return
            }
            15 -> {
                // 发送胜利通知
                val biddingLoader: GdtBiddingLoader = payload as GdtBiddingLoader
                // getCpm() is converted with toInt() before sending; for a fractional value such
                // as 12.9 that keeps only 12.
                biddingLoader.ad.sendWinNotification(biddingLoader.getCpm().toInt())
                return
            }
            16 -> {
                // 运行任务
                while (true) {
                    val executorHolder: ExecutorHolder = payload as ExecutorHolder
                    val task: QueuedTask = synchronized(executorHolder) {
                        executorHolder.nextTask()
                    } ?: return
                    val queue: TaskQueue = task.queue!!
                    val runner: ExecutorHolder = payload as ExecutorHolder
                    // The FINE check is made once per task; startNs stays -1 when logging is off
                    // and is read only when loggable is true.
                    val loggable: Boolean = ExecutorHolder.logger.isLoggable(Level.FINE)
                    val startNs: Long
                    if (loggable) {
                        startNs = System.nanoTime()
                        kotlin.collections.a_2.a(task, queue, "starting")
                    } else {
                        startNs = -1L
                    }
                    try {
                        ExecutorHolder.runTask(runner, task)
                    } catch (e: Throwable) {
                        try {
                            // 任务失败时把本 Runnable 重新交给线程池继续处理队列
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                kotlin.collections.a_2.a(
                                    task,
                                    queue,
                                    "failed a run in " + kotlin.collections.a_2.n(System.nanoTime() - startNs)
                                )
                            }
                        }
                    }
                    // Reached only when runTask returned normally; for example, with startNs at
                    // 1,000 and nanoTime() at 501,000, the logged duration is built from 500,000
                    // ns.
                    if (loggable) {
                        kotlin.collections.a_2.a(
                            task,
                            queue,
                            "finished run in " + kotlin.collections.a_2.n(System.nanoTime() - startNs)
                        )
                    }
                }
            }
            17 -> {
                val attachPopupView: AttachPopupView = payload as AttachPopupView
                attachPopupView.p()
                return
            }
            18 -> {
                val popupHolder: PopupHolder = payload as PopupHolder
                val basePopupView = popupHolder.popup as BasePopupView
                // Position, attach and bubble-attach popups are skipped, as is a full-screen popup
                // whose content view has transient state; every other popup slides back to
                // translationY 0 over 100 ms at a linear rate.
                if (!(basePopupView is PositionPopupView) &&
                    !(basePopupView is AttachPopupView) &&
                    !(basePopupView is BubbleAttachPopupView)
                ) {
                    if (!(basePopupView is FullScreenPopupView) ||
                        !basePopupView.getPopupContentView().hasTransientState()
                    ) {
                        basePopupView.getPopupContentView().animate()
                            .translationY(0f)
                            .setInterpolator(LinearInterpolator())
                            .setDuration(100L)
                            .start()
                    }
                }
                return
            }
            19 -> {
                val bubbleAttachPopupView: BubbleAttachPopupView = payload as BubbleAttachPopupView
                bubbleAttachPopupView.p()
                return
            }
            20 -> {
                val loadingPopupView: LoadingPopupView = payload as LoadingPopupView
                val hidden = loadingPopupView.v
                // The transition starts only when v is false, so with v true the three views below
                // switch without animation; beginDelayedTransition has to come before those
                // changes so it can record the starting layout.
                if (!hidden) {
                    val transitionSet = TransitionSet()
                        .setDuration(loadingPopupView.animationDuration.toLong())
                        .addTransition(MaterialFade())
                        .addTransition(ChangeBounds())
                    TransitionManager.beginDelayedTransition(loadingPopupView.q, transitionSet)
                }
                com.lxj.xpopup.util.b.n(loadingPopupView.s, false)
                com.lxj.xpopup.util.b.n(loadingPopupView.t, true)
                com.lxj.xpopup.util.b.n(loadingPopupView.u, false)
                return
            }
            21 -> {
                val drawable: AnimatedDrawable = payload as AnimatedDrawable
                drawable.invalidateSelf()
                return
            }
            22 -> {
                // 缩放中心设在底边中点
                val pivotAnimator: PivotAnimator = payload as PivotAnimator
                val view: View = pivotAnimator.view
                // Pivot goes to the middle of the bottom edge; a 200 by 80 view gets pivot (100,
                // 80), and because the division is done in float, a width of 201 gives 100.5.
                view.setPivotX(view.width / 2.0f)
                view.setPivotY(view.height.toFloat())
                return
            }
            23 -> {
                // 设置线程优先级
                Process.setThreadPriority(10)
                val runnable: Runnable = payload as Runnable
                runnable.run()
                return
            }
            24 -> {
                // 持续从引用队列取出已回收的引用并清理
                val cleaner: ReferenceCleaner = payload as ReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, so this thread never
                            // returns from run(); each dequeued reference is cast to
                            // TrackedReference and cleaned up in the order it arrives.
                            cleaner.cleanup((cleaner.queue as ReferenceQueue<*>).remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt is taken as handled (the flag is not set again), so the
                        // outer loop resumes waiting instead of failing at once in remove().
                    }
                }
            }
            else -> {
                (payload as RunningFlag).running = false
                // Any other code clears running on a RunningFlag payload and returns.
                return
            }
        }
    }
}
