/*
 * Builds a fixed list of six documents, hands it to the adapter and shows it in a three-column
 * grid made in code, without a layout file. The activity is also the adapter's listener, so clicks
 * and selection counts come back here. Both the click rules and Back read the adapter's selected
 * indices as the only selection state.
 */
package org.garnodor.cleanexpert.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jabar.filemanagersmart.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the recent documents in a grid. A long-click selects a row, a click toggles one while
 * something is selected, the title counts the selection and Back clears it.
 */
public class RecentActivity extends Activity implements Recent_Adapter.Listener {
    private Recent_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new Recent_Adapter(this, new ArrayList<>(Arrays.asList(
                new Document(1, ".mp3", "song.mp3"),
                new Document(2, ".mp4", "clip.mp4"),
                new Document(3, ".pdf", "report.pdf"),
                new Document(4, ".docx", "letter.docx"),
                new Document(5, ".txt", "notes.txt"),
                new Document(6, ".jpg", "photo.jpg"))));
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(adapter);
        setContentView(grid);
    }

    @Override
    public void onClick(int pos) {
        // A plain click does nothing until a long-click has selected at least one row.
        if (!adapter.getSelectedIndices().isEmpty()) {
            adapter.toggleSelected(pos);
        }
    }

    @Override
    public void onLongClick(int pos) {
        adapter.toggleSelected(pos);
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
        setTitle(selectedCount == 0 ? getString(R.string.app_name) : getString(R.string.selected, selectedCount));
    }

    @Override
    public void onBackPressed() {
        // With rows selected, Back only clears them; the adapter then reports count 0, which
        // restores the app name as title.
        if (adapter.getSelectedIndices().isEmpty()) {
            super.onBackPressed();
        } else {
            adapter.clearSelected();
        }
    }
}
