/*
 * Rebuilds a FastJsonResponse.Field from a Parcel for the Parcelable framework. createFromParcel
 * reads a header that bounds the object, then loops over tagged fields until the data position
 * reaches that bound. Tags 1 to 9 fill local slots and any other tag is skipped, so fields that
 * are absent keep their defaults of 0, false or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.reader.ParcelFieldReader;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FieldCreator implements Parcelable.Creator {

   public final Object createFromParcel(Parcel parcel) {
      // end is the data position where this object's fields stop. It bounds the loop below and is
      // passed back to finishHeader.
      int end = ParcelFieldReader.readHeader(parcel);
      int firstInt = 0;
      int secondInt = 0;
      boolean firstFlag = false;
      int thirdInt = 0;
      boolean secondFlag = false;
      int fourthInt = 0;
      String firstString = null;
      String secondString = null;
      zaa converter = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps only the low 16 bits of the header as the field id. For example, a
         // header of 0x00080006 selects id 6, which is read into firstString.
         switch((char)header) {
         case 1:
            firstInt = ParcelFieldReader.readInt(parcel, header);
            break;
         case 2:
            secondInt = ParcelFieldReader.readInt(parcel, header);
            break;
         case 3:
            firstFlag = ParcelFieldReader.readBoolean(parcel, header);
            break;
         case 4:
            thirdInt = ParcelFieldReader.readInt(parcel, header);
            break;
         case 5:
            secondFlag = ParcelFieldReader.readBoolean(parcel, header);
            break;
         case 6:
            firstString = ParcelFieldReader.readString(parcel, header);
            break;
         case 7:
            fourthInt = ParcelFieldReader.readInt(parcel, header);
            break;
         case 8:
            secondString = ParcelFieldReader.readString(parcel, header);
            break;
         case 9:
            converter = (zaa)ParcelFieldReader.readParcelable(parcel, header, zaa.CREATOR);
            break;
         default:
            ParcelFieldReader.skipField(parcel, header);
         }
      }

      // Runs after the loop with the same end that readHeader returned.
      ParcelFieldReader.finishHeader(parcel, end);
      // The constructor order differs from the tag order: firstString (tag 6) comes before
      // fourthInt (tag 7).
      return new FastJsonResponse.Field(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, converter);
   }

   /**
    * The new array holds only nulls at every index.
    */
   public final Object[] newArray(int size) {
      return new FastJsonResponse.Field[size];
   }
}
