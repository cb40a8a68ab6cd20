/*
 * Runs one of several small UI actions selected by an integer code, so that a single Runnable type
 * can be posted for each of them. target holds the object that the chosen branch casts and acts
 * on, and both fields are fixed at construction. The activity constructor always selects code 8.
 * Any code outside 0 to 16 builds a focus-dependent background for an input popup's text field.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.helper.widget.Carousel
import app.theme.PopupTheme
import cn.elmetro.zlddb.LaunchAppBindActivity
import cn.elmetro.zlddb.ui.dialog.BMIGuideDialog
import cn.elmetro.zlddb.ui.dialog.CustomTimeDialog
import cn.elmetro.zlddb.ui.dialog.FirstGuideDialog
import cn.elmetro.zlddb.ui.dialog.PrivacyPolicyAgainDialog
import com.drake.brv.PageRefreshLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.util.b
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.disposables.Disposable
import me.hgj.mvvmhelper.base.BaseVmActivity
import me.hgj.mvvmhelper.base.BaseVmFragment

public class UiTask : Runnable {

    /**
     * Chooses the branch in run(); negative codes and codes above 16 all reach the else branch,
     * which expects an InputConfirmPopupView.
     */
    @JvmField
    public val taskId: Int

    @JvmField
    public val target: Any?

    public constructor(target: Any?, taskId: Int) {
        this.taskId = taskId
        this.target = target
    }

    /**
     * Fixes the code at 8 with the activity as target, so run() calls l() on it; the bundle is not
     * kept.
     */
    public constructor(activity: BaseVmActivity<*>, bundle: Bundle?) {
        this.taskId = 8
        this.target = activity
    }

    override fun run() {
        when (taskId) {
            0 -> {
                val disposable: MainThreadDisposable = target as MainThreadDisposable
                disposable.onDispose()
                return
            }
            1 -> {
                val holder: Carousel = target as Carousel
                Carousel.a(holder)
                return
            }
            2 -> {
                val view: View = target as View
                BottomAppBar.a(view)
                return
            }
            3 -> {
                val layoutManager: CarouselLayoutManager = target as CarouselLayoutManager
                CarouselLayoutManager.a(layoutManager)
                return
            }
            4 -> {
                val editText: EditText = target as EditText
                DateSelector.a(editText)
                return
            }
            5 -> {
                val orchestrator: MaterialBackOrchestrator = target as MaterialBackOrchestrator
                orchestrator.startListeningForBackCallbacksWithPriorityOverlay()
                return
            }
            6 -> {
                // A null target is allowed here and makes the task a no-op, unlike the other
                // codes, which cast without a null check.
                val runnable: Runnable? = target as Runnable?
                runnable?.run()
                return
            }
            7 -> {
                val bindAppActivity: LaunchAppBindActivity = target as LaunchAppBindActivity
                bindAppActivity.initData()
                return
            }
            8 -> {
                val baseVmActivity: BaseVmActivity<*> = target as BaseVmActivity<*>
                baseVmActivity.l()
                return
            }
            9 -> {
                val baseVmFragment: BaseVmFragment<*> = target as BaseVmFragment<*>
                // Only sets d to false on the fragment; nothing else is called.
                baseVmFragment.d = false
                return
            }
            10 -> {
                val bMIGuideDialog: BMIGuideDialog = target as BMIGuideDialog
                bMIGuideDialog.onConfirm.invoke()
                return
            }
            11 -> {
                val customTimeDialog: CustomTimeDialog = target as CustomTimeDialog
                // The dialog's hour and minute are read when the task runs, not when it was
                // created, so a later change to the selection is what gets reported.
                customTimeDialog.onTimeSelected.invoke(customTimeDialog.selectedHour, customTimeDialog.selectedMinute)
                return
            }
            12 -> {
                val firstGuideDialog: FirstGuideDialog = target as FirstGuideDialog
                firstGuideDialog.onConfirm.invoke()
                return
            }
            13 -> {
                val privacyPolicyAgainDialog: PrivacyPolicyAgainDialog = target as PrivacyPolicyAgainDialog
                privacyPolicyAgainDialog.onConfirm.invoke()
                return
            }
            14 -> {
                val disposable: Disposable = target as Disposable
                disposable.dispose()
                return
            }
            15 -> {
                val refreshLayout: PageRefreshLayout = target as PageRefreshLayout
                // The state changes to t only when the current state is h; any other state is left
                // as it is.
                if (refreshLayout.getState() == RefreshState.h) {
                    refreshLayout.n(RefreshState.t)
                }
                return
            }
            16 -> {
                val block: Function0<*> = target as Function0<*>
                // The block is invoked for its side effects and its result is discarded.
                block.invoke()
                return
            }
            else -> {
                // 按输入框宽度生成聚焦与默认两种背景
                val inputConfirmPopupView: InputConfirmPopupView = target as InputConfirmPopupView
                // Nothing changes while the field's measured width is not positive, for example
                // before its first layout pass, because both drawables are sized from that width.
                if (inputConfirmPopupView.w.getMeasuredWidth() > 0) {
                    // Both drawables use the same measured width: grey #888888 for the default
                    // state and the theme's primary color for the focused state.
                    val normalDrawable: BitmapDrawable = b.b(
                        inputConfirmPopupView.getContext(),
                        inputConfirmPopupView.w.getMeasuredWidth(),
                        Color.parseColor("#888888")
                    )
                    val focusedDrawable: BitmapDrawable = b.b(
                        inputConfirmPopupView.getContext(),
                        inputConfirmPopupView.w.getMeasuredWidth(),
                        PopupTheme.primaryColor
                    )
                    val editText: View = inputConfirmPopupView.w
                    val stateListDrawable: StateListDrawable = StateListDrawable()
                    // The focused entry must be added first, because StateListDrawable uses the
                    // first entry that matches and the empty state set matches every state; in the
                    // reverse order the grey drawable would always be shown.
                    stateListDrawable.addState(
                        intArrayOf(android.R.attr.state_focused),
                        focusedDrawable
                    )
                    stateListDrawable.addState(IntArray(0), normalDrawable)
                    editText.setBackgroundDrawable(stateListDrawable)
                }
                return
            }
        }
    }
}
