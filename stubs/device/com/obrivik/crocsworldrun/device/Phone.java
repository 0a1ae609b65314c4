// Stand-in for the phone around a libGDX activity: Robolectric starts the activity, this driver
// plays the GL thread (surface, frames on Robolectric's clock), the touchscreen and the screen.
package com.obrivik.crocsworldrun.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class Phone<A extends AndroidApplication> {
    public static final int FRAME_MS = 50;
    private static final GL10 GL10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> null);

    public final A activity;
    public final AndroidGraphics graphics;
    private long downTime;

    private Phone(A activity) {
        this.activity = activity;
        this.graphics = (AndroidGraphics) activity.getGraphics();
    }

    /** Starts the activity as Android does (created, started, resumed), before its GL surface. */
    public static <A extends AndroidApplication> Phone<A> open(Class<A> activityClass) {
        // An hour per track: the shadow's looping at the end of a track floods the main looper.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        Phone<A> phone = new Phone<>(Robolectric.buildActivity(activityClass).setup().get());
        phone.idle();
        return phone;
    }

    /** Opens the activity and gives it its 1280x720 surface, which calls create() and resize(). */
    public static <A extends AndroidApplication> Phone<A> start(Class<A> activityClass) throws ReflectiveOperationException {
        Phone<A> phone = open(activityClass);
        phone.graphics.setGL20(Gpu.gl20());
        phone.graphics.onSurfaceChanged(GL10, Gpu.WIDTH, Gpu.HEIGHT);
        phone.idle();
        return phone;
    }

    public ApplicationListener game() {
        return activity.getApplicationListener();
    }

    /** Runs what the main looper holds (the activity's handler runs there). */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One frame: 50 ms pass, input events are handed on, render() runs. */
    public void frame() {
        SystemClock.sleep(FRAME_MS);
        graphics.onDrawFrame(GL10);
        idle();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    public void seconds(float seconds) {
        frames(Math.round(seconds * 1000 / FRAME_MS));
    }

    /** Sends one MotionEvent (ACTION_DOWN, ACTION_MOVE or ACTION_UP) to the game view. */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger down and up at one point of the screen, a frame each. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** A finger put down, moved in steps a frame each, and lifted. */
    public void drag(float x1, float y1, float x2, float y2) {
        int steps = 10;
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    /** Saves what the screen shows as a PNG. */
    public void shot(File file) {
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gpu.WIDTH, Gpu.HEIGHT, true);
        Pixmap pixmap = new Pixmap(Gpu.WIDTH, Gpu.HEIGHT, Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
        PixmapIO.writePNG(new FileHandle(file.getAbsoluteFile()), pixmap);
        pixmap.dispose();
    }
}
