// Stand-in for SlideToActView.setCompleted(completed, withAnimation) of slidetoact 0.10+, which the served
// 0.9.0 lacks: it hands on to 0.9.0's completeSlider()/resetSlider(), which always animate.
package com.ncorti.slidetoact

@Suppress("UNUSED_PARAMETER")
fun SlideToActView.setCompleted(completed: Boolean, withAnimation: Boolean) {
    if (completed) completeSlider() else resetSlider()
}
