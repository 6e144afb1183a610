/*
 * Turns a loaded list of seat records into the repository's image list. For each seat with a
 * placeholder image name, it starts a storage download into the app's files directory and attaches
 * success and failure listeners. It then points the seat at the local file path, replaces the
 * repository's images when the list is non-empty, and bumps the shared counter.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.location.SingleLiveEvent
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.seats.SeatFirestore
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import java.io.File

class SeatImageCallback(
  val viewModel: SeatImageRepository,
  val counter: SingleLiveEvent<Int>,
  activity: FOBaseActivity
) : (Any?) -> Unit {

  private val context: Context = activity

  override fun invoke(remoteSounds: Any?) {
    // The cast is unchecked; if the resource carries null data, the list falls back to an empty
    // ArrayList below.
    val result = (remoteSounds as Resource<ArrayList<SeatFirestore>>).data
    val imagesList = (result?.map {
      if (it.seatDisplay.placeholderImage.isNotEmpty()) {
        val img = it.seatDisplay.copy()
        val storageFile = File("${context?.filesDir}/${img.placeholderImage}.png")
        // Download the seat image into the app's files directory
        val r = viewModel.storage.reference.child("seats/${img.placeholderImage}.png")
          .getFile(Uri.fromFile(storageFile))
        r.addOnSuccessListener(
          FileExistsCallback(storageFile, viewModel, img, context)::invoke
        )
        r.addOnFailureListener(
          SeatDisplayFailureListener(
            viewModel,
            img,
            context
          )
        )
        // This runs right after the download starts, not when it finishes, so it only sees a file
        // left by an earlier run.
        if (!storageFile.exists()) SeatImageRepository.cacheSeatImage(img, context)
        it.seatDisplay.placeholderImage = "${context?.filesDir}/${it.seatDisplay.placeholderImage}.png"
      }
      it

    })?.toCollection(arrayListOf()) ?: arrayListOf()


    if (imagesList.isNotEmpty()) {
      viewModel.images.clear()
      viewModel.images.addAll(
        imagesList
      )
      Resource.success(viewModel.images)
    }
    // The counter increases on every invocation, even with no data, and a null value counts as 0.
    counter.value = (counter.value ?: 0) + 1
  }
}
