/*
 * Supplies a value chosen by an index that is fixed at construction, through the kotlin Function0
 * interface. Indexes 0 to 28 each have their own value, and any other index takes a default. Most
 * indexes give a new ObservableValue wrapping a fixed Integer, but index 14 gives an empty
 * ArrayList and index 15 gives a new PermissionHelper. SignupFormViewModel passes index 9 to
 * LazyKt.lazy, so invoke runs once, on the first access, and that Lazy keeps the single holder.
 */
package app.auth.flow;

import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse;
import com.zalmevex.africa.selfcare.utils.PermissionHelper;

import binding.ObservableValue;

import kotlin.jvm.functions.Function0;

public final class BaseBindingFragment3 implements Function0 {
   /**
    * Set once in the constructor and final, so every invoke call on one instance takes the same
    * branch.
    */
   public final int index;

   public BaseBindingFragment3(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // invoke returns Object, so a caller must cast to what its index yields. Indexes 14 and 15
      // give a List and a PermissionHelper, and casting either to ObservableValue throws
      // ClassCastException.
      switch (this.index) {
         case 0:
            // Index 0 wraps the same Integer as IndexedLazyFactory index 27. Each call still
            // builds a new ObservableValue, so two calls never share a holder.
            return new ObservableValue(Integer.valueOf(2132018719));
         case 1:
            return new ObservableValue(Integer.valueOf(2132018720));
         case 2:
            return new ObservableValue(Integer.valueOf(2132018839));
         case 3:
            return new ObservableValue(Integer.valueOf(2132017852));
         case 4:
            return new ObservableValue(Integer.valueOf(2132019061));
         case 5:
            return new ObservableValue(Integer.valueOf(2132018010));
         case 6:
            return new ObservableValue(Integer.valueOf(2132019147));
         case 7:
            return new ObservableValue(Integer.valueOf(2132019036));
         case 8:
            return new ObservableValue(Integer.valueOf(2132018985));
         case 9:
            return new ObservableValue(Integer.valueOf(2132018089));
         case 10:
            return new ObservableValue(Integer.valueOf(2132019043));
         case 11:
            return new ObservableValue(Integer.valueOf(2132017867));
         case 12:
            return new ObservableValue(Integer.valueOf(2132018894));
         case 13:
            return new ObservableValue(Integer.valueOf(2132017866));
         case 14:
            return new java.util.ArrayList(); // the empty initial DrawerResponse list
         case 15:
            // Each call creates a fresh PermissionHelper, and nothing here caches it.
            return new PermissionHelper();
         case 16:
            return new ObservableValue(Integer.valueOf(2132017249));
         case 17:
            return new ObservableValue(Integer.valueOf(2132019300));
         case 18:
            return new ObservableValue(Integer.valueOf(2132018952));
         case 19:
            return new ObservableValue(Integer.valueOf(2132017815));
         case 20:
            return new ObservableValue(Integer.valueOf(2132018956));
         case 21:
            return new ObservableValue(Integer.valueOf(2132019084));
         case 22:
            return new ObservableValue(Integer.valueOf(2132017675));
         case 23:
            return new ObservableValue(Integer.valueOf(2132018768));
         case 24:
            return new ObservableValue(Integer.valueOf(2132019280));
         case 25:
            return new ObservableValue(Integer.valueOf(2132019279));
         case 26:
            return new ObservableValue(Integer.valueOf(2132019281));
         case 27:
            return new ObservableValue(Integer.valueOf(2132017399));
         case 28:
            return new ObservableValue(Integer.valueOf(2132017830));
         default:
            // Any index outside 0 to 28, negative ones included, ends here. For example, both 29
            // and -1 give a holder of 2132018431.
            return new ObservableValue(Integer.valueOf(2132018431));
      }
   }
}
