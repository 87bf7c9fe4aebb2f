/*
 * Tests SortTouchHelperCallback.onMove on a three-row RecyclerView whose last row has view type 1
 * and whose other rows have type 0. A move between two type-0 rows returns true and reaches the
 * ItemDragCallback as a from and to position. A move onto the type-1 row returns false and reaches
 * nothing. The callback logs each move as "from>to" in moves, and each test gets its own list with
 * its own instance.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.flexbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.ui.listeners.ItemDragCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SortTouchHelperCallbackTest {
    private final List<String> moves = new ArrayList<>();
    private final ItemDragCallback dragCallback = new ItemDragCallback() {
        @Override
        public void onMove(int fromPosition, int toPosition) {
            moves.add(fromPosition + ">" + toPosition);
        }

        @Override
        public void onClear() {
        }

        @Override
        public void refresh() {
        }
    };

    /** Three rows; the last one has another view type. */
    private RecyclerView list() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(context);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return position == 2 ? 1 : 0;
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        return rv;
    }

    /**
     * The child index stands for the adapter position only while the rows sit in order from the
     * top.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        View child = rv.getChildAt(position);
        return rv.getChildViewHolder(child);
    }

    @Test
    public void moveBetweenRowsOfOneTypeIsPassedOn() {
        RecyclerView rv = list();
        SortTouchHelperCallback callback = new SortTouchHelperCallback(dragCallback);

        // Positions 0 and 1 share view type 0, so the move is accepted and logged exactly once as
        // 0>1.
        assertTrue(callback.onMove(rv, holder(rv, 0), holder(rv, 1)));
        assertEquals(List.of("0>1"), moves);
    }

    @Test
    public void moveOntoAnotherViewTypeIsRefused() {
        RecyclerView rv = list();
        SortTouchHelperCallback callback = new SortTouchHelperCallback(dragCallback);

        // Position 2 has view type 1, so the callback refuses the move before calling the
        // ItemDragCallback, and nothing is logged.
        assertFalse(callback.onMove(rv, holder(rv, 1), holder(rv, 2)));
        assertTrue(moves.isEmpty());
    }
}
