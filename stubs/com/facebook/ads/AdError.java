// Stand-in for the Facebook ad SDK's AdError: no ad network is reachable here. Only what the app calls.
package com.facebook.ads;

public class AdError {
}
