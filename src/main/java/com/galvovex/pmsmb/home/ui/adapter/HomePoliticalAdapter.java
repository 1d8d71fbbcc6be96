/*
 * Holds the row view holder whose container field ButterKnife fills on bind and clears on unbind.
 */
package com.galvovex.pmsmb.home.ui.adapter;

import android.widget.LinearLayout;

class HomePoliticalAdapter {
  /**
   * Target type of HomePoliticalAdapter$ViewHolderItem_ViewBinding, which looks up its views.
   */
  static class ViewHolderItem {
    LinearLayout listPoliticalArticlesContainer;
  }
}
