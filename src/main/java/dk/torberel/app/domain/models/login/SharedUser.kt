/*
 * Holds one shared user's fields; every field has a default, so the class can be built with no
 * arguments.
 */
package dk.torberel.app.domain.models.login

import java.util.Date

data class SharedUser(val id : Int = 0,
                      val userId : Int = 0,
                      val name : String = "",
                      val permission : String = "",
                      val expiryDate : Date? = null,
                      val status: String? = "")
