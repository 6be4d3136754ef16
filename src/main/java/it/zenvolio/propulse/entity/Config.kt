package it.zenvolio.propulse.entity

/**
 * Remote app configuration; only the version block is read.
 */
data class Config(
    val appVersion: AppVersion
)
