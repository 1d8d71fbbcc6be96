/*
 * Feeds a ListView with two kinds of rows built from string-keyed maps: column heading rows and
 * news rows. setData must be called first, because it supplies both the row maps and the Context
 * that getView and openNewsDetail dereference with !!. getItemViewType picks each row's kind from
 * its "type" entry. getView then inflates or recycles a layout of that kind through a holder kept
 * in the view tag, and paints it with theme colours, a Glide-loaded picture and a read or unread
 * title colour. Tapping a news row calls openNewsDetail, which packs the row's fields into extras
 * and starts the detail activity.
 */
package com.galvovex.pmsmb.digital.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galvovex.common.util.DeviceInfo
import com.galvovex.common.util.ImageGrayUtils
import com.galvovex.pmsmb.R
import com.galvovex.pmsmb.ReaderApplication
import com.galvovex.pmsmb.ThemeData
import com.galvovex.pmsmb.common.AppStorage
import com.galvovex.pmsmb.common.ReadStateChecker
import com.galvovex.pmsmb.digital.epaper.ui.EpaperNewsDetailService
import com.galvovex.pmsmb.digital.util.ClickThrottle
import com.galvovex.pmsmb.util.ImageUtils
import com.galvovex.pmsmb.util.StringUtils

import java.io.File

/**
 * 栏目新闻列表
 */
class EpaperColumnAdapter : BaseAdapter() {
    /**
     * Row maps from setData, stored by reference rather than copied; getItem returns the map
     * itself.
     */
    private var items = ArrayList<HashMap<String, Any>>()
    private var context: Context? = null
    /**
     * Holders of the row being bound; getView reassigns the matching one from a fresh inflate or
     * from the recycled view's tag before using it.
     */
    private var listHolder:ColumnListHolder? = null
    private var columnHolder:ColumnTitleHolder? = null
    /**
     * These double as ListView view types, so they must stay between 0 and getViewTypeCount()
     * minus one.
     */
    private val listViewType = 1
    private val columnViewType = 0
    /**
     * Theme settings come from the application object, which must implement ThemeData or this cast
     * throws when the adapter is created.
     */
    private var theme: ThemeData? = ReaderApplication.applicationContext as ThemeData
    /**
     * Reassigned on every getView call; when neither branch sets it, the previous value (initially
     * null) stays in use.
     */
    private var placeholder: Drawable? = null

    fun setData(list: ArrayList<HashMap<String,Any>>,context:Context){
        this.items = list
        this.context = context
    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Two types make the ListView hand getView only recycled views of the same type, so the tag
     * casts below match the layout.
     */
    override fun getViewTypeCount(): Int = 2

    /**
     * 标示现在显示的是哪一个子View
     */
    override fun getItemViewType(position: Int): Int {
        // A missing "type" or any value other than the Int 1 gives a heading row; e.g. {"type": 1}
        // yields 1, while {"type": "1"} yields 0 because a String never equals the Int 1.
        var type = columnViewType
        if (items[position].containsKey("type")){
            type = if (items[position]["type"]==0)  {
                columnViewType
            } else if (items[position]["type"]==1) {
                listViewType
            } else columnViewType
        }
        return type
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var convertView = view
        // 初始化整项数据的显示,当第一次初始化本项时,执行该语句块.来初始化列表项
        if (convertView == null) {
            // A fresh view gets its holder stored in the tag so later recycles can skip
            // findViewById.
            when (getItemViewType(position)) {
                columnViewType -> {
                    convertView = View.inflate(context!!,R.layout.digital_fragment2_columnitem,null)
                    columnHolder = ColumnTitleHolder(convertView!!)

                    convertView.tag = columnHolder
                }
                listViewType -> {
                    convertView = View.inflate(context!!,R.layout.digital_fragment2_columnt_listitem,null)
                    listHolder = ColumnListHolder(convertView!!)
                    convertView.tag = listHolder
                }
            }
        } else {//用于更新本项信息的显示
            // A recycled view arrives with the same type, so its tag already holds the matching
            // holder kind.
            when (getItemViewType(position)) {
                columnViewType -> {
                    columnHolder = convertView.tag as ColumnTitleHolder
                }
                listViewType -> {
                    listHolder = convertView.tag as ColumnListHolder
                }
            }
        }

        val module_style = "1"
        // Resize query appended to picture URLs: GIF addresses get the plain 240x180 fill, and
        // every other address also asks for WebP output.
        val resizeQuery = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,1"
        val webpResizeQuery = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,1/format,webp"
        // A stored custom placeholder is used only when the theme names one and the file exists;
        // otherwise Lollipop and later take the bundled holder_43 drawable, and older devices keep
        // whatever placeholder was set before.
        if(theme!=null && !StringUtils.isEmpty(theme!!.placeholderImg) && File(AppStorage.storagePath+"/bitmap_md43.png").exists()){
            placeholder = BitmapDrawable(ImageUtils.loadBitmap(AppStorage.storagePath+"/bitmap_md43.png"))
        } else {
            if(DeviceInfo.isLollipopOrAbove()){
                placeholder = context!!.getDrawable(R.drawable.holder_43)
            }
        }
        when (getItemViewType(position)) {
            columnViewType ->{
                // Grey mode (themeGray == 1) uses a fixed grey; otherwise themeColor is parsed,
                // which throws if Color.parseColor does not accept it.
                if (theme!!.themeGray == 1) {
                    columnHolder?.icon?.setImageDrawable(ImageUtils.tintDrawable(context!!.resources.getDrawable(R.drawable.icon_vertical_read), ColorStateList.valueOf(context!!.resources.getColor(R.color.one_key_grey))))
                } else {
                    columnHolder?.icon?.setImageDrawable(ImageUtils.tintDrawable(context!!.resources.getDrawable(R.drawable.icon_vertical_read), ColorStateList.valueOf(Color.parseColor(theme!!.themeColor))))
                }
                if (theme!!.themeGray == 1) {
                    columnHolder?.title?.setTextColor(context!!.resources.getColor(R.color.one_key_grey))
                } else {
                    columnHolder?.title?.setTextColor(Color.parseColor(theme!!.themeColor))
                }
                // A missing "name" key shows as the text "null", because the value passes through
                // a string template.
                columnHolder?.title?.text = "${items[position]["name"]}".trim()
            }
            listViewType ->{
                listHolder?.title?.text = "${items[position]["title"]}".trim()
                if ("1" == module_style) {
                    if(!StringUtils.isEmpty("${items[position]["pic1"]}")){
                        listHolder?.image?.visibility = View.VISIBLE
                        // Example: ".../a.gif" gets resizeQuery appended and ".../a.jpg" gets
                        // webpResizeQuery; Glide then sizes the image to 360x270 and caches the
                        // transformed result on disk.
                        Glide.with(context!!).load("${items[position]["pic1"]}${if (items[position]["pic1"] != null && ("${items[position]["pic1"]}".endsWith(".gif")||"${items[position]["pic1"]}".endsWith(".GIF"))) resizeQuery else webpResizeQuery}").override(360, 270).diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .placeholder(placeholder)
                                .into(listHolder?.image!!)
                        if (theme!!.themeGray == 1) {
                            ImageGrayUtils.setGray(listHolder?.image)
                        }
                    } else {
                        listHolder?.image?.visibility = View.GONE
                    }
                } else if ("2" == module_style) {
                    if(!StringUtils.isEmpty("${items[position]["pic1"]}")){
                        listHolder?.image?.visibility = View.VISIBLE
                        Glide.with(context!!).load("${items[position]["pic1"]}${if (items[position]["pic1"] != null && ("${items[position]["pic1"]}".endsWith(".gif")||"${items[position]["pic1"]}".endsWith(".GIF"))) resizeQuery else webpResizeQuery}").override(360, 270).diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .placeholder(placeholder)
                                .into(listHolder?.image!!)
                        if (theme!!.themeGray == 1) {
                            ImageGrayUtils.setGray(listHolder?.image)
                        }
                    } else {
                        listHolder?.image?.setImageDrawable(placeholder)
                    }
                } else {
                    listHolder?.image?.visibility = View.GONE
                }
                listHolder?.divider?.visibility = View.VISIBLE
                // The id is parsed with toInt, so every news row needs an "id" whose text is an
                // Int, or NumberFormatException is thrown; read rows turn dark grey, unread ones
                // take the normal colour for dark or light mode.
                if (ReadStateChecker.isRead(context, "${items[position]["id"]}".toInt())) {
                    listHolder?.title?.setTextColor(context!!.resources.getColor(R.color.dark_gray))
                } else {
                    listHolder?.title?.setTextColor(context?.resources!!.getColor(if (ReaderApplication.getInstace().isDarkMode) R.color.new_list_text_color_nomal_dark else R.color.new_list_text_color_nomal))
                }
                // The listener is replaced on every bind, so a recycled row opens the position it
                // now shows rather than the one it was inflated for.
                listHolder?.itemView?.setOnClickListener {
                    openNewsDetail(position, it)
                }
            }
        }
        // Non-null here because getItemViewType only ever returns 0 or 1, and both branches above
        // assign a view.
        return convertView!!
    }


    private fun openNewsDetail(position: Int,view:View) {
        // Returns without opening anything while ClickThrottle.isFastClick() reports a fast click.
        if (ClickThrottle.isFastClick()) return
        // Greys the tapped row's title right away, matching how read items are drawn.
        (view.tag as ColumnListHolder).title.setTextColor(context!!.resources.getColor(R.color.dark_gray))
        val intent = Intent()
        val bundle =  Bundle()
        // The id goes through toInt as in getView; the string extras become the text "null" when
        // their keys are missing.
        bundle.putInt("news_id", "${items[position]["id"]}".toInt())
        bundle.putInt("column_id", 999999999)
        bundle.putString("news_title", "${items[position]["title"]}")
        bundle.putString("column_url", "${items[position]["curl"]}")
        bundle.putString("article_version", "${items[position]["version"]}")
        bundle.putString("news_abstract", "")
        intent.putExtras(bundle)
        intent.setClass(context!!, EpaperNewsDetailService.EpapaerNewsDetailActivity::class.java)
        // NEW_TASK lets the stored Context start the activity even when it is not an Activity,
        // which Android otherwise rejects.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context!!.startActivity(intent)
    }



//******************************holders*****************************************
    class ColumnTitleHolder(private val viewItem: View) {
        var icon: ImageView = viewItem.findViewById(R.id.fragment2_columnitem_IV)
        var title: TextView = viewItem.findViewById(R.id.fragment2_columnitem_title)
    }
    /**
     * itemView stays public because getView attaches the click listener to it, and openNewsDetail
     * reads this holder back from that view's tag.
     */
    class ColumnListHolder(val itemView:View) {
        var title: TextView = itemView.findViewById(R.id.fragment2_column_list_TV)
        var image: ImageView = itemView.findViewById(R.id.sa_img_news_image)
        val divider: View = itemView.findViewById(R.id.fragment2_column_list_v)
    }
}
