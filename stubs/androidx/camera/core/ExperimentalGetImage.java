// Stand-in for androidx.camera.core.ExperimentalGetImage (CameraX, not served here): the opt-in
// marker for ImageProxy.getImage().
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@kotlin.RequiresOptIn
public @interface ExperimentalGetImage {}
