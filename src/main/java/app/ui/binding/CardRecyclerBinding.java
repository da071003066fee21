/*
 * Binds a CardView-rooted layout holding a RecyclerView and an empty-state text view. bind
 * resolves both by id and returns a holder whose card field and root are the same CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class CardRecyclerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView emptyText;

  private CardRecyclerBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler,
      @NonNull CardView card, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.card = card;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.card_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The card is the root itself, not a child found by id. This cast throws ClassCastException
      // if the root is not a CardView, and it does so before the empty text is looked up.
      CardView card = (CardView) rootView;

      id = ResourceIds.card_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new CardRecyclerBinding((CardView) rootView, recycler, card, emptyText);
    }
    // id still holds whichever lookup failed: card_recycler or card_empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
