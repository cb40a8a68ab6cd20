/*
 * Lists every created activity and counts the started ones through the platform's lifecycle
 * callbacks. A start that lifts the count from 0 fires onForeground, except the restart that
 * follows a configuration change. exitApp finishes every listed activity. register belongs before
 * any activity starts, or stops of activities started earlier drive the count below 0.
 */
package appstack

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the open activities, and tells when the app comes to the foreground.
 */
object AppStack : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()
    /**
     * Number of activities between onStart and onStop; 0 means none is visible.
     */
    private var started = 0
    private var changingConfigurations = false

    /** Called with the activity that brings the app to the foreground. */
    var onForeground: ((Activity) -> Unit)? = null

    /** Starts keeping the activities of a newly started app. */
    fun register(app: Application) {
        activities.clear()
        started = 0
        changingConfigurations = false
        app.registerActivityLifecycleCallbacks(this)
    }

    /** Finishes every open activity. */
    fun exitApp() {
        // Loops over a copy, so changes to the list during the loop can't break the iteration.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // On rotation, the stop drops the count from 1 to 0 and sets changingConfigurations; the
        // recreated activity's start then finds 0 with the flag set, so nothing fires. Going home
        // and back finds 0 with the flag clear, so onForeground fires.
        if (started++ == 0 && !changingConfigurations) onForeground?.invoke(activity)
        changingConfigurations = false
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        started--
        // A configuration change stops the activity and starts it again: no return to the foreground.
        changingConfigurations = activity.isChangingConfigurations
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
