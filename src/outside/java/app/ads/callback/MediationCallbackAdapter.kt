/*
 * Routes unrelated callbacks through one class whose behaviour is picked by the integer `type` and
 * the untyped `target` given at construction. Each method casts `target` to the collaborator its
 * path needs: a SmartRefreshLayout for refresh states and offsets, a Resources, Context or
 * ContentResolver for the loader methods, an Array<Type> for decoding encrypted HTTP responses, a
 * number or time-wheel formatter, a Type for the Gson EnumSet constructor, or ad objects whose
 * callbacks receive SparseArray event messages. The constructors set `target` and `type` together,
 * so a method whose cast does not match the stored target throws ClassCastException. Each instance
 * holds only these two values; the companion keeps one volatile INSTANCE slot.
 */
package app.ads.callback

import ads.AdErrorWrapper
import ads.FeedVideoAd
import ads.NativeAdItem
import ads.NativeAdLoader
import ads.NativeVideoAd
import ads.RewardVideoAd

import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.g_2
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.e
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import com.daldero.library.net.entity.base.ApiEncryptResponse

import compat.OkHttpInfo

import convert.BodyConverter

import device.DeviceInfoProvider
import device.DeviceStore

import formatter.ItemFormatter

import gsonconvert.GsonBodyConverter

import http.BodyCheck

import httpclient.HttpSettings
import httpclient.LogPrinter

import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import loader.CacheStore
import loader.CachedLoader
import loader.ContextLoader
import loader.ImageDataFetcher
import loader.LoaderRegistry
import loader.ModelLoader
import loader.ResourceFetcher
import loader.ResourceIdLoader
import loader.ResourceLoader

import mediation.InitAdapter
import mediation.NativeAdProxy
import mediation.NativeAdapter

import network.EncryptedData
import network.HttpLogger
import network.RequestStart

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import picker.NumberTextProvider

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

import spinner.SpinnerMode

import text.NumberFormatter

import threads.WorkerThreadFactory

import timepicker.TimeFormatterHolder

import typeutil.NestedParameterizedType

import util.SparseArrays

/**
 * `type` is fixed for the life of the instance. Types 9, 10 and 12 make the video callbacks
 * forward to NativeVideoAd, FeedVideoAd and NativeAdItem targets. Any other type makes the
 * clicked, init, loaded, loading, ready, start and stop callbacks log through a NativeAdapter
 * target, and makes the completed, error, pause and resume callbacks do nothing.
 */
class MediationCallbackAdapter(target: Any?, val `type`: Int) : ModelLoader, ResourceLoader,
    ObjectConstructor<Any>, NativeADMediaListener,
    ADRewardListener,
    NativeADUnifiedListener,
    NativeADEventListener, GDTAppDialogClickListener,
    ItemFormatter {
  /**
   * Declared without an initializer and assigned in the init block at the end of the class, before
   * any secondary constructor body runs. For example, the WorkerThreadFactory constructor stores a
   * ThreadPoolExecutor under type 17, built with zero core threads, an Int.MAX_VALUE maximum, a
   * 60-second keep-alive and a SynchronousQueue hand-off.
   */
  var target: Any?

  constructor(factory: WorkerThreadFactory) : this(
      ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
          SynchronousQueue<Runnable>(), factory), 17) {}

  /**
   * Copies builder.a into a new HashMap and wraps it as unmodifiable under type 7, so later
   * changes to builder.a are not seen through this target.
   */
  constructor(builder: g_2) : this(Collections.unmodifiableMap(HashMap(builder.a)), 7) {}

  /**
   * Stores an AppContextStore built from the context, under type 0.
   */
  constructor(context: Context) : this(
      AppContextStore(context), 0) {}

  /**
   * Wraps the single Type in a one-element array under type 21; convertResponse casts target to
   * Array<Type> and decodes encryptData with element 0.
   */
  constructor(type: Type) : this(arrayOf<Type>(type), 21) {}

  /**
   * The kind doubles as the type. Kind 2 gets an empty HashMap, kind 19 a null target, and any
   * other kind a CacheStore(7); kind 1 therefore gives the CacheStore that build's type-1 branch
   * casts to.
   */
  constructor(kind: Int) : this(when (kind) {
    2 -> HashMap<Any?, Any?>()
    19 -> null
    else -> CacheStore(7)
  }, kind)

  private fun resetQ() {
  }

  private fun resetR() {
  }

  private fun resetS() {
  }

  private fun resetT() {
  }

  private fun resetU() {
  }

  private fun resetV() {
  }

  private fun resetW() {
  }

  private fun resetX() {
  }

  private fun resetY() {
  }

  private fun resetZ() {
  }

  private fun resetAnimatorA() {
  }

  private fun resetAnimatorI() {
  }

  private fun setStateN(state: Int) {
  }

  private fun setStateO(state: Int) {
  }

  private fun setStateP(state: Int) {
  }

  private fun onAdErrorInternal(adError: AdError?) {
  }

  private fun clearPendingK() {
  }

  private fun clearPendingL() {
  }

  private fun clearPendingM() {
  }

  /**
   * Creates the Paint lazily, only when a nonzero colour is asked for and none exists yet. The
   * colour then goes to E0 for the v0 component or F0 for the w0 component. A component matching
   * neither leaves both untouched, though a Paint may already have been created. onOffsetChanged
   * treats nonzero E0 or F0 as a reason to invalidate.
   */
  fun moveComponent(simpleComponent: SimpleComponent, backgroundColor: Int) {
    val smartRefreshLayout = target as SmartRefreshLayout

    if (smartRefreshLayout.y0 == null && backgroundColor != 0) {
      smartRefreshLayout.y0 = Paint()
    }

    if (simpleComponent == smartRefreshLayout.v0) {
      smartRefreshLayout.E0 = backgroundColor
      return
    }

    if (simpleComponent == smartRefreshLayout.w0) {
      smartRefreshLayout.F0 = backgroundColor
    }
  }

  /**
   * Most branches share one rule: move the layout to the target state with n when the guard holds,
   * otherwise record it with setViceState. Header-side guards test B0.e and k(B). Footer-side
   * guards test k(C), and some of them also refuse when T, H and U are all true. Ordinal 8 and any
   * ordinal above 12 skip the when and reach n(refreshState) directly.
   */
  fun applyRefreshState(refreshState: RefreshState) {
    val ordinal = refreshState.ordinal
    val smartRefreshLayout = target as SmartRefreshLayout

    when (ordinal) {
      0 -> {
        val currentState = smartRefreshLayout.B0
        val targetState = RefreshState.h

        // If B0 is already h and b_3 is 0, neither branch acts and the call changes nothing.
        if (currentState !== targetState && smartRefreshLayout.b_3 == 0) {
          smartRefreshLayout.n(targetState)
        } else {
          // A nonzero offset is animated back to 0 instead of changing state. For example, b_3 =
          // 120 starts animateToOffset(0).
          val offset = smartRefreshLayout.b_3

          if (offset != 0) {
            animateToOffset(0)
          }
        }

        return
      }
      1 -> {
        val currentState = smartRefreshLayout.B0
        val targetState = RefreshState.i

        if (!currentState.e && smartRefreshLayout.k(smartRefreshLayout.B)) {
          smartRefreshLayout.n(targetState)
          return
        }

        smartRefreshLayout.setViceState(targetState)
        return
      }
      2 -> {
        val targetState = RefreshState.j

        if (smartRefreshLayout.k(smartRefreshLayout.C)) {
          val currentState = smartRefreshLayout.B0

          // Both e and f on the current state must be false, and at least one of T, H or U must be
          // false, before the state changes; otherwise h is only recorded as the vice state.
          if (!currentState.e && !currentState.f && (!smartRefreshLayout.T || !smartRefreshLayout.H ||
                  !smartRefreshLayout.U)) {
            smartRefreshLayout.n(targetState)
            return
          }
        }

        smartRefreshLayout.setViceState(targetState)
        return
      }
      3 -> {
        val currentState = smartRefreshLayout.B0
        val targetState = RefreshState.k

        if (!currentState.e && smartRefreshLayout.k(smartRefreshLayout.B)) {
          // After committing k, the call re-enters with RefreshState.h, so the layout passes
          // through k and then gets the same handling as h in the same call.
          smartRefreshLayout.n(targetState)
          applyRefreshState(RefreshState.h)
        } else {
          smartRefreshLayout.setViceState(targetState)
        }

        return
      }
      4 -> {
        val targetState = RefreshState.l

        if (smartRefreshLayout.k(smartRefreshLayout.C) && !smartRefreshLayout.B0.e && (!smartRefreshLayout.T || !smartRefreshLayout.H ||
                !smartRefreshLayout.U)) {
          smartRefreshLayout.n(targetState)
          // Mirrors the ordinal-3 branch on the footer side: commit l, then re-enter with h. If
          // the guard fails, only the vice state is set.
          applyRefreshState(RefreshState.h)
        } else {
          smartRefreshLayout.setViceState(targetState)
        }

        return
      }
      5 -> {
        val currentState = smartRefreshLayout.B0
        val targetState = RefreshState.m

        if (!currentState.e && smartRefreshLayout.k(smartRefreshLayout.B)) {
          smartRefreshLayout.n(targetState)
          return
        }

        smartRefreshLayout.setViceState(targetState)
        return
      }
      6 -> {
        val targetState = RefreshState.n

        if (smartRefreshLayout.k(smartRefreshLayout.C)) {
          val currentState = smartRefreshLayout.B0

          if (!currentState.e && !currentState.f && (!smartRefreshLayout.T || !smartRefreshLayout.H ||
                  !smartRefreshLayout.U)) {
            smartRefreshLayout.n(targetState)
            return
          }
        }

        smartRefreshLayout.setViceState(targetState)
        return
      }
      7 -> {
        val currentState = smartRefreshLayout.B0
        val targetState = RefreshState.o

        if (!currentState.e && smartRefreshLayout.k(smartRefreshLayout.B)) {
          smartRefreshLayout.n(targetState)
          return
        }

        smartRefreshLayout.setViceState(targetState)
        return
      }
      9 -> {
        val currentState = smartRefreshLayout.B0
        val targetState = RefreshState.q

        if (!currentState.e && smartRefreshLayout.k(smartRefreshLayout.B)) {
          smartRefreshLayout.n(targetState)
          return
        }

        smartRefreshLayout.setViceState(targetState)
        return
      }
      10 -> {
        val currentState = smartRefreshLayout.B0
        val targetState = RefreshState.r

        // Unlike the other footer-side branches, this guard checks only B0.e and k(C), without the
        // T, H and U test.
        if (!currentState.e && smartRefreshLayout.k(smartRefreshLayout.C)) {
          smartRefreshLayout.n(targetState)
        } else {
          smartRefreshLayout.setViceState(targetState)
        }

        return
      }
      11 -> {
        // Ordinals 11 and 12 use the layout's own refreshing and loading setters instead of n.
        smartRefreshLayout.setStateRefreshing(true)
        return
      }
      12 -> {
        smartRefreshLayout.setStateLoading(true)
        return
      }
    }

    smartRefreshLayout.n(refreshState)
  }

  /**
   * Passes the target offset, 0, and the layout's z and f fields to g and returns the resulting
   * animator, so callers may ignore or keep it.
   */
  fun animateToOffset(offset: Int): ValueAnimator {
    val smartRefreshLayout = target as SmartRefreshLayout
    return smartRefreshLayout.g(offset, 0, smartRefreshLayout.z, smartRefreshLayout.f)
  }

  /**
   * Type 1 expects a CacheStore target and type 3 a Resources target. Type 3 also asks the
   * registry for the Uri-to-InputStream loader and wraps it. Type 4 hands this adapter itself to
   * ResourceFetcher. Every other type casts target to Context, so a mismatched constructor fails
   * here with ClassCastException.
   */
  override fun build(multiModelLoaderFactory: LoaderRegistry): ImageDataFetcher {
    return when (`type`) {
      1 -> CachedLoader(target as CacheStore, 1)
      3 -> {
        val uriLoader = multiModelLoaderFactory.loaderFor(Uri::class.java, InputStream::class.java)
        ResourceIdLoader(target as Resources, uriLoader)
      }
      4 -> ResourceFetcher(this)
      else -> ContextLoader(target as Context, 1)
    }
  }

  /**
   * Needs a ContentResolver target; the uri is passed through unchanged with the constant 0.
   */
  override fun createFetcher(uri: Uri): e {
    return a_2(target as ContentResolver, uri, 0)
  }

  /**
   * The provider's id wins unless it is null, empty or the string "0". Otherwise the id comes from
   * the "device_id" preference, which also returns "0" when the key is absent.
   */
  fun getDeviceId(): String? {
    val deviceId: String? = (DeviceStore.instance.provider as DeviceInfoProvider).deviceId()

    if (!TextUtils.isEmpty(deviceId) && "0" != deviceId) {
      return deviceId
    }

    return (target as SharedPreferences).getString("device_id", "0")
  }

  /**
   * Called with each new spinner offset: positive values belong to the header side, negative
   * values to the footer side. Trigger settings below 10 are multipliers of the header or footer
   * height (k0, m0); settings of 10 or more are absolute pixels.
   */
  fun onOffsetChanged(offset: Int, dragging: Boolean) {
    val smartRefreshLayout = target as SmartRefreshLayout

    // Returns early only when the offset is unchanged and neither component reports h(); an h()
    // component forces a pass even at the same offset.
    if (smartRefreshLayout.b_3 == offset &&
        (smartRefreshLayout.v0 == null || !(smartRefreshLayout.v0 as SimpleComponent).h()) &&
        (smartRefreshLayout.w0 == null || !(smartRefreshLayout.w0 as SimpleComponent).h())) {
      return
    }

    // The previous offset is kept because the content, header and footer steps below react to
    // crossings, such as moving from negative back to zero.
    val previousOffset = smartRefreshLayout.b_3
    smartRefreshLayout.b_3 = offset

    if (dragging) {
      val refreshState = smartRefreshLayout.C0

      // State changes while dragging happen only when C0 has d or e set. For example, s0 = 1.5 and
      // k0 = 200 give a header trigger of 300, so offset 320 requests m unless B0 is already o.
      if (refreshState.d || refreshState.e) {
        val headerTrigger = smartRefreshLayout.s0

        if (offset > (if (headerTrigger < 10.0f) headerTrigger * smartRefreshLayout.k0 else headerTrigger)) {
          if (smartRefreshLayout.B0 != RefreshState.o) {
            smartRefreshLayout.A0.applyRefreshState(RefreshState.m)
          }
        } else {
          val footerTrigger = smartRefreshLayout.t0

          // With t0 = 1.0 and m0 = 150, an offset of -160 exceeds the footer trigger and requests
          // n. An offset of -40 requests j instead, and only when T is false. Offset 0 requests
          // nothing.
          if (-offset > (if (footerTrigger < 10.0f) footerTrigger * smartRefreshLayout.m0 else footerTrigger) && !smartRefreshLayout.T) {
            smartRefreshLayout.A0.applyRefreshState(RefreshState.n)
          } else if (offset < 0 && !smartRefreshLayout.T) {
            smartRefreshLayout.A0.applyRefreshState(RefreshState.j)
          } else if (offset > 0) {
            smartRefreshLayout.A0.applyRefreshState(RefreshState.i)
          }
        }
      }
    }

    val translateMode = SpinnerMode.TRANSLATE

    // Only runs when x0 exists. At offset 0 both blocks below run, and the footer block can
    // override what the header block chose.
    if (smartRefreshLayout.x0 != null) {
      var changed = false
      var contentOffset = 0

      if (offset >= 0) {
        if (smartRefreshLayout.l(smartRefreshLayout.F, smartRefreshLayout.v0)) {
          contentOffset = offset
          changed = true
        } else if (previousOffset >= 0) {
          changed = false
          contentOffset = 0
        } else {
          changed = true
          contentOffset = 0
        }
      }

      if (offset <= 0) {
        if (smartRefreshLayout.l(smartRefreshLayout.G, smartRefreshLayout.w0)) {
          contentOffset = offset
          changed = true
        } else if (previousOffset > 0) {
          contentOffset = 0
          changed = true
        }
      }

      if (changed) {
        smartRefreshLayout.x0.moveSpinner(contentOffset, smartRefreshLayout.s, smartRefreshLayout.t)

        // When T, U and H are all set and the footer uses translate style with k(C) true, the
        // footer view follows the content. It is clamped at 0, so a negative content offset leaves
        // it at 0.
        if (smartRefreshLayout.T && smartRefreshLayout.U && smartRefreshLayout.H && smartRefreshLayout.w0 != null && smartRefreshLayout.w0.getSpinnerStyle() === translateMode && smartRefreshLayout.k(smartRefreshLayout.C)) {
          smartRefreshLayout.w0.getView().setTranslationY(Math.max(0, contentOffset).toFloat())
        }

        val behindMode = SpinnerMode.BEHIND
        // Each flag is true when its side is enabled (D or E) with a BEHIND-style component, or
        // when a nonzero colour was stored for that side by moveComponent.
        val hasTwoLevel = smartRefreshLayout.D && smartRefreshLayout.v0 != null && smartRefreshLayout.v0.getSpinnerStyle() === behindMode || smartRefreshLayout.E0 != 0
        val hasFooterView = smartRefreshLayout.E && smartRefreshLayout.w0 != null && smartRefreshLayout.w0.getSpinnerStyle() === behindMode || smartRefreshLayout.F0 != 0

        // Redraws when a flagged side is showing or was just left. For example, moving from offset
        // 50 to -10 redraws for the header side because previousOffset > 0.
        if ((hasTwoLevel && (contentOffset >= 0 || previousOffset > 0) || hasFooterView && (contentOffset <= 0 || previousOffset < 0))) {
          smartRefreshLayout.invalidate()
        }
      }
    }

    // Runs while the offset is non-negative or when leaving a positive offset, so the header also
    // sees the final return to 0.
    if ((offset >= 0 || previousOffset > 0) && smartRefreshLayout.v0 != null) {
      val max = Math.max(offset, 0)
      val k0 = smartRefreshLayout.k0
      val q0 = smartRefreshLayout.q0
      val headerExtent = (if (q0 < 10.0f) q0 * k0 else q0).toInt()
      val s0 = smartRefreshLayout.s0
      // Progress relative to the trigger, not clamped at 1. For example, offset 150 with s0 = 1.5
      // and k0 = 200 gives 150 / 300 = 0.5, and offset 450 gives 1.5.
      val headerPercent = max * 1.0f / (if (s0 < 10.0f) s0 * k0 else s0)

      // Kotlin's && binds tighter than ||, so this reads as k(B) or (B0 is v and not dragging).
      if (smartRefreshLayout.k(smartRefreshLayout.B) || smartRefreshLayout.B0 === RefreshState.v && !dragging) {
        // b_3 already holds the new offset, so this skips repositioning when the pass was forced
        // only by h() at an unchanged offset.
        if (previousOffset != smartRefreshLayout.b_3) {
          if (smartRefreshLayout.v0.getSpinnerStyle() === translateMode) {
            smartRefreshLayout.v0.getView().setTranslationY(smartRefreshLayout.b_3.toFloat())

            if (smartRefreshLayout.E0 != 0 && smartRefreshLayout.y0 != null && !smartRefreshLayout.l(smartRefreshLayout.F, smartRefreshLayout.v0)) {
              smartRefreshLayout.invalidate()
            }
          } else if (smartRefreshLayout.v0.getSpinnerStyle().scalesView) {
            val view: View = smartRefreshLayout.v0.getView()
            val layoutParams = view.getLayoutParams()

            // Layout params that are not margin params fall back to the shared M0 instance.
            val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else SmartRefreshLayout.M0
            // The header is resized to the offset minus its vertical margins, floored at 0. For
            // example, b_3 = 120 with 10 + 10 margins gives a height of 100.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(smartRefreshLayout.b_3 - marginLayoutParams.bottomMargin - marginLayoutParams.topMargin, 0), View.MeasureSpec.EXACTLY))

            val leftMargin = marginLayoutParams.leftMargin
            val top = marginLayoutParams.topMargin + smartRefreshLayout.o0

            view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin, view.getMeasuredHeight() + top)
          }

          smartRefreshLayout.v0.f(dragging, max, k0, headerExtent, headerPercent)
        }

        // Passes the touch x (j) and its fraction of the width. A width of 0 is replaced by 1 so
        // the division cannot fail before layout.
        if (dragging && (smartRefreshLayout.v0 as SimpleComponent).h()) {
          val touchX = smartRefreshLayout.j.toInt()
          val width = smartRefreshLayout.width

          (smartRefreshLayout.v0 as SimpleComponent).i(touchX, smartRefreshLayout.j / (if (width == 0) 1 else width), width)
        }
      }
    }

    // Mirrors the header block with positive footer distances: offset -80 gives footerOffset 80,
    // and offset 30 gives 0.
    if ((offset <= 0 || previousOffset < 0) && smartRefreshLayout.w0 != null) {
      val footerOffset = -Math.min(offset, 0)
      val m0 = smartRefreshLayout.m0
      val r0 = smartRefreshLayout.r0
      val footerExtent = (if (r0 < 10.0f) r0 * m0 else r0).toInt()
      val t0 = smartRefreshLayout.t0
      val footerPercent = footerOffset * 1.0f / (if (t0 < 10.0f) t0 * m0 else t0)

      if (smartRefreshLayout.k(smartRefreshLayout.C) || smartRefreshLayout.B0 === RefreshState.w && !dragging) {
        if (previousOffset != smartRefreshLayout.b_3) {
          if (smartRefreshLayout.w0.getSpinnerStyle() === translateMode) {
            smartRefreshLayout.w0.getView().setTranslationY(smartRefreshLayout.b_3.toFloat())

            if (smartRefreshLayout.F0 != 0 && smartRefreshLayout.y0 != null && !smartRefreshLayout.l(smartRefreshLayout.G, smartRefreshLayout.w0)) {
              smartRefreshLayout.invalidate()
            }
          } else if (smartRefreshLayout.w0.getSpinnerStyle().scalesView) {
            val view2: View = smartRefreshLayout.w0.getView()
            val layoutParams2 = view2.getLayoutParams()
            val footerParams = if (layoutParams2 is ViewGroup.MarginLayoutParams) layoutParams2 else SmartRefreshLayout.M0
            // Uses -b_3 because footer offsets are negative. For example, b_3 = -90 with no
            // margins gives a height of 90.
            view2.measure(View.MeasureSpec.makeMeasureSpec(view2.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(-smartRefreshLayout.b_3 - footerParams.bottomMargin - footerParams.topMargin, 0), View.MeasureSpec.EXACTLY))

            val footerLeft = footerParams.leftMargin
            val footerTopMargin = footerParams.topMargin

            // The footer's bottom edge stays fixed at the layout's measured height plus the top
            // margin minus p0, and the view grows upward from there.
            val footerBottom = smartRefreshLayout.getMeasuredHeight() + footerTopMargin - smartRefreshLayout.p0
            view2.layout(footerLeft, footerBottom - view2.getMeasuredHeight(), view2.getMeasuredWidth() + footerLeft, footerBottom)
          }

          (smartRefreshLayout.w0 as SimpleComponent).f(dragging, footerOffset, m0, footerExtent, footerPercent)
        }

        if (dragging && (smartRefreshLayout.w0 as SimpleComponent).h()) {
          val footerTouchX = smartRefreshLayout.j.toInt()
          val width2 = smartRefreshLayout.width

          (smartRefreshLayout.w0 as SimpleComponent).i(footerTouchX, smartRefreshLayout.j / (if (width2 == 0) 1 else width2), width2)
        }
      }
    }
  }

  /**
   * Expects a target of Array<Type> from the Type constructor. The body is parsed as an
   * ApiEncryptResponse and its encryptData is decoded to the first Type in that array. HTTP
   * failures, a missing converter tag and a nonzero API code all end in exceptions.
   */
  fun convertResponse(response: Response): Any {
    val rawType: Class<*> = ApiEncryptResponse::class.java
    val typeArguments = arrayOf<Type>(String::class.java)
    val copiedArguments = Arrays.copyOf(typeArguments, 1)
    val argumentTypes = Arrays.copyOf(copiedArguments, copiedArguments.size)

    var index = argumentTypes.size
    // Starts from the last type argument, which becomes the innermost element of the nested type.
    var innerType: Type = argumentTypes[index - 1]

    // primitive type arguments are replaced by their boxed classes
    if (innerType is Class<*> && innerType.isPrimitive) {
      innerType = when (innerType.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> innerType
      }
    }

    // nest the remaining arguments from the inside out
    index -= 2
    // With the single String argument built above, index starts at -1, so the loop is skipped and
    // the result is ApiEncryptResponse<String>.
    while (-1 < index) {
      val wrapped = NestedParameterizedType(argumentTypes[index], innerType)
      index--
      innerType = wrapped
    }

    val type2: Type = NestedParameterizedType(rawType, innerType)

    val body: ResponseBody? = response.body()

    // A null body is reported as an HTTP status failure with no error text.
    if (body == null) {
      throw HttpStatusCodeException(null, response)
    }

    if (!response.isSuccessful()) {
      var errorBody = ""

      // For status 416 the body is not read, so the exception carries no body text.
      if (response.code() != 416) {
        errorBody = body.string()
      }

      throw HttpStatusCodeException(errorBody, response)
    }

    // Decryption is skipped only when the request header is exactly "false"; a missing header
    // still decrypts.
    val equals = "false" == response.request().header("data-decrypt")

    // Logging is skipped entirely unless HttpLogger is enabled.
    if (HttpLogger.enabled) {
      try {
        val request: Request = response.request()
        // Responses that BodyCheck says carry no body are logged as "No Response Body"; all others
        // go through bodyDescription.
        val log = if (OkHttpInfo.compareVersion("4.0.0") >=
                0) (if (!BodyCheck.promisesBody(response)) "No Response Body" else bodyDescription(response)) else (if (!BodyCheck.promisesBody(
                response)) "No Response Body" else bodyDescription(response))
        val requestStart = request.tag(RequestStart::class.java)
        val elapsedMillis: Long

        // The start time comes from a RequestStart tag on the request; without it the elapsed time
        // is 0 and omitted from the log.
        elapsedMillis = if (requestStart != null) {
          TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - requestStart.startNanos)
        } else 0L
        val stringBuilder = StringBuilder()

        stringBuilder.append("<------ rxhttp/2.9.3 ")
        stringBuilder.append(OkHttpInfo.userAgent())
        stringBuilder.append(" request end ------>")
        stringBuilder.append("\n")
        stringBuilder.append(request.method())
        stringBuilder.append(" ").append(request.url())
        stringBuilder.append("\n").append("\n")
        stringBuilder.append(response.protocol())
        stringBuilder.append(" ").append(response.code())
        stringBuilder.append(" ").append(response.message())
        stringBuilder.append(if (elapsedMillis > 0L) " " + elapsedMillis + "ms" else "")
        stringBuilder.append("\n")
        stringBuilder.append(HttpLogger.headersString(response.headers()))
        stringBuilder.append("\n")
        stringBuilder.append(log)
        LogPrinter.instance.debug(stringBuilder.toString())
      } catch (logError: Throwable) {
        // Any logging failure is logged and swallowed, so parsing continues.
        LogPrinter.instance.error("Request end Log printing failed", logError)
      }
    }

    // Without a BodyConverter tag, control skips to the final IllegalStateException.
    val tag = response.request().tag(BodyConverter::class.java)

    if (tag != null) {
      // Any BodyConverter that is not a GsonBodyConverter fails this cast.
      val converter = tag as GsonBodyConverter
      var bodyResult: Any? = null

      try {
        var bodyString = body.string()
        bodyResult = bodyString

        if (!equals) {
          val decryptor = HttpSettings.instance.decryptor

          if (decryptor != null) {
            // An Error is rethrown unchanged, a RuntimeException is rethrown as is, and any other
            // throwable is wrapped in a RuntimeException.
            val decrypted: Any? = try {
              decryptor.decrypt(bodyResult)
            } catch (decryptError: Throwable) {
              if (decryptError !is Error) {
                throw if (decryptError is RuntimeException) decryptError else RuntimeException(decryptError)
              }
              throw decryptError
            }

            // The decryptor's result must be a String, or this cast throws.
            bodyString = decrypted as String
            bodyResult = bodyString
          }
        }

        if (type2 != String::class.java) {
          bodyResult = converter.gson.fromJson<Any?>(bodyString, type2)

          // A null Gson result, such as from an empty body, is turned into an
          // IllegalStateException.
          if (bodyResult == null) {
            throw IllegalStateException("GsonConverter Could not deserialize body as $type2")
          }
        }
      } finally {
        // The body is closed whether decryption or deserialization succeeds or throws.
        body.close()
      }

      if (bodyResult != null) {
        val apiResponse = bodyResult as ApiEncryptResponse<*>

        // A nonzero API code aborts with ParseException carrying the code as text, the server
        // message and the response.
        if (apiResponse.code != 0) {
          throw ParseException(apiResponse.code.toString(),
              apiResponse.message,
              response)
        }

        val code = apiResponse.code

        // Fails with ClassCastException unless the adapter was built with a Type array, as the
        // Type constructor does.
        @Suppress("UNCHECKED_CAST")
        val dataTypes = target as Array<Type>

        // A decode failure is thrown with its cause. If encryptData is not a String, the cast fails
        // instead and a placeholder is returned: "" for String, an empty ArrayList for Array<Any>,
        // and a bare Any() for every other type.
        val dataJson: Any? = if (code == 0 && apiResponse.encryptData != null) {
          try {
            val encryptData = apiResponse.encryptData as String
            val dataType = dataTypes[0]

            try {
              EncryptedData.decode(encryptData, dataType)
            } catch (decodeError: Exception) {
              throw IllegalStateException("Could not decode encryptData as $dataType", decodeError)
            }
          } catch (castError: ClassCastException) {
            val fallbackType = dataTypes[0]

            if (fallbackType == String::class.java) {
              ""
            } else if (fallbackType == Array<Any>::class.java) {
              ArrayList<Any>()
            } else {
              Any()
            }
          }
        } else {
          null
        }

        var result: Any? = ""

        // Decoded data, or any non-String requested type, replaces the default result.
        if (dataJson != null || dataTypes[0] != String::class.java) {
          result = dataJson
        }

        val isPageResponse = result is ApiEncryptPageResponse<*>

        // With no encryptData, a String type keeps the "" default and every other type gets the
        // same placeholder as a failed cast.
        return result ?: if (dataTypes[0] == Array<Any>::class.java) ArrayList<Any>() else Any()
      }
    }

    throw IllegalStateException("Converter Could not deserialize body as $type2")
  }

  /**
   * A Content-Encoding other than identity or gzip, compared without case, is summarized by its
   * byte length instead of printed. For example, "deflate" gives "(binary N-byte encoded body
   * omitted)". No header, identity or gzip print the body through HttpLogger.
   */
  private fun bodyDescription(response: Response): String {
    val contentEncoding = response.headers().get("Content-Encoding")

    return if (contentEncoding != null && !contentEncoding.equals("identity",
      ignoreCase = true) && !contentEncoding.equals("gzip", ignoreCase = true)) "(binary " + response.body().contentLength() + "-byte encoded body omitted)" else HttpLogger.bodyString(response)
  }

  /**
   * The value must be an Int or the first cast throws. Type 22 asks the NumberTextProvider for the
   * text.
   */
  override fun format(value: Any?): String {
    var value = value as Int

    when (`type`) {
      22 -> return (target as NumberTextProvider).textFor(value)
      else -> {
        val timeWheelLayout = (target as TimeFormatterHolder).layout as TimeWheelLayout

        // When l() is true, hours are shown on a 12-hour scale: 0 becomes 24 and then 12, 13
        // becomes 1, and 12 stays 12.
        if (timeWheelLayout.l()) {
          if (value == 0) {
            value = 24
          }

          if (value > 12) {
            value -= 12
          }
        }

        // Values below 10 get a leading zero, so 7 becomes "07" and 13 under l() becomes "01".
        val formattedString = NumberFormatter.concat(if (value < 10) "0" else "", value)

        return formattedString
      }
    }
  }

  /**
   * Needs a Type target that is parameterized with a Class as its first argument; anything else
   * raises JsonIOException. EnumSet.noneOf still throws at run time if that class is not an enum.
   */
  override fun construct(): Any {
    val enumSetType = target as Type

    if (enumSetType !is ParameterizedType) {
      throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
    }

    val elementType = enumSetType.actualTypeArguments[0]
    if (elementType !is Class<*>) {
      throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
    }

    // the element class is erased at run time, so any enum type satisfies the bound
    @Suppress("UNCHECKED_CAST")
    return EnumSet.noneOf(elementType as Class<TimeUnit>)
  }

  /**
   * Forwards the click to the NativeAdProxy target.
   */
  override fun onADClicked() {
    (target as NativeAdProxy).notifyOnClickAd()
  }

  override fun onADError(adError: AdError?) {
  }

  /**
   * Forwards the exposure to the NativeAdProxy target as a show event.
   */
  override fun onADExposed() {
    (target as NativeAdProxy).notifyOnShowAd()
  }

  /**
   * Nothing is delivered when the loader has no callback or the list is null. An empty list still
   * sends a message with an empty item list.
   */
  override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
    list.toString()
    if (list != null) {
      list.size
    }

    com.bumptech.glide.c.a()

    val loader = target as NativeAdLoader

    if (loader.callback == null || list == null) {
      return
    }

    val sparseArray = SparseArray<Any?>()
    val arrayList = ArrayList<NativeAdItem>(list.size)

    for (data in list) {
      val adItem = NativeAdItem()

      adItem.rendered = false
      // Each item gets its own adapter of type 12, so that item's video events reach the
      // NativeAdItem branches of the video callbacks below.
      adItem.mediaListener = MediationCallbackAdapter(adItem, 12)
      adItem.adData = data

      arrayList.add(adItem)
    }

    // The items go under key 50015 and the constant 60000 under -99999987. The same -99999987 and
    // -99999985 keys carry an event code and Void::class in the video messages below.
    sparseArray.put(50015, arrayList)
    sparseArray.put(-99999987, 60000)
    sparseArray.put(-99999985, null)

    loader.callback.apply(sparseArray)
  }

  override fun onADStatusChanged() {
  }

  /**
   * Needs an InitAdapter target and stops when it has no init config or the config has no init
   * callback.
   */
  override fun onButtonClick(buttonType: Int) {
    val initAdapter = target as InitAdapter
    val mediationInitConfig = initAdapter.initConfig

    if (mediationInitConfig == null || mediationInitConfig.getInitCallback() == null) {
      return
    }

    val sparseArray = SparseArray<Any?>()

    SparseArrays.putEvent(8212,
        sparseArray,
        -99999987,
        -99999985,
        Void::class.java)

    // The button type goes under key 8095, next to the event fields SparseArrays.putEvent set for
    // 8212.
    sparseArray.put(8095, buttonType)
    initAdapter.initConfig.getInitCallback().apply(sparseArray)
  }

  override fun onNoAD(adError: AdError?) {
    adError.toString()
    com.bumptech.glide.c.a()
    // The error is passed to the loader as received, including when it is null.
    NativeAdLoader.notifyError(target as NativeAdLoader, adError)
  }

  /**
   * Needs a RewardVideoAd target and does nothing without a callback. The reward map, possibly
   * null, goes under key 50010.
   */
  override fun onReward(map: MutableMap<String, Any>?) {
    map.toString()
    com.bumptech.glide.c.a()

    val rewardAd = target as RewardVideoAd

    if (rewardAd.callback == null) {
      return
    }

    val sparseArray = SparseArray<Any?>()

    SparseArrays.putEvent(60007,
        sparseArray,
        -99999987,
        -99999985,
        Void::class.java)

    sparseArray.put(50010, map)
    rewardAd.callback.apply(sparseArray)
  }

  /**
   * Types 9, 10 and 12 forward the click to their ad object. Any other type only logs, and then
   * the target must be a NativeAdapter.
   */
  override fun onVideoClicked() {
    when (`type`) {
      9 -> {
        com.bumptech.glide.c.a()
        (target as NativeVideoAd).notifyVideoClicked()
        return
      }
      10 -> {
        com.bumptech.glide.c.a()
        (target as FeedVideoAd).notifyVideoClicked()
        return
      }
      12 -> {
        com.bumptech.glide.c.a()
        (target as NativeAdItem).notifyVideoClicked()
        return
      }
      else -> {
        MediationApiLog.i((target as NativeAdapter).tag, "onVideoClicked")
        return
      }
    }
  }

  /**
   * Sends event 60005 to the wrapped ad's callback; each branch does nothing when that callback is
   * null.
   */
  override fun onVideoCompleted() {
    when (`type`) {
      9 -> {
        com.bumptech.glide.c.a()
        val videoAd = target as NativeVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60005,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        videoAd.callback.apply(sparseArray)
        return
      }
      10 -> {
        com.bumptech.glide.c.a()
        val videoAd = target as FeedVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60005,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        videoAd.callback.apply(sparseArray)
        return
      }
      12 -> {
        com.bumptech.glide.c.a()
        val adItem = target as NativeAdItem

        if (adItem.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60005,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        adItem.callback.apply(sparseArray)
        return
      }
      else -> return
    }
  }

  /**
   * Builds the event fields with direct puts rather than putEvent: code 60010 under -99999987,
   * Void::class under -99999985, and the wrapped error under 50006.
   */
  override fun onVideoError(adError: AdError?) {
    when (`type`) {
      9 -> {
        adError.toString()
        com.bumptech.glide.c.a()
        val videoAd = target as NativeVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        sparseArray.put(-99999987, 60010)
        sparseArray.put(-99999985, Void::class.java)
        sparseArray.put(50006, AdErrorWrapper(adError))

        videoAd.callback.apply(sparseArray)
        return
      }
      10 -> {
        adError.toString()
        com.bumptech.glide.c.a()
        val videoAd = target as FeedVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        sparseArray.put(-99999987, 60010)
        sparseArray.put(-99999985, Void::class.java)
        sparseArray.put(50006, AdErrorWrapper(adError))

        videoAd.callback.apply(sparseArray)
        return
      }
      12 -> {
        adError.toString()
        com.bumptech.glide.c.a()
        val adItem = target as NativeAdItem

        if (adItem.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        sparseArray.put(-99999987, 60010)
        sparseArray.put(-99999985, Void::class.java)
        sparseArray.put(50006, AdErrorWrapper(adError))

        adItem.callback.apply(sparseArray)
        return
      }
      else -> return
    }
  }

  /**
   * Ad-backed types ignore this event; every other type only logs it, so its target must be a
   * NativeAdapter.
   */
  override fun onVideoInit() {
    when (`type`) {
      9, 10, 12 -> return
      else -> MediationApiLog.i((target as NativeAdapter).tag, "onVideoInit: ")
    }
  }

  /**
   * The duration is not used on any path.
   */
  override fun onVideoLoaded(videoDuration: Int) {
    when (`type`) {
      9, 10, 12 -> return
      else -> MediationApiLog.i((target as NativeAdapter).tag, "onVideoLoaded: ")
    }
  }

  override fun onVideoLoading() {
    when (`type`) {
      9, 10, 12 -> return
      else -> MediationApiLog.i((target as NativeAdapter).tag, "onVideoLoading: ")
    }
  }

  /**
   * Sends event 60019 to the wrapped ad's callback; types other than 9, 10 and 12 send nothing.
   */
  override fun onVideoPause() {
    when (`type`) {
      9 -> {
        com.bumptech.glide.c.a()
        val videoAd = target as NativeVideoAd
        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60019,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        videoAd.callback.apply(sparseArray)
        return
      }
      10 -> {
        com.bumptech.glide.c.a()
        val videoAd = target as FeedVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60019,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        videoAd.callback.apply(sparseArray)
        return
      }
      12 -> {
        com.bumptech.glide.c.a()
        val adItem = target as NativeAdItem

        if (adItem.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60019,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        adItem.callback.apply(sparseArray)
        return
      }
      else -> return
    }
  }

  override fun onVideoReady() {
    when (`type`) {
      9, 10, 12 -> return
      else -> MediationApiLog.i((target as NativeAdapter).tag, "onVideoReady")
    }
  }

  /**
   * Sends event 60020 to the wrapped ad's callback, with the same null-callback check as the other
   * video events.
   */
  override fun onVideoResume() {
    when (`type`) {
      9 -> {
        com.bumptech.glide.c.a()
        val videoAd = target as NativeVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60020,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        videoAd.callback.apply(sparseArray)
        return
      }
      10 -> {
        com.bumptech.glide.c.a()
        val videoAd = target as FeedVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()
        SparseArrays.putEvent(60020,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        videoAd.callback.apply(sparseArray)
        return
      }
      12 -> {
        com.bumptech.glide.c.a()
        val adItem = target as NativeAdItem

        if (adItem.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60020,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        adItem.callback.apply(sparseArray)
        return
      }
      else -> return
    }
  }

  /**
   * Sends event 60018 for types 9, 10 and 12. Any other type logs instead and needs a
   * NativeAdapter target.
   */
  override fun onVideoStart() {
    when (`type`) {
      9 -> {
        com.bumptech.glide.c.a()
        val videoAd = target as NativeVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60018,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        videoAd.callback.apply(sparseArray)
        return
      }
      10 -> {
        com.bumptech.glide.c.a()
        val videoAd = target as FeedVideoAd

        if (videoAd.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60018,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        videoAd.callback.apply(sparseArray)
        return
      }
      12 -> {
        com.bumptech.glide.c.a()
        val adItem = target as NativeAdItem

        if (adItem.callback == null) {
          return
        }

        val sparseArray = SparseArray<Any?>()

        SparseArrays.putEvent(60018,
          sparseArray,
          -99999987,
          -99999985,
          Void::class.java)

        adItem.callback.apply(sparseArray)
        return
      }
      else -> {
        MediationApiLog.i((target as NativeAdapter).tag, "onVideoStart")
        return
      }
    }
  }

  /**
   * Like onVideoInit, this only logs, and only for types outside 9, 10 and 12.
   */
  override fun onVideoStop() {
    when (`type`) {
      9, 10, 12 -> return
      else -> MediationApiLog.i((target as NativeAdapter).tag, "onVideoStop")
    }
  }

  companion object {
    /**
     * Volatile makes a write from one thread visible to readers on others; no method in this class
     * assigns it.
     */
    @Volatile
    @JvmField
    var INSTANCE: MediationCallbackAdapter? = null
  }

  /**
   * Secondary constructors delegate to the primary one, so this runs before their bodies and
   * target is set for every path.
   */
  init {
    this.target = target
  }
}
