/*
 * Walks a Storage Access Framework tree from one document ID down through every nested folder and
 * hands each child row to a suspend callback. Each call lists one folder's children through the
 * content resolver. It then starts a child coroutine for every directory row, so sibling folders
 * are walked at the same time. Because the body runs in coroutineScope, the walk returns only
 * after all nested walks have finished. Child IDs are built by appending "/name" to the parent ID,
 * which relies on document IDs that follow folder paths.
 */
package com.lanrora.skintoolrov.myfiles

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object SafUtils {
        const val COLUMNS_DISPLAY_NAME = Document.COLUMN_DISPLAY_NAME
        const val COLUMNS_MIME_TYPE =  Document.COLUMN_MIME_TYPE
        const val DOCUMENT_ID = Document.COLUMN_DOCUMENT_ID


        /**
         * The callback gets the live cursor at the current row, so it must read what it needs
         * before returning, because the loop then moves the cursor on.
         */
        @JvmStatic
        suspend fun walkSafFileTree(contentResolver: ContentResolver, treeUri: Uri, docId: String, query: String, onNewFile: suspend (Cursor) -> Unit): Unit = coroutineScope {

                val childrenUri =
                        DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, docId)

                        // A null cursor from the provider means this folder yields nothing and the
                        // walk stops here.
                        contentResolver.query(childrenUri, null, null, null, null)?.use {

                                val displayNameIdx = it.getColumnIndex(COLUMNS_DISPLAY_NAME)
                                val mimeTypeIdx = it.getColumnIndex(COLUMNS_MIME_TYPE)


                                while (it.moveToNext()) {
                                        // The callback sees each row, folder or file, before any
                                        // recursion into it.
                                        onNewFile(it)
                                        val mimeType = it.getString(mimeTypeIdx)
                                        if (mimeType == "vnd.android.document/directory") {
                                                val displayName = it.getString(displayNameIdx)
                                                // Example: docId "primary:Download" and folder
                                                // "skins" give "primary:Download/skins"; that nested
                                                // walk opens its own cursor.
                                                launch { walkSafFileTree(contentResolver, treeUri, "$docId/$displayName", query, onNewFile) }
                                        }
                                }

                        }

        }
}
