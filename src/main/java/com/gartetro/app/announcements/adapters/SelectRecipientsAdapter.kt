/*
 * Lists recipient options as header rows and checkable selection rows, and tracks one tapped
 * option. getItemViewType maps each cell's type to a view-type code, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder sends the holder to the matching configure method. A
 * tap toggles the row's checkbox and stores that cell and its checked state. It then rebinds every
 * row so that all other rows show unchecked. Callers read the last tapped cell through
 * selectedItem, while its checked state is kept separately.
 */
package com.gartetro.app.announcements.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.app.announcements.AnnouncementsPresenter
import com.gartetro.app.announcements.models.SelectRecipientCell
import com.gartetro.mobile.R

class SelectRecipientsAdapter constructor(
        val items: java.util.ArrayList<SelectRecipientCell>,
        val context: Context,
        val mPresenter: AnnouncementsPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; any other cell type gets -1, which the else
     * branches below treat as a header.
     */
    private val SELECTIONITEM = 1
    private val HEADER = 0
    /**
     * Selection state shared by all rows; only the click listener writes it, and it stays null
     * until the first tap.
     */
    private var selectedCell: SelectRecipientCell? = null
    private var selectedChecked = false

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.item_bold_left_header_text)
    }

    class SelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.cell_announcement_options_image)
        val text: TextView = view.findViewById(R.id.cell_announcement_options_title)
        val selector: AppCompatCheckBox = view.findViewById(R.id.cell_announcement_options_checkbox)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(viewGroup.context)
        when (viewType) {
            SELECTIONITEM -> {
                val selectionView = inflater.inflate(R.layout.recycler_item_announcement_recipient_options,
                        viewGroup, false)
                viewHolder = SelectionViewHolder(selectionView)
            }
            HEADER -> {
                val headerView = inflater.inflate(R.layout.recycler_item_bold_left_align_header, viewGroup, false)
                viewHolder = HeaderViewHolder(headerView)
            }
            else -> { val headerView = inflater.inflate(R.layout.recycler_item_bold_left_align_header, viewGroup, false)
                viewHolder = HeaderViewHolder(headerView)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (holder.itemViewType) {
            SELECTIONITEM -> {
                configureSelectionHolder(holder as SelectionViewHolder, pos)
            }
            HEADER -> {
                configureHeaderHolder(holder as HeaderViewHolder , pos)
            }
            else -> {
                // This matches the header fallback in onCreateViewHolder, so the cast also holds
                // for type -1.
                configureHeaderHolder(holder as HeaderViewHolder , pos)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (items[position].type == SelectRecipientCell.CellType.HEADER) return HEADER
        if (items[position].type == SelectRecipientCell.CellType.SELECTION) return SELECTIONITEM
        return -1
    }

    override fun getItemCount(): Int { return items.size }

    val selectedItem: SelectRecipientCell? get() = selectedCell

    private fun configureSelectionHolder(holder: SelectionViewHolder, pos: Int) {
        val cell = items[pos]
        // Selection cells must carry a non-null drawable resource id in image.
        holder.image.setImageDrawable(ContextCompat.getDrawable(context, cell.image!!))
        holder.text.text = cell.title
        // From 30 characters on, the title is set to truncate at its end. Shorter titles keep the
        // view's earlier setting, which a recycled row may carry over.
        if (cell.title.length>=30)
        {
            holder.text.ellipsize=TextUtils.TruncateAt.END;
        }

        // Only one recipient option can be selected: uncheck every other cell
        selectedCell?.run {
            // For example, with selectedCell set to B, B's row shows selectedChecked and every
            // other row shows false. Before any tap, run on null skips this block, and each
            // checkbox keeps its layout or recycled state.
            if (cell != selectedCell) {
                holder.selector.isChecked = false
            } else {
                holder.selector.isChecked = selectedChecked
            }
        }

        holder.itemView.setOnClickListener {
            // Tapping the selected row when it is checked leaves it selected but sets
            // selectedChecked to false. Tapping another row flips its box, which rebinding left
            // false, to true, so it becomes the selected cell and is checked.
            holder.selector.toggle()
            selectedChecked = holder.selector.isChecked
            selectedCell = cell
            // A full rebind is what unchecks the previous choice, since only the tapped row's view
            // was changed directly.
            notifyDataSetChanged()
        }
    }

    /**
     * Header rows show only the cell's title.
     */
    private fun configureHeaderHolder(holder: HeaderViewHolder, pos: Int) {
        val cell = items[pos]
        holder.text.text = cell.title
    }

}
