// Stand-in for the cocos2d-x engine's activity. The engine's GL thread and the game's native code
// are not here: work handed to runOnGLThread is kept, in order, for a reader to see.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxActivity extends Activity {
    public final List<Runnable> glThreadWork = Collections.synchronizedList(new ArrayList<Runnable>());

    public void runOnGLThread(Runnable work) {
        // Nothing here runs the work; cocos2d-x queues it on its GLSurfaceView's thread instead.
        glThreadWork.add(work);
    }

    /** The engine loads the game's native libraries through this hook; the stand-in loads none. */
    protected void onLoadNativeLibraries() {
    }
}
