// Stand-in (stubs/) for the Stripe Android SDK's ApiResultCallback: receives the outcome of a
// Stripe call.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
