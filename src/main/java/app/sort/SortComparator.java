package app.sort;

import app.board.BoardFragment;
import app.metrics.MetricEntry;
import app.pool.PoolEntry;
import app.rank.RankedItem;
import app.stack.StackEntry;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigCountry;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.Fields;
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.NotificationDto;
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto;
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion;

import view.traversal.ClipState;

import android.hardware.Camera;
import android.view.View;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The type picks both the ordering and the casts, so comparing objects of another class throws
 * ClassCastException.
 */
public final class SortComparator implements Comparator {
   public final int type;

   public SortComparator(int type) {
      this.type = type;
   }

   public final int compare(Object first, Object second) {
      switch(this.type) {
		  // Types 0, 1 and 16 all sort security questions by ascending priority.
		  case 0:
			  return ComparisonsKt.compareValues(((SecurityQuestion) first).getPriority(), ((SecurityQuestion) second).getPriority());
		  case 1:
			  return ComparisonsKt.compareValues(((SecurityQuestion) first).getPriority(), ((SecurityQuestion) second).getPriority());
		  case 2:
           return ((Comparable)first).compareTo(((Comparable)second));
      case 3:
         // Subtraction orders correctly only while the difference fits in an int.
         return ((PoolEntry)first).index - ((PoolEntry)second).index;
      case 4:
         // Higher Z sorts first, so views drawn on top come before those below.
         return ClipState.getZ((View)first) > ClipState.getZ((View)second)?-1:(ClipState.getZ((View)first) < ClipState.getZ((View)second)?1:0);
      case 5:
         // Arguments are swapped, so the newest createdAt comes first.
         return ComparisonsKt.compareValues(((NotificationDto)second).getCreatedAt(), ((NotificationDto)first).getCreatedAt());
      case 6:
         return ((MetricEntry)first).order - ((MetricEntry)second).order;
      case 7:
         return ((int[])first)[0] - ((int[])second)[0];
      case 8:
         Long secondDate;
         // A null entry gets a null date, which compareValues ranks lowest; with the swapped
         // arguments nulls sort last and the latest dates first.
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
         // Reversed: larger numbers come first.
         return ComparisonsKt.compareValues(((Number)second).longValue(), ((Number)first).longValue());
      case 10:
         return ComparisonsKt.compareValues(((LaunchConfigCountry)first).getCountry(), ((LaunchConfigCountry)second).getCountry());
      case 11:
         // When neither fragment precedes the other, they count as equal.
         return ((BoardFragment)first).precedes((BoardFragment)second)?-1:(((BoardFragment)second).precedes((BoardFragment)first)?1:0);
      case 12:
         return ((View)first).getTop() - ((View)second).getTop();
      case 13:
         return ((StackEntry)first).depth - ((StackEntry)second).depth;
      case 14:
         int firstHeight = ((Camera.Size)first).height;
         int firstWidth = ((Camera.Size)first).width;
         int secondHeight = ((Camera.Size)second).height;
         int secondWidth = ((Camera.Size)second).width;
         // Larger area sorts first; 1920x1080 (2073600) comes before 1280x720 (921600).
         return secondHeight * secondWidth < firstHeight * firstWidth?-1:(secondHeight * secondWidth == firstHeight * firstWidth?0:1);
      case 15:
         return ComparisonsKt.compareValues(((Fields)first).getDisplayOrder(), ((Fields)second).getDisplayOrder());
      case 16:
         return ComparisonsKt.compareValues(((SecurityQuestion)first).getPriority(), ((SecurityQuestion) second).getPriority());
  // Any type above 16 or below 0 orders by ascending rank.
  default:
         return ComparisonsKt.compareValues(((RankedItem)first).rank, ((RankedItem)second).rank);
      }
   }
}
