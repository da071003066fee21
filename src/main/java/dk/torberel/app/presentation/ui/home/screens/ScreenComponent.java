package dk.torberel.app.presentation.ui.home.screens;

/**
 * Component contract that fills the fields of a HomeFragment.
 */
public interface ScreenComponent
{
    void injectScreen(HomeFragment  screen);
}
