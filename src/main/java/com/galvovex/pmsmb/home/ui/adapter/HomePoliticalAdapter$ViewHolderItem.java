package com.galvovex.pmsmb.home.ui.adapter;

/**
 * Target type of HomePoliticalAdapter$ViewHolderItem_ViewBinding, which looks up its views.
 */
class HomePoliticalAdapter$ViewHolderItem {

}
