/*
 * Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (androidx.viewpager2 AAR). Each page
 * is a FrameLayout with its own id; its fragment, made by createFragment once per item id, is added
 * into it through the host's FragmentManager: a Fragment host's childFragmentManager, so that the
 * pages are its children. The pages' fragments are removed when the adapter leaves its pager.
 */
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    /**
     * Fragments stay in this map, keyed by item id, until the adapter is detached; the library
     * instead removes a page's fragment when its holder is recycled, saving its state, and can
     * save and restore all states, which this stub cannot.
     */
    private final Map<Long, Fragment> mFragments = new LinkedHashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        ViewGroup container = holder.getContainer();
        Fragment fragment = mFragments.get(itemId);
        if (fragment != null && fragment.isAdded()) {
            View view = fragment.getView();
            if (view != null && view.getParent() != container) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        fragment = createFragment(position);
        mFragments.put(itemId, fragment);
        mFragmentManager.beginTransaction().add(container.getId(), fragment, "f" + itemId).commit();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly.");
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The library does not remove the pages' fragments on detach; this stub removes every
        // added one and forgets them all.
        if (mFragments.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments.values()) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        mFragments.clear();
        transaction.commit();
    }
}
