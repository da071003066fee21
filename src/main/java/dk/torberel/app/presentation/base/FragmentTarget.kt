package dk.torberel.app.presentation.base

/**
 * Base of the fragments that the app's fragment injector fills (through [InjectableFragment]).
 */
abstract class FragmentTarget : InjectableFragment()
