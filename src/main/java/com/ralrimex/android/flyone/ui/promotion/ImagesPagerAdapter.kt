/*
 * Shows a swipeable set of image URLs, one page each, where every page is a fragment that loads
 * its URL with Glide, rounding the corners and showing a placeholder until the image arrives. The
 * adapter builds pages from its mutable list. The update method swaps that list's contents and,
 * together with getItemPosition, forces every page to be rebuilt. Each page gets its URL through
 * newInstance, which stores it in the fragment's arguments.
 */
package com.ralrimex.android.flyone.ui.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PagerImagesBinding

class ImagesPagerAdapter(fm: FragmentManager, var data: MutableList<String>) :
  FragmentStatePagerAdapter(fm) {
  override fun getCount(): Int {
    return data.size
  }

  override fun getItem(position: Int): Fragment {
    return ImageFragment.newInstance(data[position])
  }

  // Pages built for the old list are dropped on update, so each page is built again for its URL.
  override fun getItemPosition(`object`: Any): Int {
    return POSITION_NONE
  }

  /**
   * Changes the list given to the constructor in place, so any other holder of that list sees the
   * new contents too.
   */
  fun update(newData: List<String>) {
    data.clear()
    data.addAll(newData)
    notifyDataSetChanged()
  }

  class ImageFragment : Fragment() {
    /**
     * Read from the arguments on every access rather than kept in a field, so the value is still
     * there after the system recreates the fragment.
     */
    val imageUrl: String get() = arguments?.getString(KEY_URL).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
      val binding =
        PagerImagesBinding.inflate(LayoutInflater.from(context), container, false)

      Glide.with(requireContext())
        .load(imageUrl)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
        .placeholder(R.drawable.image_to_remove)
        .into(binding.image)

      return binding.root
    }

    companion object {
      private const val KEY_URL = "imageUrl"

      /**
       * Pages must be made here so the URL lands in the arguments bundle.
       */
      fun newInstance(url: String): ImageFragment {
        val f = ImageFragment()
        f.arguments = bundleOf(KEY_URL to url)
        return f
      }
    }
  }
}
