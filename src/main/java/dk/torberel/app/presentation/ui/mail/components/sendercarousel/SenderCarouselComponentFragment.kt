package dk.torberel.app.presentation.ui.mail.components.sendercarousel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentSenderCarouselComponentBinding
import app.ui.binding.SenderCarouselItemBinding
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.mail.screens.list.MailListActivity
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListActivity
import app.presentation.common.buildImageUrl
import app.presentation.common.inflate
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import senders.SenderAddFragment
import app.viewbinding.viewBinding

class SenderCarouselComponentFragment : SenderCarouselComponentBase(), SenderCarouselView
{
	@Inject
	lateinit var presenter: SenderCarouselPresenter
	
	@Inject
	lateinit var appConfig: AppConfig
	
	private val binding by viewBinding(FragmentSenderCarouselComponentBinding::bind)
	
	val senders = mutableListOf<Sender>()
	
	private var listener: CarouselListener? = null
	
	override fun showProgress(show: Boolean) = showOverlay(show)

	override fun showOverlay(show: Boolean)
	{
		binding.overlay?.visibility = if (show) View.VISIBLE else View.GONE
	}
	
	override fun showVerification(show: Boolean, verified: Boolean)
	{
		binding.verifiedView?.visibility = if (show && !verified) View.VISIBLE else View.GONE
		binding.unverifiedView?.visibility = if (show && verified) View.VISIBLE else View.GONE
		binding.emptyView?.visibility = if (!show) View.VISIBLE else View.GONE
	}
	
	override fun showSenders(senders: List<Sender>)
	{
		this.senders.clear()
		this.senders.addAll(senders)
		binding.recyclerView?.adapter?.notifyDataSetChanged()
	}
	
	override fun onAttach(context: Context)
	{
		super.onAttach(context)
		listener = context as? CarouselListener
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_sender_carousel_component, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		
		presenter.onViewCreated(this)
		
		// RecyclerView
		setupAdapter()
		
		binding.seeAllButton.setOnClickListener {
			startActivity(Intent(context, SenderAllListActivity::class.java))
		}
		
		if (appConfig.isActionEnabled() == false)
		{
			binding.actionButton.visibility = View.GONE
		}
		
		binding.actionButton.setOnClickListener {
			listener?.onActionClicked()
		}
		
		binding.helpButton.setOnClickListener {
			SenderAddFragment.setAddingEnabled(false)
			openComponentDrawer(SenderAddFragment::class.java)
		}
	}
	
	private fun setupAdapter()
	{
		binding.recyclerView?.adapter = SenderCarouselAdapter()
	}
	
	inner class SenderCarouselAdapter : RecyclerView.Adapter<SenderCarouselAdapter.SenderCarouselViewHolder>()
	{
		override fun onBindViewHolder(holder: SenderCarouselViewHolder, position: Int)
		{
			holder.bind(senders[position])
		}
		
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SenderCarouselViewHolder
		{
			return SenderCarouselViewHolder(parent.inflate(R.layout.sender_carousel_item))
		}
		
		override fun getItemCount(): Int
		{
			return senders.size
		}
		
		inner class SenderCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
		{
			private val binding = SenderCarouselItemBinding.bind(itemView)
			
			fun bind(sender: Sender)
			{
				binding.logo?.let { logo ->
					if (sender.senderLogo != null)
					{
						val options = RequestOptions.centerCropTransform()
							.placeholder(R.drawable.sender_placeholder)
							.error(R.drawable.sender_placeholder)

							
						Glide.with(logo.context)
							.applyDefaultRequestOptions(
								options
							)
							.load(sender.senderLogo?.buildImageUrl())
							.into(logo)
					}
					else
					{
						logo.setImageResource(R.drawable.sender_placeholder)
					}
				}
				
				binding.senderName?.text = sender.senderName
				
				val newItemSelected = sender.senderUnreadCount > 0
				itemView.setSelected(newItemSelected)
				
				binding.unreadCountTv.visibility = if (!newItemSelected) View.GONE else View.VISIBLE
				binding.unreadCountTv.text = sender.senderUnreadCount.toString()
				binding.unreadCountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (sender.senderUnreadCount >= 100) 11f else 14f)
				
				itemView.setOnClickListener {
					val intent = Intent(context, MailListActivity::class.java)
					intent.putExtra("sender", sender)
					startActivity(intent)
				}
			}
		}
	}
	
	interface CarouselListener
	{
		fun onActionClicked()
	}
}
