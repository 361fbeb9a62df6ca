package com.star.cosmo.common.ktx

/** A login password: 8 to 16 letters and digits, with at least one upper-case letter, one lower-case letter and one digit. */
fun isValidPassword(password: String): Boolean =
    Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,16}$").matches(password)

/** Whether the value is there and its text is not empty. */
fun Any?.isNotNullOrNotEmpty(): Boolean = this != null && this.toString().isNotEmpty()
