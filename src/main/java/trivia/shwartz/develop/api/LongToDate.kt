package trivia.shwartz.develop.api

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The date text the server reads for the last update: UTC, ISO-8601 with milliseconds, e.g.
 * 0 is 1970-01-01T00:00:00.000Z.
 */
internal fun Long.toDate(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(this))
