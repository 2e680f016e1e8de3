/*
 * A no-argument callback that opens content for apiKey, taking the live path only when the key is
 * "7", and then dismisses the activity's password bottom sheet.
 */
package com.dalvodor.moviesseries.activities

internal class HomeAccessRefuserAction(
    val apiKey: String,
    private val activity: HomeActivity
) : Function0<Unit> {
    override fun invoke() {
        if (apiKey != "7") {
            activity.openContent(apiKey)
        } else {
            activity.openContentLive(apiKey)
        }
        activity.passwordBottomSheetDialog.dismiss()
    }
}
