// Stand-in for Fragmentation's ISupportFragment (an AAR): the members the project implements.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    boolean onBackPressedSupport();
}
