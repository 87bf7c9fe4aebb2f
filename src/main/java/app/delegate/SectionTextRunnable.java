/*
 * Runnable that calls static es.d.a with the captured es.d section and a text string fixed at
 * construction.
 */
package app.delegate;

import com.my.target.es;

public final class SectionTextRunnable implements Runnable {

    public final String text;
    public final es.d section;

    public SectionTextRunnable(es.d section, String text) {
        this.section = section;
        this.text = text;
    }

    @Override
    public void run() {
        es.d.a(section, text);
    }
}
