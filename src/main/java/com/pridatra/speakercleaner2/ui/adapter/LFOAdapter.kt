/*
 * Shows up to itemLimit languages from a list, drawing each row's name, icon and a border that
 * marks whether it is chosen. Row clicks go to the single registered listener, and the lookups
 * read or set the same isChoose flags, which the adapter never changes on click.
 */
package com.pridatra.speakercleaner2.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.databinding.ViewItemLanguageLfoBorderBinding
import com.pridatra.speakercleaner2.model.Language
import com.pridatra.speakercleaner2.ui.callback.LFOSelectLanguage

class LFOAdapter(private val context: Context, private val itemLimit: Int, val listData: List<Language>) : RecyclerView.Adapter<LFOAdapter.ViewHolder>()  {
    private var lfoSelectLanguage: LFOSelectLanguage? = null
    /**
     * Replaces any earlier listener; until this is called, row clicks do nothing.
     */
    fun registerListener(listener: LFOSelectLanguage){
        lfoSelectLanguage = listener
    }
    class ViewHolder(val binding: ViewItemLanguageLfoBorderBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemLanguageLfoBorderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Caps the row count at itemLimit: with a limit of 5, eight languages give 5 rows and
        // three give 3.
        return if (itemLimit <= listData.size) itemLimit else listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listData[position]
        holder.binding.txtInternationalLanguage.text = item.internationalName
        holder.binding.imgIconLanguage.setImageDrawable(
            AppCompatResources.getDrawable(context, item.idIcon)
        )
        if (!item.isChoose) {
            holder.binding.main.setBackgroundResource(R.drawable.bg_item_language_border_unactive)
        } else {
            holder.binding.main.setBackgroundResource(R.drawable.bg_item_language_border_active)
        }
        // Set on each bind so a recycled row reports the language it now shows.
        holder.itemView.setOnClickListener {
            lfoSelectLanguage?.onSelectLanguage(item)
        }

    }

    fun getLanguageSelected(): Language? {
        return listData.firstOrNull { it.isChoose }
    }

    fun getLanguageSelectedByCode(code: String): Language? {
        // Sets the flag only on the first match, leaves other flags as they are and does not
        // notify the adapter; returns null when no code matches.
        return listData.firstOrNull { it.code == code }?.apply {
            isChoose = true
        }
    }
}
