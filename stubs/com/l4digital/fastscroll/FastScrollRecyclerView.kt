// Stand-in for com.l4digital.fastscroll.FastScrollRecyclerView (not served by the registry): a plain
// RecyclerView, which is all the app uses of it; no fast-scroll thumb is drawn.
package com.l4digital.fastscroll

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FastScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
