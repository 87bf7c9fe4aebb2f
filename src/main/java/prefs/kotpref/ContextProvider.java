/*
 * Abstracts where preference code gets its Context; AppContextProvider may return null.
 */
package prefs.kotpref;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
