/*
 * Implements a zero-argument function whose result depends on the id fixed at construction. Each
 * invoke builds a new ObservableValue that wraps one integer constant from a fixed table of 29
 * cases. Ids 0 through 28 each pick an entry. Any other id, including a negative one, falls to the
 * default, which wraps the same constant as id 11.
 */
package app.addmoney.flow;

import kotlin.jvm.functions.Function0;

import binding.ObservableValue;

public final class ResourceIdProvider implements Function0 {
   /**
    * Chooses the table entry in invoke. Because it is final, one instance always yields the same
    * constant.
    */
   public final int id;

   public ResourceIdProvider(int id) {
      this.id = id;
   }

   /**
    * A new object is built on every call, so two calls on the same instance return distinct
    * objects that wrap equal constants.
    */
   public final Object invoke() {
      Object value;
      switch(this.id) {
      case 0:
         value = new ObservableValue(2132018699);
         break;
      case 1:
         value = new ObservableValue(2132017612);
         break;
      // Some ids share a constant: 2 and 14 give the same value, and so do 5 and 25.
      case 2:
         value = new ObservableValue(2132017260);
         break;
      case 3:
         value = new ObservableValue(2132017688);
         break;
      case 4:
         value = new ObservableValue(2132018962);
         break;
      case 5:
         value = new ObservableValue(2132019074);
         break;
      case 6:
         value = new ObservableValue(2132017421);
         break;
      case 7:
         value = new ObservableValue(2132019401);
         break;
      case 8:
         value = new ObservableValue(2132019066);
         break;
      case 9:
         value = new ObservableValue(2132018576);
         break;
      case 10:
         value = new ObservableValue(2132019395);
         break;
      case 11:
         value = new ObservableValue(2132017561);
         break;
      case 12:
         value = new ObservableValue(2132017330);
         break;
      case 13:
         value = new ObservableValue(2132017328);
         break;
      case 14:
         value = new ObservableValue(2132017260);
         break;
      case 15:
         value = new ObservableValue(2132019156);
         break;
      case 16:
         value = new ObservableValue(2132018688);
         break;
      case 17:
         value = new ObservableValue(2132017507);
         break;
      case 18:
         value = new ObservableValue(2132018687);
         break;
      case 19:
         value = new ObservableValue(2132019095);
         break;
      case 20:
         value = new ObservableValue(2132018094);
         break;
      case 21:
         value = new ObservableValue(2132017347);
         break;
      case 22:
         value = new ObservableValue(2132018092);
         break;
      case 23:
         value = new ObservableValue(2132017346);
         break;
      case 24:
         value = new ObservableValue(2132017580);
         break;
      case 25:
         value = new ObservableValue(2132019074);
         break;
      case 26:
         value = new ObservableValue(2132019112);
         break;
      case 27:
         value = new ObservableValue(2132019113);
         break;
      case 28:
         value = new ObservableValue(2132019099);
         break;
      // An unknown id does not fail. For example, id 29 or -1 returns the same constant as id 11.
      default:
         value = new ObservableValue(2132017561);
      }

      return value;
   }
}
