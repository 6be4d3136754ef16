package it.zenvolio.propulse.data.models.response

/**
 * A failed password recovery; message is the text to show, when the server gives one.
 */
data class ForgotPassword(override val message: String?) : Exception(message)
