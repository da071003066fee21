package dk.torberel.app.presentation.widgets;

import resources.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose height is capped at a max height.
 * The max height is read from the attribute <code>maxHeight</code> and defaults to the screen height
 * minus the action bar height and a 48dp margin.
 * */
public class MaxHeightScrollView extends NestedScrollView
{
   private int maxHeight;
   private final int defaultMaxHeight = 300;

   public MaxHeightScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
      if(isInEditMode())
      {
         return;
      }
      readAttributes(context, attrs);
   }

   private void readAttributes(Context context, AttributeSet attrs)
   {
      if (attrs != null)
      {
         // This is 48dp in pixels, for example 126px at density 2.625. It is subtracted along with
         // the action bar height.
         int statusBarHeight = (int)(48 * context.getResources().getDisplayMetrics().density);
         TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.MaxHeightScrollView);

         int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
         int defaultMaxHeight = screenHeight;
         final TypedValue value = new TypedValue();
         if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true))
         {
            defaultMaxHeight -= TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
         }
         else
         {
            // No action bar size in the theme, fall back to 56dp.
            defaultMaxHeight -= (int)(56 * getResources().getDisplayMetrics().density);
         }
         // Example at density 2.625 on a 2160px screen with a 56dp action bar: 2160 - 147 - 126 =
         // 1887px.
         defaultMaxHeight -= statusBarHeight;
         // This must be read before recycle(), because the array can't be used after that.
         maxHeight = attributes.getDimensionPixelSize(Styleable.MaxHeightScrollView_maxHeight, defaultMaxHeight);
         
         attributes.recycle();
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      // The parent's height spec is replaced rather than combined with it, so only maxHeight
      // bounds the height.
      int heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);

      super.onMeasure(widthMeasureSpec, heightSpec);
   }
}
