/*
 * Shows the licence and abort panels through InstallerRunner.show, each in its own Frame, and
 * checks what they display: the licence text chosen by the default locale and wrapped at 80
 * columns, the accept box driving Next, and the abort panel's messages. Tests set the default
 * locale before building a panel, and tearDown disposes every frame that show opened and puts the
 * locale back. find walks the AWT component tree to reach widgets nested inside containers.
 */
package com.borland.install;

import static org.junit.Assert.*;

import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.InstallerRunner;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The two panels as the runner shows them (needs a display: run under xvfb-run). */
public class PanelsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit makes a new instance for each test, so this holds the locale from before that test,
     * which tearDown restores.
     */
    private final Locale locale = Locale.getDefault();
    private final List<Frame> frames = new ArrayList<Frame>();

    @After public void tearDown() {
        for (Frame f : frames) f.dispose();
        Locale.setDefault(locale);
    }

    /**
     * EXTRACTOR_DIR is set only for a non-null folder, so a null leaves the variable out
     * altogether, as the abort panel test needs. The frame is recorded so tearDown can dispose it.
     */
    private Frame show(com.zerog.ia.api.pub.CustomCodePanel panel, File extractorDir) {
        Properties p = new Properties();
        if (extractorDir != null) p.setProperty("EXTRACTOR_DIR", extractorDir.getPath());
        Frame f = InstallerRunner.show(panel, new CustomCodePanelProxy(p));
        frames.add(f);
        return f;
    }

    /**
     * Depth-first in child order: a matching Container is both added and searched. get(0) on the
     * result is therefore the first match in that order.
     */
    private static <T> List<T> find(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) find((Container) child, type, found);
        }
        return found;
    }

    /**
     * The locale has to be set before the panel is constructed. The licence is read back from the
     * first TextArea in the panel.
     */
    private String licenceShown(Locale loc, File dir) {
        Locale.setDefault(loc);
        LicensePanel panel = new LicensePanel();
        show(panel, dir);
        return find(panel, TextArea.class, new ArrayList<TextArea>()).get(0).getText();
    }

    @Test public void licenceTextChosenByLocaleAndWrappedAt80() throws Exception {
        File dir = tmp.newFolder("extract");
        StringBuilder longLine = new StringBuilder();
        StringBuilder unbroken = new StringBuilder();
        for (int i = 0; i < 30; i++) longLine.append("word").append(i).append(' ');
        for (int i = 0; i < 10; i++) unbroken.append("0123456789");
        // license.txt has three lines: a short heading, thirty words (word0..word29, 50 + 120
        // letters + 29 blanks = 199 characters) and 100 digits with no blank.
        Files.write(new File(dir, "license.txt").toPath(), ("US terms\n" + longLine.toString().trim() + "\n" + unbroken + "\n").getBytes());
        Files.write(new File(dir, "license_fr.txt").toPath(), "Conditions\n".getBytes());

        assertEquals("Conditions\n", licenceShown(Locale.FRENCH, dir));

        // No German file exists, so the test expects the fallback to license.txt.
        String us = licenceShown(Locale.GERMAN, dir);
        assertTrue(us.startsWith("US terms\nword0 word1 "));
        String[] lines = us.split("\n");
        // 6 = 1 heading + 3 lines for the 199-character line (two lines of at most 80 cannot hold
        // it) + 2 lines for the 100 digits.
        assertEquals(6, lines.length);
        for (String l : lines) assertTrue(l, l.length() <= 80 && !l.startsWith(" ") && !l.endsWith(" "));
        // Joining with single blanks gives back the original line, so each break used up exactly
        // one blank and dropped no word.
        assertEquals(longLine.toString().trim(), lines[1] + " " + lines[2] + " " + lines[3]);
        assertEquals(unbroken.toString(), lines[4] + lines[5]);  // no blank to wrap at: no character lost

        // no licence file: the missing-licence message (of the locale the panel class was loaded in)
        String missing = licenceShown(Locale.ENGLISH, tmp.newFolder("empty"));
        List<String> messages = new ArrayList<String>();
        // The panel may use any of the five tables, so the message is collected in each, and the
        // test passes if the shown text matches one of them.
        for (String lang : new String[] { "en", "de", "es", "fr", "ja" }) {
            Locale.setDefault(new Locale(lang));
            messages.add(Res.getString(ResIndex.MissingLicenseMsg));
        }
        assertTrue(missing, messages.contains(missing));
    }

    @Test public void nextFollowsTheAcceptBox() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        LicensePanel panel = new LicensePanel();
        Frame f = show(panel, tmp.getRoot());
        assertEquals("JBuilder License Agreement", f.getTitle());
        assertFalse(panel.getNextButton().isEnabled());
        Checkbox box = find(panel, Checkbox.class, new ArrayList<Checkbox>()).get(0);
        assertEquals("I accept the license agreement", box.getLabel());
        // true, false, true checks that Next is enabled, disabled again and re-enabled.
        for (boolean state : new boolean[] { true, false, true }) {
            box.setState(state);
            // In AWT, setState alone fires no item listeners, so the event is dispatched by hand
            // to reach the panel's listener.
            box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
                    state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
            assertEquals(state, panel.getNextButton().isEnabled());
        }
    }

    @Test public void abortPanelShowsItsMessageWithNextDisabled() {
        AbortPanel panel = new AbortPanel();
        // No extractor folder is needed: the abort panel shows only resource messages.
        Frame f = show(panel, null);
        // The expectations are read through Res in the same default locale the panel runs in.
        assertEquals(Res.getString(ResIndex.ErrWrongVersion), f.getTitle());
        List<Label> labels = find(panel, Label.class, new ArrayList<Label>());
        assertEquals(Res.getString(ResIndex.MsgJBuilderNotFound1), labels.get(0).getText());
        assertEquals(Res.getString(ResIndex.MsgJBuilderNotFound2), labels.get(1).getText());
        assertFalse(panel.getNextButton().isEnabled());
    }
}
