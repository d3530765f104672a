/*
 * Supplies an integer that ProtobufDataEncoder writes as a varint in place of an enum ordinal.
 */
package app.util2;

public interface Numbered {
  int getNumber();
}
