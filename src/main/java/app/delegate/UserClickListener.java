/*
 * An fr.e_2.a user-click callback that passes the captured fr to static fr.e.
 */
package app.delegate;

import com.my.target.fr;

public final class UserClickListener implements fr.e_2.a {

    public final fr view;

    public UserClickListener(fr view) {
        this.view = view;
    }

    @Override
    public void onUserClick() {
        fr.e(view);
    }
}
