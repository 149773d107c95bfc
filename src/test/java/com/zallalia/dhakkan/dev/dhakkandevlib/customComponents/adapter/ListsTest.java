/*
 * Robolectric tests for the list helpers. They cover GeneralAdapter's binding, click and
 * multi-selection routing, in-place filtering and paging callbacks; the spinner and two-type
 * adapters; and the empty-state panels of CommonRecyclerView and RecyclerViewEmptySupport. Each
 * test runs on a bare AppCompatActivity with a RecyclerView parent used for inflation. The shared
 * alarms list is handed to the adapters directly, so filters show up as changes to that same list.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.views.CommonRecyclerView;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.views.RecyclerViewEmptySupport;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.RowAlarmBinding;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.ShareLayoutBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private AppCompatActivity activity;
    private RecyclerView parent;
    /**
     * Refilled in setUp for each test; adapters get this list itself, so their filters can be
     * observed through it.
     */
    private final List<AlarmTable> alarms = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Serves only as the parent when inflating rows; it is never given an adapter.
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // Twelve alarms whose details run from A0 to A11.
        for (int i = 0; i < 12; i++) alarms.add(new AlarmTable(i, 1, "A" + i, "", "", null));
    }

    /**
     * Maps alarms to their detail strings, so list contents can be compared in one assert.
     */
    private static List<String> details(List<AlarmTable> list) {
        List<String> details = new ArrayList<>();
        for (AlarmTable alarm : list) details.add(alarm.getAlarmDetail());
        return details;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void generalAdapterFiltersSelectsAndPages() {
        List<String> clicked = new ArrayList<>();
        List<Integer> pages = new ArrayList<>();
        List<List<String>> selections = new ArrayList<>();
        // customFun writes the detail into tvTime, rootClick logs plain taps, and onMultiSelection
        // logs a copy of the selected list after each change.
        GeneralAdapter<RowAlarmBinding, AlarmTable> adapter = new GeneralAdapter<RowAlarmBinding, AlarmTable>(activity, alarms, R.layout.row_alarm) {
            @Override
            public void customFun(RowAlarmBinding binding, int position, List<AlarmTable> list) {
                binding.tvTime.setText(list.get(position).getAlarmDetail());
                binding.getRoot().setTag(true);
            }

            @Override
            public void rootClick(RowAlarmBinding binding, int position, List<AlarmTable> list) {
                clicked.add(list.get(position).getAlarmDetail());
            }

            @Override
            public void onMultiSelection(RowAlarmBinding binding, int position, AlarmTable model, List<AlarmTable> list) {
                if (binding != null) binding.getRoot().setTag(!list.contains(model));
                selections.add(details(list));
            }
        };
        List<GeneralAdapter.MyHolder> rows = new ArrayList<>();
        LinearLayout screen = new LinearLayout(activity);
        activity.setContentView(screen);
        // Holders are made and bound by hand for positions 0 to 2 and placed on the activity's
        // screen, so clicks go through real attached views.
        for (int i = 0; i < 3; i++) {
            rows.add(adapter.onCreateViewHolder(parent, 0));
            adapter.onBindViewHolder(rows.get(i), i);
            screen.addView(rows.get(i).itemView);
        }
        assertEquals("A1", text(rows.get(1).binding.getRoot(), R.id.tvTime));

        adapter.enableMultiSel(true);
        // a selecting long press is consumed, so no click follows it
        assertTrue(rows.get(0).binding.getRoot().performLongClick());
        // With a selection open, each tap toggles a row: row 1 adds A1, row 0 drops A0, and row 1
        // drops A1. Once the selection is empty, the tap on row 2 reaches rootClick, which gives
        // the single A2 in clicked.
        rows.get(1).binding.getRoot().performClick();
        rows.get(0).binding.getRoot().performClick();
        rows.get(1).binding.getRoot().performClick();
        rows.get(2).binding.getRoot().performClick();
        assertEquals(Arrays.asList(Collections.singletonList("A0"), Arrays.asList("A0", "A1"), Collections.singletonList("A1"),
                Collections.emptyList()), selections);
        assertEquals(Collections.singletonList("A2"), clicked);
        // turning multi-selection off mid-selection gives taps back to rootClick
        rows.get(0).binding.getRoot().performLongClick();
        // The long press on row 0 starts a selection, but switching the mode off makes the next
        // tap a plain click, so A1 is logged.
        adapter.enableMultiSel(false);
        rows.get(1).binding.getRoot().performClick();
        assertEquals(Arrays.asList("A2", "A1"), clicked);

        // Filtering replaces the contents of alarms: of A0 to A11, only A1 and A11 end in 1.
        adapter.filter(alarm -> alarm.getAlarmDetail().endsWith("1"));
        assertEquals(Arrays.asList("A1", "A11"), details(alarms));
        // The second filter starts again from all twelve rows, not from the previous result, which
        // is why A10 appears.
        adapter.filter(alarm -> alarm.getAlarmDetail().startsWith("A1"));
        assertEquals(Arrays.asList("A1", "A10", "A11"), details(alarms));
        adapter.disableFilter();
        // disableFilter puts back the full set of twelve.
        assertEquals(12, adapter.getItemCount());

        // With a page size of 5, three binds of position 9 yield just two calls, with values 10
        // and then 15, each 5 above the last.
        adapter.setPagingCount(5, pages::add);
        for (int i = 0; i < 3; i++) adapter.onBindViewHolder(rows.get(0), 9);
        assertEquals(Arrays.asList(10, 15), pages);

        // a row a page added stays through a filter and its removal
        alarms.add(new AlarmTable(12, 1, "A12", "", "", null));
        // A12 was added straight to the list after paging, and the filter still sees it, matching
        // A2 and A12.
        adapter.filter(alarm -> alarm.getAlarmDetail().endsWith("2"));
        assertEquals(Arrays.asList("A2", "A12"), details(alarms));
        adapter.disableFilter();
        // Removing the filter restores 13 rows, so the added row is kept in the unfiltered set.
        assertEquals(13, alarms.size());
    }

    @Test
    public void spinnerAndMultiViewAdaptersBindTheirRows() {
        // Both getView and getDropDownView inflate the row and run customFun for the given
        // position.
        GeneralSpinnerAdapter<RowAlarmBinding, AlarmTable> spinner = new GeneralSpinnerAdapter<RowAlarmBinding, AlarmTable>(activity, alarms, R.layout.row_alarm) {
            @Override
            public void customFun(RowAlarmBinding binding, int position, List<AlarmTable> list) {
                binding.tvTime.setText(list.get(position).getAlarmDetail());
            }
        };
        assertEquals("A4", text(spinner.getView(4, null, parent), R.id.tvTime));
        assertEquals("A5", text(spinner.getDropDownView(5, null, parent), R.id.tvTime));

        List<String> shares = Collections.singletonList("Share it");
        // Two alarms and one share string give 3 items; the type function maps positions 0 and 1
        // to type 0 and the rest to type 1.
        GeneralMultiViewAdapter<RowAlarmBinding, ShareLayoutBinding, AlarmTable, String> multi =
                new GeneralMultiViewAdapter<RowAlarmBinding, ShareLayoutBinding, AlarmTable, String>(activity, alarms.subList(0, 2), shares,
                        R.layout.row_alarm, R.layout.share_layout, position -> position < 2 ? 0 : 1) {
                    @Override
                    public void customFun1(RowAlarmBinding binding, int position, List<AlarmTable> list) {
                        binding.tvTime.setText(list.get(position).getAlarmDetail());
                    }

                    @Override
                    public void customFun2(ShareLayoutBinding binding, int position, List<String> list) {
                        // The position passed here counts across both lists, so 2 is subtracted to
                        // index shares.
                        binding.ivShare.setText(list.get(position - 2));
                    }
                };
        assertEquals(3, multi.getItemCount());
        // Position 1 has type 0, so this inflates a row_alarm holder.
        RecyclerView.ViewHolder row = multi.onCreateViewHolder(parent, multi.getItemViewType(1));
        multi.onBindViewHolder(row, 1);
        assertEquals("A1", text(row.itemView, R.id.tvTime));
        RecyclerView.ViewHolder share = multi.onCreateViewHolder(parent, multi.getItemViewType(2));
        multi.onBindViewHolder(share, 2);
        // The share row's root view carries the text set through ivShare.
        assertEquals("Share it", ((TextView) share.itemView).getText().toString());
        try {
            // A type the function never returns throws, with the type number in the message.
            multi.onCreateViewHolder(parent, 5);
            throw new AssertionError("an unknown view type must throw");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("type 5"));
        }
    }

    /** Bindings run on the next frame once their views are on screen. */
    private static void nextFrame() {
        // Advances the main looper clock by 50 ms, so posted work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void emptyListsShowTheInfoPanel() {
        LinearLayout screen = new LinearLayout(activity);
        activity.setContentView(screen);
        FrameLayout panel = new FrameLayout(activity);
        FrameLayout emptyPanel = new FrameLayout(activity);
        screen.addView(panel);
        screen.addView(emptyPanel);
        CommonRecyclerView common = new CommonRecyclerView(activity);
        // The binder lambda sets the alarm on each row; the panel passed here receives the
        // empty-state view as its first child.
        common.setAdapter(R.layout.row_alarm, panel, RowAlarmBinding.class, AlarmTable.class, (binding, position, list) -> binding.setAlarm(list.get(position)));
        common.setList(Collections.emptyList());
        // With an empty list, after one frame the panel child shows, the list is hidden and the
        // default heading appears.
        nextFrame();
        assertEquals(View.VISIBLE, panel.getChildAt(0).getVisibility());
        assertEquals(View.GONE, common.getVisibility());
        assertEquals("No data available.", text(panel, R.id.tvHeading));
        common.setList(alarms);
        // Once there are rows, the swap happens without waiting for a frame.
        assertEquals(View.GONE, panel.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, common.getVisibility());
        assertEquals(12, common.getAdapter().getItemCount());

        RecyclerViewEmptySupport support = new RecyclerViewEmptySupport(activity);
        // The custom heading and text replace the defaults in emptyPanel.
        support.setDefaultMessage(emptyPanel, "Nothing yet", "Add one", true);
        List<AlarmTable> shown = new ArrayList<>();
        GeneralAdapter<RowAlarmBinding, AlarmTable> adapter = new GeneralAdapter<RowAlarmBinding, AlarmTable>(activity, shown, R.layout.row_alarm) {
            @Override
            public void customFun(RowAlarmBinding binding, int position, List<AlarmTable> list) {
            }
        };
        support.setAdapter(adapter);
        nextFrame();
        assertEquals(View.VISIBLE, emptyPanel.getChildAt(0).getVisibility());
        assertEquals("Nothing yet", text(emptyPanel, R.id.tvHeading));
        // A network error swaps the panel texts for the offline heading and hint.
        support.onNetworkError();
        nextFrame();
        assertEquals("Network not available.", text(emptyPanel, R.id.tvHeading));
        assertEquals("Enable internet connection. And swipe down to refresh.", text(emptyPanel, R.id.tvValue));
        shown.add(alarms.get(0));
        // Data arrives through the adapter's own change notice, which hides the panel and shows
        // the list.
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, emptyPanel.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, support.getVisibility());

        // the same adapter set again still drives the panel
        support.setAdapter(adapter);
        // Emptying the list after setting the adapter a second time still brings the panel back.
        shown.clear();
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, emptyPanel.getChildAt(0).getVisibility());
    }
}
