// Stand-in for the ad service's banner: a plain view for layouts. No ad ever loads, so its listener
// is never called and the banner stays as the layout sets it (hidden).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Load a banner for the request. */
    public void a(d_2 request) {
    }

    /** Resume. */
    public void a() {
    }

    /** Pause. */
    public void b() {
    }

    /** Destroy. */
    public void c() {
    }

    public void setAdListener(a_2 listener) {
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void resume() {
        a();
    }

    public void pause() {
        b();
    }

    public void destroy() {
        c();
    }
}
