/*
 * Shows one skin pack whose details arrive as Intent extras, downloads its zip with
 * DownloadManager, and extracts it into the folder named by the "server" preference. A download
 * starts from btnDownload through askPermissios into downloadZip, which enqueues a request and
 * then polls the same DownloadManager query from a status thread and from a once-a-second Timer.
 * When the status thread sees success it stores zipUri and opens dialogform, with "instalskin" on
 * Android 11 and newer or "pasangskin" on older versions; these lead to ZipManager.unzip in a
 * coroutine or to MyAsyncTask. A second path opens a document picker from cardNote, whose result
 * stores zipUri and opens "instalskinmanual". The downloading flag and zipUri are written from
 * background threads and read by the dialogs, and the interstitial ads loaded in onCreate are
 * shown only after a successful install.
 */
package com.lanrora.skintoolrov

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.lanrora.skintoolrov.databinding.ActivitySkinviewBinding
import com.lanrora.skintoolrov.databinding.LayoutDialogBinding
import com.lanrora.skintoolrov.myfiles.Constants
import com.lanrora.skintoolrov.myfiles.ZipManager
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor

/**
 * Deprecation warnings are silenced for the whole class, which relies on AsyncTask, onBackPressed
 * and overridePendingTransition.
 */
@Suppress("DEPRECATION")
class SkinViewActivity : AppCompatActivity() {
    /**
     * Read with the key "server" to build the extraction destination; when no value is stored, a
     * fixed default package string is used.
     */
    lateinit var sharedPreference: SharedPreferences
    private lateinit var binding: ActivitySkinviewBinding
    /**
     * True from the moment a download is enqueued until the status thread sees success, failure or
     * a missing row. The status loop and the progress timer both stop once it turns false, and the
     * back confirmation removes the download only while it is still true.
     */
    private var downloading = false
    private lateinit var downloadManager: DownloadManager
    /**
     * Holds the id returned by enqueue and stays null until the first download starts; the status
     * thread, the timer query and the back confirmation all dereference it with !!.
     */
    private var downloadId: Long? = null
    /**
     * Set by three paths: the DownloadManager content URI on Android 11 and newer, a file Uri on
     * older versions, and the picked document URI. The install branches of dialogform read it only
     * after it has been assigned.
     */
    private var zipUri: Uri? = null
    /**
     * Shown on screen and also used as the title of the DownloadManager request.
     */
    private var namafiles: String? = null

    /**
     * Created and loaded in onCreate so that it has time to become ready before an install
     * finishes; the install paths check isReady before showing it.
     */
    lateinit var interstitialAd: MaxInterstitialAd

    /**
     * Download address for the pre-Android 11 branch of downloadZip.
     */
    private var link: String? = null
    private var sizefile: String? = null
    private var tanggal: String? = null
    /**
     * Thumbnail address that onStart loads through Glide when it is non-null.
     */
    private var image: String? = null
    /**
     * Download address for the Android 11 and newer branch of downloadZip.
     */
    private var linkmanual : String? = null
    private var nama: String? = null
    private var yt: String? = null
    private var hapusfile : String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkinviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the screen on while the activity is visible, so the display does not sleep during
        // a long download or extraction.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        sharedPreference = getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE)

        // getStringExtra returns null for any extra that is missing, and the field then stays
        // null.
        nama = intent.getStringExtra("nama")
        link = intent.getStringExtra("link")
        linkmanual = intent.getStringExtra("alternatif")
        sizefile = intent.getStringExtra("size")
        namafiles = intent.getStringExtra("file")
        image = intent.getStringExtra("thumbnail")
        tanggal = intent.getStringExtra("tanggal")
        yt = intent.getStringExtra("yt")
        hapusfile = intent.getStringExtra("hapusfile")

        binding.namafile.text = namafiles
        binding.sizefile.text = sizefile

        // The mediation provider is set before initializeSdk so that the SDK starts with that
        // provider.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" )
        AppLovinSdk.getInstance( this ).initializeSdk {  }

        // Loading begins right away so that the ad can be ready by the time an install completes.
        interstitialAd = MaxInterstitialAd( "YOUR_MAX_AD_UNIT_ID", this )
        interstitialAd.loadAd()

        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.loadInterstitial()

        MobileAds.initialize(this) {}

        // Calls the overridden onBackPressed, so the back arrow asks for confirmation exactly like
        // the system back key.
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.btnDownload.setOnClickListener {
            askPermissios()
        }
        // Shows the instructions dialog whose OK button opens the zip picker for a manual install.
        binding.cardNote.setOnClickListener { dialogform("pilihfile") }

    }

    /**
     * Does not finish the activity here; super.onBackPressed runs only when the "kembali" dialog's
     * OK button is pressed.
     */
    override fun onBackPressed() {
        dialogform("kembali")
    }

    /**
     * Starts the download only when write permission is already held, or on Android 11 and newer,
     * where the download into the public Downloads folder needs none. Otherwise the result arrives
     * in onRequestPermissionsResult under request code 123.
     */
    private fun askPermissios() {

        // On Android 11 and newer the permission check is skipped entirely. On older versions the
        // download waits until WRITE_EXTERNAL_STORAGE has been granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The rationale check is true only after the user has already denied the permission
            // once, so the explanation dialog appears before the second request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Permission Required").setMessage("Permission required to save skin pack file")
                    .setPositiveButton("Accept") { dialog, which ->

                        ActivityCompat.requestPermissions(this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),
                            123)
                    }.setNegativeButton("Deny") { dialog, which ->
                        dialog.cancel()
                    }.show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    123)
            }
        }
        else {
            // Because link.toString() is used, a missing extra becomes the text "null" instead of
            // throwing an exception.
            downloadZip(link.toString())
        }
    }

    /**
     * Only the first entry is checked, which is the write permission in both request arrays. An
     * empty grantResults array, which occurs when the request is interrupted, is treated as a
     * denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                downloadZip(link.toString())
            } else {
                Toast.makeText(this, "Permission denied. You now have to manually give permission from settings for this task." , Toast.LENGTH_SHORT).show()
            }
        }
        else {
            downloadZip(link.toString())
        }
    }

    /**
     * The launcher must be registered before the activity reaches STARTED. Registering it in init,
     * while the object is being constructed, meets that requirement.
     */
    private lateinit var handleIntentActivityResult: ActivityResultLauncher<Intent>
    init {
        // Runs when the document picker returns. A cancelled pick or a result without data leaves
        // zipUri unchanged and opens no dialog.
        handleIntentActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultData: Intent? = result.data
                val uri = resultData?.data
                uri?.let { pickedUri ->
                    Log.d("Extract", "Data: $pickedUri")
                    val cursor = contentResolver.query(pickedUri, null, null, null, null)

                    cursor?.use {
                        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (it.moveToFirst()) {
                            it.getString(nameIndex)
                        }
                    }


                    // A persistable grant can be taken only on URIs that come from
                    // ACTION_OPEN_DOCUMENT, which is how the "pilihfile" dialog launches the
                    // picker.
                    val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // Persists the read grant on the picked document so the URI stays usable after
                    // this result callback returns.
                    contentResolver?.takePersistableUriPermission(pickedUri, takeFlags)
                    // This is the same value as pickedUri. It is stored before the dialog opens
                    // because the "instalskinmanual" branch reads zipUri.
                    zipUri = uri
                    dialogform("instalskinmanual")
                }
            }
        }
    }

    private fun downloadZip(url: String) {
            // Android 11 and newer save the file into the public Downloads folder as Valor.zip.
            // This branch takes its address from linkmanual instead of the url parameter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                downloadManager =
                    getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(linkmanual.toString())
                val request = DownloadManager.Request(uri)
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(namafiles)
                    .setDescription("")
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"Valor.zip")
                // enqueue returns at once with an id; the transfer itself runs in the system
                // download service.
                downloadId = downloadManager.enqueue(request)
                binding.teksDownloading.visibility = View.VISIBLE
                binding.teksDownload.visibility = View.GONE
                // This single query, filtered by id, is shared by the status thread and the
                // progress timer.
                val query = DownloadManager.Query().setFilterById(downloadId!!)
                // The flag is set before the thread starts so that the loop body runs at least
                // once.
                downloading = true
                // Turning off the button keeps a second request from being enqueued while this one
                // is still running.
                binding.btnDownload.isEnabled = false
                binding.btnDownload.isClickable = false

                // start a new thread to monitor the download status
                val thread = Thread {
                    while (downloading) {
                        val cursor: Cursor = downloadManager.query(query)
                        // When no row is found, the download has been removed, for example by the
                        // back confirmation. The else branch then resets the button.
                        if (cursor.moveToFirst()) {
                            val status = cursor.getInt(
                                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                            // successful download
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                // The content URI is assigned on this thread before the UI post,
                                // so it is already set when dialogform("instalskin") reads zipUri.
                                zipUri = downloadManager.getUriForDownloadedFile(downloadId!!)
                                runOnUiThread {
                                    binding.teksDownload.text = ""
                                    binding.btnDownload.isEnabled = true
                                    binding.btnDownload.isClickable = true
                                    dialogform("instalskin")
                                }
                                // Set after the UI post has been queued. The loop then finishes
                                // this pass, closes the cursor, and exits at the next check.
                                downloading = false
                            }

                            // failed download
                            if (status == DownloadManager.STATUS_FAILED) {
                                downloading = false
                                runOnUiThread {
                                    binding.teksDownloading.visibility = View.GONE
                                    binding.teksDownload.visibility = View.VISIBLE
                                    binding.btnDownload.isEnabled = true
                                    binding.teksDownload.text = "Download"
                                    binding.btnDownload.isEnabled = true
                                    binding.btnDownload.isClickable = true
                                }
                            }

                        } else {
                            downloading = false
                            runOnUiThread {
                                binding.teksDownloading.visibility = View.GONE
                                binding.teksDownload.visibility = View.VISIBLE
                                binding.teksDownload.text = "Download"
                                binding.btnDownload.isEnabled = true
                                binding.btnDownload.isClickable = true
                            }
                        }
                        // Each pass opens a new cursor and closes it here, so rows are not held
                        // between polls.
                        cursor.close()
                    }
                }
                thread.start()
                binding.teksDownload.visibility = View.VISIBLE
                // The Timer runs on a thread of its own, starting immediately and repeating every
                // 1000 ms until it cancels itself.
                val progressTimer = Timer()
                progressTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // get the download progress
                        if (downloading) {
                            val cursor: Cursor = downloadManager.query(query)
                            if (cursor.moveToFirst()) {
                                val bytesSoFar =
                                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                val bytesTotal =
                                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                cursor.close()

                                // calculate the progress percentage
                                val progress = bytesSoFar * 100f / bytesTotal
                                // Once the value passes 99.9, the timer stops and the percentage
                                // text is hidden. The update posted just below is still queued for
                                // this final tick.
                                if (progress > 99.9) {
                                    progressTimer.cancel()
                                    runOnUiThread {
                                        binding.teksDownload.visibility = View.GONE
                                    }
                                }
                                runOnUiThread {
                                    try {
                                        // roundToInt throws on NaN, so NaN is written out as plain
                                        // text instead, for example "NaN%" while the total size is
                                        // still zero.
                                        if (progress.isNaN()) {
                                            binding.teksDownload.text = "$progress%"
                                        }
                                        else {
                                            binding.teksDownload.text = "${progress.roundToInt()}%"
                                        }
                                    } catch (e: ActivityNotFoundException) {
                                        // handle the exception here
                                        binding.teksDownload.text = "$progress%"
                                    }

                                }

                            } else cursor.close()
                        } else {
                            // The download has ended (finished, failed or removed): stop polling.
                            progressTimer.cancel()
                        }
                    }
                }, 0, 1000) // update the progress every second
            }
            else {
                // Pre-Android 11 target: a files folder under the app's own Android/data
                // directory, built from the root of external storage.
                val dir = File(
                    Environment.getExternalStorageDirectory().absolutePath +
                            "/Android/data/" + applicationContext.getPackageName() + "/files/" )

                val dirfile = File(
                    Environment.getExternalStorageDirectory().absolutePath +
                            "/Android/data/" + applicationContext.getPackageName() + "/files/",
                    "Valor.zip"
                )

                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // Any older Valor.zip is deleted first so that the new download can be written to
                // the exact same path.
                if (dirfile.exists()) {
                    dirfile.deleteRecursively()
                }

                downloadManager =
                    getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(url)
                val request = DownloadManager.Request(uri)
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(namafiles)
                    .setDescription("")
                    .setDestinationUri(Uri.fromFile(dirfile))

                // From here on, the polling setup matches the Android 11 branch. Only the success
                // handling differs: it uses a file Uri and opens the "pasangskin" dialog.
                downloadId = downloadManager.enqueue(request)
                binding.teksDownloading.visibility = View.VISIBLE
                binding.teksDownload.visibility = View.GONE
                val query = DownloadManager.Query().setFilterById(downloadId!!)
                downloading = true
                binding.btnDownload.isEnabled = false
                binding.btnDownload.isClickable = false

                // start a new thread to monitor the download status
                var thread = Thread {
                    while (downloading) {
                        val cursor: Cursor = downloadManager.query(query)
                        if (cursor.moveToFirst()) {
                            val status = cursor.getInt(
                                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            )

                            // successful download
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                downloading = false
                                runOnUiThread {
                                    binding.teksDownload.text = ""
                                    binding.btnDownload.isEnabled = true
                                    binding.btnDownload.isClickable = true

                                    // zipUri is assigned on the UI thread just before the dialog
                                    // opens. MyAsyncTask, however, reopens the same file path
                                    // directly rather than reading zipUri.
                                    zipUri = Uri.fromFile(dirfile)
                                    dialogform("pasangskin")
                                }
                            }

                            // failed download
                            if (status == DownloadManager.STATUS_FAILED) {
                                downloading = false
                                runOnUiThread {
                                    binding.teksDownloading.visibility = View.GONE
                                    binding.teksDownload.visibility = View.VISIBLE
                                    binding.btnDownload.isEnabled = true
                                    binding.teksDownload.text = "Download"
                                    binding.btnDownload.isEnabled = true
                                    binding.btnDownload.isClickable = true
                                }
                            }

                        } else {
                            downloading = false
                            runOnUiThread {
                                binding.teksDownloading.visibility = View.GONE
                                binding.teksDownload.visibility = View.VISIBLE
                                binding.teksDownload.text = "Download"
                                binding.btnDownload.isEnabled = true
                                binding.btnDownload.isClickable = true
                            }
                        }
                        cursor.close()
                    }
                }
                thread.start()
                binding.teksDownload.visibility = View.VISIBLE
                val progressTimer = Timer()
                progressTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // get the download progress
                        if (downloading) {
                            val cursor: Cursor = downloadManager.query(query)
                            if (cursor.moveToFirst()) {
                                val bytesSoFar =
                                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                val bytesTotal =
                                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                cursor.close()

                                // calculate the progress percentage
                                val progress = bytesSoFar * 100f / bytesTotal
                                if (progress > 99.9) {
                                    progressTimer.cancel()
                                    runOnUiThread {
                                        binding.teksDownload.visibility = View.GONE
                                    }
                                }
                                runOnUiThread {
                                    try {
                                        if (progress.isNaN()) {
                                            binding.teksDownload.text = "$progress%"
                                        }
                                        else {
                                            binding.teksDownload.text = "${progress.roundToInt()}%"
                                        }
                                    } catch (e: ActivityNotFoundException) {
                                        // handle the exception here
                                        binding.teksDownload.text = "$progress%"
                                    }

                                }

                            } else cursor.close()
                        } else {
                            // The download has ended (finished, failed or removed): stop polling.
                            progressTimer.cancel()
                        }
                    }
                }, 0, 1000) // update the progress every second
            }
    }

    /**
     * Builds a new non-cancelable dialog from layout_dialog on every call and sets up its views
     * and buttons according to the jenis key. A key that matches no branch shows the layout with
     * its default contents.
     */
    private fun dialogform(jenis : String) {
        // This local binding shadows the activity's binding field. Every binding reference inside
        // this method therefore points to the dialog layout, not to the screen.
        val binding: LayoutDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.layout_dialog,
            null,
            false
        )


        val alertDialog = AlertDialog.Builder(this, 0).create()
        alertDialog.setView(binding.root)
        // Because the dialog cannot be cancelled, only its own buttons, or code that calls
        // dismiss, can close it.
        alertDialog.setCancelable(false)
        alertDialog.show()


        when (jenis) {

            "instalskinmanual" -> {
                binding.imgAlert.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
                binding.textDesc.visibility = View.GONE

                binding.btnYa.text = "OK"

                binding.pbA.visibility = View.VISIBLE
                binding.text.visibility = View.VISIBLE
                binding.btnClose.visibility = View.GONE
                binding.btnYa.visibility = View.GONE

                zipUri?.let { uri ->
                    lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
                        binding.imgAlert.visibility = View.VISIBLE
                        binding.textTitle.visibility = View.VISIBLE
                        binding.textDesc.visibility = View.VISIBLE
                        binding.pbA.visibility = View.GONE
                        binding.text.visibility = View.GONE
                        binding.imgAlert.setImageResource(R.drawable.cancel)
                        binding.textTitle.text = getString(R.string.gagalinstalskin)
                        binding.textDesc.text = getString(R.string.descgagalinstalskin)
                        binding.btnClose.visibility = View.VISIBLE
                        binding.btnClose.text = "OK"
                    }) {


                        // The extraction runs on the IO dispatcher, and the coroutine returns to
                        // the main thread before the view updates below.
                        withContext(Dispatchers.IO) {
                            ZipManager.unzip(
                                uri,
                                contentResolver,
                                sharedPreference.getString("server", "com.garena.game.kgid")
                                    .toString()
                            )
                        }


                        // Reached only when unzip returns without throwing, so btnYa becomes
                        // visible only after a successful install.
                        binding.btnYa.visibility = View.VISIBLE
                        binding.imgAlert.visibility = View.VISIBLE
                        binding.textTitle.visibility = View.VISIBLE
                        binding.pbA.visibility = View.GONE
                        binding.text.visibility = View.GONE
                        binding.imgAlert.setImageResource(R.drawable.checked)
                        binding.textTitle.text = getString(R.string.suksesinstalskin)

                        // This is the path where the Android 11 branch of downloadZip saves the
                        // zip. The file is deleted only after extraction has succeeded.
                        val file = File(
                            "${Environment.getExternalStorageDirectory().absolutePath}/${Environment.DIRECTORY_DOWNLOADS}/Valor.zip"
                        )


                        if (file.exists() && file.isFile) {
                            file.deleteRecursively()
                        }

                        // The MAX ad has priority, and IronSource is tried only when MAX is not
                        // ready. When neither is ready, no ad is shown.
                        if (interstitialAd.isReady) {
                            interstitialAd.showAd()
                        }
                        else {
                            if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial("Turn_Complete")
                            }
                        }
                    }
                }
                binding.btnYa.setOnClickListener {
                    alertDialog.dismiss()
                }
                binding.btnClose.setOnClickListener {
                    alertDialog.dismiss()
                }
            }

            "pilihfile" -> {
                binding.imgAlert.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
                binding.textDesc.visibility = View.VISIBLE

                binding.textDesc.text = this.resources.getString(R.string.pilihfile)

                binding.btnClose.visibility = View.GONE

                binding.btnYa.text = "OK"

                binding.btnYa.setOnClickListener {
                    alertDialog.dismiss()
                    // ACTION_OPEN_DOCUMENT is required because the result handler takes a
                    // persistable read grant on the picked URI.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // Points the picker at the Downloads location through Constants.
                    // EXTRA_INITIAL_URI only sets where the picker starts, not which files it
                    // allows.
                    val uri = DocumentsContract.buildDocumentUri(Constants.EXTERNAL_STORAGE_PROVIDER_AUTHORITY, Constants.DOWNLOAD_DOCID)
                    // Limiting the MIME type to zip narrows which documents the picker offers.
                    intent.type = "application/zip"
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                    // The picked file arrives in the launcher's callback, which is registered in
                    // init.
                    handleIntentActivityResult.launch(intent)
                }
            }

            "kembali" -> {
                binding.imgAlert.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
                binding.textDesc.visibility = View.VISIBLE
                binding.textDesc.text = this.resources.getString(R.string.tekskembali)

                binding.btnClose.text = "Close"
                binding.btnYa.text = "OK"

                binding.btnYa.setOnClickListener {
                    alertDialog.dismiss()
                    // Calls the superclass directly so that the overridden onBackPressed does not
                    // reopen this dialog. The activity finishes here.
                    super.onBackPressed()
                    // remove cancels the transfer. The status thread then finds no row, sets
                    // downloading to false and resets the button.
                    if (downloading) {
                        downloadManager.remove(downloadId!!)
                    }
                    // Passing 0 for both animations closes the activity without a transition.
                    overridePendingTransition(0, 0)
                }
                binding.btnClose.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
            "instalskin" -> {
                binding.imgAlert.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
                binding.textDesc.visibility = View.GONE

                binding.btnYa.text = "OK"

                binding.pbA.visibility = View.VISIBLE
                binding.text.visibility = View.VISIBLE
                binding.btnClose.visibility = View.GONE
                binding.btnYa.visibility = View.GONE

                zipUri?.let { uri ->
                    lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
                        binding.imgAlert.visibility = View.VISIBLE
                        binding.textTitle.visibility = View.VISIBLE
                        binding.textDesc.visibility = View.VISIBLE
                        binding.pbA.visibility = View.GONE
                        binding.text.visibility = View.GONE
                        binding.imgAlert.setImageResource(R.drawable.cancel)
                        binding.textTitle.text = getString(R.string.gagalinstalskin)
                        binding.textDesc.text = getString(R.string.descgagalinstalskin)
                        binding.btnClose.visibility = View.VISIBLE
                        binding.btnClose.text = "OK"

                        // The dismiss comes after the failure views are set, so the dialog closes
                        // on failure.
                        alertDialog.dismiss()

                        val file = File(
                            "${Environment.getExternalStorageDirectory().absolutePath}/${Environment.DIRECTORY_DOWNLOADS}/Valor.zip"
                        )

                        if (file.exists() && file.isFile) {
                            file.deleteRecursively()
                        }
                    }) {
                        withContext(Dispatchers.IO) {
                            ZipManager.unzip(
                                uri,
                                contentResolver,
                                sharedPreference.getString("server", "com.garena.game.kgid").toString()
                            )
                        }
                        binding.btnYa.visibility = View.VISIBLE
                        binding.imgAlert.visibility = View.VISIBLE
                        binding.textTitle.visibility = View.VISIBLE
                        binding.pbA.visibility = View.GONE
                        binding.text.visibility = View.GONE
                        binding.imgAlert.setImageResource(R.drawable.checked)
                        binding.textTitle.text = getString(R.string.suksesinstalskin)


                        // After a successful install, the downloaded zip in Downloads is deleted
                        // so the next download does not collide with it.
                        val file = File(
                            "${Environment.getExternalStorageDirectory().absolutePath}/${Environment.DIRECTORY_DOWNLOADS}/Valor.zip"
                        )

                        if (file.exists() && file.isFile) {
                            file.deleteRecursively()
                        }

                        if (interstitialAd.isReady) {
                            interstitialAd.showAd()
                        }
                        else {
                            if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial("Turn_Complete")
                            }
                        }
                    }
                }
                binding.btnYa.setOnClickListener {
                    alertDialog.dismiss()
                }

                binding.btnClose.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
            "pasangskin" -> {
                alertDialog.dismiss()
                // execute must be called on the UI thread; onPreExecute and onPostExecute also run
                // there.
                MyAsyncTask().execute()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // The image is loaded on every start because onStop clears it. A null thumbnail leaves the
        // view empty.
        if (image != null) {
            // A spinner drawable is shown as the placeholder while Glide loads the image; the
            // error drawable replaces it if loading fails.
            val circularProgressDrawable = CircularProgressDrawable(this)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()

            Glide.with(this)
                .load(image)
                .centerCrop()
                .error(R.drawable.ic_placeholder_item)
                .placeholder(circularProgressDrawable)
                .into(binding.wallpaperViewImg)
        }

        binding.listTitle.text = "Download & Install Script"
    }

    override fun onStop() {
        super.onStop()
        // Clearing the request when the activity stops releases the loaded image. onStart loads it
        // again when the activity returns.
        Glide.with(this).clear(binding.wallpaperViewImg)
    }

    /**
     * An inner class so that it can reach sharedPreference, interstitialAd and getString from the
     * activity. Its Int result is 0 for success, 1 for a rejected archive or an extraction error,
     * and 4 for an exception or any other monitor state. The String params are never read.
     */
    @Suppress("DEPRECATION")
    inner class MyAsyncTask : AsyncTask<String, Int, Int>() {

        /**
         * The dialog and its binding are created along with the task. Because the "pasangskin"
         * branch creates the task on the UI thread, these views belong to that thread.
         */
        private val dialogBinding: LayoutDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this@SkinViewActivity),
            R.layout.layout_dialog,
            null,
            false
        )
        private val customDialog: AlertDialog = AlertDialog.Builder(this@SkinViewActivity, 0).create()

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the UI thread before doInBackground, so the progress dialog is already
            // visible while extraction runs.
            customDialog.setView(dialogBinding.root)
            customDialog.setCancelable(false)
            customDialog.show()


            dialogBinding.imgAlert.visibility = View.GONE
            dialogBinding.imgAlert.visibility = View.GONE
            dialogBinding.textTitle.visibility = View.GONE
            dialogBinding.textDesc.visibility = View.GONE
            dialogBinding.btnYa.visibility = View.GONE
            dialogBinding.btnClose.visibility = View.GONE

            dialogBinding.pbA.visibility = View.VISIBLE
            dialogBinding.text.visibility = View.VISIBLE
        }

        /**
         * Runs on a background thread. It must not touch any views; it only returns a code for
         * onPostExecute.
         */
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: String?): Int {
            // Extracts the downloaded zip into the selected server's data folder
            val file = File(
                "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/" +
                        "${applicationContext.packageName}/files/",
                "Valor.zip"
            )

            // Reads the same Valor.zip path that the pre-API 30 branch of downloadZip writes.
            val zip = ZipFile(file)
            // Returns the archive's monitor object, which extractAll updates as it works.
            val progressMonitor = zip.progressMonitor
            // Starts at 4, so if the monitor ends in neither SUCCESS nor ERROR, the result still
            // reports failure.
            var result = 4
            try {
                // Destination: the Android/data folder named by the "server" preference on the
                // root of external storage.
                val destination = "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/" +
                        "${sharedPreference.getString("server", "com.garena.game.kgid")}"

                // Every entry is checked before anything is written, so one bad entry stops the
                // whole extraction.
                if (!entriesStayInside(zip, File(destination))) {
                    result = 1
                }
                else {
                    // With run-in-thread left at its default, extractAll blocks until extraction
                    // ends. The monitor's result can therefore be read right after it returns.
                    zip.extractAll(destination)

                    if (progressMonitor.result == ProgressMonitor.Result.SUCCESS) {
                       result = 0
                    }
                    else if (progressMonitor.result == ProgressMonitor.Result.ERROR) {
                        result = 1
                    }
                }

            } catch (e: java.lang.Exception) {
                // A missing Valor.zip, a corrupt archive or a write failure all end up here and
                // report code 4.
                result = 4
            }
            return result
        }

        /**
         * Returns true only when every entry resolves inside the destination folder, and an
         * archive with no entries also passes. canonicalPath resolves ".." segments and links. For
         * example, with destination /s/data/pkg, the entry "../other/a.txt" resolves to
         * /s/data/other/a.txt and fails. Adding the separator stops a sibling folder such as
         * /s/data/pkgx from matching the prefix.
         */
        private fun entriesStayInside(zip: ZipFile, destination: File): Boolean {
            val basePath = destination.canonicalPath
            return zip.fileHeaders.all { header ->
                val entryPath = File(destination, header.fileName).canonicalPath
                entryPath == basePath || entryPath.startsWith(basePath + File.separator)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            // Success: shows the checked image and an OK button, then offers the same interstitial
            // fallback used by the dialogform install paths.
            if (result == 0) {
                dialogBinding.imgAlert.visibility = View.VISIBLE
                dialogBinding.textTitle.visibility = View.VISIBLE
                dialogBinding.pbA.visibility = View.GONE
                dialogBinding.text.visibility = View.GONE
                dialogBinding.imgAlert.setImageResource(R.drawable.checked)
                dialogBinding.textTitle.text = getString(R.string.suksesinstalskin)
                dialogBinding.btnYa.visibility = View.VISIBLE
                dialogBinding.btnYa.text = "OK"
                dialogBinding.btnYa.setOnClickListener {
                    customDialog.dismiss()
                }
                if (interstitialAd.isReady) {
                    interstitialAd.showAd()
                }
                else {
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("Turn_Complete")
                    }
                }
            }
            else if (result == 1) {
                dialogBinding.imgAlert.visibility = View.VISIBLE
                dialogBinding.textTitle.visibility = View.VISIBLE
                dialogBinding.pbA.visibility = View.GONE
                dialogBinding.text.visibility = View.GONE
                dialogBinding.imgAlert.setImageResource(R.drawable.cancel)
                dialogBinding.textTitle.text = getString(R.string.gagalinstalskin)
                dialogBinding.textDesc.visibility = View.VISIBLE
                dialogBinding.textDesc.text = getString(R.string.descgagalinstalskin)
                dialogBinding.btnClose.visibility = View.VISIBLE
                dialogBinding.btnClose.text = "OK"
                dialogBinding.btnClose.setOnClickListener {
                    customDialog.dismiss()
                }
            }

            else if (result == 4) {
                customDialog.dismiss()
                Toasty.error(this@SkinViewActivity, R.string.nosupportandroid11, Toast.LENGTH_LONG, true).show()
            }

        }
    }

}
