/*
 * An error result chosen by an int kind, with two shared instances for kinds 0 and 1.
 */
package app.crypto.sct;

public final class SctVerificationError extends SctValidationResult {
   public static final SctVerificationError INVALID_SIGNATURE = new SctVerificationError(0);
   public static final SctVerificationError UNKNOWN_LOG = new SctVerificationError(1);

   public final int kind;

   public SctVerificationError(int kind) {
      this.kind = kind;
   }

   @Override
   public String toString() {
      // Only kind 0 gives the signature message; any other kind, not just 1, gives the log-server
      // message.
      return this.kind != 0 ? "No trusted log server found for SCT" : "SCT signature failed verification";
   }
}
