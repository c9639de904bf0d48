package adsclient;

import com.google.android.gms.internal.ads.qh;

/** Stand-in for the ads SDK's internal client config, written from its callers (o00): the flags' reader. */
public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final qh flags = new qh();
}
