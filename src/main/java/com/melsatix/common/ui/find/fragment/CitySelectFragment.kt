/*
 * Shows a city picker list whose rows come from one of two sources, chosen by the "type" argument.
 * Type 0 asks the shared activity view model to load cities and builds the list each time its
 * netCityInfo emits; any other type reads a bundled JSON file once in onCreateView. Both paths
 * build the same screen: a header with an optional current-location button and fixed hot-city
 * chips, a list grouped by index letter with sticky headers, and a side index cursor that scrolls
 * to a group. Every choice is written to the view model's citySelect, and search requests arrive
 * through its startSearch, searchKey and tabIndex.
 */
package com.melsatix.common.ui.find.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.common.R
import com.melsatix.common.bean.IndexCity
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.adapter.OutWorkSelectAdapter
import com.melsatix.common.ui.adapter.decoration.CityStickyDecoration
import com.melsatix.common.ui.view.IndexCursor
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.OutWorkSelectViewModel
import org.jetbrains.anko.dip

class CitySelectFragment : Fragment() {

    /**
     * Source selector read from arguments: 0 loads cities through the view model, any other value
     * reads a JSON file; 1 also hides the current-location button.
     */
    var type = 0

    private val outWorkSelectViewModel by activityViewModels<OutWorkSelectViewModel>()

    /**
     * When false, or when CommonInfo.city is empty, the header hides the current-location button
     * and its label.
     */
    var showLocation = true

    /**
     * Keys read from the loaded JSON object in this order, so the built list is grouped by letter
     * from a to z.
     */
    private val enCharList = listOf(
        "a", "b", "c", "d", "e",
        "f", "g", "h", "i", "j",
        "k", "l", "m", "n", "o",
        "p", "q", "r", "s", "t",
        "u", "v", "w", "x", "y", "z"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be read before the check below, because type decides whether a load is
        // started.
        arguments?.let {
            type = it.getInt("type")

            showLocation = it.getBoolean("showLocation", true)
        }

        // Only type 0 starts a load here; the result reaches onCreateView through the netCityInfo
        // observer.
        if (type == 0) {
            outWorkSelectViewModel.getCityList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_city_select, container, false)
        // File name used only by the non-zero branch below.
        val progressType = if (type == 0) "indexInCountryCity.json" else "indexOutCity.json"
        val pb = view.findViewById<ProgressBar>(R.id.pb)
        // Hidden at first; for type 0 it then follows the view model's loading state.
        pb.visibility = View.GONE
        val rvCityList = view.findViewById<RecyclerView>(R.id.rvCityList)
        val ivCursor = view.findViewById<IndexCursor>(R.id.ivCursor)
        // Fixed labels for the hot-city chips in the header; which set is used depends on type.
        val hotCity = if (type == 0) mutableListOf(
            "北京",
            "长沙",
            "成都",
            "重庆",
            "大连",
            "广州",
            "哈尔滨",
            "杭州",
            "济南",
            "昆明",
            "南京",
            "青岛",
            "三亚",
            "上海",
            "沈阳",
            "深圳",
            "天津",
            "武汉",
        ) else mutableListOf(
            "首尔",
            "东京",
            "新加坡",
            "曼谷",
            "大阪",
            "胡志明市",
            "马尼拉",
            "名古屋",
            "伦敦",
            "吉隆坡",
            "釜山",
            "悉尼",
            "法兰克福",
            "温哥华",
            "巴黎",
            "纽约",
            "洛杉矶",
            "夏威夷",
        )
        if (type == 0) {
            // Runs on each emission, after the load started in onCreate; the list, header, search
            // and cursor are all set up inside it.
            outWorkSelectViewModel.netCityInfo.observe(viewLifecycleOwner) {
                val cityList = arrayListOf<IndexCity>()
                Log.e("ci", it.toString())
                // Each letter key maps to an array of names; a missing key is skipped, and each
                // name is stored with the uppercase letter as its cursor.
                enCharList.forEach { key ->
                    (it.getAsJsonArray(key) ?: return@forEach).forEach { text ->
                        cityList.add(IndexCity(text.asString, key.uppercase()))
                    }
                }
                val adapter = OutWorkSelectAdapter(cityList)
                val headerView = layoutInflater.inflate(R.layout.item_out_work_header_view, rvCityList, false)
                val group = headerView.findViewById<ChipGroup>(R.id.ctGroup)
                val flGroup = headerView.findViewById<View>(R.id.flGroup)
                // Three chips per row: screen width less 56dp and 20dp, split in three. For
                // example, 1080px wide at density 3 gives (1080 - 168 - 60) / 3 = 284px.
                val maxChipWidth = (group.context.resources.displayMetrics.widthPixels - requireActivity().dip(56) - requireActivity().dip(20)) / 3
                // type is always 0 in this branch, so only the stored city and showLocation decide
                // whether the location button is shown.
                if (type != 1 && CommonInfo.city.isNotEmpty() && showLocation) {
                    val params = flGroup.layoutParams
                    params.width = maxChipWidth
                    flGroup.layoutParams = params
                    val tvCurrentLocation = headerView.findViewById<TextView>(R.id.tvCurrentLocation)
                    tvCurrentLocation.text = CommonInfo.city
                    flGroup.setOnClickListener {
                        outWorkSelectViewModel.citySelect.value = CommonInfo.city
                    }
                } else {
                    headerView.findViewById<TextView>(R.id.tvLocationLabel).visibility = View.GONE
                    flGroup.visibility = View.GONE
                }
                // Each chip gets the shared width and a 36dp height, and picking it publishes its
                // own text as the chosen city.
                hotCity.forEach { text ->
                    val chip = inflater.inflate(R.layout.item_target_chip, group, false) as TextView
                    val params = chip.layoutParams
                    params.height = requireActivity().dip(36)
                    params.width = maxChipWidth
                    chip.text = text
                    group.addView(chip)
                    chip.setOnClickListener {
                        outWorkSelectViewModel.citySelect.value = chip.text.toString()
                    }
                }
                adapter.addHeaderView(headerView)
                // The click position is used directly as an index into adapter.data.
                adapter.setOnItemClickListener { _, _, position ->
                    outWorkSelectViewModel.citySelect.value = adapter.data[position].value
                }
                rvCityList.adapter = adapter

                outWorkSelectViewModel.startSearch.observe(viewLifecycleOwner) {
                    // Several pickers can share the view model, so only the one whose type matches
                    // the current tab index reacts.
                    if (type == outWorkSelectViewModel.tabIndex.value) {
                        val searchValue = outWorkSelectViewModel.searchKey.value
                        if (searchValue != null) {
                            // Substring match on the city name; the cursor is rebuilt from the
                            // groups left in the result.
                            val searchList = cityList.filter { it.value.contains(searchValue) }
                            adapter.setNewInstance(searchList.toMutableList())
                            val cursorSet = searchList.map { it.cursor }.toSet().toMutableList()
                            // "#" is put first to stand for the header row.
                            cursorSet.add(0, "#")
                            ivCursor.setCursorList(cursorSet)
                        } else {
                            // A null search key restores the full list and its full cursor.
                            adapter.setNewInstance(cityList)
                            val cursorSet = cityList.map { it.cursor }.toSet().toMutableList()
                            cursorSet.add(0, "#")
                            ivCursor.setCursorList(cursorSet)
                        }
                    }
                }
                val stickyDrawListener = object : CityStickyDecoration.StickyDrawListener {
                    override fun stickName(position: Int): String {
                        // Adapter position 0 is the header, so it is labelled "#" and data rows
                        // are read at position - 1.
                        if (position == 0) {
                            return "#"
                        }
                        return adapter.data[position - 1].cursor.uppercase()
                    }

                    override fun isFirst(position: Int): Boolean {
                        if (position == 0) {
                            return true
                        }
                        // The first data row always starts a group; after it, a row starts one
                        // when its letter differs from the row above. With data A, A, B, positions
                        // 1, 2 and 3 give true, false, true.
                        if (position == 1) {
                            return true
                        }
                        return adapter.data[position - 1].cursor != adapter.data[position - 2].cursor
                    }
                }
                rvCityList.addItemDecoration(CityStickyDecoration(stickyDrawListener, requireActivity().dip(26)))
                // toSet keeps first-seen order, so letters stay in list order with "#" put in
                // front.
                val cursorSet = cityList.map { it.cursor.uppercase() }.toSet().toMutableList()
                cursorSet.add(0, "#")
                ivCursor.setCursorList(cursorSet)
                ivCursor.setOnCursorSelectListener(object : IndexCursor.OnCursorSelectListener {
                    override fun cursorSelect(value: String) {
                        Log.e("ivCursor", value)
                        // A letter with no row gives -1, and the + 1 then scrolls to position 0,
                        // the header; this is also where "#" lands.
                        val position = adapter.data.indexOfFirst { it.cursor == value }
                        (rvCityList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position + 1, 0) // +1 because there is a headerView
                    }
                })
            }

            // Shows the progress bar while the view model reports loading and hides it otherwise.
            outWorkSelectViewModel.isLoading().observe(viewLifecycleOwner) {
                pb.visibility = if (it) View.VISIBLE else View.GONE
            }
        } else {
            // When the file cannot be read, no adapter, header or cursor is set up and the list
            // stays empty.
            val json = SupportUtil.readCityJson(progressType)
            if (json != null) {
                // The file is a JSON array of IndexCity entries; its cursor values are used as
                // they are, without the uppercasing done in the type 0 branch.
                val cityCountry: MutableList<IndexCity> = Gson().fromJson(json, object : TypeToken<List<IndexCity>>() {}.type)
                val adapter = OutWorkSelectAdapter(cityCountry)
                val headerView = layoutInflater.inflate(R.layout.item_out_work_header_view, rvCityList, false)
                val group = headerView.findViewById<ChipGroup>(R.id.ctGroup)
                val flGroup = headerView.findViewById<View>(R.id.flGroup)
                val maxChipWidth = (group.context.resources.displayMetrics.widthPixels - requireActivity().dip(56) - requireActivity().dip(20)) / 3
                // Same header rule as above; here a type of 1 also hides the location button.
                if (type != 1 && CommonInfo.city.isNotEmpty() && showLocation) {
                    val params = flGroup.layoutParams
                    params.width = maxChipWidth
                    flGroup.layoutParams = params
                    val tvCurrentLocation = headerView.findViewById<TextView>(R.id.tvCurrentLocation)
                    tvCurrentLocation.text = CommonInfo.city
                    flGroup.setOnClickListener {
                        outWorkSelectViewModel.citySelect.value = CommonInfo.city
                    }
                } else {
                    headerView.findViewById<TextView>(R.id.tvLocationLabel).visibility = View.GONE
                    flGroup.visibility = View.GONE
                }
                hotCity.forEach { text ->
                    val chip = inflater.inflate(R.layout.item_target_chip, group, false) as TextView
                    val params = chip.layoutParams
                    params.height = requireActivity().dip(36)
                    params.width = maxChipWidth
                    chip.text = text
                    group.addView(chip)
                    chip.setOnClickListener {
                        outWorkSelectViewModel.citySelect.value = chip.text.toString()
                    }
                }
                adapter.addHeaderView(headerView)
                adapter.setOnItemClickListener { _, _, position ->
                    outWorkSelectViewModel.citySelect.value = adapter.data[position].value
                }
                rvCityList.adapter = adapter

                outWorkSelectViewModel.startSearch.observe(viewLifecycleOwner) {
                    // Same tab check as the type 0 branch, searching the list parsed from the
                    // file.
                    if (type == outWorkSelectViewModel.tabIndex.value) {
                        val searchValue = outWorkSelectViewModel.searchKey.value
                        if (searchValue != null) {
                            val searchList = cityCountry.filter { it.value.contains(searchValue) }
                            adapter.setNewInstance(searchList.toMutableList())
                            val cursorSet = searchList.map { it.cursor }.toSet().toMutableList()
                            cursorSet.add(0, "#")
                            ivCursor.setCursorList(cursorSet)
                        } else {
                            // Puts back the full parsed list when there is no search key.
                            adapter.setNewInstance(cityCountry)
                            val cursorSet = cityCountry.map { it.cursor }.toSet().toMutableList()
                            cursorSet.add(0, "#")
                            ivCursor.setCursorList(cursorSet)
                        }
                    }
                }
                val stickyDrawListener = object : CityStickyDecoration.StickyDrawListener {
                    override fun stickName(position: Int): String {
                        if (position == 0) {
                            return "#"
                        }
                        // Unlike the type 0 branch, the group label is shown exactly as stored in
                        // the file.
                        return adapter.data[position - 1].cursor
                    }

                    // Same rule as above: header and first data row always start a group, then
                    // letters are compared with the row above.
                    override fun isFirst(position: Int): Boolean {
                        if (position == 0) {
                            return true
                        }
                        if (position == 1) {
                            return true
                        }
                        return adapter.data[position - 1].cursor != adapter.data[position - 2].cursor
                    }
                }
                rvCityList.addItemDecoration(CityStickyDecoration(stickyDrawListener, requireActivity().dip(26)))
                // Cursor letters come from the file's values in first-seen order, with "#" in
                // front for the header.
                val cursorSet = cityCountry.map { it.cursor }.toSet().toMutableList()
                cursorSet.add(0, "#")
                ivCursor.setCursorList(cursorSet)
                ivCursor.setOnCursorSelectListener(object : IndexCursor.OnCursorSelectListener {
                    override fun cursorSelect(value: String) {
                        // Matching is exact, so cursor values must be spelled the same way as the
                        // stored cursors; no match falls back to the header row.
                        val position = adapter.data.indexOfFirst { it.cursor == value }
                        (rvCityList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position + 1, 0) // +1 because there is a headerView
                    }
                })
            }
        }
        return view
    }

    companion object {
        /**
         * Stores both options as arguments so onCreate can read them, including when the fragment
         * is recreated.
         */
        fun newInstance(type: Int, showLocation: Boolean) =
            CitySelectFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putBoolean("showLocation", showLocation)
                }
            }
    }
}
