/*
 * Shows one support ticket in a dialog fragment. The ticket number comes from the arguments and is
 * set on the detail view model before that model is asked to fetch. The view models come lazily
 * from DetailFactoryLambda, so the first read in onCreateView also builds the database-backed
 * factory. Once the view exists, the page title goes to the activity-scoped title view model and
 * the list gets an inset divider.
 */
package app.helpsupport.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RefreshListBinding2
import app.notify.StringResolver
import decoration.InsetDividerDecoration
import dynamicview.ViewStateObserver
import helpandsupport.viewmodel.SupportTitleViewModel
import helpandsupport.viewmodel.TicketDetailViewModel
import ui.BaseDialogFragment

class DetailFragment : BaseDialogFragment() {
   lateinit var viewBinding: RefreshListBinding2
   /**
    * Kinds 0, 1 and 2 pick what each lambda builds; nothing runs until the first read, which
    * happens after the fragment is attached.
    */
   val repositoryFactoryLazy: Lazy<Any> = lazy(DetailFactoryLambda(this, 0))
   val detailViewModelLazy: Lazy<Any> = lazy(DetailFactoryLambda(this, 1))
   val sharedViewModelLazy: Lazy<Any> = lazy(DetailFactoryLambda(this, 2))

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      viewBinding = DataBindingUtil.inflate(inflater, 2131558560, container, false)
      viewBinding.setViewModel(detailViewModelLazy.value as TicketDetailViewModel)
      return viewBinding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      (detailViewModelLazy.value as TicketDetailViewModel).ticketDetail.observe(viewLifecycleOwner, ViewStateObserver(10))
      val detailViewModel = detailViewModelLazy.value as TicketDetailViewModel
      val args: Bundle? = arguments
      var srNumber = 0L
      if (args != null) {
         // Null arguments or a missing key leave the number at 0.
         srNumber = args.getLong("INTENT_SR_NUMBER", 0L)
      }

      // The number is set before the fetch on the next line is started.
      detailViewModel.srNumber = srNumber
      (detailViewModelLazy.value as TicketDetailViewModel).fetchTicketDetail()
      // The title is read once from the current value.
      val title = ((detailViewModelLazy.value as TicketDetailViewModel).viewRequestLabel as androidx.databinding.ObservableField<*>).get()
      (sharedViewModelLazy.value as SupportTitleViewModel).setTitle(StringResolver.resolve(this, title))
      val context = context
      if (context != null) {
         // divider drawable, inset horizontally on both sides
         val d: Drawable? = androidx.core.content.ContextCompat.getDrawable(context, 2131230979)
         if (d != null) {
            val inPx: Int = resources.getDimensionPixelSize(2131165195)
            // Insets go on the left and right only; with a 16 px dimension the drawable is drawn
            // 16 px in from each side of the bounds the decoration gives it. With no context or no
            // drawable, no divider is added.
            val insetDivider = InsetDrawable(d, inPx, 0, inPx, 0)
            val decoration = InsetDividerDecoration(insetDivider)
            viewBinding.recyclerView.addItemDecoration(decoration)
         }
      }
   }
}
