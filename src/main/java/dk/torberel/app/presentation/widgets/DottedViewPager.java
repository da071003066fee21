package dk.torberel.app.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the user carousel, as its layout and binding name it.
 */
public class DottedViewPager extends ViewPager {
   public DottedViewPager(Context context) {
      super(context);
   }

   public DottedViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
