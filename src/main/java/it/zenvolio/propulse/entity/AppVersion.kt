/*
 * Groups a PlatformAppVersion for iOS and one for Android, with a forceUpdate flag.
 */
package it.zenvolio.propulse.entity

data class AppVersion(
    val ios: PlatformAppVersion,
    val android: PlatformAppVersion,
    val forceUpdate: Boolean,
)
