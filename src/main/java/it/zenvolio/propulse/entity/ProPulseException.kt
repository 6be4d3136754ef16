/*
 * Runtime exception tagged with a Type; the constructor is private, so instances come only from
 * the companion factory.
 */
package it.zenvolio.propulse.entity

class ProPulseException private constructor(
    cause: Throwable,
    message: String,
    val type: Type
) : RuntimeException(message, cause) {

    companion object {
        /**
         * The cause is a new Throwable with no message of its own.
         */
        fun userNotLogged() =
            ProPulseException(Throwable(), message = "User not logged in", type = Type.USER_NOT_LOGGED)
    }

    enum class Type {
        GENERIC,
        USER_NOT_LOGGED
    }
}
