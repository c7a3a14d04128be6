/*
 * Checks the server for maintenance before anything else: onCreate starts an asynchronous
 * getMaintenance call, and its result decides between a blocking maintenance dialog and the
 * storage permission flow. A network failure, an error status, a null body or missing data all go
 * to the permission flow. A well-formed response goes to the permission flow only if its last pack
 * name is "Buka". Any other name shows the dialog, and so does an empty data list, because it
 * leaves namamaintenance at its initial value. Every path through the permission flow ends in
 * gotomain.
 */
package com.lanrora.skintoolrov

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lanrora.skintoolrov.api.ApiClient
import com.lanrora.skintoolrov.common.JSONResponse
import com.lanrora.skintoolrov.databinding.ActivitySplashBinding
import com.lanrora.skintoolrov.databinding.LayoutDialogBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : AppCompatActivity() {
    private lateinit var binding :ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getdatamaintenance()
    }

    /**
     * Finishing removes the splash screen from the back stack, so pressing Back in MainActivity
     * does not return here.
     */
    private fun gotomain(){
        val mainactivity = Intent(this, MainActivity ::class.java)
        mainactivity.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(mainactivity)
        finish()
    }

    /**
     * If permission is already granted, this goes straight to main. Choosing Deny in the rationale
     * dialog closes it and goes on to main, as a refused request does.
     */
    private fun askPermissios() {
        // Both permission requests below use code 123, which is the code
        // onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Accept requests both write and read, while the direct request below asks only
                // for write; the result handler reads only grantResults[0], which is the write
                // entry in both cases.
                AlertDialog.Builder(this)
                    .setTitle("Permission Required")
                    .setMessage("Permission required to save skin pack file")
                    .setPositiveButton("Accept",
                        DialogInterface.OnClickListener { dialog, id -> ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 123) })
                    .setNegativeButton("Deny",
                        DialogInterface.OnClickListener { dialog, id -> dialog.cancel(); gotomain() })
                    .show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 123)
            }
        } else {
            gotomain()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Main opens whatever the answer, and a refusal only adds a toast. grantResults can be
        // empty when the request is interrupted, and the isNotEmpty check treats that as a
        // refusal.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotomain()
            } else {
                Toast.makeText(this, "Permission denied. You now have to manually give permission from settings for this task.", Toast.LENGTH_SHORT).show()
                gotomain()
            }
        } else {
            // Any other request code also continues to main, so this screen does not stay open
            // after a permission callback.
            gotomain()
        }
    }

    private fun getdatamaintenance() {
        // enqueue returns at once; on Android, Retrofit delivers onResponse or onFailure on the
        // main thread, which is why the callbacks can show dialogs and start activities.
        ApiClient.apiService.getMaintenance().enqueue(object : Callback<JSONResponse> {
            override fun onResponse(call: Call<JSONResponse>, response: Response<JSONResponse>) {
                if (response.isSuccessful) {
                    val resp = response.body()
                    var namamaintenance = ""
                    if (resp != null) {
                        try {
                            // Overwrites namamaintenance for each pack of each entry, so only the
                            // last pack of the last entry counts: data [[A, B], [Buka]] gives
                            // "Buka", while [[Buka], [C]] gives "C". A null data or stickerPack
                            // makes !! throw, and that lands in the catch below.
                            for (i in resp.data!!.indices) {
                                for (a in resp.data!![i].stickerPack!!.indices) {
                                    namamaintenance = resp.data!![i].stickerPack!![a].name
                                }
                            }
                        } catch (e: Exception) {
                            // An answer without its data or packs counts as no answer.
                            askPermissios()
                            // Without this return, the name check below would also run on whatever
                            // namamaintenance held when the exception happened, and it could open
                            // the maintenance dialog after the permission flow had already
                            // started.
                            return
                        }
                    } else {
                        // A null body goes on like a failed request, without the maintenance
                        // dialog.
                        askPermissios()
                        return
                    }
                    // The last skin name reported by the server decides whether the app is open
                    if (namamaintenance == "Buka") {
                        askPermissios()
                    } else {
                        tutupapp()
                    }
                } else {
                    askPermissios()
                }
            }

            // Transport and conversion failures take the same path as an error status, so the app
            // still opens when the check cannot complete.
            override fun onFailure(call: Call<JSONResponse>, t: Throwable) {
                askPermissios()
            }
        })
    }

    /**
     * Shows a non-cancelable dialog with only the alert image and the maintenance text. The title
     * and both buttons are hidden, so nothing in the dialog leads on to gotomain.
     */
    private fun tutupapp() {
        val binding : LayoutDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.layout_dialog,
            null,
            false
        )
        // A theme of 0 makes the builder use the context's default alert dialog theme.
        val builder = AlertDialog.Builder(this, 0)
        val alertDialog = builder.create()
        alertDialog.setView(binding.root)
        alertDialog.setCancelable(false)
        alertDialog.show()
        binding.imgAlert.visibility = View.VISIBLE
        binding.textTitle.visibility = View.GONE
        binding.textDesc.visibility = View.VISIBLE
        binding.btnYa.visibility = View.GONE
        binding.btnClose.visibility = View.GONE
        binding.imgAlert.setImageResource(R.drawable.cancel)
        binding.textDesc.text = resources.getString(R.string.maintenance)
    }
}
