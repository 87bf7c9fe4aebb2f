// Stand-in for Fragmentation's DefaultHorizontalAnimator (an AAR). The library's slide animations
// are its own resources, which this project does not have, so it names none.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
    }
}
