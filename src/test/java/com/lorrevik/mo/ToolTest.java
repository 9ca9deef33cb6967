/*
 * Unit checks for Tool's helpers: time formatting, density conversion under the xhdpi qualifier,
 * file listing with and without an extension filter, and a date cutoff read from the static
 * Constants.YMD.
 */
package com.lorrevik.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ad.util.Tool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void formatsTimes() {
        // Fractional seconds carry up: 125600 ms, or 125.6 s, shows as "02:06", and 59600 ms shows
        // as "01:00".
        assertEquals("02:06", Tool.generateTime(125600));
        assertEquals("01:00", Tool.generateTime(59600));
        assertEquals("00:05", Tool.generateTime(5000));
        // 3725000 ms is 1 h 2 min 5 s, shown as "02:05", so getTime shows only minutes and
        // seconds.
        assertEquals("02:05", Tool.getTime(3725000));
        assertEquals("00:00", Tool.getTime(0));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void convertsDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // xhdpi has density 2.0, so 300 px is 150 dp and 300 dp is 600 px.
        assertEquals(150, Tool.px2dip(context, 300));
        assertEquals(600, Tool.dip2px(context, 300));
    }

    @Test
    public void listsFiles() throws Exception {
        File root = folder.getRoot();
        new File(root, "a.wav").createNewFile();
        new File(root, "b.mp3").createNewFile();
        File sub = folder.newFolder("sub");
        new File(sub, "c.wav").createNewFile();

        // With an extension, the listing recurses: c.wav in sub is found and b.mp3 is skipped.
        // Without one, only the top level is listed, including the folder itself. A missing path
        // gives an empty list in both forms.
        List<String> wavs = names(Tool.getAllFiles(root.getPath(), ".wav"));
        assertEquals(java.util.Arrays.asList("a.wav", "c.wav"), wavs);
        assertEquals(java.util.Arrays.asList("a.wav", "b.mp3", "sub"), names(Tool.getAllFiles(root.getPath())));
        assertTrue(Tool.getAllFiles(new File(root, "none").getPath()).isEmpty());
        assertTrue(Tool.getAllFiles(new File(root, "none").getPath(), ".wav").isEmpty());
    }

    @Test
    public void datePassesOnlyAfterYmd() {
        // YMD is static, so it is saved and restored in finally. A past date makes isDatePass true
        // and a far-future one makes it false.
        String ymd = Constants.YMD;
        try {
            Constants.YMD = "23/05/2020";
            assertTrue(Tool.isDatePass());
            Constants.YMD = "01/01/2999";
            assertFalse(Tool.isDatePass());
        } finally {
            Constants.YMD = ymd;
        }
    }

    /**
     * Names are sorted so the assertions do not depend on the order in which the files are listed.
     */
    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        Collections.sort(names);
        return names;
    }
}
