package exceptions

/** Thrown by an interactor that runs without the input it needs. */
class NoArgsException(message: String) : IllegalArgumentException(message)
