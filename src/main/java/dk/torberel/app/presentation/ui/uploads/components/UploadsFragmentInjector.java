/*
 * Lets the component from generatedComponent() inject an UploadsFragment; UploadsBaseFragment
 * calls it during attach.
 */
package dk.torberel.app.presentation.ui.uploads.components;

public interface UploadsFragmentInjector {
    void injectUploadsFragment(UploadsFragment uploadsFragment);
}
