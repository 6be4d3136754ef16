/*
 * Turns Joda dates and second counts into labels whose words come from string resources passed
 * through Vocabulary.getTranslation, and reads the device's whole-hour offset from UTC. The
 * top-level functions do the work, and DateLabelFormatter only forwards to them, so both forms
 * give the same result.
 */
package it.zenvolio.propulse.util

import android.app.Activity
import android.content.Context
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import java.util.GregorianCalendar
import org.joda.time.DateTime

/**
 * Reads the zone's raw offset in milliseconds and divides by 1000, then by 3600, using integer
 * division; a zone at +1:00 gives 3_600_000 / 1000 / 3600 = 1.
 */
fun currentOffsetHours(): Int {
    var tz = GregorianCalendar().timeZone
    var mSeconds = 1000
    var mHours = 3600
    return (tz.rawOffset / mSeconds / mHours)
}


/**
 * Builds all twelve translated month names on every call, then picks one.
 */
fun DateTime.getTranslatedMonth(context: Context): String {
    val months = listOf(
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_january)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_february)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_march)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_april)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_may)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_june)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_july)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_august)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_september)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_october)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_november)),
        Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_december))
    )
    // Joda months run from 1 to 12, so March (3) reads index 2.
    return months[monthOfYear - 1]
}

/**
 * Splits the count into hours, minutes and seconds: 3725 gives 1, 2 and 5, shown as "1", "02" and
 * "05". Each number is followed by its translated short unit, and the parts are separated by
 * spaces.
 */
fun formatDuration(seconds: Long, activity: Activity): String {
    val hrs = seconds / 3_600
    val min = (seconds / 60) % 60
    val sec = seconds % 60
    return "%d".format(hrs) + Vocabulary.getTranslation(activity, activity.getString(R.string.hours_short)) + " " + "%02d".format(min) + Vocabulary.getTranslation(activity, activity.getString(R.string.minutes_short)) + " " + "%02d".format(sec) + Vocabulary.getTranslation(activity, activity.getString(R.string.seconds_short))
}

/**
 * The static form of the functions above.
 */
object DateLabelFormatter {
    fun format(date: DateTime, context: Context): String = date.getTranslatedMonth(context)

    fun format(seconds: Long, activity: Activity): String = formatDuration(seconds, activity)

    fun getHourOffset(): Int = currentOffsetHours()
}
