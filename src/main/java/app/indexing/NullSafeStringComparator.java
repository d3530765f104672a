/*
 * Orders strings naturally with nulls first: two nulls compare equal and a null is less than any
 * string, so compare(null, "a") is -1. Non-string arguments throw ClassCastException.
 */
package app.indexing;

import java.util.Comparator;

public final class NullSafeStringComparator implements Comparator {
  public static final NullSafeStringComparator INSTANCE = new NullSafeStringComparator();

  @Override
  public final int compare(Object object1, Object object2)
  {
	    String string1;
		String string2;
	    string1 = (String)object1;
		string2 = (String)object2;
	
		if (string1 == null) {
			  if (string2 == null) 
			    return 0;
			  return -1;
		} else if (string2 == null) {
		   return 1;
		} else {  
		  return string1.compareTo(string2);
		}
	}
 }
