// Stand-in for the ad service's ad request; it carries nothing here.
package com.google.android.gms.ads;

public class b_2 {
}
