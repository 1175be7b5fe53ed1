/*
 * Launches RecentActivity through Robolectric and checks the six row names in its grid. It then
 * drives clicks, a long-click and Back, checking the title and whether the activity finishes after
 * each step.
 */
package org.garnodor.cleanexpert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jabar.filemanagersmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the grid screen as the launcher does and drives it: `mvn test -Dtest=RecentActivityTest`.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentActivityTest {
    @Test
    public void showsEveryRowSelectsTwoAndBackClearsThem() {
        RecentActivity activity = Robolectric.buildActivity(RecentActivity.class).setup().get();
        // The activity's content view is the RecyclerView itself, so it is the only child of the
        // content frame.
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Runs pending main-thread work so the grid has laid out its rows before they are counted.
        ShadowLooper.idleMainLooper();
        String[] names = {"song.mp3", "clip.mp4", "report.pdf", "letter.docx", "notes.txt", "photo.jpg"};
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.thumb_textview)).getText().toString());
        }

        // Nothing is selected yet, so this click is ignored and the title stays the app name.
        grid.getChildAt(4).performClick();
        assertEquals("File Manager Smart", activity.getTitle().toString());
        assertTrue(grid.getChildAt(0).performLongClick());
        // Row 0 is now selected, so a plain click toggles row 5 too.
        grid.getChildAt(5).performClick();
        assertEquals("2 selected", activity.getTitle().toString());

        activity.onBackPressed();
        assertEquals("File Manager Smart", activity.getTitle().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
