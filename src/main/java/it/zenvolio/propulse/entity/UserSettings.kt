package it.zenvolio.propulse.entity

/**
 * Both format patterns are mutable and have defaults. The mu list is empty unless one is passed
 * in.
 */
data class UserSettings(
        var javaDateFormat: String = "MM/dd/yyyy",
        var javaTimeFormat: String = "HH:mm:ss",
        val userMuSettings: List<UserMuSetting> = emptyList())

/**
 * Date and time patterns joined by a space; a missing setting uses the defaults.
 */
fun getDateFormatter(userSettings: UserSettings?): String =
        (userSettings ?: UserSettings()).let { it.javaDateFormat + " " + it.javaTimeFormat }
