/*
 * Binds the fragment's recycler_language field to the view with id R.id.recycler_language in the
 * given source. a() clears both that field and the target. A second a() call throws, because
 * target is already null.
 */
package com.zalmevex.africa.selfcare.multilanguage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;

import n.b.c;

public class LanguageSelectionFragment_ViewBinding implements Unbinder {
  public LanguageSelectionFragment target;

  public LanguageSelectionFragment_ViewBinding(LanguageSelectionFragment target, View source) {
    this.target = target;

    target.recycler_language = c.b(c.c(source, R.id.recycler_language, "field 'recycler_language'"), R.id.recycler_language, "field 'recycler_language'", RecyclerView.class);
  }

  @Override
  public void a() {
    LanguageSelectionFragment target = this.target;
    // Guards against a double unbind, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_language = null;
  }
}
