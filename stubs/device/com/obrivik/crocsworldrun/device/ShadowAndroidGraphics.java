// Stand-in for the phone's EGL, which Robolectric lacks: the device always offers OpenGL ES 2.0.
package com.obrivik.crocsworldrun.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
