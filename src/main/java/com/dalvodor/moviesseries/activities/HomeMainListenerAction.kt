/*
 * When invoked, turns the menu key in idCve into a HomeActivity action: account data, search,
 * favorites, exit, or opening content. "HOME" does nothing, and "5" and "7" first go through
 * passwordCode and then accessRefuser. "6", "10" and "11" take the live path, and any other key
 * opens regular content.
 */
package com.dalvodor.moviesseries.activities

import android.content.Intent

internal class HomeMainListenerAction(
    private val idCve: String,
    private val activity: HomeActivity
) : Function0<Unit> {
    override fun invoke() {
        when (idCve) {
            "A" -> activity.dataUsers()
            "S" -> activity.startActivity(Intent(activity, SearchActivity::class.java))
            "HOME" -> {}
            "E" -> activity.finishAffinity()
            "F" -> activity.startActivity(Intent(activity, FavoritesActivity::class.java))
            "5", "7" -> {
                activity.passwordCode(true)
                activity.accessRefuser(idCve)
            }
            "6", "10", "11" -> activity.openContentLive(idCve)
            else -> activity.openContent(idCve)
        }
    }
}
