/*
 * Holds two lists: all, the last set given to setPackages, and shown, the part of it that passes
 * the filter and search, sorted. update rebuilds shown from all, and setPackages,
 * onQueryTextChange and the sort/filter callback all end in it. Checks are kept by package name in
 * checked, apart from both lists, so they last through searches, re-sorts and reloads while the
 * app is still in the list.
 */
package com.sydatro.backup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatro.backup.R;
import com.sydatro.backup.data.entity.Package;
import com.sydatro.backup.dialogs.SortFilterDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The app list of the main and batch screens: filtered by the search text and the sort/filter
 * choice, sorted as chosen. Checkable rows (batch screen) toggle their check box on a tap; plain
 * rows (main screen) hand the tapped app to the listener.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.Holder>
        implements SearchView.OnQueryTextListener {
    /**
     * Receives the tapped app on plain rows; checkable rows never call it.
     */
    public interface OnPackageClick {
        void onClick(Package pkg);
    }

    private final Context context;
    private final boolean checkable;
    private final OnPackageClick onClick;
    private final List<Package> all = new ArrayList<>();
    private final List<Package> shown = new ArrayList<>();
    /**
     * Package names rather than positions, so a check follows its app when the list is re-sorted
     * or filtered.
     */
    private final Set<String> checked = new HashSet<>();
    /**
     * Stored already trimmed; empty means no search.
     */
    private String query = "";

    public PackageAdapter(Context context, boolean checkable, OnPackageClick onClick) {
        this.context = context;
        this.checkable = checkable;
        this.onClick = onClick;
    }

    public void setPackages(List<Package> packages) {
        all.clear();
        all.addAll(packages);
        Set<String> names = new HashSet<>();
        for (Package pkg : packages) names.add(pkg.packageName);
        // Drops checks for apps missing from the new list, so getChecked never returns an app that
        // was removed.
        checked.retainAll(names);
        update();
    }

    /** Applies the search text and the stored sort/filter choice again. */
    public void update() {
        shown.clear();
        int filter = SortFilterDialog.filter(context);
        String q = query.toLowerCase(Locale.ROOT);
        for (Package pkg : all) {
            // Any filter value other than FILTER_USER and FILTER_SYSTEM lets both kinds through.
            if (filter == SortFilterDialog.FILTER_USER && pkg.isSystem) continue;
            if (filter == SortFilterDialog.FILTER_SYSTEM && !pkg.isSystem) continue;
            // Case-insensitive match on label or package name; for example, the query "Mail" keeps
            // an app labelled "My Mail" and one named com.x.mailer.
            if (!q.isEmpty() && !pkg.packageLabel.toLowerCase(Locale.ROOT).contains(q)
                    && !pkg.packageName.toLowerCase(Locale.ROOT).contains(q)) continue;
            shown.add(pkg);
        }
        Comparator<Package> byName = Comparator.comparing(p -> p.packageName);
        // SORT_PACKAGE_NAME sorts by package name; any other value sorts by label ignoring case,
        // with the package name breaking ties between equal labels.
        shown.sort(SortFilterDialog.sort(context) == SortFilterDialog.SORT_PACKAGE_NAME
                ? byName : Comparator.comparing((Package p) -> p.packageLabel, String.CASE_INSENSITIVE_ORDER).thenComparing(byName));
        notifyDataSetChanged();
    }

    public List<Package> getShown() {
        // A copy, so callers cannot change the adapter's own list.
        return new ArrayList<>(shown);
    }

    /** The checked apps, in list order; a check stays while a search hides its row. */
    public List<Package> getChecked() {
        List<Package> result = new ArrayList<>();
        // Walks all rather than shown, so the result follows all's order and still holds checked
        // apps that the search or filter hides.
        for (Package pkg : all) if (checked.contains(pkg.packageName)) result.add(pkg);
        return result;
    }

    /** Checks or clears every shown row. */
    public void setAllChecked(boolean check) {
        // Only shown rows change; checks on rows hidden by the search or filter stay as they were.
        for (Package pkg : shown) {
            if (check) checked.add(pkg.packageName);
            else checked.remove(pkg.packageName);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        // A submit is handled as one more text change.
        return onQueryTextChange(text);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Null becomes empty and spaces around the text are trimmed, so a query of only spaces
        // shows everything.
        query = text == null ? "" : text.trim();
        update();
        return true;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Package pkg = shown.get(position);
        holder.label.setText(pkg.packageLabel);
        holder.packageName.setText(pkg.packageName);
        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // Set on every bind because a reused holder would otherwise keep the previous row's check
        // state.
        holder.checkBox.setChecked(checked.contains(pkg.packageName));
        holder.itemView.setOnClickListener(v -> {
            if (!checkable) {
                // Plain rows need a non-null listener, since it is called here without a check.
                onClick.onClick(pkg);
            } else {
                // remove returns false when the name was not checked, so this one line toggles:
                // checked becomes unchecked and the reverse.
                if (!checked.remove(pkg.packageName)) checked.add(pkg.packageName);
                // Only this row's box is updated; no notify is sent, so the list does not rebind.
                holder.checkBox.setChecked(checked.contains(pkg.packageName));
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final AppCompatCheckBox checkBox;
        final AppCompatTextView label;
        final AppCompatTextView packageName;

        Holder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            label = view.findViewById(R.id.label);
            packageName = view.findViewById(R.id.package_name);
        }
    }
}
