/*
 * Runs the TV home screen: it checks the device's account with the server, builds the side menu,
 * and fills a movie row and a series row that page forward as the user scrolls. On create and on
 * every resume, updateCodeAuth asks the view model for the account tied to this device's
 * ANDROID_ID and stores the pin, user name, expiry date and server time it returns. accessFlag
 * then does one of three things: it opens MainActivity, it shows the expired dialog, or on the
 * first good answer it builds the menu and loads page 1 of both rows. Every item click from the
 * adapters goes through checkAccessAnd, which compares the most recently fetched server time with
 * the expiry date. A one-time expiry notice appears when 0 to 3 calendar days remain, and D-pad
 * focus is moved by hand between the menu, the rows and each dialog.
 */
package com.dalvodor.moviesseries.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.BuildConfig
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.adapters.LiveTvlAdapter
import com.dalvodor.moviesseries.adapters.LiveTvuAdapter
import com.dalvodor.moviesseries.adapters.MainListAdapter
import com.dalvodor.moviesseries.adapters.MoviesAdapter
import com.dalvodor.moviesseries.adapters.SeriesAdapter
import com.dalvodor.moviesseries.databinding.ActivityHomeBinding
import com.dalvodor.moviesseries.databinding.LayoutDataUsersBottonSheetBinding
import com.dalvodor.moviesseries.databinding.LayoutExpiredBottonSheetBinding
import com.dalvodor.moviesseries.databinding.LayoutExpiryNoticeDialogBinding
import com.dalvodor.moviesseries.databinding.LayoutPasswordBottonSheetBinding
import com.dalvodor.moviesseries.listeners.LivetvListener
import com.dalvodor.moviesseries.listeners.LivetvUListener
import com.dalvodor.moviesseries.listeners.MainListener
import com.dalvodor.moviesseries.listeners.MovieListener
import com.dalvodor.moviesseries.listeners.SerieListener
import com.dalvodor.moviesseries.models.LtvUList
import com.dalvodor.moviesseries.models.LtvlList
import com.dalvodor.moviesseries.models.MainList
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.models.SeriesList
import com.dalvodor.moviesseries.update.SelfHostUpdateManager
import com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Implements the five listener interfaces so the row and menu adapters it creates can call back
 * into this activity with clicks and focus changes.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(),MovieListener,SerieListener,LivetvListener, LivetvUListener, MainListener {

    private lateinit var activityHomeBinding: ActivityHomeBinding
    private lateinit var viewModel: MostPopularMovieViewModel
    /**
     * Backing list for the movie row, handed to MoviesAdapter; getMostPopularMovies appends to it
     * in place and then reports the inserted range to the adapter.
     */
    private val moviesl:MutableList<MoviesList> = mutableListOf()
    /**
     * Backing list for the series row; getMostPopularSeries appends to it in place the same way.
     */
    private val seriesl:MutableList<SeriesList> = mutableListOf()
    private val tvl:MutableList<LtvlList> = mutableListOf()
    private val tvu:MutableList<LtvUList> = mutableListOf()
    private lateinit var moviesAdapter:MoviesAdapter
    private lateinit var seriesAdapter:SeriesAdapter
    private lateinit var ltvlAdapter:LiveTvlAdapter
    private lateinit var ltvuAdapter:LiveTvuAdapter
    private lateinit var mainAdapter:MainListAdapter
    /**
     * Page counter shared by the live-list fetches; accessFlag resets it to 1 together with the
     * row counters.
     */
    private var currentPage:Int = 1
    private var totalAvailablePages:Int = 1
    /**
     * Last page requested for the movie row; the scroll listener advances it and a null response
     * in getMostPopularMovies steps it back.
     */
    private var moviesCurrentPage:Int = 1
    private var seriesCurrentPage:Int = 1
    /**
     * Total pages reported by the last non-empty movie response; paging stops once
     * moviesCurrentPage reaches it.
     */
    private var moviesTotalAvailablePages:Int = 1
    private var seriesTotalAvailablePages:Int = 1
    /**
     * True while a movie page request is in flight; it blocks a second request and makes the
     * adapter's shouldWrapToStart return false.
     */
    private var isLoadingMoviesPage = false
    private var isLoadingSeriesPage = false
    private var demosId=5
    /**
     * Makes the self-hosted update check run once per activity instance, even though onResume runs
     * many times.
     */
    private var didCheckUpdate = false
    /**
     * Paging gate for both rows; the adapters' state callbacks set it, and showMenu(false) forces
     * it back to true.
     */
    private var isShow = true
    /**
     * This device's ANDROID_ID, used as the account key for every server call in this class.
     */
    private var idDevice = ""
    private lateinit var userName:String
    /**
     * Server-issued "pin" that accessRefuser compares against the code the user types.
     */
    private lateinit var codeAccess:String
    /**
     * Expiry and current time both come from the server response, so the access checks do not
     * depend on the device clock.
     */
    private var dateExpiry: Date? = null
    private var fechaActualServer: Date? = null
    /**
     * Set only after a successful account response; checkAccessAnd refuses actions until it is
     * true.
     */
    private var accountReady = false
    /**
     * Per-instance flag that limits the expiry notice to one showing; it is not persisted, so a
     * new activity instance can show it again.
     */
    private var hasShownExpiryNoticeInThisSession = false
    /**
     * Guards the one-time menu build and first page loads, because accessFlag runs again after
     * every resume.
     */
    private var homeContentInitialized = false
    /**
     * Kept so sessionExpired can skip creating a second dialog while one is already on screen.
     */
    private var expiredBottomSheetDialog: Dialog? = null
    private var expiryNoticeDialog: Dialog? = null
    private lateinit var videoUrl:String
    private lateinit var layoutPasswordBottonSheetBinding: LayoutPasswordBottonSheetBinding
    private lateinit var userDataBottomSheetDialog: Dialog
    private lateinit var layoutDataUsersBottonSheetBinding: LayoutDataUsersBottonSheetBinding
    private lateinit var layoutExpiredBottonSheetBinding: LayoutExpiredBottonSheetBinding
    private lateinit var layoutExpiryNoticeDialogBinding: LayoutExpiryNoticeDialogBinding

    /**
     * Binds the layout, starts the account check and wires the D-pad and click handlers. The rows
     * start empty and are filled only after accessFlag receives a valid account.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHomeBinding= ActivityHomeBinding.inflate(layoutInflater)
        setContentView(activityHomeBinding.root)
        viewModel = ViewModelProvider(this)[MostPopularMovieViewModel::class.java]
        // ANDROID_ID is read once here and reused in onResume and unLinked.
        idDevice= Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // onResume also calls this, so on first launch the account request runs twice;
        // homeContentInitialized keeps the content from loading twice.
        updateCodeAuth(idDevice)
        // Opens the menu before any data arrives so focus has somewhere to land.
        showMenu(true)
        prepareHomeLists()
        activityHomeBinding.menu.setOnClickListener{
            showMenu(true)
        }
        activityHomeBinding.bannerImage.setOnClickListener{
            showMenu(false)

        }
        activityHomeBinding.mainTrailer.setOnClickListener{
            showMenu(false)

        }
        activityHomeBinding.optionMore.setOnClickListener{
            showMenu(true)}
        // On a DPAD_RIGHT key-down inside the menu list, it collapses the menu and moves focus to
        // the movie row, returning true to consume the key; all other keys pass through.
        activityHomeBinding.MainRecycleView.setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && i==KeyEvent.KEYCODE_DPAD_RIGHT){
                showMenu(false)
                activityHomeBinding.MoviesRecycleView.requestFocus()
                true
            }else false

        }



    }


    /**
     * Re-checks the account on every resume, so an account that expires while the app is paused is
     * caught on return. It then starts the update check once per instance.
     */
    override fun onResume() {
        super.onResume()
        updateCodeAuth(idDevice)
        // Set before the thread starts, so a quick pause and resume cannot launch a second check.
        if (didCheckUpdate) return
        didCheckUpdate = true
        val activity = this

        // checkForUpdateBlocking blocks, so it runs on a plain background thread. A null result
        // ends the thread quietly, and any Throwable is swallowed, so a failed check never reaches
        // the user.
        Thread {
            try {
                val info = SelfHostUpdateManager.checkForUpdateBlocking(activity) ?: return@Thread
                // The prompt touches views, so it is posted back to the UI thread.
                runOnUiThread {
                    SelfHostUpdateManager.promptTvFriendly(activity, info)
                }
            } catch (_: Throwable) {
            }
        }.start()
    }

    /**
     * Runs action only when account data is loaded and the server time is not past expiry.
     * Otherwise it either shows a "checking" toast, dropping the action rather than queueing it,
     * or opens the expired dialog.
     */
    private fun checkAccessAnd(action: () -> Unit) {
        // Covers the window between launch and the first account response, when dates are still
        // null.
        if (!accountReady || dateExpiry == null || fechaActualServer == null) {
            Toast.makeText(this, "Verificando tu acceso…", Toast.LENGTH_SHORT).show()
            return
        }
        // The comparison is strict, so a server time equal to the expiry still counts as valid.
        if (fechaActualServer!! > dateExpiry!!) {
            sessionExpired()
            return
        }
        action.invoke()
    }
    /**
     * Sets up the two horizontal rows with their adapters and their end-of-row paging listeners;
     * the backing lists are still empty at this point.
     */
    private fun prepareHomeLists() {
        activityHomeBinding.MoviesRecycleView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        activityHomeBinding.MoviesRecycleView.setHasFixedSize(true)
        activityHomeBinding.MoviesRecycleView.setItemViewCacheSize(20)
        activityHomeBinding.MoviesRecycleView.isNestedScrollingEnabled = false
        // shouldWrapToStart is a lambda, so the adapter reads the current paging state each time
        // it asks, not a snapshot. It is true only when no request is pending and the last known
        // page has been reached.
        moviesAdapter = MoviesAdapter(
            items = moviesl,
            movieListener = this,
            apiK = "H",
            homeBinding = activityHomeBinding,
            shouldWrapToStart = {!isLoadingMoviesPage && moviesCurrentPage >= moviesTotalAvailablePages}
        ).apply { setHasStableIds(true) }
        activityHomeBinding.MoviesRecycleView.adapter=moviesAdapter
        // Posted so the layout and redraw happen after the adapter is attached and the view has
        // been measured.
        activityHomeBinding.MoviesRecycleView.post {
            activityHomeBinding.MoviesRecycleView.requestLayout()
            activityHomeBinding.MoviesRecycleView.invalidate()
        }

        // Loads the next page when the user scrolls right and reaches the end. For example, at
        // page 1 of 3 with nothing loading and isShow true, hitting the end bumps the counter to 2
        // and fetches; at page 3 of 3 nothing more is requested.
        activityHomeBinding.MoviesRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (dx>0){
                    if (!isLoadingMoviesPage  && isShow){
                        if (!rv.canScrollHorizontally(1)){
                            if (moviesCurrentPage<moviesTotalAvailablePages){
                                moviesCurrentPage+=1
                                getMostPopularMovies()
                            }
                        }
                    }
                }


            }
        })
        activityHomeBinding.SeriesRecycleView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        activityHomeBinding.SeriesRecycleView.setHasFixedSize(true)
        activityHomeBinding.SeriesRecycleView.setItemViewCacheSize(20)
        activityHomeBinding.SeriesRecycleView.isNestedScrollingEnabled = false
        // Same setup as the movie row, but with the series list and the series loading flags.
        seriesAdapter = SeriesAdapter(
            items = seriesl,
            seriesListener = this,
            apiK = "H",
            homeBinding = activityHomeBinding,
            shouldWrapToStart = {!isLoadingSeriesPage && seriesCurrentPage >= seriesTotalAvailablePages}
        )
        activityHomeBinding.SeriesRecycleView.adapter=seriesAdapter
        // Same end-of-row paging rule as the movie row, driven by the series counters.
        activityHomeBinding.SeriesRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (dx>0){
                    if (!isLoadingSeriesPage && isShow ){
                        if (!rv.canScrollHorizontally(1)){
                            if (seriesCurrentPage<seriesTotalAvailablePages){
                                seriesCurrentPage+=1
                                getMostPopularSeries()
                            }
                        }
                    }
                }

            }
        })

    }





    /**
     * Toggles the side menu. Opening it shows the options, hides the "more" button and focuses the
     * menu list; closing it reverses that, darkens the menu strip and focuses the menu button.
     */
    fun showMenu(show:Boolean){
        if (show){
            activityHomeBinding.options.visibility = VISIBLE
            activityHomeBinding.optionMore.visibility = GONE
            activityHomeBinding.menu.setBackgroundResource(R.color.colorTransparent)
            activityHomeBinding.MainRecycleView.requestFocus()
        }else{
            activityHomeBinding.options.visibility = GONE
            activityHomeBinding.optionMore.visibility = VISIBLE
            activityHomeBinding.menu.setBackgroundResource(R.color.blackT)
            activityHomeBinding.menu.requestFocus()
            activityHomeBinding.MainRecycleView.clearFocus()
            // Closing the menu re-enables row paging in case an adapter callback had set isShow to
            // false.
            isShow=true
        }
    }

    /**
     * Public and reassigned by each passwordCode call; accessRefuser and the changeCode dialogs
     * act on whichever instance was created last.
     */
    lateinit var passwordBottomSheetDialog: Dialog


    /**
     * Builds a new full-screen password dialog each call. flag true shows the code input section
     * with the access title; false hides it and uses the code-change title. accessRefuser must be
     * called after this, because it wires buttons on the binding created here.
     */
    @SuppressLint("SetTextI18n")
    fun passwordCode(flag:Boolean){
        passwordBottomSheetDialog=Dialog(this)
        // The container is passed only as the parent for layout params; attachToRoot is false, so
        // the dialog owns the inflated view.
        layoutPasswordBottonSheetBinding = LayoutPasswordBottonSheetBinding.inflate(LayoutInflater.from(this),findViewById(R.id.passwordContainer),false)
        passwordBottomSheetDialog.setContentView(layoutPasswordBottonSheetBinding.root)
        layoutPasswordBottonSheetBinding.editTextPassword.requestFocus()
        val title:String
        if (flag){
            title="Acceso a contenido"
            layoutPasswordBottonSheetBinding.inputAccess.visibility=VISIBLE
        }else{
            title="Cambio de código"
              layoutPasswordBottonSheetBinding.inputAccess.visibility=GONE
        }

        passwordBottomSheetDialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        layoutPasswordBottonSheetBinding.textTitle.text= String.format(title)
        // Explicit D-pad links between the code field and the confirm button, since default focus
        // search may not move between them inside this dialog.
        layoutPasswordBottonSheetBinding.editTextPassword.setOnKeyListener { view, i, keyEvent ->
                if (i==KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.action == KeyEvent.ACTION_DOWN){
                    view.clearFocus()
                    layoutPasswordBottonSheetBinding.enterAdult.requestFocus()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

        layoutPasswordBottonSheetBinding.enterAdult.setOnKeyListener { view, i, keyEvent ->
                if (i==KeyEvent.KEYCODE_DPAD_UP && keyEvent.action == KeyEvent.ACTION_DOWN){
                    view.clearFocus()
                    layoutPasswordBottonSheetBinding.editTextPassword.requestFocus()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        passwordBottomSheetDialog.show()
        }

    /**
     * Shows the account settings dialog with the user name, expiry date, device ID and app
     * version. It reads dateExpiry and userName without a check, so it depends on a successful
     * updateCodeAuth having run first.
     */
    @SuppressLint("SetTextI18n")
    fun dataUsers(){
        val idDevice= Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // No locale or time zone is given, so the day-month-year text, for example 05-03-2025, is
        // produced in the device's default zone.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val dateString = dateFormat.format(dateExpiry!!)
        userDataBottomSheetDialog=Dialog(this)
        layoutDataUsersBottonSheetBinding = LayoutDataUsersBottonSheetBinding.inflate(LayoutInflater.from(this),findViewById(R.id.userContainer),false)
        userDataBottomSheetDialog.setContentView(layoutDataUsersBottonSheetBinding.root)
        userDataBottomSheetDialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        layoutDataUsersBottonSheetBinding.textTitle.text= String.format("Ajustes de la cuenta")
        layoutDataUsersBottonSheetBinding.nameUser.text= String.format("Usuario: $userName ")
        layoutDataUsersBottonSheetBinding.txtExpiry.text= String.format("Fecha de vencimiento: $dateString ")
        layoutDataUsersBottonSheetBinding.idDevice.text= String.format("ID dispositivo: $idDevice ")
        layoutDataUsersBottonSheetBinding.appVersion.text = getString(R.string.version_de_la_app, BuildConfig.VERSION_NAME)
        // The layout's data-binding variable is set to false, which the layout uses to decide
        // whether the logout section is shown.
        layoutDataUsersBottonSheetBinding.showLogout = false
        layoutDataUsersBottonSheetBinding.userContainer.requestFocus()

        // Unlinking is destructive (the user must send the access code to the distributor again),
        // so it first asks for confirmation in a non-cancelable alert; only "Si" calls unLinked.
        layoutDataUsersBottonSheetBinding.deviceOut.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("Si cierras la sesión se desligara el dispositivo y tendras que mandar el código de acceso nuevamente al distribuidor  ¿Continuar con el cierre de sesión?")
                .setCancelable(false)
                .setPositiveButton("Si"){_,_ ->
                    unLinked()
                }.setNegativeButton("Cancelar"){dialogInterface, i ->}
                .show()
                }
        userDataBottomSheetDialog.show()

            }

    private fun changeCode(){

        if ("" !=codeAccess){
            AlertDialog.Builder(this)
                .setMessage("Upss! código anterior incorrecto, intenta de nuevo.")
                .setCancelable(false)
                .setNegativeButton("OK"){dialogInterface, i ->}
                .show()
        }else {
            if (""?.isBlank()==false) {
                val data = viewModel.updateCode("",idDevice)
                data.observe(this) { response ->
                    val estatus = response.asJsonObject["estatus"].asString
                    val data = response.asJsonObject["data"]
                    if (estatus == "ok" && data.asInt > 0) {
                        codeAccess=""
                        AlertDialog.Builder(this)
                            .setMessage("Código actualizado con éxito.")
                            .setCancelable(false)
                            .setPositiveButton("OK"){dialogInterface, i ->  passwordBottomSheetDialog.dismiss()}
                            .show()
                    } else {
                        AlertDialog.Builder(this)
                            .setMessage("Código no actualizado intenta más tarde.")
                            .setCancelable(false)
                            .setPositiveButton("OK"){dialogInterface, i ->  passwordBottomSheetDialog.dismiss()}
                            .show()
                    }
                }
            } else{
                AlertDialog.Builder(this)
                    .setMessage("Tu código nuevo no puede estar vacio ingresa un valor.")
                    .setCancelable(false)
                    .setNegativeButton("OK"){dialogInterface, i ->}
                    .show()


            }

        }

            }


    /**
     * Asks the server to unlink this device and observes the answer. Success requires estatus "ok"
     * and a positive data count.
     */
    private fun unLinked(){
        val data = viewModel.unlinked(idDevice)
        data.observe(this) { response ->
            val estatus = response.asJsonObject["estatus"].asString
            val data = response.asJsonObject["data"]
            // On success it starts MainActivity without finishing this activity.
            if (estatus == "ok" && data.asInt > 0) {
                val intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
            } else {
                AlertDialog.Builder(this)
                    .setMessage("No tienes los permisos para desligar dispositivo.")
                    .setCancelable(false)
                    .setPositiveButton("OK"){dialogInterface, i ->  }
                    .show()
            }
        }

    }
    /**
     * Shows a full-screen "account expired" dialog whose button sends the user to MainActivity and
     * closes this screen. A second call while the dialog is visible does nothing.
     */
    fun sessionExpired() {
        if (expiredBottomSheetDialog?.isShowing == true) {
            return
        }

        val dialog = Dialog(this)
        expiredBottomSheetDialog = dialog

        layoutExpiredBottonSheetBinding = LayoutExpiredBottonSheetBinding.inflate(
            LayoutInflater.from(this),
            findViewById(R.id.expiredContainer),
            false
        )
        // The button gets the focus drawable and focus right away, so a remote user lands on it.
        layoutExpiredBottonSheetBinding.expiredButton.setBackgroundResource(R.drawable.button_focus)
        layoutExpiredBottonSheetBinding.expiredButton.requestFocus()

        dialog.setContentView(layoutExpiredBottonSheetBinding.root)
        dialog.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutExpiredBottonSheetBinding.textTitle.text =
            String.format("No es posible utilizar el servicio")
        layoutExpiredBottonSheetBinding.textDescription.text =
            String.format(
                "Tu cuenta “$userName” se encuentra vencida, te invitamos a que renueves " +
                    "tu cuenta para seguir disfrutando del servicio."
            )

        // finish() removes the home screen, so Back from MainActivity does not return to expired
        // content.
        layoutExpiredBottonSheetBinding.expiredButton.setOnClickListener{
            val myIntent = Intent(applicationContext, MainActivity::class.java)
            startActivity(myIntent)
            finish()
        }
        // Routes to this activity's onBackPressed, which handles the expiry notice and menu
        // states; it does not dismiss this dialog itself.
        layoutExpiredBottonSheetBinding.imageClose.setOnClickListener{
            onBackPressed()
        }
        // DPAD_UP key-down moves focus to the close icon and highlights its border. Any other
        // event refocuses the button, clears the icon highlight and returns false, so the key is
        // still handled normally.
        layoutExpiredBottonSheetBinding.expiredButton.setOnKeyListener { _, i, keyEvent ->
            if (i==KeyEvent.KEYCODE_DPAD_UP && keyEvent.action == KeyEvent.ACTION_DOWN){
                layoutExpiredBottonSheetBinding.expiredButton.clearFocus()
                layoutExpiredBottonSheetBinding.imageClose.requestFocus()
                layoutExpiredBottonSheetBinding.imageClose.setBackgroundResource(R.drawable.border_focus)
                return@setOnKeyListener true
            }else{
                layoutExpiredBottonSheetBinding.expiredButton.requestFocus()
                layoutExpiredBottonSheetBinding.imageClose.clearFocus()
                layoutExpiredBottonSheetBinding.imageClose.setBackgroundResource(R.drawable.background_transparent)
                return@setOnKeyListener false
            }

        }

        dialog.show()



    }

    /**
     * Shows the expiry reminder at most once per instance, and only for a loaded, not-yet-expired
     * account inside the 0–3 day window.
     */
    private fun maybeShowExpiryNotice() {
        if (hasShownExpiryNoticeInThisSession) return

        val currentDate = fechaActualServer
        val expiryDate = dateExpiry
        if (!accountReady || currentDate == null || expiryDate == null) return
        // Expired accounts are handled by sessionExpired in accessFlag, so the reminder is not
        // stacked on top of that dialog.
        if (currentDate > expiryDate) return

        // The flag is set before the dialog opens, so a re-entrant call during display cannot show
        // it twice.
        if (shouldShowExpiryNotice(currentDate, expiryDate)) {
            hasShownExpiryNoticeInThisSession = true
            showExpiryNoticeDialog()
        }
    }

    /**
     * Counts whole calendar days between the two dates in the America/Mexico_City zone. Example: a
     * server time of 15:00 on one day and an expiry of 02:00 three days later both snap to
     * midnight, the difference is 3 days, and the notice shows; four days later gives 4 and it
     * does not.
     */
    private fun shouldShowExpiryNotice(currentDate: Date, expiryDate: Date): Boolean {
        val currentStart = getMexicoCityCalendarAtMidnight(currentDate)
        val expiryStart = getMexicoCityCalendarAtMidnight(expiryDate)
        val diffMillis = expiryStart.timeInMillis - currentStart.timeInMillis
        // toDays truncates, so any leftover hours below a full day are dropped rather than
        // rounded.
        val daysRemaining = TimeUnit.MILLISECONDS.toDays(diffMillis)
        return daysRemaining in 0..3L
    }

    /**
     * Truncates a moment to 00:00:00.000 of its day in the America/Mexico_City zone, so two times
     * on the same local day compare as equal.
     */
    private fun getMexicoCityCalendarAtMidnight(date: Date): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("America/Mexico_City"))
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * Formats the date with Spanish month names in the same zone used for the day count, giving
     * text such as "05 de marzo, 2025" (day, "de", month name, comma, year).
     */
    private fun formatExpiryNoticeDate(date: Date): String {
        val formatter = SimpleDateFormat("dd 'de' MMMM, yyyy", Locale("es", "MX"))
        formatter.timeZone = TimeZone.getTimeZone("America/Mexico_City")
        return formatter.format(date)
    }

    /**
     * Shows the full-screen, non-cancelable expiry reminder. Dismissing it by button, key or Back
     * returns focus to the active part of the home screen.
     */
    private fun showExpiryNoticeDialog() {
        if (expiryNoticeDialog?.isShowing == true) return

        expiryNoticeDialog = Dialog(this)
        // Inflated without a parent because the dialog window sizes the view through setLayout
        // below.
        layoutExpiryNoticeDialogBinding = LayoutExpiryNoticeDialogBinding.inflate(
            LayoutInflater.from(this),
            null,
            false
        )

        val dialog = expiryNoticeDialog!!
        dialog.setContentView(layoutExpiryNoticeDialogBinding.root)
        // Cancel and outside touches are disabled, so only the OK button's listeners or the
        // activity's onBackPressed close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        layoutExpiryNoticeDialogBinding.textReminder.text = "Te recordamos que tu servicio vence el"
        layoutExpiryNoticeDialogBinding.textExpiryDate.text = formatExpiryNoticeDate(dateExpiry!!)
        layoutExpiryNoticeDialogBinding.textContact.text = "Contacta a tu proveedor para reactivarlo"
        layoutExpiryNoticeDialogBinding.noticeButtonOk.setBackgroundResource(R.drawable.button_focus)
        layoutExpiryNoticeDialogBinding.noticeButtonOk.setOnClickListener {
            dialog.dismiss()
        }
        // Handles key-downs on the OK button: BACK, DPAD_CENTER, ENTER and NUMPAD_ENTER all
        // dismiss it. Key-ups and other keys return false.
        layoutExpiryNoticeDialogBinding.noticeButtonOk.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false

            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                dialog.dismiss()
                return@setOnKeyListener true
            }

            false
        }
        // Focus is requested after the window is shown; requesting it earlier could be lost before
        // the dialog attaches.
        dialog.setOnShowListener {
            layoutExpiryNoticeDialogBinding.noticeButtonOk.requestFocus()
        }
        // Every dismissal path ends here, so focus restoration is written only once.
        dialog.setOnDismissListener {
            restoreFocusAfterExpiryNotice()
        }
        dialog.show()
    }

    /**
     * Picks a focus target after the notice closes: the menu list if the menu is open, else the
     * first movie card (or the row itself if that card is not bound yet), else the menu button.
     * Posting lets the dialog finish closing first.
     */
    private fun restoreFocusAfterExpiryNotice() {
        when {
            activityHomeBinding.options.visibility == VISIBLE -> {
                activityHomeBinding.MainRecycleView.post {
                    activityHomeBinding.MainRecycleView.requestFocus()
                }
            }
            activityHomeBinding.MoviesRecycleView.visibility == VISIBLE -> {
                activityHomeBinding.MoviesRecycleView.post {
                    activityHomeBinding.MoviesRecycleView.findViewHolderForAdapterPosition(0)
                        ?.itemView
                        ?.requestFocus()
                        ?: activityHomeBinding.MoviesRecycleView.requestFocus()
                }
            }
            else -> {
                activityHomeBinding.menu.requestFocus()
            }
        }
    }

    /**
     * Acts on the account check result: an expired account gets the expired dialog, a valid one
     * gets a one-time content load plus the possible reminder, and a missing account goes to
     * MainActivity.
     */
    private fun accessFlag(accessFlag:Boolean){
        if (accessFlag){

            // Only reached after updateCodeAuth has set both dates, so the non-null assertions
            // hold on this path.
            if (fechaActualServer!! > dateExpiry!! ) {
                sessionExpired()
            } else {
                // Later calls from onResume skip the rebuild, so the lists are not reloaded or
                // duplicated on every resume.
                if (!homeContentInitialized) {
                    homeContentInitialized = true
                    doInitializationMainList()
                    // The counters and flags are reset before the first fetches, so page 1 is
                    // requested with the loading guards clear.
                    moviesCurrentPage = 1
                    seriesCurrentPage = 1
                    moviesTotalAvailablePages = 1
                    seriesTotalAvailablePages = 1
                    isLoadingMoviesPage = false
                    isLoadingSeriesPage = false
                    currentPage = 1
                    totalAvailablePages = 1
                    getMostPopularMovies()
                    getMostPopularSeries()
                }
                // Runs on every valid check, but the session flag inside limits it to one showing.
                maybeShowExpiryNotice()
            }
        }else{
            // MainActivity is started without finishing this one, and this path runs again on each
            // resume while the account stays invalid.
            val myIntent = Intent(applicationContext, MainActivity::class.java)
            startActivity(myIntent)

        }
    }
    /**
     * Fetches the account for the device ID and, from the first entry of the data array, fills the
     * pin, user name, demo ID, expiry date and server time before handing off to accessFlag. Each
     * call adds a new observer with this activity as the lifecycle owner.
     */
    private fun updateCodeAuth(idDevice:String){
        val data = viewModel.updateViewFront(idDevice)
        data.observe(this) { response ->
            val estatus = response.asJsonObject["estatus"].asString
            val data = response.asJsonObject["data"].asJsonArray
            // A non-"ok" status or an empty array both count as no account.
            if (estatus == "ok" && data.size()>0) {
                codeAccess = data.get(0).asJsonObject["pin"].asString
                userName = data.get(0).asJsonObject["usuario"].asString
                // The pattern is parsed in the device's default time zone, so both dates are read
                // against the same zone and their comparison stays consistent.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                demosId = data.get(0).asJsonObject["idDemo"].asInt
                dateExpiry = dateFormat.parse(data.get(0).asJsonObject["dateExpiry"].asString)
                fechaActualServer = dateFormat.parse(data.get(0).asJsonObject["fecha_actual"].asString)
                // accountReady is set before accessFlag runs, so actions triggered from there
                // already pass checkAccessAnd's readiness test.
                accountReady = true
                accessFlag(accessFlag = true)
            } else {
                // Clears readiness so later clicks are refused, but the old dates stay in their
                // fields.
                accountReady = false
                accessFlag(accessFlag = false)
            }
        }
    }

    /**
     * Opens the category screen, passing the given key under the "api" extra.
     */
    internal fun openContent(api_key:String){
            val intent = Intent(applicationContext, CategoriesActivity::class.java)
            intent.putExtra("api", api_key)
            startActivity(intent)
    }
    internal fun openContentLive(api_key:String){
        val intent = Intent(applicationContext, CategoriesLiveActivity::class.java)
        intent.putExtra("api", api_key)
        startActivity(intent)

    }
    /**
     * Opens the details screen for a movie only if access is still valid; the movie is passed
     * whole as the "movie" extra.
     */
    override fun onMovieClicked(movie: MoviesList) {
        checkAccessAnd {
            val intent = Intent(applicationContext, ShowDetailsActivity::class.java)
            intent.putExtra("movie", movie)
            startActivity(intent)
        }
    }

    /**
     * Called by the movie adapter when its focus state changes. A non-empty slider image refreshes
     * the header (duration and year fall back to 0 and empty), and flag sets whether paging is
     * allowed.
     */
    override fun onStateChange(slider: String, title: String, synopsis: String, flag:Boolean) {
        if (slider.isNotEmpty()){
            playTrailer(tfondo = slider, ttitulo = title, synopsis = synopsis)
        }
        isShow =flag
    }
    /**
     * HomeMainListenerAction is passed to checkAccessAnd as the action, so menu selections run
     * only while access is valid.
     */
    override fun onMainListener(idCve: String) {
        checkAccessAnd(HomeMainListenerAction(idCve = idCve, activity = this))
    }

    override fun onSeriesClicked(series: SeriesList) {
        checkAccessAnd {
            val intent = Intent(applicationContext, ShowDetailsActivity::class.java)
            intent.putExtra("serie", series)
            startActivity(intent)
        }
    }

    override fun onStateSeriesChange(slider: String, title: String, synopsis: String, flag: Boolean) {
        if (slider.isNotEmpty()){
            playTrailer(tfondo = slider, ttitulo = title, synopsis = synopsis)
        }
        isShow =flag
    }

    /**
     * Live channels go straight to the player with the stream URL, a live flag set to true and the
     * title as extras, behind the same access gate.
     */
    override fun onLiveTvClicked(livetvl: LtvlList) {
        checkAccessAnd {
            val intent = Intent(applicationContext, PlayContentActivity::class.java)
            intent.putExtra("video", livetvl.url_video)
            intent.putExtra("is_live", true)
            intent.putExtra("movie_title", livetvl.title)
            startActivity(intent)
        }
    }

    override fun onLiveTvUClicked(livetvlu: LtvUList) {
        checkAccessAnd {
            val intent = Intent(applicationContext, PlayContentActivity::class.java)
            intent.putExtra("video", livetvlu.url_video)
            intent.putExtra("is_live", true)
            intent.putExtra("movie_title", livetvlu.title)
            startActivity(intent)
        }
    }


    /**
     * Back never closes the activity, because super is not called. A visible expiry notice is
     * dismissed first; otherwise Back toggles the menu.
     */
    override fun onBackPressed() {
        if (expiryNoticeDialog?.isShowing == true) {
            expiryNoticeDialog?.dismiss()
            return
        }

        // Collapses the menu directly instead of calling showMenu(false), so isShow keeps its
        // value and focus goes to a row rather than to the menu button.
        if (activityHomeBinding.options.visibility== VISIBLE){
            activityHomeBinding.options.visibility = GONE
            activityHomeBinding.optionMore.visibility = VISIBLE
            activityHomeBinding.menu.setBackgroundResource(R.color.blackT)
            activityHomeBinding.MainRecycleView.clearFocus()
            // Dar foco al contenido activo
            if (activityHomeBinding.MoviesRecycleView.visibility == VISIBLE) {
                activityHomeBinding.MoviesRecycleView.requestFocus()
                activityHomeBinding.MoviesRecycleView.post {
                    activityHomeBinding.MoviesRecycleView.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
                }
            } else {
                activityHomeBinding.SeriesRecycleView.requestFocus()
                activityHomeBinding.SeriesRecycleView.post {
                    activityHomeBinding.SeriesRecycleView.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
                }
            }
        }else{
            // With the menu closed, Back opens it and re-requests focus after layout so the list
            // can take it once it is visible.
            showMenu(show = true)
            activityHomeBinding.MainRecycleView.post {
                activityHomeBinding.MainRecycleView.requestFocus()
            }
        }
    }

    /**
     * Fills the header's data-binding variables. The duration d is shown as text and defaults to
     * 0, and the year defaults to empty when the caller has none.
     */
    private fun playTrailer(tfondo:String,d:Int=0, anio:String="", ttitulo:String, synopsis:String ){
        activityHomeBinding.trailerView = tfondo
        activityHomeBinding.trailerAnio = anio
        activityHomeBinding.trailertitle = ttitulo
        // The synopsis may contain HTML, so it is converted to plain text before binding.
        activityHomeBinding.trailerCla= HtmlCompat.fromHtml(synopsis, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        activityHomeBinding.trailerTime = d.toString()
        // The end ellipsis is only set when the description allows more than 6 lines.
        if (activityHomeBinding.textDescription.maxLines>6){
            activityHomeBinding.textDescription.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Wires the password dialog's buttons for the content with the given key. A matching code runs
     * the access-gated action; a wrong one swaps in the refusal panel. It requires a prior
     * passwordCode call, because the binding is lateinit.
     */
    fun accessRefuser(api_key: String) {



        layoutPasswordBottonSheetBinding.enterAdult.setOnClickListener {
            val requiredAccess = layoutPasswordBottonSheetBinding.editTextPassword.text.toString()
            // Plain string equality against the pin from the last account response; an account
            // refresh does not update a dialog that is already open.
            if (requiredAccess==codeAccess){
                checkAccessAnd(HomeAccessRefuserAction(apiKey = api_key, activity = this))
            }else{
                // On a wrong code it hides the input, shows the refusal panel and moves focus to
                // its retry button.
                layoutPasswordBottonSheetBinding.inputAccess.visibility = GONE
                layoutPasswordBottonSheetBinding.AccessRefuse.visibility = VISIBLE
                layoutPasswordBottonSheetBinding.otherOpp.requestFocus()

            }
        }


            // The retry button reverses the swap and returns focus to the code field.
            layoutPasswordBottonSheetBinding.otherOpp.setOnClickListener {
                layoutPasswordBottonSheetBinding.inputAccess.visibility = VISIBLE
                layoutPasswordBottonSheetBinding.AccessRefuse.visibility = GONE
                layoutPasswordBottonSheetBinding.editTextPassword.requestFocus()
            }

    }
    /**
     * Builds the fixed side-menu entries and attaches them to the menu list, then opens the menu
     * with focus on it. accessFlag calls it only once per instance.
     */
    private fun doInitializationMainList() {
        activityHomeBinding.MainRecycleView.setHasFixedSize(true)
        // Seventeen entries, each with a key, a label, an icon resource and an empty last field;
        // the key is what identifies an entry apart from its label.
        val list = listOf(
            MainList(
                "HOME",
                "Home",
               R.drawable.gear_wide_connected,""
            ),
            MainList(
                "S",
                "Buscar",
               R.drawable.search,""
            ),
            MainList(
                "F",
                "Favoritos",
                R.drawable.favorites_main,""
            ),
            MainList(
                "1",
                "Peliculas",
                R.drawable.film,""
            ),
            MainList(
                "0",
                "Contenido 4K",
                R.drawable.badge_4k,""
            ),

            MainList(
                "4",
                "Sagas",
                R.drawable.gear_wide_connected,""
            ),
            MainList(
                "8",
                "Netflix",
                R.drawable.gear_wide_connected,""
            ),
            MainList(
                "9",
                "Disney+",
                R.drawable.gear_wide_connected,""
            ),
            MainList(
                "2",
                "Series",
                R.drawable.cast,""
            ),
            MainList(
                "6",
                "Live TV Latino",
                R.drawable.tv,""
            ),
            MainList(
                "11",
                "Live Tv USA",
                R.drawable.badge_vo,""
            ),
            MainList(
                "10",
                "Eventos Especiales",
                R.drawable.badge_vo,""
            )
            ,
            MainList(
                "3",
                "Anime",
                R.drawable.badge_ar,""
            ),
            MainList(
                "5",
                "Adultos",
                R.drawable.gender_ambiguous,""
            ),
            MainList(
                "7",
                "Adultos Live",
                R.drawable.arrow_through_heart,""
            ),
            MainList(
                "A",
                "Ajustes",
                R.drawable.gear_wide_connected,""
            ),  MainList(
                "E",
                "Salir",
                R.drawable.gear_wide_connected,""
            )

        )
        // The adapter gets this activity as its MainListener and the binding so it can act on the
        // home layout.
        mainAdapter = MainListAdapter(list, this,activityHomeBinding)
        activityHomeBinding.MainRecycleView.adapter=mainAdapter
        showMenu(true)
        // Posted so focus is requested after the new adapter has laid out its items.
        activityHomeBinding.MainRecycleView.post { activityHomeBinding.MainRecycleView.requestFocus() }

    }
    /**
     * Loads moviesCurrentPage of the movie row, adds only items not already present, and uses the
     * first new item to fill the header. Only one request runs at a time, enforced by
     * isLoadingMoviesPage.
     */
    private fun getMostPopularMovies(){
        if (isLoadingMoviesPage) return
        isLoadingMoviesPage = true
        // toggleLoading flips the indicator on here and flips it back in the observer; it uses the
        // same counter both times because paging cannot advance while the flag is set.
        toggleLoading(moviesCurrentPage)
        val data = viewModel.getMostPopularMovie(moviesCurrentPage,"1")
        data.observe(this) { response ->
            isLoadingMoviesPage = false
            toggleLoading(moviesCurrentPage)
            activityHomeBinding.isLoading = false
            // A response with results updates the total page count even if every item turns out to
            // be a duplicate.
            if (response != null && !response.results.isNullOrEmpty()) {
                moviesTotalAvailablePages = response.totalPages
                // The start index is taken before the append, so the inserted range runs from the
                // old size for incomingItems.size items.
                val newItemsStart = moviesl.size
                val existingIds = moviesl.mapTo(HashSet()) { it.cve.toString() }
                // HashSet.add returns false for IDs already seen, which also drops repeats within
                // the batch. Example: existing {a, b} and incoming [b, c, c] give [c].
                val incomingItems = response.results.filter { existingIds.add(it.cve.toString()) }
                // When everything is a duplicate, nothing is inserted and the header keeps its
                // current movie.
                if (incomingItems.isEmpty()) return@observe
                moviesl.addAll(incomingItems)
                moviesAdapter.notifyItemRangeInserted(newItemsStart, incomingItems.size)
                activityHomeBinding.MoviesRecycleView.post {
                    activityHomeBinding.MoviesRecycleView.requestLayout()
                    activityHomeBinding.MoviesRecycleView.invalidateItemDecorations()
                }

                val fetchedResponse = incomingItems.first()

                // Each field is read inside runCatching, so a bad value for one field falls back
                // to a default instead of breaking the header update.
                videoUrl = runCatching { fetchedResponse.url_video }.getOrDefault("")

                // tduration is read as seconds and shown in minutes. For example, "5400" becomes
                // 90, and a non-numeric value becomes 0.
                val fetchedDuration =
                    runCatching { fetchedResponse.tduration.toInt() }.getOrNull()?.div(60) ?: 0
                val fetchedTFondo = runCatching { fetchedResponse.tfondo }.getOrDefault("")
                // Keeps only the part before the first dash, so "2021-05-03" becomes "2021".
                val fetchedAnio =
                    runCatching { fetchedResponse.anio.split('-').first() }.getOrDefault("")
                val fetchedTTItulo = runCatching { fetchedResponse.ttitulo }.getOrDefault("")
                val fetchedSinopsis = runCatching { fetchedResponse.sinopsis }.getOrDefault("")
                playTrailer(
                    tfondo = fetchedTFondo,
                    d = fetchedDuration,
                    anio = fetchedAnio,
                    ttitulo = fetchedTTItulo,
                    synopsis = fetchedSinopsis
                )
            } else {
                // A failed request steps the counter back, so the next scroll asks for it again.
                if (response == null) moviesCurrentPage -= 1
                Toast.makeText(this, "Sin datos que mostrar v:< ", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Same loading, de-duplication and range insertion as the movie row, but it does not touch the
     * header.
     */
    private fun getMostPopularSeries(){
        if (isLoadingSeriesPage) return
        isLoadingSeriesPage = true
        toggleLoading(seriesCurrentPage)
        val data = viewModel.getMostPopularSeries(seriesCurrentPage,"2")
        data.observe(this) { response ->
            isLoadingSeriesPage = false
            toggleLoading(seriesCurrentPage)
            activityHomeBinding.isLoading = false
            if (response != null && !response.results.isNullOrEmpty()) {
                seriesTotalAvailablePages = response.totalPages
                val newItemsStart = seriesl.size
                val existingIds = seriesl.mapTo(HashSet()) { it.cve.toString() }
                val incomingItems = response.results.filter { existingIds.add(it.cve.toString()) }
                if (incomingItems.isEmpty()) return@observe
                seriesl.addAll(incomingItems)
                seriesAdapter.notifyItemRangeInserted(newItemsStart, incomingItems.size)
                activityHomeBinding.SeriesRecycleView.post {
                    activityHomeBinding.SeriesRecycleView.requestLayout()
                    activityHomeBinding.SeriesRecycleView.invalidateItemDecorations()
                }
            } else {
                // Only a null response rolls the series page back; a non-null but empty page keeps
                // the advanced counter.
                if (response == null) seriesCurrentPage -= 1
                Toast.makeText(this, "Sin datos que mostrar v:< ", Toast.LENGTH_SHORT).show()
            }
        }
    }
    private fun getMostPopularLtvL(){
        toggleLoading(currentPage)
        val data = viewModel.getMostPopularLtvL(currentPage,"6")
        data.observe(this) { response ->
            toggleLoading(currentPage)
            activityHomeBinding.isLoading = false
            if (response != null) {
                totalAvailablePages = response.totalPages
                val oldcount = tvl.size
                tvl.addAll(response.results)
                ltvlAdapter.notifyItemRangeInserted(oldcount, tvl.size)

            } else {
                Toast.makeText(this, "Sin datos que mostrar v:< ", Toast.LENGTH_SHORT).show()
            }
        }
    }
    private fun getMostPopularLtvU(){
        toggleLoading(currentPage)
        val data = viewModel.getMostPopularLtvUsa(currentPage,"11")
        data.observe(this) { response ->
            toggleLoading(currentPage)
            activityHomeBinding.isLoading = false
            if (response != null) {
                totalAvailablePages = response.totalPages
                val oldcount = tvu.size
                tvu.addAll(response.results)
                ltvuAdapter.notifyItemRangeInserted(oldcount, tvu.size)

            } else {
                Toast.makeText(this, "Sin datos que mostrar v:< ", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Flips the main spinner for page 1 and the "loading more" indicator for later pages. The
     * binding values are nullable Booleans, so null counts as false and becomes true on the first
     * flip.
     */
    private fun toggleLoading(currentPage: Int) {
        if (currentPage==1){
            activityHomeBinding.isLoading= activityHomeBinding.isLoading!=true
        }else{
            activityHomeBinding.isLoadingMore= activityHomeBinding.isLoadingMore!=true
        }

    }


}
