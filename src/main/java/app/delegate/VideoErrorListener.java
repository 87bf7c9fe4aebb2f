/*
 * An en.b video-error callback that calls the dv method of the captured en instance.
 */
package app.delegate;

import com.my.target.en;

public final class VideoErrorListener implements en.b {

    public final en player;

    public VideoErrorListener(en player) {
        this.player = player;
    }

    @Override
    public void onVideoError() {
        player.dv();
    }
}
