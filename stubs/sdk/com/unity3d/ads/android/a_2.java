// Stand-in for the Unity ads SDK's listener (shrunk names): d fetch failed, e ad hidden,
// a(rewardItemKey, skipped) video completed; f and g are not called by the stand-in.
package com.unity3d.ads.android;

public interface a_2 {
    void d();

    void e();

    void f();

    void g();

    void a(String rewardItemKey, boolean skipped);
}
