// Stand-in for the ads SDK (an ad service, not served here): the status handed to the listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
