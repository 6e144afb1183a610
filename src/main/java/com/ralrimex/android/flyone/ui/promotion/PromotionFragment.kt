/*
 * Shows promotions in a list backed by PromotionAdapter and opens promotion links in a web view.
 * init creates the adapter and passes the fragment itself as the row click handler, since the
 * fragment implements the function type. refresh applies a loaded Resource. On success it fills
 * the list; on error it keeps whatever was loaded and asks the host activity to check the
 * connection. Either way, the empty view shows only when the list has nothing in it. The adapter
 * is lateinit, so init must run before onHiddenChanged or refresh touch it.
 */
package com.ralrimex.android.flyone.ui.promotion

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.content.Promotion
import com.pritarel.tma.base.models.content.PromotionsWrapper
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentPromotionBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.WebViewActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.utils.PromotionsLinkClickedListener

class PromotionFragment : FOBindingBaseFragment<FragmentPromotionBinding>(),
  (Promotion) -> Unit,
  PromotionsLinkClickedListener {

  val mainViewModel: MainViewModel by activityViewModels()
  lateinit var promotionAdapter: PromotionAdapter

  override fun init() {
    initToolbar()
    promotionAdapter = PromotionAdapter(layoutInflater, this)
    binding.promotionsList.adapter = promotionAdapter
  }

  /**
   * Runs when the fragment is shown again after being hidden, not on first creation.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      initToolbar()

      promotionAdapter.promotions.isEmpty()
    }
  }

  fun initToolbar() {
  }

  override fun invoke(promo: Promotion) {

  }

  /**
   * Opens the link in WebViewActivity, with the app's name as the page title.
   */
  override fun onPromotionLinkClicked(link: String) {
    startActivity(
      Intent(context, WebViewActivity::class.java)
        .apply {
          val appName = this@PromotionFragment.getString(R.string.app_name)
          this.putExtra("EXTRA_URL", link)
          this.putExtra("EXTRA_TITLE", appName)
        })
  }

  /**
   * A SUCCESS with null data changes nothing, and so does a null resource or status.
   */
  fun refresh(it: Resource<PromotionsWrapper>?) {
    when (it?.status) {
      Resource.Status.SUCCESS -> {
        it.data?.let { promotionsWrapper ->
          promotionAdapter.setData(promotionsWrapper.promotions)
          // The empty view is shown when the new list has zero items and hidden when it has any.
          if (promotionsWrapper.promotions.size == 0)
            binding.promotionsEmpty.visibility = View.VISIBLE
          else binding.promotionsEmpty.visibility = View.GONE
        }
      }
      Resource.Status.ERROR -> {
        // After an error, a list loaded earlier stays on screen, and the empty view is hidden. The
        // cast below throws if the host activity is not a FOBaseActivity.
        if (promotionAdapter.promotions.isEmpty()) {
          binding.promotionsEmpty.visibility = View.VISIBLE
        } else binding.promotionsEmpty.visibility = View.GONE
        (activity as FOBaseActivity).checkInternet()
      }
      null -> {
      }
    }
  }

  /**
   * Inflates without attaching to the container, leaving attachment to the fragment framework.
   */
  override fun setupViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ) = FragmentPromotionBinding.inflate(inflater, container, false)

  companion object {

    fun newInstance() = PromotionFragment()
  }
}
