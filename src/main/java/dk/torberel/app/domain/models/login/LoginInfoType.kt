/*
 * The two kinds of login information: email and social security.
 */
package dk.torberel.app.domain.models.login

enum class LoginInfoType
{
    EMAIL, SOCIAL_SECURITY
}
