/*
 * Binds an OverflowItem as one menu entry: its title text and, only for app-scheme deep links, a
 * click listener with the parsed URI stored as a tag for the holder's click handling.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.net.Uri;
import android.view.View;

import app.util2.DeepLinkUris;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.item.OverflowItem;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

@SuppressWarnings("PMD.LongVariable")
public class OverflowItemVH extends CardViewHolder {

  @BindView(R.id.menu_item)
  public TypefacedTextView mMenuItem;

  public OverflowItemVH(View v) {
    super(v);
  }

  @Override
  public void bind(Object item) {
    // A null item leaves the entry untouched.
    OverflowItem dto = (OverflowItem) item;

    if (dto != null) {
      // An empty title skips setText, so a recycled entry keeps the previous item's title.
      if (!ValidationUtils.isEmpty(dto.getTitle())) {
        mMenuItem.setText(dto.getTitle());
      }

      // A URI that is not an app-scheme URI is treated like a missing one; the tag and listener
      // are cleared so the entry does not react to clicks.
      if (!ValidationUtils.isEmpty(dto.getUri()) && DeepLinkUris.isAppSchemeUri(Uri.parse(dto.getUri()))) {
        mMenuItem.setTag(R.id.uri, Uri.parse(dto.getUri()));
        mMenuItem.setOnClickListener(this);
      } else {
        mMenuItem.setTag(R.id.uri, null);
        mMenuItem.setOnClickListener(null);
      }
    }
  }
}
