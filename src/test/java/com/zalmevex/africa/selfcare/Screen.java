/*
 * Turns a live Android view tree, including any Compose content it hosts, into what a person would
 * see and tap, so tests can read and drive screens the way a user does. lines and describe flatten
 * shown views and Compose semantics nodes into tagged text lines, such as "[button] Pay" or
 * "[field] 5000 (Amount)". tap, tapCompose, typeCompose and toggleCompose search depth-first from
 * a root view and act on the first match. Every search skips views that aren't shown, so hidden
 * screens and closed tabs can't match. Compose content is reached through each ViewRootForTest's
 * unmerged semantics tree, so texts sit on child nodes apart from the node that takes the click.
 */
package com.zalmevex.africa.selfcare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;

/** What a screen shows a person: its visible texts and controls, in layout order. */
final class Screen {
  private Screen() {}

  /** Fails on a text that still reads as a resource placeholder ("String 7f..."): every text shown is to read as words. */
  static List<String> lines(View root) {
    List<String> out = new ArrayList<>();
    walk(root, out);
    for (String line : out) {
      // The check runs after the whole walk, so the error message can list every line of the
      // screen beside the placeholder.
      if (line.contains("String 7f")) throw new AssertionError("placeholder text: " + line + "\n" + String.join("\n", out));
    }
    return out;
  }

  static String describe(View root) {
    // Built on lines, so any caller that only asserts on the description also fails on a
    // placeholder text.
    return String.join("\n", lines(root));
  }

  /** The first shown view of [type] under [root], in layout order; null when there is none. */
  static <T extends View> T first(View root, Class<T> type) {
    if (!root.isShown()) return null;
    // The root itself counts, so first(editText, EditText.class) returns editText.
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        T found = first(g.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The text fields under [root], in layout order. */
  static List<EditText> fields(View root) {
    List<EditText> out = new ArrayList<>();
    // Unlike first, this doesn't check isShown, so text fields in hidden subtrees are listed too.
    if (root instanceof EditText) {
      out.add((EditText) root);
    } else if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        out.addAll(fields(((ViewGroup) root).getChildAt(i)));
      }
    }
    return out;
  }

  /** Taps what a person would tap to choose [text]: the nearest clickable view holding it (or Compose node). */
  static void tap(View root, String text) {
    View v = find(root, text);
    // A classic view whose text matches exactly wins; Compose is tried only when no shown TextView
    // holds the text.
    if (v == null && tapCompose(root, text)) return;
    while (v != null && !v.isClickable()) v = (View) v.getParent();
    v.performClick();
  }

  /** Clicks the nearest clickable Compose node that shows [text] (or is an image described so) under [v]; false when there is none. */
  static boolean tapCompose(View v, String text) {
    if (!v.isShown()) return false;
    // A failed Compose match here doesn't stop the search: the loop below still visits this view's
    // children.
    if (v instanceof ViewRootForTest && tapCompose(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) return true;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        if (tapCompose(g.getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** Types [text] into the first Compose text field under [v], as the keyboard would; false when there is none. */
  static boolean typeCompose(View v, String text) {
    if (!v.isShown()) return false;
    if (v instanceof ViewRootForTest && typeCompose(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) return true;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        if (typeCompose(g.getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** Taps the first Compose switch (a toggleable node) under [v]; false when there is none. */
  static boolean toggleCompose(View v) {
    if (!v.isShown()) return false;
    if (v instanceof ViewRootForTest && toggleCompose(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode())) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        if (toggleCompose(((ViewGroup) v).getChildAt(i))) return true;
      }
    }
    return false;
  }

  private static boolean toggleCompose(SemanticsNode node) {
    if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
      // Only the first toggleable node found depth-first is clicked, which flips it once.
      node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
      return true;
    }
    for (SemanticsNode child : node.getChildren()) {
      if (toggleCompose(child)) return true;
    }
    return false;
  }

  private static boolean typeCompose(SemanticsNode node, String text) {
    androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> set =
        node.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText(), () -> null);
    if (set != null && set.getAction() != null) {
      // SetText replaces the field's whole value, so typing "500" after "30000" leaves 500 rather
      // than 30000500; the empty lists mean no span styles.
      set.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
      return true;
    }
    for (SemanticsNode child : node.getChildren()) {
      if (typeCompose(child, text)) return true;
    }
    return false;
  }

  private static boolean tapCompose(SemanticsNode node, String text) {
    List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
    List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
    // Matching is exact on each text or content description: "Top Up" doesn't match "Top Up now".
    if ((texts != null && texts.stream().anyMatch(t -> text.equals(t.getText()))) || (described != null && described.contains(text))) {
      // In the unmerged tree the text is often on a child of the clickable node, so the search
      // climbs parents to the first node with an OnClick action.
      for (SemanticsNode n = node; n != null; n = n.getParent()) {
        androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
            n.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), () -> null);
        if (click != null && click.getAction() != null) {
          click.getAction().invoke();
          return true;
        }
      }
    }
    // A matching node with no clickable ancestor doesn't end the search: its children are still
    // tried.
    for (SemanticsNode child : node.getChildren()) {
      if (tapCompose(child, text)) return true;
    }
    return false;
  }

  private static View find(View v, String text) {
    if (!v.isShown()) return null;
    // contentEquals compares against the CharSequence, so styled or spanned text matches by its
    // characters alone.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = find(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void walk(View v, List<String> out) {
    // A hidden view ends the walk for its whole subtree.
    if (!v.isShown()) return;
    if (v instanceof ViewRootForTest) {
      // A Compose host's semantics lines come before the lines of its own child views.
      compose(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
    }
    // Order matters: EditText is a TextView and CompoundButton is a Button, so each is tested
    // before its parent class. For example, a checked checkbox "Remember me" becomes "[x] Remember
    // me".
    if (v instanceof EditText) {
      EditText e = (EditText) v;
      out.add("[field] " + e.getText() + (e.getHint() != null ? " (" + e.getHint() + ")" : ""));
    } else if (v instanceof CompoundButton) {
      out.add("[" + (((CompoundButton) v).isChecked() ? "x" : " ") + "] " + ((TextView) v).getText());
    } else if (v instanceof Button) {
      // The prefix "[button] " is nine characters, which is why callers can cut it off with
      // substring(9).
      out.add("[button] " + ((TextView) v).getText());
    } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      out.add(((TextView) v).getText().toString());
    } else if (v instanceof ImageButton || (v.isClickable() && !(v instanceof ViewGroup))) {
      out.add("[control] " + (v.getContentDescription() != null ? v.getContentDescription() : idName(v)));
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), out);
    }
  }

  private static void compose(SemanticsNode node, List<String> out) {
    List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
    boolean click = node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
    if (texts != null) {
      // The "[button] " prefix goes only on texts of a node that has its own OnClick; a text on a
      // child of a clickable node is listed bare.
      for (AnnotatedString t : texts) out.add((click ? "[button] " : "") + t.getText());
    }
    for (SemanticsNode child : node.getChildren()) compose(child, out);
  }

  private static String idName(View v) {
    try {
      // A view without an id, or with an id missing from the resources, makes this throw
      // Resources.NotFoundException, and the class's simple name is used instead.
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return v.getClass().getSimpleName();
    }
  }
}
