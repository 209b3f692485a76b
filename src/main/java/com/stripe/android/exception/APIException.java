/*
 * Represents an API error carrying an optional StripeError, request id, status code, message and
 * cause, and passes all of them to StripeException.
 */
package com.stripe.android.exception;

import com.stripe.android.StripeError;

import kotlin.jvm.internal.Intrinsics;

public final class APIException extends StripeException {
    public static final Companion Companion = new Companion(null);

    /**
     * Mask 31 (binary 11111) defaults all five arguments: nulls, status 0 and, since there is no
     * error, no message.
     */
    public APIException() {
        this(null, null, 0, null, null, 31, null);
    }

    public APIException(StripeError stripeError, String requestId, int statusCode, String message, Throwable throwable) {
        // The superclass constructor takes the cause before the message.
        super(stripeError, requestId, statusCode, throwable, message);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(Object $constructor_marker) {
            this();
        }

        /**
         * Copies the error, request id, status and message from a non-null CardException and keeps
         * that exception as the cause.
         */
        public final APIException create$stripe_release(CardException e) {
            Intrinsics.checkNotNullParameter(e, "e");
            return new APIException(e.getStripeError(), e.getRequestId(), e.getStatusCode(), e.getMessage(), e);
        }
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public /* synthetic */ APIException(StripeError stripeError, String requestId, int statusCode, String message, Throwable throwable, int defaults, Object marker) {
        // When bit 8 is set, the message falls back to stripeError's own message, or to null when
        // stripeError is absent or also defaulted.
        this((defaults & 1) != 0 ? null : stripeError,
                (defaults & 2) != 0 ? null : requestId,
                (defaults & 4) != 0 ? 0 : statusCode,
                (defaults & 8) != 0
                        ? (((defaults & 1) != 0 ? null : stripeError) != null ? ((defaults & 1) != 0 ? null : stripeError).getMessage() : null)
                        : message,
                (defaults & 0x10) != 0 ? null : throwable);
    }

    public APIException(Exception exception) {
        // Mask 7 defaults only the error, request id and status, so the message and the cause both
        // come from the given exception.
        this(null, null, 0, exception.getMessage(), exception, 7, null);
    }
}
