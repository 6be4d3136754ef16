/*
 * Capitalises strings and returns SHA-256 or MD5 digests as lowercase hex.
 */
package it.zenvolio.propulse.util

import java.math.BigInteger
import java.security.MessageDigest

/**
 * Needs at least one character, because substring(0, 1) throws on an empty string.
 */
fun String.firstLetterUpper() = substring(0,1).toUpperCase() + substring(1)

fun String.hash256(): String = MessageDigest
    .getInstance("SHA-256")
    .digest(this.toString().toByteArray())
    .fold("", { str, it -> str + "%02x".format(it) })

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(toByteArray())
    // BigInteger drops leading zero digits, so padStart restores the fixed 32-character length.
    val bigInt = BigInteger(1, digest)
    return bigInt.toString(16)
        .padStart(32, '0')
}
