/*
 * Holds shared preference keys and external storage document IDs; ZipManager roots its tree URI at
 * the Android/data document ID.
 */
package com.lanrora.skintoolrov.myfiles

object Constants {

    const val ROOT_FOLDER_KEY = "ROOT_FOLDER_KEY"
    const val SHARED_PREF_NAME = "SHARED_PREF_NAMES"
    const val ANDROID_DOCID = "primary:Android/data"
    const val DOWNLOAD_DOCID = "primary:Download"
    const val ANDROID_DOCIDD = "primary:Android"

    const val EXTERNAL_STORAGE_PROVIDER_AUTHORITY = "com.android.externalstorage.documents"

}
