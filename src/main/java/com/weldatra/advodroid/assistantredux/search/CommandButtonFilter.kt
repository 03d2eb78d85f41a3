/*
 * Filters the adapter's command buttons against typed text for autocomplete. It first keeps
 * buttons whose text contains the whole input, ignoring case. If none match, it ranks buttons by
 * how much of the input's words they contain. The Android `Filter` base runs `performFiltering`
 * and then passes its results to `publishResults`, which copies them into the adapter's list. Each
 * filtering pass also records an analytics event.
 */
package com.weldatra.advodroid.assistantredux.search

import android.widget.Filter
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel
import org.apache.commons.lang3.StringUtils

class CommandButtonFilter(private val adapter: AutoCompleteCommandsAdapter,
                          private val originalList: List<ButtonItemModel>)
    : Filter() {
    private var filteredList = mutableListOf<ButtonItemModel>()

    override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {

        // Empty or null input shows every button in its original order.
        filteredList.clear()
        val results = Filter.FilterResults()

        if (charSequence == null || charSequence.isEmpty()) {
            filteredList.addAll(originalList)
        } else {
            filteredList = originalList
                    .filter {
                        StringUtils.containsIgnoreCase(it.buttonModel.getButtonText(), charSequence)
                    }.toMutableList()

            // Word scoring example: "open back door" against "Open front door" scores 4 for "open"
            // plus 4 for "door", giving 8. Buttons scoring 0 are dropped.
            if(filteredList.isEmpty()){
                val sortedList: MutableList<ButtonItemModelWithCounter> = mutableListOf()

                // Repeated spaces yield empty words; these count as contained but add length 0, so
                // they never change a score.
                val chunkedCommand = charSequence.split(" ")

                originalList.forEach { buttonModel ->
                    var counter = 0
                    chunkedCommand.forEach { word ->
                        if(StringUtils.containsIgnoreCase(buttonModel.buttonModel.getButtonText(), word)){
                            counter += word.length
                        }
                    }
                    if(counter > 0){
                        sortedList.add(ButtonItemModelWithCounter(counter, buttonModel))
                    }
                }

                if(sortedList.size > 1){
                    // The sort is stable, so buttons with equal scores keep their original order.
                    sortedList.sortByDescending { it.count }
                }

                filteredList = sortedList.map {
                    it.buttonItemModel
                }.toMutableList()
            }
        }

        results.values = filteredList
        results.count = filteredList.size

        // The raw input and whether anything matched are tracked on every call, including empty
        // input.
        val analyticsBuilder = BehaviorAnalytics.builder()
        analyticsBuilder.addParam("text", charSequence)
        analyticsBuilder.addParam("results", results.count > 0)
        analyticsBuilder.track("ADV:AssistantSearch:type")

        return results
    }

    /**
     * The adapter's list is emptied and refilled in place, then the whole list is redrawn.
     */
    override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults) {
        adapter.filteredButtonList.clear()
        @Suppress("UNCHECKED_CAST")
        adapter.filteredButtonList.addAll(filterResults.values as List<ButtonItemModel>)

        adapter.notifyDataSetChanged()
    }


    /**
     * Pairs a button with its word-match score for the fallback ranking.
     */
    class ButtonItemModelWithCounter(val count: Int, val buttonItemModel: ButtonItemModel)
}
