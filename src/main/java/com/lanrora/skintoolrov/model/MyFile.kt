/*
 * Holds one listed entry: folder flag, name, selection state and content URI.
 */
package com.lanrora.skintoolrov.model

import android.net.Uri

data class MyFile(
    val isFolder: Boolean,
    val name: String,
    var selected: Boolean,
    val uri: Uri
)
