package com.lanrora.skintoolrov

import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import com.lanrora.skintoolrov.TestHost.writeZip
import com.lanrora.skintoolrov.myfiles.Constants
import com.lanrora.skintoolrov.myfiles.SafUtils
import com.lanrora.skintoolrov.myfiles.ZipManager
import java.io.File
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PrimaryStorageProvider

@RunWith(RobolectricTestRunner::class)
class ZipManagerTest {
    private val resolver = RuntimeEnvironment.getApplication().contentResolver
    private val data = File(Environment.getExternalStorageDirectory(), "Android/data")
    private val server = File(data, "srv")

    @Before
    fun setUp() {
        PrimaryStorageProvider.register()
        server.mkdirs()
    }

    @Test
    fun skipsEscapingEntriesAndReusesExistingOnes() {
        File(server, "Res").mkdir()
        File(server, "Res/old.txt").writeText("old and longer")
        val zip = File(Environment.getExternalStorageDirectory(), "skin.zip")
        writeZip(zip, "../escape.txt" to "x", "/abs.txt" to "x", "Res/" to null, "Res/old.txt" to "new", "a.txt" to "a")
        ZipManager.unzip(Uri.fromFile(zip), resolver, "srv")
        ZipManager.unzip(Uri.fromFile(zip), resolver, "srv")
        assertEquals(listOf("Res", "a.txt"), server.list()!!.sorted())
        assertEquals(listOf("old.txt"), File(server, "Res").list()!!.toList())
        assertEquals("new", File(server, "Res/old.txt").readText())
        assertFalse(File(data, "escape.txt").exists())
    }

    @Test
    fun makesFoldersThatTheZipDoesNotList() {
        val zip = File(Environment.getExternalStorageDirectory(), "unlisted.zip")
        writeZip(zip, "New/Sub/deep.txt" to "deep", "Other/Sub/" to null)
        ZipManager.unzip(Uri.fromFile(zip), resolver, "srv")
        assertEquals("deep", File(server, "New/Sub/deep.txt").readText())
        assertTrue(File(server, "Other/Sub").isDirectory)
    }

    @Test
    fun walkSafFileTreeCallsBackOnceForEveryRow() {
        File(server, "d1/d2").mkdirs()
        listOf("a.txt", "d1/b.txt", "d1/d2/c.txt").forEach { File(server, it).writeText(it) }
        val seen = Collections.synchronizedList(mutableListOf<String>())
        val tree = DocumentsContract.buildTreeDocumentUri(Constants.EXTERNAL_STORAGE_PROVIDER_AUTHORITY, Constants.ANDROID_DOCID)
        runBlocking {
            SafUtils.walkSafFileTree(resolver, tree, "${Constants.ANDROID_DOCID}/srv", "") {
                seen.add(it.getString(it.getColumnIndex(SafUtils.COLUMNS_DISPLAY_NAME)))
            }
        }
        assertEquals(listOf("a.txt", "b.txt", "c.txt", "d1", "d2"), seen.sorted())
    }
}
