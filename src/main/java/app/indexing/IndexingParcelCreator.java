/*
 * Parcelable.Creator serving six parcelable types through one class, chosen by the kind given to
 * the constructor: 0 to 4 map to fixed types and any other kind to the last. Each createFromParcel
 * branch runs the same loop: read the object header to get the end position, read one header int
 * per field, dispatch on its low 16 bits to fill a local, and skip unknown ids. It then checks the
 * end and passes the locals to the constructor. Fields not present keep their default of zero,
 * false or null.
 */
package app.indexing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.appindexing.internal.Thing;
import com.google.firebase.appindexing.internal.zzac;
import com.google.firebase.appindexing.internal.zzb;
import com.google.firebase.appindexing.internal.zzc;
import com.google.firebase.appindexing.internal.zzg;
import com.google.firebase.appindexing.internal.zzz;

import app.parcel.ParcelFieldReader;

public final class IndexingParcelCreator implements Parcelable.Creator {

	/**
	 * Fixed per instance, so newArray and createFromParcel of one instance use the same type.
	 */
	public final int kind;
	
	public IndexingParcelCreator(int prime)
	{
		this.kind = prime;
	}
	
	@Override
	public final Object[] newArray(final int size)
	{
		// Array element type follows the same kind mapping as createFromParcel; kind 1 gives Thing
		// arrays and Thing objects.
		switch(this.kind) { 
		case 0:
			return new zzz[size];
		case 1:
			return new Thing[size];
		case 2:
			return new zzc[size];
		case 3:
			return new zzg[size];
		case 4:
			return new zzac[size];
		default:
			return new zzb[size];
		}
  }
	
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
	  switch(this.kind) {
		case 0: {
			  int i = 0;
			  Thing[] things = null;
			  String[] strings1 = null;
			  String[] strings2 = null;
			  zzc action = null;
			  String string4 = null;
			  String string3 = null;
	
		    // Returned value is used as the end position of this object, so the loop reads fields
		    // until the data position reaches it.
		    int j = ParcelFieldReader.readObjectHeader(parcel);
		    
		    while (parcel.dataPosition() < j)
		    {
		      // Casting to char keeps only the low 16 bits of the header, so a header of 65538
		      // (0x00010002) becomes 2 and selects case '\002'. The whole int is passed on to each
		      // read call.
		      int k = parcel.readInt();
		      switch ((char)k)
		      {
		      default: 
		        // Ids this branch does not know go to skipField and the loop moves to the next
		        // header, so extra fields do not stop decoding.
		        ParcelFieldReader.skipField(parcel,k);
		        break;
		      case '\001': 
		        i = ParcelFieldReader.readInt(parcel,k);
		        break;
		      case '\002': 
		        things = (Thing[])ParcelFieldReader.createTypedArray(parcel,k,Thing.CREATOR);
		        break;
		      case '\003': 
		        strings1 = ParcelFieldReader.createStringArray(parcel,k);
		        break;
		      case '\005': 
		        strings2 = ParcelFieldReader.createStringArray(parcel,k);
		        break;
		      case '\006': 
		        action = (zzc)ParcelFieldReader.createParcelable(parcel,k,zzc.CREATOR);
		        break;
		      case '\007': 
		        string4 = ParcelFieldReader.createString(parcel,k);
		        break;
		      case '\b': 
		        string3 = ParcelFieldReader.createString(parcel,k);
		      }
		    }
		    // Called with the same end position after the loop, before the object is built.
		    ParcelFieldReader.ensureAtEnd(parcel,j);
		    
		    // Argument order follows the locals, not the ids: the two strings come last as string4
		    // then string3, that is ids 7 then 8.
		    return new zzz(i,things,strings1,strings2,action,string4,string3);
	
		}
	case 1: {
		  Bundle bundle = null;
		  zzac thingMetadata = null;
		  String string2 = null;
		  String string1 = null;
		  int j = 0;	    	  

	
		  int k = ParcelFieldReader.readObjectHeader(parcel);
		  
		  while (parcel.dataPosition() < k)
		  {
		    int m = parcel.readInt();

		    switch ((char)m)
		    {

		    default: 
		      ParcelFieldReader.skipField(parcel,m);
		      break;
	
		    case '\001': 
		        bundle = ParcelFieldReader.createBundle(parcel,m);
		      break;

		    case '\002': 
		        thingMetadata = (zzac)ParcelFieldReader.createParcelable(parcel,m,zzac.CREATOR);
		      break;

		    case '\003': 
		    	string2 = ParcelFieldReader.createString(parcel,m);
		      break;

		    case '\004': 
		    	string1 = ParcelFieldReader.createString(parcel,m);
		      break;

		    // Field id outside the 1 to 4 run; it fills the int passed first to the Thing
		    // constructor.
		    case 'Ϩ': 
		    	j = ParcelFieldReader.readInt(parcel,m);
		    }

		  }
		  ParcelFieldReader.ensureAtEnd(parcel,k);
	    return new Thing(j,bundle,thingMetadata,string2,string1);
		}
	case 2: {
	    String string1 = null;
	    String string2 = null;
	    String string3 = null;
	    String string4 = null;
	    zzb actionMetadata = null;
	    String string5 = null;
	    Bundle bundle = null;
	    
	    int j = ParcelFieldReader.readObjectHeader(parcel);
	    
	    while (parcel.dataPosition() < j)
	    {
	      int k = parcel.readInt();
	      switch ((char)k)
	      {
	      default: 
	    	  ParcelFieldReader.skipField(parcel,k);
	        break;
	      case '\001': 
	    	  string1 = ParcelFieldReader.createString(parcel,k);
	        break;
	      case '\002': 
	    	  string2 = ParcelFieldReader.createString(parcel,k);
	        break;
	      case '\003': 
	    	  string3 = ParcelFieldReader.createString(parcel,k);
	        break;
	      case '\004': 
	    	  string4 = ParcelFieldReader.createString(parcel,k);
	        break;
	      case '\005': 
	    	  actionMetadata = (zzb)ParcelFieldReader.createParcelable(parcel,k,zzb.CREATOR);
	        break;
	      case '\006': 
	    	  string5 = ParcelFieldReader.createString(parcel,k);
	        break;
	      case '\007': 
	    	  bundle = ParcelFieldReader.createBundle(parcel,k);
	      }
	    }
	    ParcelFieldReader.ensureAtEnd(parcel,j);
	    
	    // Field ids 1 to 7 map in order onto the seven constructor arguments.
	    return new zzc(string1,string2,string3,string4,actionMetadata,string5,bundle);

		}
	case 3: {
	    int i = 0;
	    int j = ParcelFieldReader.readObjectHeader(parcel);
	    
	    while (parcel.dataPosition() < j)
	    {
	      int k = parcel.readInt();
	      switch ((char)k)
	      {
	      default: 
	    	  ParcelFieldReader.skipField(parcel,k);
	        break;
	      case '\001': 
	    	  i = ParcelFieldReader.readInt(parcel,k);
	      }
	    }
	    ParcelFieldReader.ensureAtEnd(parcel,j);
	    
	    // Only field 1 is read; an object with no fields yields an instance built with 0.
	    return new zzg(i);

	}
	case 4: {
	    boolean flag = false;
	    int i = 0;
	    String string1 = null;
	    Bundle bundle = null;
	    Bundle bundle2 =  null;
	    
	    int j = ParcelFieldReader.readObjectHeader(parcel);
	    
	    while (parcel.dataPosition() < j)
	    {
	      int k = parcel.readInt();
	      switch ((char)k)
	      {
	      default: 
	    	  ParcelFieldReader.skipField(parcel,k);
	        break;
	      case '\001': 
	    	  flag = ParcelFieldReader.readBoolean(parcel,k);
	        break;
	      case '\002': 
	    	  i = ParcelFieldReader.readInt(parcel,k);
	        break;
	      case '\003': 
	    	  string1 = ParcelFieldReader.createString(parcel,k);
	        break;
	      case '\004': 
	    	  bundle = ParcelFieldReader.createBundle(parcel,k);
	        break;
	      case '\005': 
	    	  bundle2 = ParcelFieldReader.createBundle(parcel,k);
	      }
	    }
	    ParcelFieldReader.ensureAtEnd(parcel,j);
	    
	    return new zzac(flag,i,string1,bundle,bundle2);

		}
	default: {
	    int i = 0;
	    boolean flag1 = false;
	    boolean flag2 = false;
	    String string1 = null;
	    String string2 = null;
	    byte[] bytes = null;
	    
	    int j = ParcelFieldReader.readObjectHeader(parcel);
	    
	    while (parcel.dataPosition() < j)
	    {
	      int k = parcel.readInt();
	      switch ((char)k)
	      {
	      default: 
	    	  ParcelFieldReader.skipField(parcel,k);
	          break;
	      case '\001': 
	            i = ParcelFieldReader.readInt(parcel,k);
	          break;
	      case '\002': 
	            flag1 = ParcelFieldReader.readBoolean(parcel,k);
	          break;
	      case '\003': 
	            string1 = ParcelFieldReader.createString(parcel,k);
	          break;
	      case '\004': 
	            string2 = ParcelFieldReader.createString(parcel,k);
	          break;
	      case '\005': 
	            bytes = ParcelFieldReader.createByteArray(parcel,k);
	          break;
	      case '\006': 
	            flag2 = ParcelFieldReader.readBoolean(parcel,k);
	      }
	    }
	    ParcelFieldReader.ensureAtEnd(parcel,j);
	    
	    // Field 6 is the second boolean, passed last after the byte array from field 5.
	    return new zzb(i,flag1,string1,string2,bytes,flag2);

		}
	  }
  }
}
