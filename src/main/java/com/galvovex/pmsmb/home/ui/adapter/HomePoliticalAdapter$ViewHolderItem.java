package com.galvovex.pmsmb.home.ui.adapter;

import android.widget.LinearLayout;

/**
 * Target type of HomePoliticalAdapter$ViewHolderItem_ViewBinding, which looks up its views.
 */
class HomePoliticalAdapter$ViewHolderItem {
  LinearLayout listPoliticalArticlesContainer;
}
