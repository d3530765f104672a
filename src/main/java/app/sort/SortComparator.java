/*
 * Comparator whose ordering is chosen by the type fixed at construction. compare casts both
 * arguments to the class that ordering expects, so a list of mixed elements throws
 * ClassCastException. Some types sort ascending (security question priority, natural order,
 * country, display order, view top, first int of an array). Others reverse the arguments to sort
 * descending (notification time, transaction date, numbers). Z order and camera size put the
 * larger value first. Any type without a case returns 0, so every pair compares as equal.
 */
package app.sort;


import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigCountry;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.Fields;
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.NotificationDto;
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto;
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion;

import androidx.core.view.ViewCompat;

import android.hardware.Camera;
import android.view.View;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
   public final int type;

   public SortComparator(int type) {
      this.type = type;
   }

   public final int compare(Object first, Object second) {
      switch(this.type) {
		  case 0:
			  // Types 0, 1 and 16 all sort SecurityQuestion by ascending priority.
			  return ComparisonsKt.compareValues(((SecurityQuestion) first).getPriority(), ((SecurityQuestion) second).getPriority());
		  case 1:
			  return ComparisonsKt.compareValues(((SecurityQuestion) first).getPriority(), ((SecurityQuestion) second).getPriority());
		  case 2:
           return ((Comparable)first).compareTo(((Comparable)second));
      case 4:
         // The view with the larger Z sorts first, and equal Z gives 0.
         return ViewCompat.getZ((View)first) > ViewCompat.getZ((View)second)?-1:(ViewCompat.getZ((View)first) < ViewCompat.getZ((View)second)?1:0);
      case 5:
         // The arguments are swapped, so the latest createdAt sorts first.
         return ComparisonsKt.compareValues(((NotificationDto)second).getCreatedAt(), ((NotificationDto)first).getCreatedAt());
      case 7:
         // Subtracts the first elements. This gives ascending order while the difference fits in
         // an int; for example, 3 and 7 give -4.
         return ((int[])first)[0] - ((int[])second)[0];
      case 8:
         Long secondDate;
         // A null card becomes a null date. compareValues ranks null below any value and the
         // arguments are swapped, so the newest date comes first and null cards go last.
         if((TransactionCardDto)second != null) {
            secondDate = Long.valueOf(((TransactionCardDto)second).getTransactionDate());
         } else {
            secondDate = null;
         }

         Long firstDate;
         if((TransactionCardDto)first != null) {
            firstDate = Long.valueOf(((TransactionCardDto)first).getTransactionDate());
         } else {
            firstDate = null;
         }

         return ComparisonsKt.compareValues(secondDate, firstDate);
      case 9:
         // The arguments are swapped, so larger numbers sort first.
         return ComparisonsKt.compareValues(((Number)second).longValue(), ((Number)first).longValue());
      case 10:
         return ComparisonsKt.compareValues(((LaunchConfigCountry)first).getCountry(), ((LaunchConfigCountry)second).getCountry());
      case 12:
         // Sorts by ascending top edge; a view 10 pixels higher than another sorts before it.
         return ((View)first).getTop() - ((View)second).getTop();
      case 14:
         int firstHeight = ((Camera.Size)first).height;
         int firstWidth = ((Camera.Size)first).width;
         int secondHeight = ((Camera.Size)second).height;
         int secondWidth = ((Camera.Size)second).width;
         // Compares height times width, larger area first: 1920x1080 (2073600) sorts before
         // 1280x720 (921600).
         return secondHeight * secondWidth < firstHeight * firstWidth?-1:(secondHeight * secondWidth == firstHeight * firstWidth?0:1);
      case 15:
         return ComparisonsKt.compareValues(((Fields)first).getDisplayOrder(), ((Fields)second).getDisplayOrder());
      case 16:
         return ComparisonsKt.compareValues(((SecurityQuestion)first).getPriority(), ((SecurityQuestion) second).getPriority());
      }
      // Types 3, 6, 11, 13 and the rest belong to library code (SortComparatorLibraryCases); the
      // app never builds them.
      return 0;
   }
}
