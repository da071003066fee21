/*
 * Component contract that fills the fields of a UserCarouselComponentFragment.
 */
package dk.torberel.app.presentation.ui.login.components;

public interface UserCarouselFragmentComponent
{
    void injectUserCarousel(UserCarouselComponentFragment  component);
}
