/*
 * Runs the game under Robolectric as a scripted session rather than a check. It reads the steps
 * system property, splits it on ';', maps each step to a Screen or Phone action and prints one
 * status line after the start and after each step. ShadowLog output goes to stdout, so Android log
 * lines appear among the status lines.
 */
package com.obrivik.crocsworldrun;

import com.obrivik.crocsworldrun.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * Starts the game as a phone would and plays the steps of -Dsteps (a runner, not a test):
 * x,y | button:N | play | left | right | up | down | pause | drag:x1,y1,x2,y2 | wait:S | shot:FILE,
 * separated by ';'. One status line follows the splash and each step.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRun {
    private static final String[] ARROWS = {"left", "right", "up", "down"};

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Screen screen = Screen.start();
        report(screen, "start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // Only the first ':' splits the step, so an argument that holds ':' itself, such as a
            // file path, stays whole; a bare step like "play" gets an empty argument.
            String[] kv = step.split(":", 2);
            String arg = kv.length > 1 ? kv[1] : "";
            // The position in ARROWS is the index Screen.arrow expects: "left" gives 0 and "down"
            // gives 3; a step that is not an arrow gives -1.
            int arrow = java.util.Arrays.asList(ARROWS).indexOf(kv[0]);
            if (arrow >= 0) screen.arrow(arrow);
            else if (kv[0].equals("button")) screen.button(Integer.parseInt(arg));
            else if (kv[0].equals("play")) screen.play();
            else if (kv[0].equals("pause")) screen.pause();
            else if (kv[0].equals("wait")) screen.phone.seconds(Float.parseFloat(arg));
            else if (kv[0].equals("shot")) screen.phone.shot(new File(arg));
            else if (kv[0].equals("drag")) {
                String[] p = arg.split(",");
                // A drag is followed by a second of frames so the scroll it causes has settled
                // before the status is printed.
                screen.phone.drag(Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]));
                screen.phone.seconds(1);
            } else {
                // Any other step is read as a tap "x,y" on the whole step text; a malformed one
                // throws NumberFormatException and ends the run.
                String[] p = step.split(",");
                screen.tap(Float.parseFloat(p[0]), Float.parseFloat(p[1]));
            }
            report(screen, step);
        }
    }

    private static void report(Screen screen, String step) {
        // link() takes the next started activity from the queue, so a page opened by a step is
        // printed once, on that step's line.
        String link = screen.link();
        System.out.println("[" + step + "] " + screen.status() + (link == null ? "" : " link=" + link));
    }
}
