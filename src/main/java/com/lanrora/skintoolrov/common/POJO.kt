/*
 * Holds one skin entry as text fields; every field has a default, so it can be built without
 * arguments.
 */
package com.lanrora.skintoolrov.common

data class POJO(
    val nama: String = "",
    val thumbnail: String = "",
    val file: String = "",
    val size: String = "",
    val link: String = "",
    val linkmanual: String = "",
    val youtube: String = "",
    val tanggal: String = "",
    val hapusfile: String = ""
)
