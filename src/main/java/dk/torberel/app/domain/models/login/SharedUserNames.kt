/*
 * Accessors for SealedSharedUser fields that Java can call; @JvmName keeps the two getName
 * functions from clashing on the JVM.
 */
package dk.torberel.app.domain.models.login

fun SealedSharedUser.getName(): String = name

@JvmName("nameOf")
fun getName(user: SealedSharedUser): String = user.name

fun getSubLabel(user: SealedSharedUser): String = user.subLabel

fun isNgdpUser(user: SealedSharedUser): Boolean = user.isNgdpUser
