/*
 * Tests the recordings tab of MainActivity: rows come from RecordViewModel newest first, with an
 * empty-state layout when there are none. The edit button switches to selection mode; pressing it
 * again deletes the selected files and rows, while cancel drops the selection. Recordings are made
 * with Recordings.make, and a RecordChangeEvent posted on the bus makes the tab reload. settle()
 * is the sync point after each step, because the ListAdapter diffs off the main thread and the
 * shown rows lag behind the view model's list.
 */
package com.cytedex.rhythm;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.rhythm.data.RecordData;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.RecordChangeEvent;
import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.viewmodel.RecordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsListTest {
    private MainActivity main;

    private View view(int id) {
        return main.findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.record_list);
    }

    private String text(int row, int id) {
        // getChildAt counts attached row views, so row indexes are screen positions, not adapter
        // positions once the list scrolls.
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    private View selector(int row) {
        // The selector inside a row; it is hidden outside edit mode and shows its selection
        // through isSelected.
        return list().getChildAt(row).findViewById(R.id.file_selector_click);
    }

    private TextView edit() {
        // Its text switches between the record_edit and record_deleted strings as edit mode is
        // entered and left.
        return (TextView) view(R.id.edit_click);
    }

    /** Runs the main looper until the list shows what the view model last gave it (diffed off the main thread). */
    private void settle() throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.main_pager);
        // The fragment at index 1 of the pager adapter serves as the owner for looking up the
        // list's view model.
        Fragment records = ((MainActivity.ViewAdapter) pager.getAdapter()).getItem(1);
        // Up to 200 passes of 10 ms, about 2 s, before the test fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<RecordData> given = new ViewModelProvider(records).get(RecordViewModel.class).list.getValue();
            // A null list means nothing was posted yet and counts as settled; otherwise the
            // adapter must hold a list equal to the one last given.
            if (given == null || ((ListAdapter<?, ?>) list().getAdapter()).getCurrentList().equals(given)) {
                // One more idle lets the layout run after the adapter commits its list.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(10);
        }
        fail("the list was not updated");
    }

    private void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    @Test
    public void listShowsRecordingsNewestFirstAndEmptyState() throws Exception {
        main = AppStart.launch();
        settle();
        assertEquals(View.VISIBLE, view(R.id.no_record_layout).getVisibility());
        // With no stored rows, the empty layout shows and no row views exist.
        assertEquals(0, list().getChildCount());

        // A save on the first tab stores a row and posts RecordChangeEvent(name, path).
        Recordings.make("first", 75000);
        // The second save has the higher id, so it is expected in row 0.
        RecordData second = Recordings.make("second", 5000);
        // Posted by hand, since no save through the dialog happens here.
        BusProvider.getBus().post(new RecordChangeEvent(second.getName(), second.getAbsolutePath()));
        settle();
        assertEquals(View.GONE, view(R.id.no_record_layout).getVisibility());
        assertEquals(2, list().getChildCount());
        assertEquals("second", text(0, R.id.record_name));
        assertEquals("00:05", text(0, R.id.record_dura));
        assertEquals("first", text(1, R.id.record_name));
        assertEquals("2024-05-01 14:30", text(1, R.id.record_time));
        assertEquals("01:15", text(1, R.id.record_dura));
        // Selectors stay hidden while not in edit mode.
        assertEquals(View.GONE, selector(0).getVisibility());
    }

    @Test
    public void selectedRecordingsAreDeletedWhenLeavingEditMode() throws Exception {
        RecordData a = Recordings.make("a", 3000);
        RecordData b = Recordings.make("b", 4000);
        RecordData c = Recordings.make("c", 5000);
        main = AppStart.launch();
        settle();

        click(edit());
        // In edit mode the edit button reads record_deleted and cancel appears.
        assertEquals(main.getString(R.string.record_deleted), edit().getText().toString());
        assertEquals(View.VISIBLE, view(R.id.cancel_click).getVisibility());
        assertEquals(View.VISIBLE, selector(0).getVisibility());
        // Rows c, b, a: c is tapped on and off again, a on.
        click(selector(0));
        assertTrue(selector(0).isSelected());
        // A second tap deselects, so only a remains selected when edit mode ends.
        click(selector(0));
        click(selector(2));
        assertFalse(selector(0).isSelected());
        assertTrue(selector(2).isSelected());

        // Leaving edit mode deletes only the selected a: its file and row go, b stays and c and b
        // remain listed.
        click(edit());
        assertEquals(main.getString(R.string.record_edit), edit().getText().toString());
        assertEquals(View.GONE, view(R.id.cancel_click).getVisibility());
        assertFalse(new File(a.getAbsolutePath()).exists());
        assertNull(LitePal.find(RecordData.class, a.getId()));
        assertTrue(new File(b.getAbsolutePath()).exists());
        assertEquals(2, list().getChildCount());
        assertEquals("c", text(0, R.id.record_name));
        assertEquals("b", text(1, R.id.record_name));
        assertEquals(View.GONE, selector(0).getVisibility());

        // Deleting the rest leaves the empty state.
        click(edit());
        click(selector(0));
        click(selector(1));
        // Both remaining rows selected, so leaving edit mode empties the table and brings back the
        // empty state.
        click(edit());
        assertEquals(0, LitePal.findAll(RecordData.class).size());
        assertFalse(new File(c.getAbsolutePath()).exists());
        assertEquals(0, list().getChildCount());
        assertEquals(View.VISIBLE, view(R.id.no_record_layout).getVisibility());
    }

    @Test
    public void selectionScrolledOffScreenIsDeletedToo() throws Exception {
        for (int i = 0; i < 12; i++) {
            Recordings.make("r" + i, 3000);
        }
        main = AppStart.launch();
        settle();

        click(edit());
        // Row 0 is r11, the newest of the twelve.
        click(selector(0)); // r11, the newest
        list().scrollToPosition(11);
        settle();
        // After scrolling to the end, the last attached child is r0, the oldest.
        int last = list().getChildCount() - 1;
        assertEquals("r0", text(last, R.id.record_name));
        click(selector(last));
        list().scrollToPosition(0);
        // The selection of r11 made before scrolling still counts after its row view has scrolled
        // away and back.
        settle();
        click(edit());
        // Twelve rows minus the two selected leaves 10, and neither r0 nor r11 is among them.
        assertEquals(10, LitePal.findAll(RecordData.class).size());
        assertFalse(LitePal.findAll(RecordData.class).stream()
                .anyMatch(r -> r.getName().equals("r0") || r.getName().equals("r11")));

        // A recording saved meanwhile leaves the selection and edit mode alone.
        click(edit());
        click(selector(1));
        RecordData saved = Recordings.make("new", 1000);
        // Posted while edit mode is on with row 1 selected.
        BusProvider.getBus().post(new RecordChangeEvent(saved.getName(), saved.getAbsolutePath()));
        settle();
        assertEquals(11, LitePal.findAll(RecordData.class).size());
        // The new row is stored, giving 10 + 1 = 11, and the selectors stay visible, so edit mode
        // survives the reload.
        assertEquals(View.VISIBLE, selector(1).getVisibility());
    }

    @Test
    public void cancelledSelectionDeletesNothing() throws Exception {
        RecordData a = Recordings.make("a", 3000);
        Recordings.make("b", 4000);
        main = AppStart.launch();
        settle();

        click(edit());
        click(selector(1));
        // Cancel leaves edit mode without deleting, hiding cancel and the selectors.
        click(view(R.id.cancel_click));
        assertEquals(main.getString(R.string.record_edit), edit().getText().toString());
        assertEquals(View.GONE, view(R.id.cancel_click).getVisibility());
        assertEquals(View.GONE, selector(1).getVisibility());
        // Nor does a later pass through edit mode: the cancelled selection is gone.
        click(edit());
        // Entering edit mode again shows row 1 unselected, so the cancelled choice is cleared.
        assertFalse(selector(1).isSelected());
        // Leaving edit mode with nothing selected keeps both rows and the file of a.
        click(edit());
        assertEquals(2, list().getChildCount());
        assertEquals(2, LitePal.findAll(RecordData.class).size());
        assertTrue(new File(a.getAbsolutePath()).exists());
    }
}
