package com.lanrora.skintoolrov

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the tests. One stand-in backend per Robolectric sandbox (ApiClient reads its
 * base URL once) serves each test's own data folder; `failure` replaces every answer, for HTTP
 * errors and lost connections.
 */
object TestHost {
    val data: File = Files.createTempDirectory("backend").toFile()
    val asked = CopyOnWriteArrayList<String>()
    @Volatile var failure: MockResponse? = null
    private val backend = StandInBackend(data)

    init {
        // Retrofit hands callbacks to the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        val server = StandInBackend.start(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked.add(request.requestUrl!!.pathSegments.last().removeSuffix(".php"))
                return failure ?: backend.dispatch(request)
            }
        })
        System.setProperty("skintoolrov.api.url", server.url("/").toString())
    }

    fun reset() {
        data.listFiles()?.forEach { it.delete() }
        asked.clear()
        failure = null
    }

    /** A JSONResponse with a data entry for each list, holding a pack per name. */
    fun answer(endpoint: String, vararg entries: List<String>) {
        val data = entries.joinToString(",") { names ->
            """{"categoryName":"$endpoint","stickerPack":[${names.joinToString(",") { """{"name":"$it"}""" }}]}"""
        }
        File(this.data, "$endpoint.json").writeText("""{"data":[$data]}""")
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for a second, for what should not happen. */
    fun settle() {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Writes a zip; an entry without content is a folder. */
    fun writeZip(file: File, vararg entries: Pair<String, String?>) {
        file.parentFile.mkdirs()
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, content) in entries) {
                zip.putNextEntry(ZipEntry(name))
                content?.let { zip.write(it.toByteArray()) }
                zip.closeEntry()
            }
        }
    }

    /** Lays out a list as the screen would and reads the name of each row. */
    fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map {
            list.getChildAt(it).requireViewById<TextView>(R.id.category_title).text.toString()
        }
    }
}
