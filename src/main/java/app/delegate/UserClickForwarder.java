/*
 * A ga.b.a user-click callback that passes the captured ga to static ga.b.
 */
package app.delegate;

import com.my.target.ga;

public final class UserClickForwarder implements ga.b.a {

    public final ga view;

    public UserClickForwarder(ga view) {
        this.view = view;
    }

    @Override
    public void onUserClick() {
        ga.b(view);
    }
}
