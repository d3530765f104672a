package app.shared.core.lib.payments.codes;

/**
 * Result codes carried by a payment Result; SUCCESS matches the code "0" of a successful wallet
 * response.
 */
public enum ResultCode {
    SUCCESS(0);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
