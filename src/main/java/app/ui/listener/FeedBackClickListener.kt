/*
 * Click handler for the feedback screen, chosen by action: action 0 closes the screen, and any
 * other action checks the two input fields in order, showing a message for the first failed check,
 * or, when both pass, showing a message and then closing the screen.
 */
package app.ui.listener

import android.view.View
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.ui.activity.FeedBackActivity
import strings.Localizer

class FeedBackClickListener(private val activity: FeedBackActivity, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            else -> {
                // the contact number must be exactly 11 characters
                if (activity.binding.value.etInputNumber.text.toString()
                        .trim().length != 11
                ) {
                    // Length is counted after trim, so " 12345678901 " passes while a ten-digit
                    // entry shows this message and the screen stays open.
                    BaseBindActivity.showMessage(
                        activity,
                        Localizer.decode(
                            "",
                            ""
                        )
                    )
                } else if (activity.binding.value.etInputText.text.toString()
                        .trim().length < 7
                ) {
                    // The feedback text must be at least 7 characters after trimming; 6 characters
                    // show this message and nothing is closed.
                    BaseBindActivity.showMessage(
                        activity,
                        Localizer.decode("", "")
                    )
                } else {
                    BaseBindActivity.showMessage(
                        activity,
                        Localizer.decode(
                            "",
                            ""
                        )
                    )
                    // Closing happens only on this branch, after the message has been shown.
                    activity.finish()
                }
            }
        }
    }


}
