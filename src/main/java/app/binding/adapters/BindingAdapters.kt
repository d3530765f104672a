package app.binding.adapters

import kotlinx.coroutines.launch

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.SpinnerSelectionListener
import app.binding.TextFormat
import app.binding.ViewUtils
import callback.ClickListener
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import androidx.core.content.res.ResourcesCompat
import app.ui.text.HtmlListTagHandler
import app.notify.BooleanUtils
import app.notify.ImageLoader
import app.notify.StringResolver
import coil.request.ImageRequest
import resources.ColorResolver
import androidx.appcompat.content.res.AppCompatResources
import search.QueryTextChangedListener
import app.persistent.map.DateChangeListener
import coil.target.ImageViewTarget

/** The app's binding adapters, called by the generated bindings as BindingAdapters.xxx. */
object BindingAdapters {
// ─────────────────────────────────────────────────────────────────────────────
// ImageView bindings
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets a drawable resource on an [AppCompatImageView].
 * A resource of 0 is ignored and any [Exception] is swallowed.
 */
@BindingAdapter(value = ["setDrawableResource"])
@JvmStatic
fun setImageFromResource(
    image: AppCompatImageView,
    @DrawableRes resource: Int
) {
    // 0 is never a valid resource id, so it is skipped before lookup. Any failure keeps the
    // previous image.
    if (resource == 0) return
    try {
        image.setImageDrawable(AppCompatResources.getDrawable(image.context, resource))
    } catch (_: Exception) {}
}

@BindingAdapter(value = ["setImageDrawable"])
@JvmStatic
fun setImageDrawableSafely(image: AppCompatImageView, drawable: Drawable?) {
    try { image.setImageDrawable(drawable) } catch (_: Exception) {}
}

// ─────────────────────────────────────────────────────────────────────────────
// TextView bindings
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets text with an optional required-field asterisk ("Label *").
 * Accepts a String, a @StringRes Int, or null.
 */
@BindingAdapter(value = ["setText", "isRequiredField"], requireAll = false)
@JvmStatic
fun setTextWithRequiredMark(textView: TextView, text: Any?, isRequiredField: Boolean?) {
    when (text) {
        is String -> {
            textView.text = if (BooleanUtils.isTrue(isRequiredField)) "$text *" else text
        }
        is Int -> {
            // getResourceName throws Resources.NotFoundException for an unknown id, and the catch
            // then leaves the previous text unchanged. For example, "Name" with isRequiredField
            // true shows "Name *".
            try {
                textView.text = if (textView.resources.getResourceName(text) != null) {
                    if (BooleanUtils.isTrue(isRequiredField)) "${textView.resources.getString(text)} *"
                    else textView.resources.getString(text)
                } else ""
            } catch (_: Resources.NotFoundException) {}
        }
        else -> textView.text = ""
    }
}

/**
 * Sets text from a String or @StringRes format, filling in [value]
 * (a String or @StringRes Int) as its argument when given.
 */
@BindingAdapter(value = ["setText", "valueText"], requireAll = false)
@JvmStatic
fun setFormattedText(view: TypefacedTextView, label: Any?, value: Any?) {
    when (label) {
        is String -> {
            // An Int value is resolved as a string resource before it is used as the format
            // argument. For example, "Hi %s" with a resource reading "there" gives "Hi there".
            val result = when (value) {
                is Int    -> if (value == 0) label else String.format(label, view.resources.getString(value))
                is String -> String.format(label, value)
                else      -> label
            }
            view.text = result
        }
        is Int -> {
            // Any failure, such as an unknown id or a format mismatch, leaves the previous text
            // unchanged.
            try {
                val result = when (value) {
                    is Int    -> view.resources.getString(label, view.resources.getString(value))
                    is String -> view.resources.getString(label, value)
                    null      -> view.resources.getString(label)
                    else      -> view.resources.getString(label)
                } ?: view.resources.getString(label)
                view.text = result
            } catch (_: Exception) {}
        }
        // null and any unsupported type both clear the text.
        null -> view.text = ""
        else -> view.text = ""
    }
}

/**
 * Variant of [setFormattedText] where the format string may
 * interpolate multiple arguments.
 * Accepts optional varargs.
 */
@BindingAdapter(value = ["setText", "formatArgs"], requireAll = false)
@JvmStatic
fun setFormattedTextArgs(view: TypefacedTextView, format: Any?, args: Array<Any?>?) {
    when (format) {
        is String -> {
            // Arguments are spread as varargs, and a null entry prints as "null" for %s.
            view.text = if (args != null) String.format(format, *args) else format
        }
        is Int -> {
            try {
                val result = if (args != null) view.resources.getString(format, *args)
                             else view.resources.getString(format)
                view.text = result ?: view.resources.getString(format)
            } catch (_: Exception) {}
        }
        null -> view.text = ""
        else -> view.text = ""
    }
}

/**
 * Sets text from a String or @StringRes Int and shows the view; a null value hides it.
 */
@BindingAdapter(value = ["textOrGone"])
@JvmStatic
fun setTextAndShow(view: TypefacedTextView, value: Any?) {
    if (value != null) {
        when (value) {
            is String -> view.text = value
            is Int    -> try {
                view.text = view.resources.getString(value)
            } catch (_: Exception) {}
            else      -> { view.visibility = View.GONE; return }
        }
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter(value = ["viewEnabled"])
@JvmStatic
fun setViewEnabled(view: TextView, isEnabled: Boolean) {
    view.isEnabled = isEnabled
}

// ─────────────────────────────────────────────────────────────────────────────
// View visibility bindings
// ─────────────────────────────────────────────────────────────────────────────

@BindingAdapter("isVisibleOrGone")
@JvmStatic
fun setVisibleOrGone(view: View, isVisible: Boolean?) {
    // A null flag shows the view rather than hiding it.
    view.visibility = if (isVisible != null) (if (isVisible) View.VISIBLE else View.GONE)
                      else View.VISIBLE
}

/**
 * Shows/hides the view based on various value types:
 *   Boolean  -> direct
 *   String   -> view hidden when empty
 *   Int != 0 -> view shown
 *   anything else -> view hidden
 */
@BindingAdapter("visibleIfValueNotEmpty")
@JvmStatic
fun setVisibilityFromValue(view: View, value: Any?) {
    // Int 0 counts as empty and hides the view. Any other number, including negatives, shows it.
    view.visibility = when (value) {
        is Boolean -> if (value) View.VISIBLE else View.GONE
        is String  -> if (TextFormat.isNotEmpty(value)) View.VISIBLE else View.GONE
        is Int     -> if (value != 0) View.VISIBLE else View.GONE
        else       -> View.GONE
    }
}
@BindingAdapter(value = ["setText"])
@JvmStatic
fun setTextOrHide(view: AppCompatTextView, value: Any?) {
    // This adapter only changes visibility and never sets the text. An Int counts as visible when
    // it names an existing resource.
    when (value) {
        is String -> setVisibleOrGone(view, TextFormat.isNotEmpty(value))
        is Int    -> try {
            // An unknown id throws NotFoundException, which hides the view.
            val name = view.resources.getResourceName(value)
            if (name != null) setVisibleOrGone(view, TextFormat.isNotEmpty(name))
            else setVisibleOrGone(view, false)
        } catch (_: Resources.NotFoundException) {
            setVisibleOrGone(view, false)
        }
        else      -> setVisibleOrGone(view, false)
    }
}
// ─────────────────────────────────────────────────────────────────────────────
// Button state bindings
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Applies primary-button drawable + enabled state.
 */
@BindingAdapter("enablePrimaryState")
@JvmStatic
fun setButtonStatePrimary(view: TypefacedButton, isEnabled: Boolean) {
    view.isEnabled = isEnabled
    // The background is replaced on every bind, overriding any background set in the layout.
    view.setBackgroundResource(
        if (isEnabled) R.drawable.primary_button_enabled
        else           R.drawable.primary_button_disabled
    )
}

/**
 * Applies secondary-button drawable + enabled state.
 */
@BindingAdapter("enableSecondaryState")
@JvmStatic
fun setButtonStateSecondary(view: TypefacedButton, isEnabled: Boolean) {
    view.isEnabled = isEnabled
    view.setBackgroundResource(
        if (isEnabled) R.drawable.secondary_button_enabled
        else           R.drawable.secondary_button_enabled_disabled
    )
}

// ─────────────────────────────────────────────────────────────────────────────
// Text color bindings
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets text color from a hex String; an unparsable color leaves the text color unchanged.
 */
@BindingAdapter(value = ["setTextColorFromHex"])
@JvmStatic
fun setTextColorFromHex(view: TypefacedTextView, color: String?) {
    if (TextFormat.isNotEmpty(color)) {
        try {
            // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". Anything else throws and
            // the current color stays. Null or empty colors are never parsed.
            view.setTextColor(Color.parseColor(color!!))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Tab image binding
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Loads the selected/unselected tab image into an [AppCompatImageView].
 */
@BindingAdapter(value = ["customTabs", "hasFocus"], requireAll = false)
@JvmStatic
fun loadTabImage(imageview: AppCompatImageView, customTabs: CustomTabsItems, hasFocus: Boolean) {
    // hasFocus is a primitive, so when it is not bound it arrives as false and the unselected
    // image is loaded.
    if (hasFocus) {
        ImageLoader.with(
            App.appContext,
            R.drawable.ic_airtel_decagon_zoom,
            R.drawable.ic_airtel_decagon_zoom
        ).load(customTabs.selectedImage).into(imageview)
    } else {
        ImageLoader.with(
            App.appContext,
            R.drawable.ic_airtel_decagon_zoom,
            R.drawable.ic_airtel_decagon_zoom
        ).load(customTabs.unselectedImage).into(imageview)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Error View binding
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Configures a [RefreshErrorProgressBar] with an error message (String or @StringRes).
 */
@BindingAdapter(value = ["setErrorText", "setErrorImage"], requireAll = false)
@JvmStatic
fun showError(
    view: RefreshErrorProgressBar,
    errorText: Any?,
    @DrawableRes drawableRes: Int
) {
    if (errorText != null) {
        // The image is applied only together with a non-null error text.
        view.setErrorImage(drawableRes)
        // Anything other than a String or Int shows the generic error message.
        when (errorText) {
            is String -> view.setErrorText(errorText)
            is Int    -> view.setErrorText(AppResources.resources.getString(errorText))
            else      -> view.setErrorText(AppResources.resources.getString(R.string.an_error_occurred))
        }
        // Progress and error content are switched explicitly, so a view left in progress mode
        // shows only the error.
        view.progressBar.visibility = View.GONE
        view.errorView.visibility   = View.VISIBLE
        view.visibility             = View.VISIBLE
        view.visibility             = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Wires up a [RefreshErrorProgressBar]: shows progress while loading, otherwise
 * optionally shows the retry button and delegates to [showError].
 */
@BindingAdapter(value = ["setErrorText", "setErrorImage", "retryable", "isLoading"], requireAll = false)
@JvmStatic
fun updateErrorState(
    view: RefreshErrorProgressBar,
    errorText: Any?,
    @DrawableRes drawableRes: Int,
    isRetryable: Boolean,
    isLoading: Boolean
) {
    if (isLoading) {
        view.showProgress()
    } else {
        // The whole view is hidden first. showError makes it visible again only for a non-null
        // errorText, so a null error leaves it hidden.
        view.visibility        = View.GONE
        // The retry button state is set before showError so it is already in place when the view
        // becomes visible.
        view.retryButton.visibility = if (isRetryable) View.VISIBLE else View.GONE
        showError(view, errorText, drawableRes)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Highlighted (bold primary) text
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets [normalString] and makes the first occurrence of [primaryText]
 * (or, when it is not found, of [secondaryText]) bold and primary-colored,
 * optionally resized to [primarySize].
 */
@BindingAdapter(
    value = ["htmlTextHighlighted", "primaryHighlighted", "primaryItemSize", "secondsHighlighted", "formatArgs"],
    requireAll = false
)
@JvmStatic
fun setHighlightedText(
    textView: TypefacedTextView,
    normalString: Any?,
    primaryText: String?,
    primarySize: Float?,
    secondaryText: String?,
    formatArgs: Array<Any?>?
) {
    val spanBuilder = SpannableStringBuilder()
    // When formatting with the arguments resolves to null, the string is resolved again without
    // them.
    val normalTextKey = if (formatArgs != null) {
        StringResolver.resolve(textView.context, normalString, *formatArgs) ?: StringResolver.resolve(textView.context, normalString)
    } else {
        StringResolver.resolve(textView.context, normalString)
    }
    spanBuilder.append(normalTextKey)

    val primaryTextRealValue = StringResolver.resolve(textView.context, primaryText)
    if (primaryTextRealValue != null) {
        try {
            var startIndexOfPrimaryText = normalTextKey.indexOf(primaryTextRealValue, 0)
            var primaryText = primaryTextRealValue
            // The secondary text is tried only when the primary one is absent. If neither is
            // found, the start stays -1, setSpan throws, and the catch leaves the unstyled text in
            // place.
            if (startIndexOfPrimaryText == -1 && secondaryText != null) {
                startIndexOfPrimaryText = normalTextKey.indexOf(secondaryText, 0)
                primaryText = secondaryText
            }
            // The end index is exclusive. For "Pay 500 now" and "500", start is 4 and end is 7.
            var lastIndexOfPrimaryText = startIndexOfPrimaryText + primaryText.length

            // AbsoluteSizeSpan(Int) takes pixels, and primarySize is truncated, so 14.9 becomes
            // 14.
            primarySize?.let {
                spanBuilder.setSpan(
                    AbsoluteSizeSpan(it.toInt()),
                    startIndexOfPrimaryText, lastIndexOfPrimaryText,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            spanBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexOfPrimaryText, lastIndexOfPrimaryText,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanBuilder.setSpan(
                ForegroundColorSpan(
                    ColorResolver.getColor(textView.context, R.color.text_color_primary)
                ),
                startIndexOfPrimaryText, lastIndexOfPrimaryText,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The text is set even when styling failed, so the resolved string is always shown.
    textView.text = spanBuilder
}

// ─────────────────────────────────────────────────────────────────────────────
// Combined gone/visible from Boolean toggle
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets [View.GONE] when [isGone] is true, [View.VISIBLE] otherwise.
 */
@BindingAdapter(value = ["isGone"])
@JvmStatic
fun setGoneIf(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

// ─────────────────────────────────────────────────────────────────────────────
// ImageView URL binding
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Loads [imageUrl] into [imageView] through a new image loader; null or empty URLs are ignored.
 */
@BindingAdapter(value = ["loadUrl"])
@JvmStatic
fun loadImageUrl(imageView: ImageView, imageUrl: String?) {
    if (!imageUrl.isNullOrEmpty()) {
        // A new loader is built each time a non-empty URL is bound.
        val imageLoader = coil.ImageLoader.Builder(imageView.context).build()
        val requestBuilder = ImageRequest.Builder(imageView.context)
        requestBuilder.data(imageUrl)
        // target wrapping the ImageView
        requestBuilder.target(ImageViewTarget(imageView))
        val request = requestBuilder.build()
        imageLoader.enqueue(request)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// SearchView bindings
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets a query text change listener on a [SearchView] via QueryTextAdapter.
 */
@BindingAdapter(value = ["onQueryTextChanged"])
@JvmStatic
fun setQueryTextListener(searchView: SearchView, onQueryTextChanged: QueryTextChangedListener) {
    searchView.setOnQueryTextListener(QueryTextAdapter(onQueryTextChanged))
}

// ─────────────────────────────────────────────────────────────────────────────
// Toggle image (on/off) binding
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets a toggle icon: [onImage] when true, [offImage] when false.
 * Falls back to the default switch drawables if no custom drawables are supplied.
 */
@BindingAdapter(value = ["isOn", "onImage", "offImage"], requireAll = false)
@JvmStatic
fun setImageByState(
    imageView: AppCompatImageView,
    isOn: Boolean?,
    onImage: Drawable?,
    offImage: Drawable?
) {
    // Custom drawables are set as the image, while the fallbacks are set as the background.
    // The on and off fallbacks clear the image; otherwise neither call clears what the other set. A null
    // state shows the off fallback.
    if (isOn != null) {
        if (isOn) {
            if (onImage != null) imageView.setImageDrawable(onImage)
            else { imageView.setImageDrawable(null); imageView.setBackgroundResource(R.drawable.ic_airtel_switch_on) }
        } else {
            if (offImage != null) imageView.setImageDrawable(offImage)
            else { imageView.setImageDrawable(null); imageView.setBackgroundResource(R.drawable.ic_airtel_switch_off) }
        }
    } else {
        imageView.setBackgroundResource(R.drawable.ic_airtel_switch_off)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Editable field state binding
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Toggles make-editable mode on a [TextInputEditText].
 *
 *   editable = true  making all input properties editable
 *   editable = false hiding the keyboard, making all input properties disabled + clear focus
 */
@BindingAdapter(value = ["isEditable"])
@JvmStatic
fun setEditableState(editText: TextInputEditText, isEditable: Boolean?) {
    // A null flag leaves the current editable state untouched.
    if (isEditable != null) {
        if (isEditable) {
            editText.isClickable           = true
            editText.isFocusable           = true
            editText.isFocusableInTouchMode = true
            editText.isCursorVisible        = true
            // requestFocus only succeeds once the view is focusable, so it must follow the flags
            // above.
            editText.requestFocus()
        } else {
            // The keyboard is hidden while the field can still hold focus, before focus is
            // cleared.
            ViewUtils.hideKeyboard(editText)
            editText.isClickable           = false
            editText.isFocusable           = false
            editText.isFocusableInTouchMode = false
            editText.isCursorVisible        = false
            editText.clearFocus()
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Input length bindings
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Limits the input to [maxLength] characters; null or 0 removes the limit.
 */
@BindingAdapter(value = ["inputMaxLength"], requireAll = false)
@JvmStatic
fun setInputMaxLength(inputTextBox: AppCompatEditText, maxLength: Int?) {
    // Assigning filters replaces every existing filter, including ones declared in the layout.
    // Both 0 and null leave no filter at all.
    if (maxLength != null && maxLength != 0) {
        inputTextBox.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    } else {
        inputTextBox.filters = arrayOf()
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// SearchView helpers
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets the search hint, resolved through [StringResolver].
 */
@BindingAdapter(value = ["query_hint"], requireAll = false)
@JvmStatic
fun setQueryHintText(searchView: SearchView, text: Any?) {
    val context= searchView.context
    searchView.queryHint = StringResolver.resolve(context, text)
}

/**
 * Applies a start padding to the search text and moves the search icon to the end of its parent.
 */
@BindingAdapter("search_padding_start")
@JvmStatic
fun setSearchPadding(searchView: SearchView, dimension: Float?) {
    val searchIcon = searchView.findViewById<View>(R.id.search_mag_icon)

    if (dimension != null) {
        val searchText = searchView.findViewById<View>(R.id.search_src_text)
        // The float is truncated to whole pixels, so 16.8 gives 16. The other paddings are kept.
        searchText.setPadding(
            dimension.toInt(),
            searchText.paddingTop,
            searchText.paddingRight,
            searchText.paddingBottom,
        )
    }

    val actualSearchIcon = searchIcon

    (actualSearchIcon.parent as? ViewGroup)?.let { parent ->
        parent.removeView(actualSearchIcon)
        // Removing and re-adding the icon makes it the parent's last child, so it is laid out
        // after the other children, for example at the end of a horizontal row.
        parent.addView(actualSearchIcon)
    }

    // The icon is made visible after the move, whatever its previous visibility.
    actualSearchIcon.visibility = View.VISIBLE
}

/**
 * Enforces a max character limit on the search input's Editable.
 */
@BindingAdapter(value = ["searchTextMaxLength"], requireAll = false)
@JvmStatic
fun setSearchMaxLength(searchView: SearchView, maxLength: Int) {
    val textBox = searchView.findViewById<View>(R.id.search_src_text) as TextView
    // Unlike inputMaxLength, 0 is not treated as no limit here, because LengthFilter(0) accepts no
    // characters. This also replaces any other filters.
    textBox.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

// ─────────────────────────────────────────────────────────────────────────────
// RecyclerView divider binding
// ─────────────────────────────────────────────────────────────────────────────

@BindingAdapter(value = ["dividerColor"])
@JvmStatic
fun setDividerColor(recyclerView: RecyclerView, color: Int?) {
    val decoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
    // color must be non-null because the !! throws on null.
    decoration.setDrawable(ColorDrawable(color!!))
    for (i in recyclerView.itemDecorationCount - 1 downTo 0)
        if (recyclerView.getItemDecorationAt(i) is DividerItemDecoration) recyclerView.removeItemDecorationAt(i)
    recyclerView.addItemDecoration(decoration)
}

// ─────────────────────────────────────────────────────────────────────────────
// TypefacedEditText helpers
// ─────────────────────────────────────────────────────────────────────────────

@BindingAdapter(value = ["setHintText"], requireAll = false)
@JvmStatic
fun setHintText(textView: TypefacedEditText, value: Any?) {
    when (value) {
        is String -> textView.hint = value
        is Int    -> try {
            // An unknown id throws Resources.NotFoundException, which leaves the previous hint.
            textView.hint = if (textView.resources.getResourceName(value) != null)
                textView.resources.getString(value) else ""
        } catch (_: Resources.NotFoundException) {}
        else      -> textView.hint = ""
    }
}

@BindingAdapter(value = ["setMaxLengthFilter"], requireAll = false)
@JvmStatic
fun setMaxLengthFilter(editText: TypefacedEditText, maxLength: Int?) {
    // Same rule as setInputMaxLength: 0 or null removes every filter.
    if (maxLength != null && maxLength != 0) {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    } else {
        editText.filters = arrayOf()
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// HTML bindings
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Renders raw HTML string into a [TextView].
 * List tags (<ul>, <ol>, <li>) are renamed and handled by [HtmlListTagHandler].
 */
@BindingAdapter(value = ["htmlText"], requireAll = false)
@JvmStatic
fun setHtmlText(textView: TextView, text: String?) {
    // A null text returns early and keeps the current text, unlike the setText adapters, which
    // clear it.
    if (text == null) return

    // Html.fromHtml hands only tags it does not recognise to the TagHandler, so the list tags are
    // renamed so that HtmlListTagHandler receives them instead of the built-in list handling.
    // Matching is exact and case-sensitive: "<UL>" or "<li class=\"x\">" are not renamed and keep
    // the built-in handling.
    val sanitized = text
        .replace("<ul>", "<ul_a>")
        .replace("</ul>", "</ul_a>")
        .replace("<ol>", "<ol_a>")
        .replace("</ol>", "</ol_a>")
        .replace("<li>", "<li_a>")
        .replace("</li>", "</li_a>")

    @Suppress("DEPRECATION")
    val spanned = Html.fromHtml(sanitized, Html.FROM_HTML_MODE_LEGACY, null, HtmlListTagHandler())
    // trim() drops leading and trailing whitespace from the rendered result, such as the line
    // breaks that block and list tags add at the ends.
    textView.text = spanned.trim()
}

/**
 * Renders an HTML resource (via [StringResolver]) — supports optional varargs format args.
 */
@BindingAdapter(value = ["htmlText", "htmlFormatArgs"], requireAll = false)
@JvmStatic
fun setHtmlTextFormatted(textView: TextView, text: Any?, formatArgs: Array<Any?>?) {
    if (text == null) return

    val resolvedText = if (formatArgs != null) {
        StringResolver.resolve(textView.context, text, *formatArgs) ?: StringResolver.resolve(textView.context, text)
    } else {
        StringResolver.resolve(textView.context, text)
    }

    // Same renaming as in setHtmlText. It runs after the format arguments are filled in, so list
    // tags that come from an argument are renamed too.
    val sanitized = resolvedText
        .replace("<ul>", "<ul_a>")
        .replace("</ul>", "</ul_a>")
        .replace("<ol>", "<ol_a>")
        .replace("</ol>", "</ol_a>")
        .replace("<li>", "<li_a>")
        .replace("</li>", "</li_a>")
    @Suppress("DEPRECATION")
    val spanned = Html.fromHtml(sanitized, Html.FROM_HTML_MODE_LEGACY, null, HtmlListTagHandler())
    textView.text = spanned.trim()
}

/**
 * Renders HTML text and colors the first occurrence of [highlightText];
 * when that is not colored, the first naira sign is colored instead.
 * [highlightColor] defaults to the primary text color.
 */
@BindingAdapter(value = ["highlightedHtmlText", "highlightText", "highlightColor"], requireAll = false)
@JvmStatic
fun setHtmlTextWithHighlight(textView: TextView, text: Any?, highlightText: String?, highlightColor: Int?) {
    if (text == null) return

    val spanned = Html.fromHtml(StringResolver.resolve(textView.context, text), Html.FROM_HTML_MODE_LEGACY)
    val spanBuilder = SpannableStringBuilder().append(spanned)

    var highlighted = false
    if (highlightText != null) {
        try {
            // Indices come from the rendered text, not the HTML source, so tags do not shift them.
            // For "<b>Pay</b> 500" with "500", the span covers 4 to 7.
            val start = spanned.indexOf(highlightText)
            if (start >= 0) {
                // highlightColor is used as a color value, not a resource id. The primary text
                // color is resolved only when it is null.
                spanBuilder.setSpan(
                    ForegroundColorSpan(
                        highlightColor ?: ColorResolver.getColor(textView.context, R.color.text_color_primary)
                    ),
                    start, highlightText.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                highlighted = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    if (!highlighted) {
        try {
            // Fallback when highlightText is null, not found or failed. Only the first occurrence
            // of this single character is colored, so the span is start to start + 1.
            val start = spanned.indexOf("\u20a6")
            if (start >= 0) {
                spanBuilder.setSpan(
                    ForegroundColorSpan(
                        highlightColor ?: ColorResolver.getColor(textView.context, R.color.text_color_primary)
                    ),
                    start, start + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    textView.text = spanBuilder
}

/** Shows an amount as it comes (a bill bundle's amount); a highlighted amount text bound after it replaces it. */
@BindingAdapter(value = ["amount"])
@JvmStatic
fun setAmount(textView: TextView, amount: String?) {
    if (amount != null) textView.text = amount
}

// ─────────────────────────────────────────────────────────────────────────────
// Glide image loading
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Loads an image URL into an [AppCompatImageView] using the correct loader
 * for SVG vs raster images.
 */
@BindingAdapter(value = ["loadImage"], requireAll = false)
@JvmStatic
fun loadImage(appCompatImageView: AppCompatImageView, url: String?) {
    if (url != null) {
        // The check ignores surrounding spaces but is case-sensitive. "a.svg " goes through
        // ImageLoader, while "a.SVG" and "a.svg?v=2" go to Glide.
        if (url.trim().endsWith(".svg")) {
            ImageLoader.with(
                appCompatImageView.context,
                R.drawable.ic_image_placeholder,
                R.drawable.ic_image_placeholder
            ).load(url).into(appCompatImageView)
        } else {
            Glide.with(appCompatImageView.context)
                .load(url)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .into(appCompatImageView)
        }
    } else {
        // A null URL shows the placeholder at once and makes no load request.
        try {
            appCompatImageView.setImageResource(R.drawable.ic_image_placeholder)
        } catch (_: Exception) {}
    }
}

/**
 * Loads an image URL into an [AppCompatImageView], or falls back to the
 * default placeholder drawable if [imageUrl] is null or blank.
 */
@BindingAdapter(value = ["loadImageOrPlaceholder"], requireAll = false)
@JvmStatic
fun loadImageOrPlaceholder(appCompatImageView: AppCompatImageView, imageUrl: String?) {
    // Blank includes whitespace-only values such as "  ", which never reach loadImage.
    if (imageUrl.isNullOrBlank()) {
        val theme = App.appContext.theme
        appCompatImageView.setImageDrawable(
            ResourcesCompat.getDrawable(appCompatImageView.resources, R.drawable.ic_image_placeholder, theme)
        )
    } else {
        loadImage(appCompatImageView, imageUrl)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Spinner selection listener
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets an item selection listener that forwards to [listener]; null clears it.
 */
@BindingAdapter(value = ["onItemSelectedListener"], requireAll = false)
@JvmStatic
fun setSpinnerSelectionListener(spinner: AppCompatSpinner, listener: DateChangeListener?) {
    spinner.onItemSelectedListener = if (listener != null)
        SpinnerSelectionListener(spinner, listener)
    else null
}

// ─────────────────────────────────────────────────────────────────────────────
// WellaNor input binding
// ─────────────────────────────────────────────────────────────────────────────

@BindingAdapter(value = ["bind:viewModel"], requireAll = false)
@JvmStatic
fun bindViewModel(view: WellaNorInputLayout, viewModel: Any?) {
    viewModel?.let(view::setViewModel)
}

// ─────────────────────────────────────────────────────────────────────────────
// Throttled ImageView click
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets a click listener on an [AppCompatImageView] wrapped in a [ThrottledClickListener]
 * with a 1 ms interval.
 */
@BindingAdapter(value = ["onClickThrottledNoDelay"], requireAll = false)
@JvmStatic
fun setClickListenerNoDelay(view: AppCompatImageView, listener: ClickListener?) {
    // A null listener removes any earlier one.
    if (listener != null) {
        view.setOnClickListener(ThrottledClickListener(listener, 1L))
    } else {
        view.setOnClickListener(null)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Throttled View click binding
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Sets a click listener on any [View] wrapped in a [ThrottledClickListener]
 * with a 1000 ms interval.
 */
@BindingAdapter(value = ["onClickThrottled"], requireAll = false)
@JvmStatic
fun setClickListenerThrottled(view: View, listener: ClickListener?) {
    // A null listener removes any earlier one. The interval here is 1000 ms, against 1 ms in
    // setClickListenerNoDelay.
    if (listener != null) {
        view.setOnClickListener(ThrottledClickListener(listener, 1000L))
    } else {
        view.setOnClickListener(null)
    }
}

/**
 * Tints the text view's compound drawables with [color]; [start] and [end], drawables to put at
 * its start and end, are left as they are when null.
 */
@BindingAdapter(value = ["drawableStart", "drawableEnd", "drawableColor"], requireAll = false)
@JvmStatic
fun setDrawableColor(view: TextView, start: Drawable?, end: Drawable?, color: Int) {
    if (start != null || end != null) view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null)
    view.compoundDrawablesRelative.filterNotNull().forEach { it.setTint(color) }
}
}
