// Stand-in for the NStack translation SDK's models: see dk.taltaren.nstack.kotlin.NStack.
package dk.taltaren.nstack.kotlin.models

sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Error(val error: Throwable) : Result<Nothing>()
}

class AppOpen(val data: AppOpenData)

class AppOpenData(val update: AppUpdate?)

class AppUpdate

enum class FeedbackType { FEEDBACK, BUG }
