package app.di;

import scopes.DialogScope;
import factories.DialogFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members; it gathers dialog-scope entry points into one type.
 */
public abstract class BaseDialog implements DialogScope, DialogFactories.DialogEntryPoint, GeneratedComponent {
}
