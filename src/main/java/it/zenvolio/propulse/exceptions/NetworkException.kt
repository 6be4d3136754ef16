package it.zenvolio.propulse.exceptions

/**
 * The server could not be reached (no network, timeout).
 */
class NetworkException(cause: Throwable? = null) : RuntimeException(cause)
