/*
 * Builds a string of n letters and digits, each picked uniformly at random.
 */
package util

import kotlin.random.Random

private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

fun randomString(n: Int): String = buildString(n) { repeat(n) { append(ALPHANUMERIC[Random.nextInt(ALPHANUMERIC.length)]) } }
