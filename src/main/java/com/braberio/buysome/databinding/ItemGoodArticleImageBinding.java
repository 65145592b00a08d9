/*
 * Implements ViewBinding for a CardView root, stored in a private field and returned unchanged by
 * getRoot.
 */
package com.braberio.buysome.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemGoodArticleImageBinding implements ViewBinding {
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
