/*
 * onViewCreated starts load, which shows the progress views and hands the file and the current
 * line count to a single background thread. That thread reads the whole file into a Part and posts
 * it to show on the main thread, which hides the progress views, sets the text or the empty
 * message, and shows the button only when older lines exist. moreLog raises the count by one part
 * and loads again from the start of the file, and the reading flag keeps loads from overlapping.
 */
package com.sydatro.backup.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydatro.backup.R;
import com.sydatro.backup.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the app's log newest line first, one part at a time; next_fab adds the next older part.
 * The file is read on {@link #EXECUTOR} while the progress views show.
 */
public class LogsFragment extends Fragment {
    /** Lines added per part. */
    public static final int PART_LINES = 50;
    /** Where the log file is read. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    NestedScrollView sv;
    AppCompatTextView tv;
    ProgressBar pb;
    AppCompatTextView loading;
    FloatingActionButton fab;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Unbinder unbinder;
    /**
     * The size of the window of newest lines; it only grows, 50, then 100, then 150, and each load
     * rereads the whole file to fill it.
     */
    private int shownLines = PART_LINES;
    /**
     * True from load until show; moreLog ignores requests in between, so one read never raises
     * shownLines twice. Both methods run on the main thread.
     */
    private boolean reading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logs, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    void moreLog() {
        if (reading) return;
        shownLines += PART_LINES;
        load();
    }

    private void load() {
        reading = true;
        pb.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        File file = LogUtils.logFile(requireContext());
        // File and count are taken on the main thread before the task is queued, so the background
        // task never touches the fragment.
        int count = shownLines;
        EXECUTOR.execute(() -> {
            Part part = read(file, count);
            mainHandler.post(() -> show(part));
        });
    }

    private void show(Part part) {
        // Cleared before the view check, so a load that finishes after the view is gone does not
        // block later ones.
        reading = false;
        if (unbinder == null) return; // the view is gone
        pb.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        // A missing file, an empty one or one of only blank lines gives empty text and shows the
        // logs_empty message.
        if (part.text.isEmpty()) {
            tv.setText(R.string.logs_empty);
        } else {
            tv.setText(part.text);
        }
        fab.setVisibility(part.hasOlder ? View.VISIBLE : View.GONE);
    }

    /** The last count lines of the file, newest first, and whether older lines remain. */
    private static Part read(File file, int count) {
        ArrayDeque<String> last = new ArrayDeque<>(count);
        boolean hasOlder = false;
        if (file.isFile()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty()) continue;
                    if (last.size() == count) {
                        last.removeFirst();
                        hasOlder = true;
                    }
                    last.addLast(line);
                }
            } catch (IOException e) {
                android.util.Log.e("LogsFragment", "cannot read the log", e);
            }
        }
        StringBuilder text = new StringBuilder();
        // Walking the deque backwards puts the newest line first; lines are joined by newlines
        // with no trailing one.
        for (Iterator<String> it = last.descendingIterator(); it.hasNext(); ) {
            if (text.length() > 0) text.append('\n');
            text.append(it.next());
        }
        return new Part(text.toString(), hasOlder);
    }

    /**
     * The immutable result handed from the background thread to show on the main thread.
     */
    private static final class Part {
        final String text;
        final boolean hasOlder;

        Part(String text, boolean hasOlder) {
            this.text = text;
            this.hasOlder = hasOlder;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // show checks for this null to learn that the view is gone and drop a finished read.
        unbinder = null;
    }
}
