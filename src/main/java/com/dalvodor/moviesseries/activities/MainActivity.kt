/*
 * Decides on launch whether this device may use the app. After a loading state and a five-second
 * delay, it asks the view model for the account linked to the device's Android ID. An unexpired
 * account opens HomeActivity, and an expired one shows the expiry dialog. No account, or a status
 * other than "ok", shows a full-screen dialog with a random access code and sends that code with
 * the device ID to the server. Parsed server values are kept in lateinit fields, so updateCodeAuth
 * must fill them before accessFlag(true) or sessionExpired reads them.
 */
package com.dalvodor.moviesseries.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ActivityMainBinding
import com.dalvodor.moviesseries.databinding.LayoutCodeAccessBottonSheetBinding
import com.dalvodor.moviesseries.databinding.LayoutExpiredBottonSheetBinding
import com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Replaced by the server's idDemo value whenever the lookup returns an account.
     */
    private var demosId: Int = 5
    private lateinit var bindingMainActivity: ActivityMainBinding
    private lateinit var layoutCodeAccessBottonSheetBinding: LayoutCodeAccessBottonSheetBinding
    private lateinit var layoutExpiredBottonSheetBinding: LayoutExpiredBottonSheetBinding
    private lateinit var viewModel: MostPopularMovieViewModel
    private lateinit var accessBottomSheetDialog: Dialog
    private lateinit var expiredBottomSheetDialog: Dialog
    private lateinit var numberCode:String
    private lateinit var dateExpiry: Date
    private lateinit var fechaActualServer: Date
    private lateinit var idDevice:String
    private lateinit var userName:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MoviesSeriesApp.initialize(this)
        bindingMainActivity = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = ViewModelProvider(this)[MostPopularMovieViewModel::class.java]
        // Made once per activity instance, so every restart through a reload button shows a new
        // code.
        numberCode = getCodeAuth()
        // This ID is the key for both server calls: the account lookup and the code registration.
        idDevice = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        toggleLoading()
        // The Handler is bound to the main thread, so the lookup starts on it 5000 ms later while
        // the loading state is on.
        Handler().postDelayed({
            updateCodeAuth(idDevice)
        }, 5000)
    }

    /**
     * With true, compares the server's current time with the account's expiry. For example, a
     * server time one second past the expiry gives a positive result and the expired dialog. If
     * the two are exactly equal, neither branch runs and nothing changes on screen.
     */
    private fun accessFlag(flag: Boolean) {
        if (flag) {
            var expiryDate = Calendar.getInstance()
            val serverDate = Calendar.getInstance()
            expiryDate.time = dateExpiry
            serverDate.time = fechaActualServer
            val compareDates: Int = serverDate.time.compareTo(expiryDate.time)
            if (compareDates > 0) {
                sessionExpired()
            } else if (compareDates < 0) {
                startActivity(
                    Intent(
                        applicationContext, HomeActivity::class.java
                    )
                )
            }
        } else {
            // Shows the new code first and then registers it with the device ID, so the server can
            // link the two.
            codeAccess()
            updateIdDevice(numberCode,idDevice)
        }
    }

    fun codeAccess() {
        accessBottomSheetDialog = Dialog(this)
        // The container is passed only for layout parameters; with attachToRoot false, the dialog
        // takes the root view below.
        layoutCodeAccessBottonSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.layout_code_access_botton_sheet, findViewById<ViewGroup>(R.id.codeContainer), false
        )
        // Gives the reload button the focus and its focus background, so a D-pad can use it
        // without touch.
        layoutCodeAccessBottonSheetBinding.ReloadMain.setBackgroundResource(R.drawable.button_focus)
        layoutCodeAccessBottonSheetBinding.ReloadMain.requestFocus()
        accessBottomSheetDialog.setContentView(layoutCodeAccessBottonSheetBinding.root)
        //Anchura
        accessBottomSheetDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutCodeAccessBottonSheetBinding.textTitle.text =
            String.format("Acceso a Nubecine ")
        layoutCodeAccessBottonSheetBinding.CodeSend.text =
            String.format("para acceder al mejor contenido de streaming envía este código a tu distribuidor")
        layoutCodeAccessBottonSheetBinding.CodeResult.text = numberCode

        // Restarting this activity runs the lookup again and produces a new code.
        layoutCodeAccessBottonSheetBinding.ReloadMain.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    MainActivity::class.java
                )
            )
            finish()
        }
        // D-pad up is consumed and removes focus. Every other key event, down or up, puts focus
        // back and returns false, so default handling such as a centre press still clicks.
        layoutCodeAccessBottonSheetBinding.ReloadMain.setOnKeyListener { view, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DPAD_UP && keyEvent.action == KeyEvent.ACTION_DOWN) {
                layoutCodeAccessBottonSheetBinding.ReloadMain.clearFocus()
                true
            } else {
                layoutCodeAccessBottonSheetBinding.ReloadMain.requestFocus()
                false
            }
        }
        accessBottomSheetDialog.show()
    }
    fun sessionExpired() {
        expiredBottomSheetDialog = Dialog(this)
        layoutExpiredBottonSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.layout_expired_botton_sheet, findViewById<ViewGroup>(R.id.expiredContainer), false
        )
        layoutExpiredBottonSheetBinding.expiredButton.setBackgroundResource(R.drawable.button_focus)
        layoutExpiredBottonSheetBinding.expiredButton.requestFocus()
        expiredBottomSheetDialog.setContentView(layoutExpiredBottonSheetBinding.root)
        //Anchura
        expiredBottomSheetDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutExpiredBottonSheetBinding.textTitle.text =
            String.format("No es posible utilizar el servicio")
        layoutExpiredBottonSheetBinding.textDescription.text =
            String.format("Tu cuenta “%s” se encuentra vencida, te invitamos a que renueves tu cuenta para seguir disfrutando del servicio.", userName)


        layoutExpiredBottonSheetBinding.expiredButton.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    MainActivity::class.java
                )
            )
            finish()
        }
        // Sends the close icon through the exit confirmation below instead of only closing the
        // dialog.
        layoutExpiredBottonSheetBinding.imageClose.setOnClickListener {
            onBackPressed()
        }
        // D-pad up moves focus and the highlight border to the close icon. Any other key moves
        // focus back to the button and clears the icon's border.
        layoutExpiredBottonSheetBinding.expiredButton.setOnKeyListener { view, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DPAD_UP && keyEvent.action == KeyEvent.ACTION_DOWN) {
                layoutExpiredBottonSheetBinding.expiredButton.clearFocus()
                layoutExpiredBottonSheetBinding.imageClose.requestFocus()
                layoutExpiredBottonSheetBinding.imageClose.setBackgroundResource(R.drawable.border_focus)
                true
            } else {
                layoutExpiredBottonSheetBinding.expiredButton.requestFocus()
                layoutExpiredBottonSheetBinding.imageClose.clearFocus()
                layoutExpiredBottonSheetBinding.imageClose.setBackgroundResource(R.drawable.background_transparent)
                false
            }
        }
        expiredBottomSheetDialog.show()
    }

    // "A" followed by five distinct random letters
    private fun getCodeAuth(): String {
        val charPool: List<Char> = ('A'..'Z').map { it }
        // The result is six characters. There are 26·25·24·23·22 = 7,893,600 possible orderings
        // after the fixed "A".
        return "A".plus(
            charPool.shuffled(SecureRandom())
                .subList(0, 5)
                .joinToString("")
        )
    }

    private fun toggleLoading() {
        // Works as a flip: null or false becomes true, and true becomes false. The single call in
        // onCreate therefore turns loading on.
        bindingMainActivity.isLoading = bindingMainActivity.isLoading != true
    }
    private fun updateCodeAuth(idDevice:String) {
        // The response is read as a JSON object with an "estatus" string and a "data" array. Only
        // the first element of the array is used.
        val res = viewModel.updateViewFront(idDevice)
        res.observe(this) {
            val status = it.asJsonObject["estatus"].asString
            val data = it.asJsonObject["data"].asJsonArray
            if (status == "ok"){
                if (data.size()>0){
                    userName = data[0].asJsonObject["usuario"].asString
                    // Both dates are parsed with the same pattern and the device's default time
                    // zone, so comparing them stays consistent.
                    val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    demosId = data[0].asJsonObject["idDemo"].asInt
                    dateExpiry =  dateFormatter.parse(data[0].asJsonObject["dateExpiry"].asString)!!
                    fechaActualServer =  dateFormatter.parse(data[0].asJsonObject["fecha_actual"].asString)!!
                    // All fields that accessFlag(true) and sessionExpired read are set before this
                    // call.
                    accessFlag(true)
                }else{
                    accessFlag(false)
                }
            }else{
                accessFlag(false)
            }
        }
    }

    fun updateIdDevice(nCode: String, idDv:String) {
        val res = viewModel.updateIdFront( nCode,idDv)
        res.observe(this) {
            // Compares the JSON text of "data": a numeric 1 prints as 1 and matches, but a string
            // "1" prints with quotes and takes the restart branch.
            if(it.asJsonObject["data"].toString() == "1"){
                // The code dialog is built and shown again for the same code.
                codeAccess()
            }else{
                val intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Cannot be dismissed by tapping outside. "Si" closes every activity in this task, and
        // "Cancelar" only closes the dialog.
        val builder = AlertDialog.Builder(
            this,
            R.style.CustomAlertDialogTheme
        ).setMessage("¿Deseas salir de Nubecine?").setCancelable(false).setPositiveButton(
            "Si"
        ) { _, _ ->
            finishAffinity()
        }.setNegativeButton("Cancelar") { _, _ ->

        }
        builder.show()
    }
}
