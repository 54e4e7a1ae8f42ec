/*
 * Holds nullable string and integer values that Gson can map to and from JSON, with each property
 * keyed by its own name except travelCity, which is read and written as "tripsCity".
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class can be built with no arguments, and the generated
 * equals and hashCode compare all seventeen properties.
 */
data class MatchItem(
    var from: String? = null,
    var want: String? = null,
    var relation: String? = null,
    var showSex: String? = null,
    var atmosphere: String? = null,
    var ageSection: String? = null,
    var show: String? = null,
    var openMaskAuto: Int? = null,
    var showFigure: String? = null,
    var showHeight: String? = null,
    var pushMsg: Int? = null,
    var pushVisitor: Int? = null,
    var pushInvitation: Int? = null,
    var pushClock: Int? = null,
    var sort: Int? = null,
    var city: String? = null,
    @SerializedName("tripsCity") var travelCity: String? = null,
)
