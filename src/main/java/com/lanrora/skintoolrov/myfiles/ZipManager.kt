/*
 * Extracts a zip archive, read from any content URI, into a per-server folder under Android/data,
 * writing only through DocumentsContract on the external storage provider. For each entry, unzip
 * first ensures the parent folders exist through makeFolders. It then looks for an existing child
 * with the same name and MIME type through checkLastUri, and creates a document only when none is
 * found. Existing files are opened in truncate mode and overwritten, so running it twice over the
 * same archive reuses documents instead of adding duplicates.
 */
package com.lanrora.skintoolrov.myfiles

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.webkit.MimeTypeMap
import com.lanrora.skintoolrov.myfiles.Constants.ANDROID_DOCID
import com.lanrora.skintoolrov.myfiles.Constants.EXTERNAL_STORAGE_PROVIDER_AUTHORITY
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream
import org.apache.commons.compress.utils.IOUtils

object ZipManager {

    fun unzip(zipUri: Uri, contentResolver: ContentResolver,server: String) {
        val uri = DocumentsContract.buildTreeDocumentUri(
            EXTERNAL_STORAGE_PROVIDER_AUTHORITY,
            ANDROID_DOCID
        )
        // Example: server "abc" gives "primary:Android/data/abc"; every entry path is appended
        // under this ID.
        val serverId = "$ANDROID_DOCID/$server"
        val documentUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, serverId)

        // If the zip cannot be opened, the stream is null and nothing is extracted.
        contentResolver.openInputStream(zipUri)?.use {
            ZipArchiveInputStream(it).use { zis ->

            var entry: ZipArchiveEntry? = null
            // Assigns each entry to entry and stops when the stream has no more entries.
            while (zis.nextZipEntry.also { ze -> entry = ze } != null) {
                val name = entry?.name ?: continue
                // Entries with a leading slash or backslash, or with any ".." segment, are skipped
                // so that nothing is written outside the server folder.
                if (!isRelativeEntryName(name)) continue

                // Top-level entries are created directly in the server folder.
                var depUri = documentUri //mappa uri
                    if(entry?.isDirectory == true){
                    // Example: "a/b/" gives str "a/b" and lastSlash 1, so parentPath is "a" and
                    // the folder to make is "b"; "a/" gives lastSlash -1 and is created at top
                    // level.
                    val str = name.removeSuffix("/")
                    val lastSlash = str.lastIndexOf("/")
                        //van aloldalié jönnek
                    if(lastSlash != -1){
                        val parentPath = name.substring(0, lastSlash)
                        makeFolders(contentResolver, uri, serverId, parentPath)
                        depUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, "$serverId/$parentPath")
                        //aloldalak levagása a mappaneveszrol
                        name.substring(lastSlash+1,str.length).let { folderName ->
                            checkLastUri(contentResolver, depUri, Document.MIME_TYPE_DIR, folderName) ?: DocumentsContract.createDocument(contentResolver, depUri, Document.MIME_TYPE_DIR, folderName)
                        }

                    } else
                            checkLastUri(contentResolver, depUri, Document.MIME_TYPE_DIR, str) ?: DocumentsContract.createDocument(contentResolver, depUri, Document.MIME_TYPE_DIR, str)


                } else{
                  // Example: "img/x.png" gives "png". With no dot the whole name is used, and an
                  // unknown extension falls back to the raw extension as the MIME type.
                  val extension = name.substring(name.lastIndexOf(".") +1)
                  val mimeT = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?:extension

                  // Example: "img/x.png" gives parentPath "img" and fileName "x.png".
                  val fileUri = if(name.contains("/")){
                      //index of last slash in zip entry
                      val lastSlash = name.lastIndexOf("/")
                      val parentPath = name.substring(0, lastSlash)
                      val fileName = name.substring(lastSlash+1)
                      makeFolders(contentResolver, uri, serverId, parentPath)
                      depUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, "${serverId}/${parentPath}")
                      checkLastUri(contentResolver, depUri, mimeT, fileName)?:DocumentsContract.createDocument(contentResolver, depUri, mimeT, fileName)

                  }
                  else
                      checkLastUri(contentResolver, depUri, mimeT, name)?:DocumentsContract.createDocument(contentResolver, depUri, mimeT, name)


                  // A null URI means createDocument failed, so the entry's data is skipped.
                  if(fileUri == null) continue

                  // "wt" truncates a reused document. The copy reads only up to the end of the
                  // current entry, so the next entry starts cleanly.
                  contentResolver.openOutputStream(fileUri, "wt").use{ outS ->
                      IOUtils.copy(zis, outS, 2048)
                  }
                }
            }
            }
        }



    }



    private fun isRelativeEntryName(name: String): Boolean {
        if (name.startsWith("/") || name.startsWith("\\")) return false
        // Example: "a/../b" and "..\\x" are rejected, while "a..b/c" passes because only whole
        // segments are compared.
        return name.split('/', '\\').none { it == ".." }
    }

    /**
     * Makes each folder of a path such as "a/b" under the server folder that is not there yet: an
     * archive need not list a folder before the entries inside it.
     */
    private fun makeFolders(contentResolver: ContentResolver, treeUri: Uri, serverId: String, path: String) {
        var parentId = serverId
        for (folder in path.split("/")) {
            val parentUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentId)
            checkLastUri(contentResolver, parentUri, Document.MIME_TYPE_DIR, folder) ?: DocumentsContract.createDocument(contentResolver, parentUri, Document.MIME_TYPE_DIR, folder)
            // Example: path "a/b" under "primary:Android/data/abc" checks "a" in the server
            // folder, then "b" in ".../abc/a".
            parentId = "$parentId/$folder"
        }
    }

    /**
     * Returns the document URI of the first child of the given children URI whose name and MIME
     * type both match. It returns null when none matches or the query yields no cursor.
     */
    private fun checkLastUri(
        contentResolver: ContentResolver,
        fileUri: Uri,
        mime: String,
        fileName: String
    ): Uri? {
        var endUri: Uri? = null

        contentResolver.query(fileUri, null, null, null, null)?.use {
            val columnDisplayName = it.getColumnIndex(Document.COLUMN_DISPLAY_NAME)
            val columnDocumentId = it.getColumnIndex(Document.COLUMN_DOCUMENT_ID)

            while (it.moveToNext()) {
                val itDisplayName = it.getString(columnDisplayName)
                // Folders are compared by the MIME type the provider reports. Files are compared
                // by a MIME type derived from the name's extension, the same way unzip derives it,
                // so both sides agree even when the provider stores a different type.
                val itMimeType = if (mime == Document.MIME_TYPE_DIR) {
                    it.getString(it.getColumnIndex(Document.COLUMN_MIME_TYPE))
                } else {
                    val extension =
                        itDisplayName.substring(itDisplayName.lastIndexOf(".") + 1)
                    val mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    mimeType ?: extension
                }

                if (mime == itMimeType && itDisplayName == fileName) {

                    // The tree part of the children URI is reused, so the result stays under the
                    // same granted tree.
                    endUri = DocumentsContract.buildDocumentUriUsingTree(
                        fileUri,
                        it.getString(columnDocumentId)
                    )
                    break
                }
            }
        }
        return endUri
    }
}
