/*
 * Decodes an array of drawable resources into bitmaps at construction, keeping one list entry per
 * resource id in the given order.
 */
package animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

/**
 * 加载一系列的Bitmap
 */
public class FrameBitmaps
{
    /**
     * Index i holds the bitmap for resIds[i], or null when that resource could not be decoded.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public Context  context;
    public FrameBitmaps(Context context, int[] resIds)
    {
        this.context = context;
        if(resIds.length != 0)
        {
            for(Bitmap bitmap : bitmaps)
            {
                if(bitmap != null && bitmap.isRecycled() == false)
                {
                    bitmap.recycle();
                }
            }
            this.bitmaps.clear();
            for(int resId : resIds)
            {
                try
                {
                    // Decoding runs on the calling thread with default options, one resource at a
                    // time.
                    this.bitmaps.add(
                            BitmapFactory.decodeResource(this.context.getResources(), resId));
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                    // A frame that fails to decode leaves a null too, so the indices still match.
                    this.bitmaps.add(null);
                }
            }
        }
        else
        {
            // An empty id array is rejected rather than producing an empty frame list.
            throw new IllegalStateException("You must declare the resources");
        }
    }
}
