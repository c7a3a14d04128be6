/*
 * Gson maps one skin entry from JSON: each property takes the key named in its SerializedName, and
 * every property starts with a default. @Expose only matters when Gson is set to skip fields that
 * lack it.
 */
package com.lanrora.skintoolrov.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SkinModel {
    @field:SerializedName("identifier")
    @field:Expose
    var identifier: String = ""

    /**
     * isWhitelisted is stored as a String, so callers must compare its text rather than read it as
     * a Boolean.
     */
    @SerializedName("isWhitelisted")
    @Expose
    var isWhitelisted: String = ""

    @field:SerializedName("name")
    @field:Expose
    var name: String = ""

    @SerializedName("privacyPolicyWebsite")
    @Expose
    var privacyPolicyWebsite: String = ""

    @SerializedName("publisher")
    @Expose
    var publisher: String = ""

    @SerializedName("publisherWebsite")
    @Expose
    var publisherWebsite: String = ""

    @SerializedName("licenseAgreementWebsite")
    @Expose
    var licenseAgreementWebsite: String = ""

    @SerializedName("youtube")
    @Expose
    var youtube: String = ""

    @SerializedName("trayImageUri")
    @Expose
    var trayImageUri: String = ""

    @SerializedName("hapusfile")
    @Expose
    var hapusfile: String = ""

}
