/*
 * Shows a list of consent subscriptions in a RecyclerView, with each row showing the customer
 * name, an optional logo and a tap handler. The caller replaces the whole list through setItems,
 * which refreshes every row. Rows are then bound by position from the adapter's own list, and taps
 * go to the optional callback with that row's subscription.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.ResDrawable
import dk.torberel.app.databinding.ConsentSubscriptionItemBinding
import com.bumptech.glide.Glide
import dk.torberel.app.domain.models.consent.ConsentSubscription
import imageloading.ImageLoadOptions

class ConsentSubscriptionAdapter(
    private val onItemClick: ((ConsentSubscription) -> Unit)?
) : RecyclerView.Adapter<ConsentSubscriptionAdapter.ConsentSubscriptionViewHolder>() {

    /**
     * Only setItems changes this list, so its contents match what the last notifyDataSetChanged
     * announced.
     */
    private val items = arrayListOf<ConsentSubscription>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentSubscriptionViewHolder {
        val binding = ConsentSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsentSubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConsentSubscriptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ConsentSubscriptionViewHolder(private val binding: ConsentSubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(subscription: ConsentSubscription) {
            binding.run {
                nameText.text = subscription.customerName
                // the logo view is not present in every layout variant
                logoImage?.let { logo ->
                    if (subscription.customerImageUrl.isNotEmpty()) {
                        Glide.with(logo.context)
                            .apply(ImageLoadOptions.defaults().placeholder(ResDrawable.CUSTOMER_LOGO_PLACEHOLDER).error(ResDrawable.CUSTOMER_LOGO_PLACEHOLDER))
                            .load(subscription.customerImageUrl + "&type=1")
                            .into(logo)
                    } else {
                        logo.setImageResource(ResDrawable.CUSTOMER_LOGO_PLACEHOLDER)
                    }
                }
                // This is set again on every bind, so a recycled row reports the subscription it
                // now shows. With a null callback, taps do nothing.
                root.setOnClickListener {
                    onItemClick?.invoke(subscription)
                }
            }
        }
    }

    /**
     * The given list is copied rather than kept, so later changes to the caller's list don't reach
     * the adapter unless setItems is called again.
     */
    fun setItems(data: List<ConsentSubscription>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }
}
