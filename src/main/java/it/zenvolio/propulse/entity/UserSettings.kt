package it.zenvolio.propulse.entity

/**
 * Both format patterns are mutable and have defaults. The mu list is empty unless one is passed
 * in.
 */
data class UserSettings(
        var javaDateFormat: String = "MM/dd/yyyy",
        var javaTimeFormat: String = "HH:mm:ss",
        val userMuSettings: List<UserMuSetting> = emptyList())
