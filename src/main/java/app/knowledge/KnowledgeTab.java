package app.knowledge;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents individual knowledge tabs.
 */
public enum KnowledgeTab {

    /**
     * Each constant needs a case in KnowledgeTopic's getTopicsForTab, or its topic list comes back
     * empty.
     */
    TAB_1, TAB_2, TAB_3, TAB_4, TAB_5, TAB_6, TAB_7, TAB_8, TAB_OTHER;


    public static final Companion companion = new Companion(null);


    /**
     * Represents helper methods for constructing a knowledge tabs format.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            // No-op
        }
    }
}
