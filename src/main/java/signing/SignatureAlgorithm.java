/*
 * Gives each signature algorithm a numeric code, from 0 for ANONYMOUS up to 3 for ECDSA.
 */
package signing;

public enum SignatureAlgorithm {

  ANONYMOUS(0x0),

  RSA(0x01),
  DSA(0x02),
  ECDSA(0x03);

  public final int code;

  SignatureAlgorithm(int code){
      this.code = code;
  }
}
