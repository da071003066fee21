package dk.torberel.app.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app's toolbar, as the screens' layouts and bindings name it.
 */
public class AppToolbar extends Toolbar {
   public AppToolbar(Context context) {
      super(context);
   }

   public AppToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
