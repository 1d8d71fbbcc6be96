/*
 * Parses the extra into string-keyed maps, one per object, and hands them to EpaperColumnAdapter
 * in a ListView.
 */
package com.galvovex.pmsmb.digital

import android.app.Activity
import android.os.Bundle
import android.widget.ListView

import com.galvovex.pmsmb.digital.adapter.EpaperColumnAdapter

import org.json.JSONArray

/**
 * The launcher screen: the e-paper column list, fed the rows that the "rows" extra carries as a
 * JSON array of objects.
 */
class EpaperColumnActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields an empty list, while malformed JSON or a non-object element
        // throws.
        val array = JSONArray(intent.getStringExtra("rows") ?: "[]")
        val rows = ArrayList<HashMap<String, Any>>()
        for (i in 0 until array.length()) {
            val row = array.getJSONObject(i)
            // Values stay raw, so a JSON null arrives as JSONObject.NULL.
            rows.add(row.keys().asSequence().associateWithTo(HashMap<String, Any>()) { row.get(it) })
        }
        val adapter = EpaperColumnAdapter()
        adapter.setData(rows, this)
        val list = ListView(this)
        list.adapter = adapter
        setContentView(list)
    }
}
