package dk.torberel.app.domain.managers;

import androidx.annotation.Nullable;
import dk.torberel.app.domain.models.AppState;

/**
 * The app state's getter, declared in Java so that callers can read it both as getState() and as
 * the property state.
 */
public interface AppStateSource {
    @Nullable
    AppState getState();
}
