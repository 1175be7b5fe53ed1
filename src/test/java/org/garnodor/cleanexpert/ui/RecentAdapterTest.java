/*
 * Drives Recent_Adapter without a RecyclerView, binding holders by hand and recording every
 * listener callback in order. It checks what each file type binds to, how a selected row looks and
 * that selection changes report their counts exactly once.
 */
package org.garnodor.cleanexpert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jabar.filemanagersmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentAdapterTest {
    private final List<String> calls = new ArrayList<>();
    private final Recent_Adapter.Listener listener = new Recent_Adapter.Listener() {
        public void onClick(int pos) {
            calls.add("click " + pos);
        }

        public void onLongClick(int pos) {
            calls.add("long " + pos);
        }

        public void onSelectionChanged(int selectedCount) {
            calls.add("count " + selectedCount);
        }
    };
    /**
     * JUnit builds a new test instance per method, so each test starts with an empty selection and
     * an empty calls list.
     */
    private final Recent_Adapter adapter = new Recent_Adapter(listener, new ArrayList<>(Arrays.asList(
            new Document(7, ".MP4", "clip.MP4"),
            new Document(8, ".pdf", "report.pdf"),
            new Document(9, ".jpg", "photo.jpg"),
            new Document(10, ".zip", "files.zip"))));

    private Recent_Adapter.MainViewHolder bind(int position) {
        // The FrameLayout only serves as parent for inflation; the holder is never attached to a
        // grid, so rebinding must be done by hand.
        Recent_Adapter.MainViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void bindsEveryTypeToItsImageAndNameAndOnlyVideoShowsTheMark() {
        String[] names = {"clip.MP4", "report.pdf", "photo.jpg", "files.zip"};
        // Pdf rows load a drawable; every other row loads the content URI ending in its dataId, so
        // id 7 gives .../file/7, the zip included.
        Object[] models = {"content://media/external/file/7", R.drawable.im_pdf,
                "content://media/external/file/9", "content://media/external/file/10"};
        for (int i = 0; i < names.length; i++) {
            View row = bind(i).itemView;
            // Only row 0 shows the mark, so the upper-case .MP4 is still recognised as video.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.iv_icon).getVisibility());
            assertEquals(names[i], ((TextView) row.findViewById(R.id.thumb_textview)).getText().toString());
            // Glide tags the view with its request, whose text names the model it loads.
            Object request = row.findViewById(R.id.thumb_image).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // The trailing comma keeps a model such as .../file/1 from matching a longer one such
            // as .../file/10.
            assertTrue(String.valueOf(request).contains("[model=" + models[i] + ","));
        }
        // A holder recycled from a pdf row shows the next image without the icon's padding.
        Recent_Adapter.MainViewHolder holder = bind(1);
        adapter.onBindViewHolder(holder, 2);
        assertEquals(0, holder.itemView.findViewById(R.id.thumb_image).getPaddingTop());
    }

    @Test
    public void togglingARowTwiceUnselectsItAndRebindsItsLook() {
        adapter.toggleSelected(1);
        Recent_Adapter.MainViewHolder holder = bind(1);
        // A selected row gets a half-transparent overlay and a foreground; unselecting resets both
        // to 0 and null.
        assertEquals(.5f, holder.itemView.findViewById(R.id.view_alpha).getAlpha(), 0);
        assertNotNull(holder.frameLayout.getForeground());

        adapter.toggleSelected(1);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(0f, holder.itemView.findViewById(R.id.view_alpha).getAlpha(), 0);
        assertNull(holder.frameLayout.getForeground());
        assertTrue(adapter.getSelectedIndices().isEmpty());
        // Each toggle reports the new count once: 1 after selecting, 0 after unselecting.
        assertEquals(Arrays.asList("count 1", "count 0"), calls);
    }

    @Test
    public void clearSelectedCallsTheListenerOnceAndOnlyWhenSomethingIsSelected() {
        // An already empty selection reports nothing.
        adapter.clearSelected();
        assertTrue(calls.isEmpty());

        adapter.toggleSelected(0);
        adapter.toggleSelected(3);
        adapter.clearSelected();
        assertTrue(adapter.getSelectedIndices().isEmpty());
        // Clearing two rows reports a single count 0, not one call per row.
        assertEquals(Arrays.asList("count 1", "count 2", "count 0"), calls);
    }
}
