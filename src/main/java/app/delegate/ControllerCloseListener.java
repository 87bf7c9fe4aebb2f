/*
 * On the fu.a close callback, calls static al.c with the al and fk captured at construction, so
 * each listener is bound to one fk.
 */
package app.delegate;

import com.my.target.al;
import com.my.target.fk;
import com.my.target.fu;

public final class ControllerCloseListener implements fu.a {

    public final fk item;
    public final al controller;

    public ControllerCloseListener(al controller, fk item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClose() {
        al.c(controller, item);
    }
}
