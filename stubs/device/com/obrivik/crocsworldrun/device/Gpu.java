// Stand-in for the phone's GPU: real OpenGL through LWJGL in a hidden 1280x720 GLFW window on the
// X display (Xvfb with Mesa here). Made once per JVM; every start of the launcher reuses it.
package com.obrivik.crocsworldrun.device;

import com.badlogic.gdx.graphics.GL20;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

import java.lang.reflect.Constructor;

public final class Gpu {
    public static final int WIDTH = 1280, HEIGHT = 720;
    private static long window;
    private static GL20 gl20;

    private Gpu() {
    }

    /** The GL20 of the window's context, made current on the calling thread. */
    public static synchronized GL20 gl20() throws ReflectiveOperationException {
        if (window == 0) {
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("no X display for OpenGL: run under xvfb-run -a");
            }
            GLFW.glfwDefaultWindowHints();
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "game", 0, 0);
            GLFW.glfwMakeContextCurrent(window);
            GL.createCapabilities();
            Constructor<?> gl = Class.forName("com.badlogic.gdx.backends.lwjgl3.Lwjgl3GL20").getDeclaredConstructor();
            gl.setAccessible(true);
            gl20 = (GL20) gl.newInstance();
        }
        GLFW.glfwMakeContextCurrent(window);
        return gl20;
    }
}
