/*
 * Pairs an app's version string with its numeric build number.
 */
package it.zenvolio.propulse.entity

data class PlatformAppVersion(val version: String, val buildNumber: Long)
