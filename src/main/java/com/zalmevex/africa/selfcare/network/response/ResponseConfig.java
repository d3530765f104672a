package com.zalmevex.africa.selfcare.network.response;

/**
 * Error kinds that the network layer reports, each with a code (sent as volleyStatusCode /
 * responseCode) and a message shown to the user.
 */
public final class ResponseConfig {

    private ResponseConfig() {
    }

    public enum ResponseError {
        NONE(0, ""),
        NO_CONNECTION_ERROR(1, "Failed to connect. Please check your network connection and try again."),
        NETWORK_ERROR(2, "Network error. Please try again."),
        TIMEOUT_ERROR(3, "The request timed out. Please try again."),
        HANDSHAKE_ERROR(4, "A secure connection could not be made. Please try again."),
        SERVER_ERROR(5, "Something went wrong. Please try again later."),
        PARSE_ERROR(7, "The response could not be read."),
        MISSING_DATA_ERROR(8, "Some required details are missing."),
        UNKOWN_ERROR(9, "Something went wrong. Please try again later."),
        AUTH_FAILURE_ERROR(401, "Your session has expired. Please log in again.");

        private final int code;
        private final String message;

        ResponseError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /** The message, so an error can stand in for its text. */
        @Override
        public String toString() {
            return message;
        }
    }

    /** HTTP status codes that the wallet service answers with. */
    public enum WalletHttpStatusCode {
        OK("200"),
        BAD_REQUEST("400"),
        UNAUTHORIZED("401"),
        FORBIDDEN("403"),
        NOT_FOUND("404"),
        SERVER_ERROR("500");

        private final String code;

        WalletHttpStatusCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return code;
        }

        /** The status with this code, or null when the code is not one of them. */
        public static WalletHttpStatusCode getCode(String code) {
            for (WalletHttpStatusCode status : values()) {
                if (status.code.equals(code)) {
                    return status;
                }
            }
            return null;
        }
    }
}
