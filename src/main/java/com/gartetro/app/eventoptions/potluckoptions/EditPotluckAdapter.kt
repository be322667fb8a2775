/*
 * Shows a mixed list for editing a potluck in a RecyclerView: category headers, items,
 * per-category "add item" rows and an "add category" row. getItemViewType maps each element's
 * runtime class to an ItemType value. onCreateViewHolder inflates the layout and holder for that
 * value, and onBindViewHolder casts the holder back by the same value and passes it to one bind
 * method. Row clicks go to the presenter, which handles creating, editing and deleting. The
 * adapter never changes items, so the caller decides the order and content of the rows.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBPotluck
import com.gartetro.api.model.PBPotluckCategory
import com.gartetro.api.model.PBPotluckItem
import com.gartetro.app.eventoptions.potluckoptions.model.PBPotluckAddCategory
import com.gartetro.app.eventoptions.potluckoptions.model.PBPotluckExtra
import com.gartetro.mobile.R
import com.gartetro.utils.ViewUtil
import com.squareup.picasso.Picasso

import java.util.MissingFormatArgumentException

/**
 * items may hold PBPotluckCategory, PBPotluckItem, PBPotluckExtra and PBPotluckAddCategory
 * elements in any order; an element of any other class gets view type -1, and creating a holder
 * for it throws.
 */
class EditPotluckAdapter(
    val items: List<Any>,
    val context: Context,
    val presenter: EditPotluckPresenter,
    val potluck: PBPotluck
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are the view types RecyclerView stores per holder; they must stay distinct
     * because creation and binding both match on them.
     */
    enum class ItemType(var value: Int) {
        CATEGORY_HEADER(0),
        POTLUCK_ITEM(1),
        ADD_ITEM(2),
        ADD_CATEGORY(3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every branch of the when either assigns holder or throws, so the return below never
        // reads it uninitialized.
        lateinit var holder: RecyclerView.ViewHolder
        when {
            viewType == ItemType.CATEGORY_HEADER.value -> {
                val view = inflater.inflate(R.layout.recycler_item_potluck_category, parent, false)
                holder = CategoryViewHolder(view)
            }
            viewType == ItemType.POTLUCK_ITEM.value -> {
                val view = inflater.inflate(R.layout.recycler_item_potluck_item, parent, false)
                holder = PotluckItemViewHolder(view)
            }
            viewType == ItemType.ADD_ITEM.value -> {
                val view =
                    inflater.inflate(R.layout.recycler_item_potluck_add_item_to_category, parent, false)
                // ADD_ITEM rows use AddCategoryViewHolder, while the ADD_CATEGORY row below uses
                // AddPotluckCategoryItem; bindAddItemVH and bindPotluckAddCategory cast to these
                // same classes.
                holder = AddCategoryViewHolder(view)
            }
            viewType == ItemType.ADD_CATEGORY.value -> {
                val view =
                    inflater.inflate(R.layout.recycler_item_potluck_add_category, parent, false)
                holder = AddPotluckCategoryItem(view)
            }
            else -> {
                // Reached for the -1 that getItemViewType returns for an unrecognized element
                // class.
                throw MissingFormatArgumentException("need more info to make this layout")
            }
        }
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the type the holder was created with, so each cast below matches the
        // inflated layout.
        val type = holder.itemViewType

        when {
            type == ItemType.ADD_ITEM.value -> {
                holder as AddCategoryViewHolder
                bindAddItemVH(position, holder)
            }
            type == ItemType.CATEGORY_HEADER.value -> {
                holder as CategoryViewHolder
                bindCategoryHeaderVH(position, holder)
            }
            type == ItemType.POTLUCK_ITEM.value -> {
                holder as PotluckItemViewHolder
                bindPotluckitemVH(position, holder)
            }
            type == ItemType.ADD_CATEGORY.value -> {
                holder as AddPotluckCategoryItem
                bindPotluckAddCategory(position, holder)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, items [category, item, item, extra, add-category] give view types 0, 1, 1,
        // 2, 3.
        val item = items[position]
        when (item) {
            is PBPotluckCategory -> return ItemType.CATEGORY_HEADER.value
            is PBPotluckItem -> return ItemType.POTLUCK_ITEM.value
            is PBPotluckExtra -> return ItemType.ADD_ITEM.value
            is PBPotluckAddCategory -> return ItemType.ADD_CATEGORY.value
            else -> return -1
        }
    }


    private fun bindPotluckAddCategory(position: Int, holder: AddPotluckCategoryItem) {
        val item: PBPotluckAddCategory = items[position] as PBPotluckAddCategory
        // The text is read when the button is clicked, not at bind time. Empty or whitespace-only
        // text shows an error and keeps the field; otherwise the text goes to the presenter and
        // the field is cleared for the next entry.
        holder.btnSave.setOnClickListener {
            if (holder.potluckTitle.text.isNullOrBlank()) {
                presenter.showCreateCategoryError()
            } else {
                presenter.createPotluckCategory(holder.potluckTitle.text.toString())
                holder.potluckTitle.text.clear()
            }
        }
    }

    private fun bindPotluckitemVH(position: Int, holder: PotluckItemViewHolder) {
        val item = items[position] as PBPotluckItem
        holder.txtTitle.text = item.title
        // Listeners capture this binding's item, and each bind replaces them, so a recycled holder
        // acts on its current item.
        holder.btnRemove.setOnClickListener {
            presenter.deletePotluckItem(item)
        }
        holder.btnEdit.setOnClickListener {
            presenter.onEditItemClicked(item)
        }
        // Both branches set visibility because a recycled holder may still show the state of a
        // different item.
        if (item.note.isNullOrBlank()) {
            holder.txtNote.visibility = View.GONE
        } else {
            holder.txtNote.setText(item.note)
            holder.txtNote.visibility = View.VISIBLE
        }
        if (!item.claims.isNullOrEmpty()) {
            holder.whoisBringingHeader.visibility = View.VISIBLE
            var totalQuantity = 0
            val stringBuilder = StringBuilder()
            // Every claim adds to totalQuantity, even one that adds no text line.
            item.claims.forEach {
                totalQuantity += it.quantity
                if (it.inviteKey != null) {
                    val invite = presenter.getInviteViaKey(it.inviteKey)
                    if (invite != null) {
                        if (!invite.name.isNullOrBlank()) {
                            stringBuilder.append("${invite.name} - ${it.quantity}\n")
                        } else if (!invite.email.isNullOrBlank()) {
                            stringBuilder.append("${invite.email} - ${it.quantity}\n")
                        }
                    }
                } else {
                    stringBuilder.append("I'm bringing... - ${it.quantity}\n")
                }

            }
            // For example, a claim of 2 from a named invite and a claim of 1 with no key give two
            // lines and a total of 3.
            holder.txtWhoisBringing.text = stringBuilder.toString()
            holder.txtWhoisBringing.visibility = View.VISIBLE
            // With quantityRequested 3, a total of 3 or more shows the pill and 2 hides it; a null
            // quantityRequested always hides it.
            if (item.quantityRequested != null && totalQuantity >= item.quantityRequested!!) {
                holder.completePill.visibility = View.VISIBLE
            } else {
                holder.completePill.visibility = View.GONE
            }
        } else {
            // With null or empty claims, the header, the summary and the pill are all hidden.
            holder.whoisBringingHeader.visibility = View.GONE
            holder.txtWhoisBringing.visibility = View.GONE
            holder.completePill.visibility = View.GONE
        }

    }

    private fun bindAddItemVH(pos: Int, holder: AddCategoryViewHolder) {
        val item = items[pos] as PBPotluckExtra
        holder.addContainer.setOnClickListener {
            // Passes the categoryId carried by this row's PBPotluckExtra, so the presenter knows
            // which category gets the new item.
            presenter.addItemToCategory(item.categoryId)
        }
    }

    private fun bindCategoryHeaderVH(pos: Int, holder: CategoryViewHolder) {
        val item = items[pos] as PBPotluckCategory
        holder.catTitle.text = item.title
        holder.btnRemove.setOnClickListener {
            presenter.removePotluckCategory(item)
        }
        setIconForCategory(item, holder)
    }


    private fun setIconForCategory(item: PBPotluckCategory, holder: CategoryViewHolder) {
        // The lowercased title is matched exactly against fixed names. For example, "Dessert"
        // matches, but "Desserts" or any unknown title falls back to the general icon.
        val resourceId = when (item.title.toLowerCase()) {
            "appetizer" -> R.drawable.icn_potluck_appetizer
            "main course" -> R.drawable.icn_potluck_maincourse
            "dessert" -> R.drawable.icn_potluck_dessert
            "beverage" -> R.drawable.icn_potluck_beverage
            "party supplies" -> R.drawable.icn_potluck_partysupplies
            "side dish" -> R.drawable.icn_potluck_sidedish
            else -> R.drawable.icn_potluck_general
        }
        // Only the main course icon is tinted with colorPBAzure through ViewUtil. The other icons
        // are loaded by Picasso straight from their resource id into the image view.
        if (resourceId == R.drawable.icn_potluck_maincourse) {
            holder.catImg.setImageDrawable(
                ViewUtil.setDrawableColor(
                    context,
                    R.color.colorPBAzure,
                    resourceId
                )
            )
        } else {
            Picasso.with(context).load(resourceId).into(holder.catImg)
        }

    }

    /**
     * Each holder looks up its child views once when created, so binding only sets text,
     * visibility and listeners.
     */
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val catImg: ImageView = view.findViewById(R.id.recycler_item_potluck_category_img)
        val btnRemove: ImageView = view.findViewById(R.id.recycler_item_potluck_category_remove)
        val catTitle: TextView = view.findViewById(R.id.recycler_item_potluck_category_title)
    }

    class PotluckItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtTitle: TextView = view.findViewById(R.id.recycler_item_potluck_item_title)
        val txtNote: TextView = view.findViewById(R.id.recycler_item_potluck_item_note)
        val whoisBringingHeader: TextView = view.findViewById(R.id.recycler_item_potluck_item_whos_bringing)
        val txtWhoisBringing: TextView = view.findViewById(R.id.recycler_item_potluck_item_whos_bringing_text)
        val btnRemove: ImageView = view.findViewById(R.id.recycler_item_potluck_item_remove)
        val btnEdit: ImageView = view.findViewById(R.id.recycler_item_potluck_item_edit)
        val completePill: RelativeLayout = view.findViewById(R.id.recycler_item_potluck_pill)
    }

    /**
     * Holder for ADD_ITEM rows; bindAddItemVH attaches its click handler to addContainer.
     */
    class AddCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val addContainer: RelativeLayout = view.findViewById(R.id.recycler_item_potluck_add_container)
        val addtext: TextView = view.findViewById(R.id.recycler_item_potluck_add_text)
    }

    /**
     * Holder for the ADD_CATEGORY row; bindPotluckAddCategory reads and clears potluckTitle when
     * btnSave is clicked.
     */
    class AddPotluckCategoryItem(view: View) : RecyclerView.ViewHolder(view) {
        var potluckTitle: EditText = view.findViewById(R.id.recycler_item_edit_potluck_add_category_text)
        var btnSave: Button = view.findViewById(R.id.activity_edit_potluck_add_category_btn_save)
    }
}
