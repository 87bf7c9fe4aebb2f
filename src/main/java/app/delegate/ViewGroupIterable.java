/*
 * Lets a ViewGroup be used in a for-each loop; each call to iterator delegates to static ih.c with
 * the captured group.
 */
package app.delegate;

import android.view.ViewGroup;

import com.my.target.ih;

import java.util.Iterator;

public final class ViewGroupIterable implements Iterable {

    public final ViewGroup group;

    public ViewGroupIterable(ViewGroup group) {
        this.group = group;
    }

    @Override
    public Iterator iterator() {
        return ih.c(group);
    }
}
