// Stand-in for the ad service's ad listener: c() is told when an ad opens, a() when it closes.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void c() {
    }
}
