/*
 * Component contract that fills the fields of a CarouselHostFragment.
 */
package dk.torberel.app.presentation.ui.login.components;

public interface CarouselHostComponent
{
    void injectCarouselHost(CarouselHostFragment  component);
}
