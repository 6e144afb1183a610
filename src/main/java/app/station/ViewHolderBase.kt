package app.station

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row holder that the station picker's header and station rows share. */
open class ViewHolderBase(view: View) : RecyclerView.ViewHolder(view)
