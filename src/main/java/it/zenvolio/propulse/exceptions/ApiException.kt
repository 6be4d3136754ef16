package it.zenvolio.propulse.exceptions

/**
 * An error answer of the fleet server, with its HTTP status [code] (401 and 403 for refused
 * credentials).
 */
open class ApiException(val code: Int, message: String? = null) : RuntimeException(message) {

    /**
     * The server no longer accepts the session: the screen is left and the user signs in again.
     */
    class ApiErrorDetail(code: Int, message: String? = null) : ApiException(code, message)
}
