package app.res4;

/**
 * Resource identifier of the Razorpay configuration.
 */
public final class ConfigRes {

    /**
     * Must equal the ID in the packaged resource table.
     */
    public static final int rzp_config = 2131886126;
}
